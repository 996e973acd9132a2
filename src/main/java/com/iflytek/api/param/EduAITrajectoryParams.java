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

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Integer> getRect() {
        return rect;
    }

    public void setRect(List<Integer> rect) {
        this.rect = rect;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }
}
