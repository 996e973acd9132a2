package com.iflytek.api.aiinterface;

import com.iflytek.mode.request.face.EduAIFaceDeleteRequest;
import com.iflytek.mode.request.face.EduAIFaceEnrollRequest;
import com.iflytek.mode.request.face.EduAIFaceLiveVerifyRequest;
import com.iflytek.mode.request.face.EduAIFaceVerifyRequest;
import com.iflytek.mode.request.face.EduAIMultiVerifyRequest;
import com.iflytek.mode.response.face.EduAIFaceDeleteResponse;
import com.iflytek.mode.response.face.EduAIFaceEnrollResponse;
import com.iflytek.mode.response.face.EduAIFaceLiveVerifyResponse;
import com.iflytek.mode.response.face.EduAIFaceVerifyResponse;
import com.iflytek.mode.response.face.EduAIMultiVerifyResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description: 人脸部分的所有接口请求类
 */
public interface IFaceService {

    /**
     * 人脸与声纹认证
     *
     * @param request
     * @return
     */
    @POST("v2/face/voice/verify")
    Call<EduAIMultiVerifyResponse> multiVerify(@Body EduAIMultiVerifyRequest request);

    /**
     * 人脸注册
     *
     * @param request
     * @return
     */
    @POST("v2/face/enroll")
    Call<EduAIFaceEnrollResponse> faceEnroll(@Body EduAIFaceEnrollRequest request);


    /**
     * 人脸校验
     *
     * @param request
     * @return
     */
    @POST("v2/face/verify")
    Call<EduAIFaceVerifyResponse> faceVerify(@Body EduAIFaceVerifyRequest request);

    /**
     * 人脸特征删除
     *
     * @param request
     * @return
     */
    @POST("v2/face/delete")
    Call<EduAIFaceDeleteResponse> faceDelete(@Body EduAIFaceDeleteRequest request);

    /**
     * 人脸活体校验
     *
     * @param request
     * @return
     */
    @POST("v2/face/liveness/verify")
    Call<EduAIFaceLiveVerifyResponse> faceLiveVerify(@Body EduAIFaceLiveVerifyRequest request);
}
