/*
 * Samples the app's CPU rate on each call and adds it to the given monitor record under the
 * "cpu_rate" key, which dropSamplerAction removes again. The rate text comes from
 * PerformanceUtils.getCpu, which also finds the column and does the parsing.
 */
package com.iflytek.performance.intercepter;

import android.util.Log;

import com.iflytek.performance.utils.PerformanceUtils;
import com.iflytek.performance.view.IMonitorRecord;

import java.io.RandomAccessFile;

public class CPUSamplerAction extends BaseSamplerAction {

    private static final String TAG = "CPUSampler";
    private static final String CPU_RATE = "cpu_rate";
    private static final int RATE_LIMIT = 50;

    private int mPid;

    private long mLastCpuTime;

    private long mLastAppTime;

    private RandomAccessFile procStatFile;
    private RandomAccessFile appStatFile;

    private IMonitorRecord mMonitorRecord;

    public CPUSamplerAction(IMonitorRecord iMonitorRecordObserver) {
        super(iMonitorRecordObserver);
        mMonitorRecord = iMonitorRecordObserver;
    }


    @Override
    public void doSamplerAction() {
        if (mPid == 0) {
            mPid = android.os.Process.myPid();
        }
        try {
            // The result can be an empty string when the CPU column could not be found, and it is
            // still recorded. Any exception is logged and swallowed, so the next sample can try
            // again.
            String cpu = PerformanceUtils.getCpu();
            if (mMonitorRecord != null) {
                mMonitorRecord.addOneRecord(CPU_RATE, cpu, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "init randomfile failed");
        }
    }


    @Override
    public void dropSamplerAction() {
        if (mMonitorRecord != null) {
            mMonitorRecord.removeRecord(CPU_RATE);
        }
    }


}
