/*
 * Carries the addresses and credentials used for authentication and requests, filled either
 * through plain setters or through the nested Builder. The three address fields start with
 * built-in test defaults and keep them unless overwritten. appId, appKey, uid and channelNo start
 * null, and isEncryption starts false.
 */
package com.iflytek.api.base;

/**
 * description: 鉴权参数实体类
 */
public class EduAIAuthParams {
    /**
     * Default that stays in effect unless setAuthUrl or Builder.setAuthUrl replaces it.
     */
    private String authUrl = "http://aitoken.test.example/auth/";
    private String httpUrl = "http://aihttp.test.example";
    /**
     * Stored as host:port with no scheme, unlike the two HTTP addresses above.
     */
    private String gRPCUrl = "10.5.25.13:7000";
    private String appId;
    private String appKey;
    private String uid;
    private String channelNo;
    //加密开关，为true则加密
    private boolean isEncryption;

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String requestUrl) {
        this.httpUrl = requestUrl;
    }

    public String getgRPCUrl() {
        return gRPCUrl;
    }

    public void setgRPCUrl(String gRPCUrl) {
        this.gRPCUrl = gRPCUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public boolean isEncryption() {
        return isEncryption;
    }

    public void setEncryption(boolean encryption) {
        isEncryption = encryption;
    }

    /**
     * Wraps one EduAIAuthParams created in the constructor, and each setter writes straight into
     * that instance.
     */
    public static class Builder {
        private EduAIAuthParams params;

        public Builder() {
            params = new EduAIAuthParams();
        }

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

        /**
         * Returns the same instance on every call, so setters used on the builder after build
         * still change an object already handed out.
         */
        public EduAIAuthParams build() {
            return params;
        }
    }
}
