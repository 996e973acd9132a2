/*
 * Holds an image, both as a Base64 string and as an address, with the settings for cutting it: a
 * subject code, a list of topic types, a page info map, a segmentation type and an output format
 * flag. Every field has a setter only, and no value is checked.
 */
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
    /**
     * A primitive boolean, so it stays false unless setOutputFormatNew is called.
     */
    private boolean outputFormatNew;
    private String subjectCode;
    private List<String> topicTypeList;
    private Map<String, Object> pageInfo;
    private String segmentationType;

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOutputFormatNew(boolean outputFormatNew) {
        this.outputFormatNew = outputFormatNew;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setTopicTypeList(List<String> topicTypeList) {
        this.topicTypeList = topicTypeList;
    }

    public void setPageInfo(Map<String, Object> pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setSegmentationType(String segmentationType) {
        this.segmentationType = segmentationType;
    }
}
