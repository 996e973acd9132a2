/*
 * Holds a page cutting request: the image as base64 or a URL, a subject code, topic types, page
 * info, a segmentation type, an earlier segmentation result and an output format flag. Setters
 * store what they get as is and getters hand it back, so lists and maps stay shared with the
 * caller.
 */
package com.iflytek.api.param;

import java.util.List;
import java.util.Map;

/**
 * 拍题切边参数
 */
public class EduAIPageCutParams {
    private String imageBase64;
    private String imageUrl;
    /**
     * Defaults to false until setOutputFormatNew(true) is called.
     */
    private boolean outputFormatNew;
    private String subjectCode;
    private List<String> topicTypeList;
    /**
     * Values are Object, so the map can hold numbers, lists or nested maps.
     */
    private Map<String, Object> pageInfo;
    private String segmentationType;
    /**
     * A plain String that is null until setRecentSegmentationResult runs; no parsing happens here.
     */
    private String recentSegmentationResult;

    public String getImageBase64() {
        return imageBase64;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isOutputFormatNew() {
        return outputFormatNew;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public List<String> getTopicTypeList() {
        return topicTypeList;
    }

    public Map<String, Object> getPageInfo() {
        return pageInfo;
    }

    public String getSegmentationType() {
        return segmentationType;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public String getRecentSegmentationResult() {
        return recentSegmentationResult;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTopicTypeList(List<String> topicTypeList) {
        this.topicTypeList = topicTypeList;
    }

    public void setOutputFormatNew(boolean outputFormatNew) {
        this.outputFormatNew = outputFormatNew;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setRecentSegmentationResult(String recentSegmentationResult) {
        this.recentSegmentationResult = recentSegmentationResult;
    }

    public void setPageInfo(Map<String, Object> pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setSegmentationType(String segmentationType) {
        this.segmentationType = segmentationType;
    }
}
