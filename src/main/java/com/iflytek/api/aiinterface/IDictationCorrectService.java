/*
 * Declares one Retrofit POST call that sends an English dictation correction request as a JSON
 * body to v2/dictation/en and returns the parsed response.
 */
package com.iflytek.api.aiinterface;

import com.iflytek.mode.request.pigai.EduAIEnDictationCorrectRequest;
import com.iflytek.mode.response.pigai.EduAIEnDictationCorrectResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description: 听写批改接口
 */
public interface IDictationCorrectService {

    @POST("v2/dictation/en")
    Call<EduAIEnDictationCorrectResponse> enDictationCorrect(@Body EduAIEnDictationCorrectRequest request);
}
