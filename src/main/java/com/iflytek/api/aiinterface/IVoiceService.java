/*
 * Declares the three Retrofit POST calls of the voiceprint service under v2/voice: enroll, verify
 * and delete. Each sends its own request type as a JSON body and parses its own response type.
 */
package com.iflytek.api.aiinterface;

import com.iflytek.mode.request.voice.EduAIVoiceDeleteRequest;
import com.iflytek.mode.request.voice.EduAIVoiceEnrollRequest;
import com.iflytek.mode.request.voice.EduAIVoiceVerifyRequest;
import com.iflytek.mode.response.voice.EduAIVoiceDeleteResponse;
import com.iflytek.mode.response.voice.EduAIVoiceEnrollResponse;
import com.iflytek.mode.response.voice.EduAIVoiceVerifyResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description: 声纹接口
 */
public interface IVoiceService {

    @POST("v2/voice/enroll")
    Call<EduAIVoiceEnrollResponse> voiceEnroll(@Body EduAIVoiceEnrollRequest request);

    @POST("v2/voice/verify")
    Call<EduAIVoiceVerifyResponse> voiceVerify(@Body EduAIVoiceVerifyRequest request);

    /**
     * Deleting uses POST with a body rather than an HTTP DELETE request.
     */
    @POST("v2/voice/delete")
    Call<EduAIVoiceDeleteResponse> voiceDelete(@Body EduAIVoiceDeleteRequest request);
}
