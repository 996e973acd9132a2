/*
 * Automatic paper-assembly body: candidate page ids, images as base64 or as addresses, phase and
 * subject codes, a free-form ext map and a flag asking for image addresses back. Each list and map
 * is stored by reference, not copied.
 */
package com.iflytek.mode.request.homework;

import com.iflytek.mode.request.BaseRequest;
import java.util.List;
import java.util.Map;

/**
 * 自动组卷请求
 */
public class EduAIHomeWorkCombinationRequest extends BaseRequest {
    private List<String> candidatePageIdList;
    private Map<String, Object> ext;
    /**
     * Holds one base64 string per image. It sits beside imageUrlList, and an unset list stays
     * null.
     */
    private List<String> imageBase64List;
    private List<String> imageUrlList;
    private String phaseCode;
    private String subjectCode;
    /**
     * Stays false unless it is set.
     */
    private boolean returnImageUrl;

    public void setCandidatePageIdList(List<String> candidatePageIdList) {
        this.candidatePageIdList = candidatePageIdList;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    public void setImageBase64List(List<String> imageBase64List) {
        this.imageBase64List = imageBase64List;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setPhaseCode(String phaseCode) {
        this.phaseCode = phaseCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setReturnImageUrl(boolean returnImageUrl) {
        this.returnImageUrl = returnImageUrl;
    }
}
