package com.iflytek.mode.request.route;

import com.iflytek.mode.request.BaseRequest;

/**
 * 路由请求: the scene, ability and protocol whose address is asked for.
 */
public class RouteRequest extends BaseRequest {
    private String scene;
    private String ability;
    private String protocolType;

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }
}
