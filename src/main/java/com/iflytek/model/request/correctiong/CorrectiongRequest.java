/*
 * Holds a topic list, a topic type and a user id, like CorrectRequest, but readable through
 * getters only and without a BaseRequest parent.
 */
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

    public String getTopicType() {
        return topicType;
    }

    public String getUserId() {
        return userId;
    }
}
