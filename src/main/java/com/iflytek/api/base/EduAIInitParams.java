/*
 * Adds a gRPC port to the inherited auth parameters, and a builder that fills one instance field
 * by field through the parent's setters. build returns that same instance, so builder calls made
 * after build still change it. Fields never set keep their defaults.
 */
package com.iflytek.api.base;

/**
 * description: 初始化参数: the auth parameters, with the gRPC host and its port apart.
 */
public class EduAIInitParams extends EduAIAuthParams {
    /**
     * Kept apart from the gRPC host set through setGrpcUrl; an unset port reads as 0, the int
     * default.
     */
    private int gRPCPort;

    public int getGRPCPort() {
        return gRPCPort;
    }

    public void setgRPCPort(int gRPCPort) {
        this.gRPCPort = gRPCPort;
    }

    public static class Builder {
        private final EduAIInitParams params = new EduAIInitParams();

        public Builder setAuthUrl(String authUrl) {
            params.setAuthUrl(authUrl);
            return this;
        }

        public Builder setHttpUrl(String httpUrl) {
            params.setHttpUrl(httpUrl);
            return this;
        }

        public Builder setGrpcUrl(String grpcUrl) {
            params.setgRPCUrl(grpcUrl);
            return this;
        }

        public Builder setgRPCPort(int port) {
            params.setgRPCPort(port);
            return this;
        }

        public Builder setAppId(String appId) {
            params.setAppId(appId);
            return this;
        }

        public Builder setAppKey(String appKey) {
            params.setAppKey(appKey);
            return this;
        }



        public Builder setUid(String uid) {
            params.setUid(uid);
            return this;
        }

        public Builder setChannelNo(String channelNo) {
            params.setChannelNo(channelNo);
            return this;
        }

        public Builder setEncryption(boolean encryption) {
            params.setEncryption(encryption);
            return this;
        }

        public EduAIInitParams build() {
            return params;
        }
    }
}
