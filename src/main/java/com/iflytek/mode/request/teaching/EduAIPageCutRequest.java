package com.iflytek.mode.request.teaching;

import com.iflytek.mode.request.BaseRequest;
import java.util.List;
import java.util.Map;

/**
 * 拍题切边请求
 */
public class EduAIPageCutRequest extends BaseRequest {
    private String imageBase64;
    private String imageUrl;
    private boolean outputFormatNew;
    private String subjectCode;
    private List<String> topicTypeList;
    private Map<String, Object> pageInfo;
    private String segmentationType;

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
}
