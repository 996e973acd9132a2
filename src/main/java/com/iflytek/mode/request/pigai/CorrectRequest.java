package com.iflytek.mode.request.pigai;

import com.iflytek.mode.request.BaseRequest;
import java.util.List;

/**
 * 数学解答批改请求
 */
public class CorrectRequest extends BaseRequest {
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
