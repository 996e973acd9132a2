/*
 * Hands out a persisted sequence index for big-data statistics logs under its own EDULOGSTAS keys
 * in EDULogSPHelper. getUniqueIndex returns the stored index plus one only when the stored date
 * equals today and the device id is unchanged; otherwise it returns 1. It saves the result either
 * way. isToday saves today's date on every call, while isDevIdNotChanged runs only when the date
 * matched. All methods synchronize on the instance.
 */
package com.iflytek.edu.log.bizbase.process;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.edu.apm.base.utils.EDULog;
import com.iflytek.elpmobile.apm.udid.EDUDevice;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EDUBigDataIndexHelper {
	private static final String TAG = "EDUBigDataIndexHelper";
	private static final Long DEFAULT = 1L;
	private static final String DATE_FORMAT = "yyyy-MM-dd";
	
	private Context mContext;
	private EDULogSPHelper mEDULogSPHelper;
	
	public EDUBigDataIndexHelper(Context context) {
		mContext = context;
		mEDULogSPHelper = new EDULogSPHelper();
	}
	
	/**Utilisée pour obtenir l'index unique */
    public synchronized Long getUniqueIndex() {	
        Long index = DEFAULT;
        // The stored value is read with the string "1" as its default and the type tag "Long",
        // then cast to Long.
        Long cachedIndex = (Long)mEDULogSPHelper.getSp(mContext, "EDULOGSTAS_SPKEY_UNIQUE_INDEX", String.valueOf(DEFAULT), "Long");
        // && means a changed date skips the device-id check entirely. Example: an index of 7
        // stored earlier today with the same id gives 8.
        if (isToday() && isDevIdNotChanged()) { // Même jour et même identifiant : on incrémente l'index en cache, sinon on repart de la valeur par défaut.
            index = cachedIndex + 1;
        }
        // Logs the index being returned, after the decision has been made.
        EDULog.d(TAG, "index:" + index + ",devId:" + EDUDevice.getUdid(mContext));
        // Saving the result makes it the base for the next call.
        mEDULogSPHelper.setSP(mContext, "EDULOGSTAS_SPKEY_UNIQUE_INDEX", index);
        return index;
    }
    
    /**Décider si l'index a été initialisé le même jour*/
    private synchronized boolean isToday() {
    	SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        String curDate = sdf.format(new Date());
        String lastDate = (String)mEDULogSPHelper.getSp(mContext, "EDULOGSTAS_SPKEY_INDEX_LAST_CRT_TIME", "", "String");
        // Overwriting the date before comparing means only the first call of a new day sees a
        // change.
        mEDULogSPHelper.setSP(mContext, "EDULOGSTAS_SPKEY_INDEX_LAST_CRT_TIME", curDate);
        // An empty stored date counts as changed, so the first call ever returns 1.
        boolean isNotChanged = (!TextUtils.isEmpty(lastDate) && TextUtils.equals(curDate, lastDate));
        if (!isNotChanged) {
        	EDULog.d(TAG, "date has changed,lastDate:" + lastDate + ",curDate:" + curDate);
        }
        return isNotChanged;
    }
    
    /**Décider si l'identifiant qui génère l'index a changé*/
    private synchronized boolean isDevIdNotChanged() {
    	String lastDevId = (String)mEDULogSPHelper.getSp(mContext, "EDULOGSTAS_SPKEY_INDEX_LAST_DEV_ID", "", "String");
    	String curDevId = EDUDevice.getUdid(mContext);
        
        // With no stored id, the current id is recorded and reported as unchanged.
        if (TextUtils.isEmpty(lastDevId)) {
        	mEDULogSPHelper.setSP(mContext, "EDULOGSTAS_SPKEY_INDEX_LAST_DEV_ID", curDevId);
            return true;
        }
        
        boolean isNotChanged = !TextUtils.isEmpty(lastDevId) && TextUtils.equals(lastDevId, curDevId);
        if (!isNotChanged) {
        	EDULog.d(TAG, "devId has changed,lastDevId:" + lastDevId + ",curDevId:" + curDevId);
        	// The new id is stored so that later calls on the same device count up again.
        	mEDULogSPHelper.setSP(mContext, "EDULOGSTAS_SPKEY_INDEX_LAST_DEV_ID", curDevId);
        }
        
        return isNotChanged;
    }
}
