/*
 * Holds handwriting as strokes, one list of integers per stroke, with a rect list, a sampling
 * ratio and the expected answer, all set through setters.
 */
package com.iflytek.mode.request.pigai;

import com.iflytek.mode.request.BaseRequest;
import java.util.List;

/**
 * 英文听写批改请求
 */
public class EduAIEnDictationCorrectRequest extends BaseRequest {
    private List<List<Integer>> strokes;
    private List<Integer> rect;
    /**
     * A primitive float, so it stays 0 unless set.
     */
    private float samplingRatio;
    private String answer;

    public void setStrokes(List<List<Integer>> strokes) {
        this.strokes = strokes;
    }

    public void setRect(List<Integer> rect) {
        this.rect = rect;
    }

    public void setSamplingRatio(float samplingRatio) {
        this.samplingRatio = samplingRatio;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
