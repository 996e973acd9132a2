/*
 * Declares one Retrofit POST call that sends a TranslateRequest as a JSON body to v2/itrans and
 * returns TranslateResponse.
 */
package com.iflytek.api.aiinterface;

import com.iflytek.mode.request.fanyi.TranslateRequest;
import com.iflytek.mode.response.fanyi.TranslateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description: 翻译接口
 */
public interface ITranslateService {

    @POST("v2/itrans")
    Call<TranslateResponse> itrans(@Body TranslateRequest request);
}
