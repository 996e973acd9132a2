/*
 * Holds one evaluation stream response as plain mutable fields, filled through setters and read
 * through getters, with no checks or copying.
 */
package com.iflytek.api.grpc.evaluate;

import api_ise.ChineseEvaluation;

/**
 * 评测结果: one response of the evaluation stream; the last one carries the whole result xml.
 */
public class EduAIEvaluateBean {
    private String mode;
    private String xml;
    /**
     * An enum from the api_ise.ChineseEvaluation protobuf types, unlike the String topic type of
     * EduAIEvaluateParams.
     */
    private ChineseEvaluation.TopicType topicType;
    /**
     * Defaults to false, so a bean counts as a middle response until setLast(true) is called.
     */
    private boolean last;
    private String traceId;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

    public ChineseEvaluation.TopicType getTopicType() {
        return topicType;
    }

    public void setTopicType(ChineseEvaluation.TopicType topicType) {
        this.topicType = topicType;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
