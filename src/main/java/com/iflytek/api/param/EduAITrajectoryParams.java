package com.iflytek.api.param;

import java.util.List;
import java.util.Map;

/**
 * 英文手写识别参数
 */
public class EduAITrajectoryParams {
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
