/*
 * Reads out the text, title, category, grade and type of a composition, plus engine and extra
 * parameter maps, for correction.
 */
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
    /**
     * Neither map has a setter, and the class assigns no field, so a new instance returns null
     * from every getter.
     */
    private Map<String, String> engineParams;
    private Map<String, String> extParams;

    public String getType() {
        return type;
    }

    public String getCompositionBody() {
        return compositionBody;
    }

    public String getCompressedFormat() {
        return compressedFormat;
    }

    public String getGrade() {
        return grade;
    }

    public String getCompositionCategory() {
        return compositionCategory;
    }

    public String getCompositionTitle() {
        return compositionTitle;
    }

    public Map<String, String> getEngineParams() {
        return engineParams;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }
}
