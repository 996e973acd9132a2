/*
 * Wraps the routed address in a nested DataBean whose only field is domain, so a caller reads it
 * as getData().getDomain(). data stays null until it is set.
 */
package com.iflytek.mode.response.route;

import com.iflytek.mode.response.BaseResponse;

/**
 * 路由响应: the gRPC address ("host:port") that serves the asked ability.
 */
public class EduAIRouteResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String domain;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }
    }
}
