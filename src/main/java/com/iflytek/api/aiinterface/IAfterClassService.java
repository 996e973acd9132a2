/*
 * Declares two Retrofit POST calls that take the same EduAIAfterClassTopicRequest body, one
 * posting to the topic path and the other to the correct path, each with its own response type.
 */
package com.iflytek.api.aiinterface;

import com.iflytek.mode.request.afterclass.EduAIAfterClassTopicRequest;
import com.iflytek.mode.response.afterclass.EduAIAfterClassCorrectResponse;
import com.iflytek.mode.response.afterclass.EduAIAfterClassTopicResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description: 课后服务接口
 */
public interface IAfterClassService {

    @POST("v2/afterclass/topic")
    Call<EduAIAfterClassTopicResponse> topicSegmentation(@Body EduAIAfterClassTopicRequest request);

    @POST("v2/afterclass/correct")
    Call<EduAIAfterClassCorrectResponse> correctRecognition(@Body EduAIAfterClassTopicRequest request);
}
