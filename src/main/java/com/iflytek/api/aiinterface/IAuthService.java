package com.iflytek.api.aiinterface;

import com.iflytek.mode.request.auth.AuthRequest;
import com.iflytek.mode.response.auth.AuthResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * description: 鉴权接口; the sign header proves the caller holds the app key.
 */
public interface IAuthService {

    @POST("v2/token")
    Call<AuthResponse> getAccessToken(@Header("sign") String sign, @Body AuthRequest request);

    @POST("v3/token")
    Call<AuthResponse> getAccessTokenV3(@Header("sign") String sign, @Body AuthRequest request);
}
