/*
 * Sends log upload requests through Retrofit and turns every outcome into exactly one
 * EduAICommonCallBack call. The single instance comes from a holder class, and requests go to
 * BASEURL from BaseService. uploadLogReport queues the call and returns at once. The callback
 * later gets onSuccess for a body whose code is "000000", or onFailure with an EduAIError carrying
 * the server's code, an HTTP error code, or a timeout code.
 */
package com.iflytek.uplog.service;

import android.content.Context;

import com.iflytek.api.ServiceGenerator;
import com.iflytek.api.aiinterface.IEngineReport;
import com.iflytek.api.base.EduAICommonCallBack;
import com.iflytek.api.callback.exception.EduAIError;
import com.iflytek.config.AIConfig;
import com.iflytek.logging.Logcat;
import com.iflytek.mode.request.report.EduAIUploadLogRequest;
import com.iflytek.mode.response.report.EduAIEngineReportResponse;
import com.iflytek.serivces.base.BaseService;
import com.iflytek.serivces.base.EduAIErrorConfig;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe 离线服务
 */

public class EduAIOfflineService extends BaseService {

    /**
     * The holder is loaded only on the first getInstance call, and JVM class initialisation
     * creates the instance exactly once without explicit locking.
     */
    private static class SingletonHolder {
        private static final EduAIOfflineService instance = new EduAIOfflineService();
    }

    public static EduAIOfflineService getInstance() {
        return SingletonHolder.instance;
    }

    private EduAIOfflineService() {
    }

    /**
     * Returns mContext inherited from BaseService; nothing in this class assigns it.
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * 日志上报
     *
     * @param uploadLogRequest
     * @param authorization
     * @param callBack
     */
    public void uploadLogReport(EduAIUploadLogRequest uploadLogRequest, String authorization, final EduAICommonCallBack callBack) {
        // A missing callback aborts before any request is made, since the results would have
        // nowhere to go.
        if (callBack == null) {
            Logcat.e(AIConfig.TAG, "requestEngineReport callBack is null");
            return;
        }

        // A service proxy is created for every upload; authorization is passed to the interface
        // method unchanged.
        Call<EduAIEngineReportResponse> call =
                ServiceGenerator.createService(BASEURL, IEngineReport.class).uploadLogList(uploadLogRequest, authorization);
        call.enqueue(new Callback<EduAIEngineReportResponse>() {
            @Override
            public void onResponse(Call<EduAIEngineReportResponse> call, Response<EduAIEngineReportResponse> response) {
                // Retrofit leaves body null for non-2xx responses, so those are reported as
                // CODE_HTTP_ERROR with a fixed message rather than the server's text.
                if (response != null && response.body() != null) {
                    EduAIEngineReportResponse reportResponse = response.body();
                    // Only "000000" counts as success; any other code is forwarded together with
                    // the server's desc.
                    if (reportResponse.getCode().equals("000000")) {
                        callBack.onSuccess(response.body());
                    } else {
                        EduAIError error = new EduAIError(reportResponse.getCode(), reportResponse.getDesc());
                        callBack.onFailure(error);
                    }
                } else {
                    EduAIError error = new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, "请求失败");
                    callBack.onFailure(error);
                }
            }

            @Override
            public void onFailure(Call<EduAIEngineReportResponse> call, Throwable e) {
                String errorCode = EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR;
                // Only SocketTimeoutException maps to the timeout code; every other throwable
                // becomes CODE_HTTP_ERROR carrying its message.
                if (e instanceof SocketTimeoutException) {
                    errorCode = EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT;
                }
                EduAIError error = new EduAIError(errorCode, e.getMessage());
                callBack.onFailure(error);
            }
        });
    }

}
