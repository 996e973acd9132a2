/*
 * Reads out strokes as lists of integers, a rect, a sampling ratio, an answer and an extra map for
 * Chinese handwriting; no field is assigned here, so a new instance returns null and 0.0.
 */
package com.iflytek.api.param;

import java.util.List;
import java.util.Map;

/**
 * 中文手写识别参数
 */
public class EduAITrajectoryCNParams {
    private List<List<Integer>> strokes;
    private String answer;
    private List<Integer> rect;
    private float samplingRatio;
    private Map<String, Object> ext;

    public List<List<Integer>> getStrokes() {
        return strokes;
    }

    public String getAnswer() {
        return answer;
    }

    public List<Integer> getRect() {
        return rect;
    }

    public float getSamplingRatio() {
        return samplingRatio;
    }

    public Map<String, Object> getExt() {
        return ext;
    }
}
