package com.iflytek.mode.request.pigai;

import com.iflytek.mode.request.BaseRequest;
import java.util.List;

/**
 * 英文作文批改请求
 */
public class EduAICorrectRequest extends BaseRequest {
    private List<String> topicList;
    private String topicType;
    private String userId;

    public void setTopicList(List<String> topicList) {
        this.topicList = topicList;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
