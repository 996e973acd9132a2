/*
 * Holds the inputs of automatic paper assembly: candidate page ids, images as base64 or URL lists,
 * phase and subject codes, extra values, and the returnImageUrl flag. Each setter keeps the
 * reference it gets, with no checks, and each getter returns it unchanged.
 */
package com.iflytek.api.param;

import java.util.List;
import java.util.Map;

/**
 * 自动组卷参数
 */
public class EduAIHomeWorkCombinationParams {
    private List<String> candidatePageIdList;
    /**
     * Values are Object, so nested maps or numbers fit as well as strings.
     */
    private Map<String, Object> ext;
    private List<String> imageBase64List;
    private List<String> imageUrlList;
    private String phaseCode;
    private String subjectCode;
    /**
     * Defaults to false until setReturnImageUrl(true) is called.
     */
    private boolean returnImageUrl;

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getPhaseCode() {
        return phaseCode;
    }

    public List<String> getCandidatePageIdList() {
        return candidatePageIdList;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public List<String> getImageBase64List() {
        return imageBase64List;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public boolean isReturnImageUrl() {
        return returnImageUrl;
    }

    /**
     * Stores the given list itself, so adding to that list afterwards also changes what
     * getImageBase64List returns.
     */
    public void setImageBase64List(List<String> imageBase64List) {
        this.imageBase64List = imageBase64List;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    public void setCandidatePageIdList(List<String> candidatePageIdList) {
        this.candidatePageIdList = candidatePageIdList;
    }

    public void setPhaseCode(String phaseCode) {
        this.phaseCode = phaseCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setReturnImageUrl(boolean returnImageUrl) {
        this.returnImageUrl = returnImageUrl;
    }
}
