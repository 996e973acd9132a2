package com.iflytek.api.param;

import java.util.List;
import java.util.Map;

/**
 * 拍题切边参数
 */
public class EduAIPageCutParams {
    private String imageBase64;
    private String imageUrl;
    private boolean outputFormatNew;
    private String subjectCode;
    private List<String> topicTypeList;
    private Map<String, Object> pageInfo;
    private String segmentationType;
    private String recentSegmentationResult;

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isOutputFormatNew() {
        return outputFormatNew;
    }

    public void setOutputFormatNew(boolean outputFormatNew) {
        this.outputFormatNew = outputFormatNew;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public List<String> getTopicTypeList() {
        return topicTypeList;
    }

    public void setTopicTypeList(List<String> topicTypeList) {
        this.topicTypeList = topicTypeList;
    }

    public Map<String, Object> getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(Map<String, Object> pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getSegmentationType() {
        return segmentationType;
    }

    public void setSegmentationType(String segmentationType) {
        this.segmentationType = segmentationType;
    }

    public String getRecentSegmentationResult() {
        return recentSegmentationResult;
    }

    public void setRecentSegmentationResult(String recentSegmentationResult) {
        this.recentSegmentationResult = recentSegmentationResult;
    }
}
