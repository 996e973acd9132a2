/*
 * Hands out a persisted sequence index for APM logs, stored through EDULogSPHelper alongside the
 * last date and the last device id. getUniqueIndex adds one to the stored value while both the day
 * and the device id are unchanged; otherwise it restarts at 1. It then saves the new value.
 * isToday rewrites the stored date on every call, while isDevIdNotChanged runs only when the date
 * matched. All methods synchronize on the instance.
 */
package com.iflytek.edu.log.bizbase.process;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.edu.apm.base.utils.EDULog;
import com.iflytek.elpmobile.apm.udid.EDUDevice;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EDUApmIndexHelper {
	private static final String TAG = "EDUApmIndexHelper";
	private static final String DEFAULT_DATE = "";
	private static final Long DEFAULT = 1L;
	private static final String DATE_FORMAT = "yyyy-MM-dd";
	
	private Context mContext;
	private EDULogSPHelper mEDULogSPHelper;
	
	public EDUApmIndexHelper(Context context) {
		mContext = context;
		mEDULogSPHelper = new EDULogSPHelper();
	}
	
	/**Méthode utilisée pour obtenir l'index unique */
    public synchronized Long getUniqueIndex() {	
        Long index = DEFAULT;
        // The default is passed as the string "1" with the type tag "Long", and the value read is
        // cast to Long.
        Long cachedIndex = (Long)mEDULogSPHelper.getSp(mContext, "EDULOGAPM_SPKEY_UNIQUE_INDEX", String.valueOf(DEFAULT), "Long");
        EDULog.d(TAG, "index:" + cachedIndex + ",devId:" + EDUDevice.getUdid(mContext));
        // Because of &&, isDevIdNotChanged, and its save of the current id, runs only when the
        // date matched. Example: an index of 41 stored yesterday gives 1 today; 41 stored today
        // with the same id gives 42.
        if (isToday() && isDevIdNotChanged()) { // Même jour et même identifiant : on incrémente l'index en cache, sinon on repart de la valeur par défaut.
            index = cachedIndex + 1;
        }
        // The returned value is saved and becomes the base for the next call.
        mEDULogSPHelper.setSP(mContext, "EDULOGAPM_SPKEY_UNIQUE_INDEX", index);
        return index;
    }
    
    /**Décider si l'index a été initialisé le même jour*/
    private synchronized boolean isToday() {
    	SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        String curDate = sdf.format(new Date());
        String lastDate = (String)mEDULogSPHelper.getSp(mContext, "EDULOGAPM_SPKEY_INDEX_LAST_CRT_TIME", DEFAULT_DATE, "String");
         // Today's date is saved before the comparison, so the first call of a new day returns
         // false and later calls that day return true.
         mEDULogSPHelper.setSP(mContext, "EDULOGAPM_SPKEY_INDEX_LAST_CRT_TIME", curDate);
        // An empty stored date, as on the first run, counts as a change.
        boolean isNotChanged = (!TextUtils.isEmpty(lastDate) && TextUtils.equals(curDate, lastDate));
        if (!isNotChanged) {
        	EDULog.d(TAG, "date has changed,lastDate:" + lastDate + ",curDate:" + curDate);
        }
        return isNotChanged;
    }
    
    /**Décider si l'identifiant qui génère l'index a changé*/
    private synchronized boolean isDevIdNotChanged() {
    	String lastDevId = (String)mEDULogSPHelper.getSp(mContext, "EDULOGAPM_SPKEY_INDEX_LAST_DEV_ID", DEFAULT_DATE, "String");
    	String curDevId = EDUDevice.getUdid(mContext);
        
        // On the first stored id, the current id is saved and treated as unchanged, so counting
        // continues.
        if (TextUtils.isEmpty(lastDevId)) {
        	mEDULogSPHelper.setSP(mContext, "EDULOGAPM_SPKEY_INDEX_LAST_DEV_ID", curDevId);
            return true;
        }
        
        boolean isNotChanged = !TextUtils.isEmpty(lastDevId) && TextUtils.equals(lastDevId, curDevId);
        if (!isNotChanged) {
        	EDULog.d(TAG, "devId has changed,lastDevId:" + lastDevId + ",curDevId:" + curDevId);
        	// The new id is saved so that the next call compares against it.
        	mEDULogSPHelper.setSP(mContext, "EDULOGAPM_SPKEY_INDEX_LAST_DEV_ID", curDevId);
        }
        
        return isNotChanged;
    }
}
