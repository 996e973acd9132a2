/*
 * Mirrors the nested config the platform sends: data holds sdkConfig, which holds grpc and other.
 * grpc holds the androidConf list of GrpcConfig entries, and other holds the LogConfig under log.
 * Every level has getters only, and any level missing from the data stays null. A reader walking
 * getData().getSdkConfig().getGrpc().getAndroidConf() must therefore check each step for null.
 */
package com.iflytek.mode.response.setting;

import com.iflytek.mode.response.BaseResponse;

import java.util.List;

/**
 * SDK 配置: the settings the platform sends after init, the gRPC audio settings (androidConf) and
 * the log settings.
 */
public class SDKConfig extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SdkConfigBean sdkConfig;

        public SdkConfigBean getSdkConfig() {
            return sdkConfig;
        }

        public static class SdkConfigBean {
            private GrpcBean grpc;
            private CommonBean other;

            public GrpcBean getGrpc() {
                return grpc;
            }

            public CommonBean getOther() {
                return other;
            }

            public static class GrpcBean {
                private List<GrpcConfig> androidConf;

                public List<GrpcConfig> getAndroidConf() {
                    return androidConf;
                }
            }

            public static class CommonBean {
                private LogConfig log;

                public LogConfig getLog() {
                    return log;
                }
            }
        }
    }
}
