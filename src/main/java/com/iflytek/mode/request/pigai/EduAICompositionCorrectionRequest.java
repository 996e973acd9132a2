/*
 * Holds a composition: its body, title and category, a grade, a type and the name of a compression
 * format. It also holds two string maps, engineParams and extParams, kept as separate fields. Each
 * field has a setter only and no value is checked, so a field never set stays null.
 */
package com.iflytek.mode.request.pigai;

import com.iflytek.mode.request.BaseRequest;
import java.util.Map;

/**
 * 作文批改请求
 */
public class EduAICompositionCorrectionRequest extends BaseRequest {
    private String compressedFormat;
    private String type;
    private String grade;
    private String compositionBody;
    private String compositionCategory;
    private String compositionTitle;
    /**
     * Kept apart from extParams; nothing in this class merges the two maps.
     */
    private Map<String, String> engineParams;
    private Map<String, String> extParams;

    public void setCompressedFormat(String compressedFormat) {
        this.compressedFormat = compressedFormat;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setCompositionBody(String compositionBody) {
        this.compositionBody = compositionBody;
    }

    public void setCompositionCategory(String compositionCategory) {
        this.compositionCategory = compositionCategory;
    }

    public void setCompositionTitle(String compositionTitle) {
        this.compositionTitle = compositionTitle;
    }

    public void setEngineParams(Map<String, String> engineParams) {
        this.engineParams = engineParams;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }
}
