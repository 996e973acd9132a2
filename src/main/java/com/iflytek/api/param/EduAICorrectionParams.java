package com.iflytek.api.param;

import java.util.List;

/**
 * 英文作文批改参数
 */
public class EduAICorrectionParams {
    private List<String> topicList;
    private String topicType;
    private String userId;

    public List<String> getTopicList() {
        return topicList;
    }

    public String getTopicType() {
        return topicType;
    }

    public String getUserId() {
        return userId;
    }
}
