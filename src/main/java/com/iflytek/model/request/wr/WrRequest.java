/*
 * Holds content, type, rect and ext like TrajectoryRequest, but exposes them through getters only,
 * with no setters and no BaseRequest parent.
 */
package com.iflytek.model.request.wr;

import java.util.List;
import java.util.Map;

/**
 * 手写识别参数
 */
public class WrRequest {
    private String content;
    private String type;
    private List<Integer> rect;
    private Map<String, Object> ext;

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public List<Integer> getRect() {
        return rect;
    }
}
