package com.iflytek.mode.response.setting;

import java.util.List;

/**
 * One entry of the grpc androidConf: the abilities it applies to, the audio type they send and the
 * bytes sent per frame.
 */
public class GrpcConfig {
    private List<String> abilityName;
    private String audioType;
    private int audioBuf;

    public List<String> getAbilityName() {
        return abilityName;
    }

    public void setAbilityName(List<String> abilityName) {
        this.abilityName = abilityName;
    }

    public String getAudioType() {
        return audioType;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public int getAudioBuf() {
        return audioBuf;
    }

    public void setAudioBuf(int audioBuf) {
        this.audioBuf = audioBuf;
    }
}
