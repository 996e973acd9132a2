/*
 * Records the app's memory use, rounded up to whole megabytes, under the "used_memory" key of the
 * monitor record, and removes that entry on drop. Adds and removes are both posted to a handler on
 * the main looper, so the record only changes on the main thread, whatever thread the sampler is
 * called from. Private helpers also read heap figures from Runtime, and a public one reads the
 * device total from /proc/meminfo.
 */
package com.iflytek.performance.intercepter;

import android.os.Handler;
import android.os.Looper;

import com.iflytek.performance.utils.PerformanceUtils;
import com.iflytek.performance.view.IMonitorRecord;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemSamplerAction extends BaseSamplerAction {

    private static final String USED_MEM = "used_memory";

    private static final String MAX_MEM = "max_memory";
    private IMonitorRecord mMonitorRecord;

    private Handler mHandler;

    public MemSamplerAction(IMonitorRecord iMonitorRecordObserver) {
        super(iMonitorRecordObserver);
        mHandler = new Handler(Looper.getMainLooper());
        mMonitorRecord = iMonitorRecordObserver;
    }

    @Override
    public void doSamplerAction() {
        if (mMonitorRecord == null) {
            return;
        }
        mHandler.post(()->{
            // getMemory returns PSS in MB as a float, so 50.3 is rounded up to 51 and recorded as
            // "51M".
            mMonitorRecord.addOneRecord(MemSamplerAction.USED_MEM, (int) Math.ceil(PerformanceUtils.getMemory()) + "M", true);
        });
    }

    @Override
    public void dropSamplerAction() {
        //在主线程里删除监控内存图表的条目
        if (mMonitorRecord != null) {
            mHandler.post(()->{
                mMonitorRecord.removeRecord(MemSamplerAction.USED_MEM);
            });
        }
    }

    /**
     * 获取最大可分配的内存
     */
    private long getTotalMemory() {
        Runtime rt = Runtime.getRuntime();
        // 最大内存
        long maxMem = rt.maxMemory();
        // Shifting by 20 divides the byte count by 1,048,576 and truncates to whole megabytes.
        maxMem = maxMem >> 20; //MB

        return maxMem;
    }

    /**
     * 获取所有已占用内存
     */
    private long getUseSize() {
        long usedMemory = 0L;

        Runtime rt = Runtime.getRuntime();
        long totalMem = rt.totalMemory();// 总内存，也就是classloader分到的内存
        long freeMem = rt.freeMemory(); // 空闲内存

        // The heap actually in use is the heap reserved so far minus its free part.
        long allocMem = totalMem - freeMem;

        // Shifting by 10 gives kilobytes, not megabytes; 3,145,728 bytes becomes 3072.
        usedMemory = allocMem >> 10;

        return usedMemory;
    }

    /**
     * 获取手机总内存
     */
    public String getPhoneTotalRAM() {
        RandomAccessFile reader = null;
        String ram = "";
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        try {
            reader = new RandomAccessFile("/proc/meminfo", "r");
            String line = reader.readLine();
            Pattern pattern = Pattern.compile("(\\d+)");
            Matcher matcher = pattern.matcher(line);
            String memTotalKb = "";
            // Every run of digits is matched and the loop keeps the last one, so the number is
            // taken from the end of the file's first line and labelled KB.
            while (matcher.find()) {
                memTotalKb = matcher.group(1);
            }
            reader.close();
            ram = decimalFormat.format(Double.parseDouble(memTotalKb)) + " KB";
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return ram;
    }
}
