/*
 * Declares four Retrofit POST calls of the photo teaching service under v2/teaching: page
 * detection, page cutting, image optimization and photo rejection. Each sends its request as a
 * JSON body and gets its own response type, except page cutting, which answers with
 * EduAITeachingResponse.
 */
package com.iflytek.api.aiinterface;

import com.iflytek.mode.request.teaching.EduAIImageOptimRequest;
import com.iflytek.mode.request.teaching.EduAIPageCutRequest;
import com.iflytek.mode.request.teaching.EduAIPageDetectRequest;
import com.iflytek.mode.request.teaching.EduAIPhotoRejectRequest;
import com.iflytek.mode.response.teaching.EduAIImageOptimResponse;
import com.iflytek.mode.response.teaching.EduAIPageDetectResponse;
import com.iflytek.mode.response.teaching.EduAIPhotoRejectResponse;
import com.iflytek.mode.response.teaching.EduAITeachingResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description: 拍照教学接口
 */
public interface ITeachService {

    /**
     * The method name starts with a capital letter, so callers must write PageDetect exactly.
     */
    @POST("v2/teaching/page_detect")
    Call<EduAIPageDetectResponse> PageDetect(@Body EduAIPageDetectRequest request);

    @POST("v2/teaching/page_cut")
    Call<EduAITeachingResponse> pageCutNew(@Body EduAIPageCutRequest request);

    @POST("v2/teaching/image_optim")
    Call<EduAIImageOptimResponse> imageOptimization(@Body EduAIImageOptimRequest request);

    @POST("v2/teaching/photo_reject")
    Call<EduAIPhotoRejectResponse> photoReject(@Body EduAIPhotoRejectRequest request);
}
