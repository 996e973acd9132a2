package com.iflytek.model.request.correctiong;

import java.util.List;

/**
 * 批改参数
 */
public class CorrectiongRequest {
    private List<String> topicList;
    private String topicType;
    private String userId;

    public List<String> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<String> topicList) {
        this.topicList = topicList;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
