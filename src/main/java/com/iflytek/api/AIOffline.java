/*
 * Reads the failure log and access token from shared preferences, then uploads the log through
 * EduAIOfflineService with BaseService.appId in the request. A failed upload only logs its error
 * code, so the log stays in preferences for a later call.
 */
package com.iflytek.api;

import android.content.Context;

import com.iflytek.api.base.EduAICommonCallBack;
import com.iflytek.api.callback.exception.EduAIError;
import com.iflytek.config.AIConfig;
import com.iflytek.logging.Logcat;
import com.iflytek.mode.request.report.EduAIUploadLogRequest;
import com.iflytek.serivces.base.BaseService;
import com.iflytek.uplog.service.EduAIOfflineService;
import com.iflytek.utils.SharedPreferenceUtil;

/**
 * 离线日志: at each init, the failures logged since the last upload (BaseService.setErrorInfo)
 * go to the platform, once it is known and a token is held; the log is cleared when they arrive.
 */
public class AIOffline {
    /**
     * Built once when the class loads; it holds no fields of its own, so every call works only on
     * what preferences hold at that moment.
     */
    private static final AIOffline instance = new AIOffline();

    public static AIOffline getInstance() {
        return instance;
    }

    public void initOffline(Context context) {
        SharedPreferenceUtil preferences = SharedPreferenceUtil.getInstance(context);
        String log = preferences.getString(BaseService.OFFLINE_LOG);
        String token = preferences.getString("ACCESS_TOKEN");
        // Nothing is sent when the log or the token is empty, or when BaseService.BASEURL has not
        // been set yet.
        if (log.isEmpty() || token.isEmpty() || BaseService.BASEURL == null) {
            return;
        }
        EduAIUploadLogRequest request = new EduAIUploadLogRequest();
        request.setAppId(BaseService.appId);
        request.setLog(log);
        EduAIOfflineService.getInstance().uploadLogReport(request, token, new EduAICommonCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                // The log is cleared only here, in the success callback, so a failed upload leaves
                // it for the next initOffline.
                preferences.putString(BaseService.OFFLINE_LOG, "");
            }

            @Override
            public void onFailure(EduAIError error) {
                Logcat.w(AIConfig.TAG, "offline log upload failed " + error.getCode());
            }
        });
    }
}
