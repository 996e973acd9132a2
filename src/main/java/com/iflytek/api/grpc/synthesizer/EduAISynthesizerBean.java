/*
 * Carries one synthesized audio piece with its end flag and trace id through plain setters and
 * getters.
 */
package com.iflytek.api.grpc.synthesizer;

/**
 * 合成结果: one piece of the synthesized 16-bit mono pcm audio.
 */
public class EduAISynthesizerBean {
    private byte[] audio;
    private boolean last;
    private String traceId;

    /**
     * Returns the stored array itself, so changes to it also change this bean's audio.
     */
    public byte[] getAudio() {
        return audio;
    }

    public void setAudio(byte[] audio) {
        this.audio = audio;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
