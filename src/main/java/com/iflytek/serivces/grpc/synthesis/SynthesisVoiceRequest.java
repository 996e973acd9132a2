/*
 * Holds one synthesis's settings as plain fields; EduAISynthesisVoiceService reads each through
 * its getter when it builds the request frame.
 */
package com.iflytek.serivces.grpc.synthesis;

import java.util.Map;

/**
 * 合成请求: what one synthesis sends to TtsService.
 */
public class SynthesisVoiceRequest {
    private String text;
    private String voiceName;
    private String language;
    /**
     * The int settings are 0 until set, and 0 is then sent as it is.
     */
    private int speed;
    private int volume;
    private int pitch;
    private int sampleRate;
    /**
     * Only this field and extParam may be left null; the service sends "" and an empty map in
     * their place.
     */
    private String phoneticAlphabet;
    private Map<String, String> extParam;

    /**
     * The map is kept by reference, not copied, so changes the caller makes before the frame is
     * built still show.
     */
    public void setExtParam(Map<String, String> extParam) {
        this.extParam = extParam;
    }

    public void setPhoneticAlphabet(String phoneticAlphabet) {
        this.phoneticAlphabet = phoneticAlphabet;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getText() {
        return text;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public String getLanguage() {
        return language;
    }

    public int getSpeed() {
        return speed;
    }

    public int getVolume() {
        return volume;
    }

    public int getPitch() {
        return pitch;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public String getPhoneticAlphabet() {
        return phoneticAlphabet;
    }

    public Map<String, String> getExtParam() {
        return extParam;
    }
}
