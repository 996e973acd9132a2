package com.iflytek.serivces.base;

import com.iflytek.mode.response.setting.GrpcConfig;
import com.iflytek.mode.response.setting.LogConfig;
import com.iflytek.mode.response.setting.SDKConfig;

/**
 * Keeps the SDK settings that the platform sends after init.
 */
public interface ISDkConfigManager {
    void requestSDKConfig(SDKConfig.DataBean.SdkConfigBean sdkConfigBean);

    GrpcConfig getGrpcConfig(String ability);

    LogConfig getLogConfig();

    void clearAllConfig();
}
