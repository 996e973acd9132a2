/*
 * Holds handwriting as strokes, one list of integers per stroke, with an answer, a rect list, a
 * sampling ratio and an open ext map. It has the fields of EduAIEnDictationCorrectRequest plus
 * ext, set the same way through setters.
 */
package com.iflytek.mode.request.wr;

import com.iflytek.mode.request.BaseRequest;
import java.util.List;
import java.util.Map;

/**
 * 中文手写识别请求
 */
public class EduAITrajectoryCNRequest extends BaseRequest {
    private List<List<Integer>> strokes;
    private String answer;
    private List<Integer> rect;
    private float samplingRatio;
    private Map<String, Object> ext;

    public void setStrokes(List<List<Integer>> strokes) {
        this.strokes = strokes;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setRect(List<Integer> rect) {
        this.rect = rect;
    }

    public void setSamplingRatio(float samplingRatio) {
        this.samplingRatio = samplingRatio;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }
}
