/*
 * Declares three Retrofit POST calls for handwriting trajectories. v2/wr takes the plain
 * TrajectoryRequest, while v2/hwr and v2/hwr/cn take the EduAI request types and return the EduAI
 * handwriting responses.
 */
package com.iflytek.api.aiinterface;

import com.iflytek.mode.request.wr.EduAITrajectoryCNRequest;
import com.iflytek.mode.request.wr.EduAITrajectoryRequest;
import com.iflytek.mode.request.wr.TrajectoryRequest;
import com.iflytek.mode.response.guiji.EduAIHWRCNResponse;
import com.iflytek.mode.response.guiji.EduAIHWRResponse;
import com.iflytek.mode.response.guiji.TrajectoryResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description: 手写识别接口
 */
public interface IWRService {

    @POST("v2/wr")
    Call<TrajectoryResponse> wr(@Body TrajectoryRequest request);

    @POST("v2/hwr")
    Call<EduAIHWRResponse> hwr(@Body EduAITrajectoryRequest request);

    @POST("v2/hwr/cn")
    Call<EduAIHWRCNResponse> hwrCN(@Body EduAITrajectoryCNRequest request);
}
