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

    public List<List<Integer>> getStrokes() {
        return strokes;
    }

    public void setStrokes(List<List<Integer>> strokes) {
        this.strokes = strokes;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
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

    public Map<String, Object> getExt() {
        return ext;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }
}
