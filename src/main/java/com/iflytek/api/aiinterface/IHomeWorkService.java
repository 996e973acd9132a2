/*
 * Declares one Retrofit POST call that sends a homework combination request as a JSON body to
 * v2/homework/combination and returns the parsed combination response.
 */
package com.iflytek.api.aiinterface;

import com.iflytek.mode.request.homework.EduAIHomeWorkCombinationRequest;
import com.iflytek.mode.response.homework.EduAIHomeWorkCombinationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description: 作业接口
 */
public interface IHomeWorkService {

    @POST("v2/homework/combination")
    Call<EduAIHomeWorkCombinationResponse> homeworkCombination(@Body EduAIHomeWorkCombinationRequest request);
}
