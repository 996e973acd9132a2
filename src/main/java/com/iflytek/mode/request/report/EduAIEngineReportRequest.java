/*
 * One report entry: the app id, ability and trace id of a call, with a long timestamp, set through
 * setters. Entries are grouped in EduAIEngineReportListRequest.
 */
package com.iflytek.mode.request.report;

/**
 * 引擎成功上报: one report of an engine call.
 */
public class EduAIEngineReportRequest {
    private String appId;
    private String ability;
    private String traceId;
    private long timestamp;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
