package com.iflytek.api.param;

import java.util.Map;

/**
 * 作文批改参数
 */
public class EduAICompositionCorrectionParams {
    private String compressedFormat;
    private String type;
    private String grade;
    private String compositionBody;
    private String compositionCategory;
    private String compositionTitle;
    private Map<String, String> engineParams;
    private Map<String, String> extParams;

    public String getCompressedFormat() {
        return compressedFormat;
    }

    public void setCompressedFormat(String compressedFormat) {
        this.compressedFormat = compressedFormat;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCompositionBody() {
        return compositionBody;
    }

    public void setCompositionBody(String compositionBody) {
        this.compositionBody = compositionBody;
    }

    public String getCompositionCategory() {
        return compositionCategory;
    }

    public void setCompositionCategory(String compositionCategory) {
        this.compositionCategory = compositionCategory;
    }

    public String getCompositionTitle() {
        return compositionTitle;
    }

    public void setCompositionTitle(String compositionTitle) {
        this.compositionTitle = compositionTitle;
    }

    public Map<String, String> getEngineParams() {
        return engineParams;
    }

    public void setEngineParams(Map<String, String> engineParams) {
        this.engineParams = engineParams;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }
}
