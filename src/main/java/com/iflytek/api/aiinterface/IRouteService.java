/*
 * Declares one Retrofit POST call that posts a RouteRequest to v2/route and parses the answer into
 * EduAIRouteResponse.
 */
package com.iflytek.api.aiinterface;

import com.iflytek.mode.request.route.RouteRequest;
import com.iflytek.mode.response.route.EduAIRouteResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description: 路由接口
 */
public interface IRouteService {

    @POST("v2/route")
    Call<EduAIRouteResponse> getRoute(@Body RouteRequest request);
}
