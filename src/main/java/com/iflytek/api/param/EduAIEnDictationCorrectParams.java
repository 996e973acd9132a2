/*
 * Reads out the handwritten strokes, a rect, a sampling ratio and the expected answer of an
 * English dictation correction.
 */
package com.iflytek.api.param;

import java.util.List;

/**
 * 英文听写批改参数
 */
public class EduAIEnDictationCorrectParams {
    private List<List<Integer>> strokes;
    private List<Integer> rect;
    /**
     * A float with no setter, so it stays 0.0 in a new instance.
     */
    private float samplingRatio;
    private String answer;

    public List<List<Integer>> getStrokes() {
        return strokes;
    }

    public List<Integer> getRect() {
        return rect;
    }

    public float getSamplingRatio() {
        return samplingRatio;
    }

    public String getAnswer() {
        return answer;
    }
}
