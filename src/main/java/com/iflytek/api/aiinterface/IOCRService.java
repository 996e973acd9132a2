/*
 * Declares Retrofit endpoints for image recognition and photo preprocessing. Each method posts its
 * request object as the body to a fixed path and returns an unexecuted Call, which the caller runs
 * with execute or enqueue. Because every path starts with a slash, Retrofit resolves it against
 * the host of the base URL and drops any path the base URL carries.
 */
package com.iflytek.api.aiinterface;

import com.iflytek.mode.request.ocr.EduAICommonOCRRequest;
import com.iflytek.mode.request.ocr.EduAIOcrRequest;
import com.iflytek.mode.request.ocr.OcrRequest;
import com.iflytek.mode.request.teaching.EduAIPhotoPreprocessRequest;
import com.iflytek.mode.response.ocr.EduAICommonOCRResponse;
import com.iflytek.mode.response.ocr.EduAIOCRResponse;
import com.iflytek.mode.response.ocr.OcrResponse;
import com.iflytek.mode.response.teaching.EduAIPhotoPreprocessResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * eduAiOcr and ocr both post to /v2/ocr and differ only in the request and response types they
 * bind.
 */
public interface IOCRService {

    /**
     * 多场景识别接口
     * @param request 请求实体类
     * @return 返回实体类
     */
    @POST("/v2/ocr")
    Call<EduAIOCRResponse> eduAiOcr(@Body EduAIOcrRequest request);

    /**
     * 试卷、作文识别
     * @param request
     * @return
     */
    @POST("/v2/ocr/common_uocr")
    Call<EduAICommonOCRResponse> eduAiCommonOCR(@Body EduAICommonOCRRequest request);

    /**
     * 拍照作业/试卷预处理
     * @param request 请求实体类
     * @return 返回实体类
     */
    @POST("/v2/fusion/photo_preprocess")
    Call<EduAIPhotoPreprocessResponse> eduAiPhotoPreprocessOCR(@Body EduAIPhotoPreprocessRequest request);


    /**
     * 教育试卷识别
     * @param request
     * @return
     */
    @POST("/v2/ocr")
    Call<OcrResponse> ocr(@Body OcrRequest request);


}
