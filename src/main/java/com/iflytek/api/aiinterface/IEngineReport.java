/*
 * Declares three Retrofit POST calls, for one report, a report list and a log upload. Each sends
 * its request object as the JSON body and its second argument as the Authorization header. All
 * three parse their answer into the same EduAIEngineReportResponse type.
 */
package com.iflytek.api.aiinterface;

import com.iflytek.mode.request.report.EduAIEngineReportListRequest;
import com.iflytek.mode.request.report.EduAIEngineReportRequest;
import com.iflytek.mode.request.report.EduAIUploadLogRequest;
import com.iflytek.mode.response.report.EduAIEngineReportResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * description: 引擎与日志上报接口; the Authorization header carries the access token.
 */
public interface IEngineReport {

    @POST("v2/report")
    Call<EduAIEngineReportResponse> report(@Body EduAIEngineReportRequest request, @Header("Authorization") String sign);

    @POST("v2/report/list")
    Call<EduAIEngineReportResponse> reportList(@Body EduAIEngineReportListRequest request, @Header("Authorization") String sign);

    @POST("v2/report/log")
    Call<EduAIEngineReportResponse> uploadLogList(@Body EduAIUploadLogRequest request, @Header("Authorization") String sign);
}
