package com.iflytek.api.aiinterface;

import com.iflytek.mode.response.setting.SDKConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * description: SDK 配置接口: the settings of the app, asked for with its access token.
 */
public interface ISDKConfigService {

    @GET("v2/sdk/config")
    Call<SDKConfig> getSDKConfig(@Query("appId") String appId, @Header("Authorization") String token);
}
