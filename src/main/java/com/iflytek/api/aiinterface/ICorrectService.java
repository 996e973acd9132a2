/*
 * Declares the Retrofit POST calls of the correction service, each sending its request object as a
 * JSON body to a path under v2/correct, relative to the base address given to
 * ServiceGenerator.createService. Math and Chinese composition each come in two forms: a plain one
 * and one whose path ends in /edu and whose request and response types carry the EduAI prefix.
 */
package com.iflytek.api.aiinterface;

import com.iflytek.mode.request.pigai.ChineseCorrectRequest;
import com.iflytek.mode.request.pigai.CorrectRequest;
import com.iflytek.mode.request.pigai.DetectLineRequest;
import com.iflytek.mode.request.pigai.EduAIChineseCorrectRequest;
import com.iflytek.mode.request.pigai.EduAICompositionCorrectionRequest;
import com.iflytek.mode.request.pigai.EduAICorrectRequest;
import com.iflytek.mode.response.pigai.ChineseCorrectionResponse;
import com.iflytek.mode.response.pigai.CorrectiongResponse;
import com.iflytek.mode.response.pigai.DetectLineResponse;
import com.iflytek.mode.response.pigai.EduAIChineseCompositionCorrectResponse;
import com.iflytek.mode.response.pigai.EduAICompositionCorrectResponse;
import com.iflytek.mode.response.pigai.EduAICorrectionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description: 批改接口
 */
public interface ICorrectService {

    @POST("v2/correct/math")
    Call<CorrectiongResponse> mathJieDa(@Body CorrectRequest request);

    @POST("v2/correct/math/edu")
    Call<EduAICorrectionResponse> mathEduAiJieDa(@Body EduAICorrectRequest request);

    @POST("v2/correct/cn/composition")
    Call<ChineseCorrectionResponse> chineseCompositionCorrect(@Body ChineseCorrectRequest request);

    @POST("v2/correct/cn/composition/edu")
    Call<EduAIChineseCompositionCorrectResponse> chineseCompositionEduAiCorrect(@Body EduAIChineseCorrectRequest request);

    /**
     * Posts to v2/correct/composition, without the cn segment that the two chineseComposition
     * methods use, and takes its own request type.
     */
    @POST("v2/correct/composition")
    Call<EduAICompositionCorrectResponse> chineseEduAiCorrect(@Body EduAICompositionCorrectionRequest request);

    /**
     * Line detection shares the v2/correct prefix but has its own request and response types.
     */
    @POST("v2/correct/line")
    Call<DetectLineResponse> lineDetect(@Body DetectLineRequest request);
}
