/*
 * Wraps several EduAIEngineReportRequest entries in one list field, set as a whole.
 */
package com.iflytek.mode.request.report;

import java.util.List;

/**
 * 引擎成功批量上报
 */
public class EduAIEngineReportListRequest {
    private List<EduAIEngineReportRequest> list;

    public void setList(List<EduAIEngineReportRequest> list) {
        this.list = list;
    }
}
