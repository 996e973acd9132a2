package com.iflytek.mode.request.pigai;

import com.iflytek.mode.request.BaseRequest;
import java.util.List;

/**
 * 英文听写批改请求
 */
public class EduAIEnDictationCorrectRequest extends BaseRequest {
    private List<List<Integer>> strokes;
    private List<Integer> rect;
    private float samplingRatio;
    private String answer;

    public List<List<Integer>> getStrokes() {
        return strokes;
    }

    public void setStrokes(List<List<Integer>> strokes) {
        this.strokes = strokes;
    }

    public List<Integer> getRect() {
        return rect;
    }

    public void setRect(List<Integer> rect) {
        this.rect = rect;
    }

    public float getSamplingRatio() {
        return samplingRatio;
    }

    public void setSamplingRatio(float samplingRatio) {
        this.samplingRatio = samplingRatio;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
