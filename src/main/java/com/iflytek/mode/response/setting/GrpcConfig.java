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

    public String getAudioType() {
        return audioType;
    }

    public int getAudioBuf() {
        return audioBuf;
    }

    public List<String> getAbilityName() {
        return abilityName;
    }
}
