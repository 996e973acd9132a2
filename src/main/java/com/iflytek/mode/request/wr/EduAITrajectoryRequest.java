package com.iflytek.mode.request.wr;

import com.iflytek.mode.request.BaseRequest;
import java.util.List;
import java.util.Map;

/**
 * 英文手写识别请求
 */
public class EduAITrajectoryRequest extends BaseRequest {
    private String content;
    private String type;
    private List<Integer> rect;
    private Map<String, Object> ext;

    public void setContent(String content) {
        this.content = content;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRect(List<Integer> rect) {
        this.rect = rect;
    }
}
