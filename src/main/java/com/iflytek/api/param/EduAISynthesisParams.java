/*
 * Holds one synthesis request as plain fields: text, voice name, language, speed, volume, pitch,
 * sample rate, phonetic alphabet, extra params, and the folder and file name for the saved audio.
 * Every setter stores its value without checks, and every getter returns it as stored.
 */
package com.iflytek.api.param;

import java.util.Map;

/**
 * 合成参数 of EduAISynthesizerManager.initSynthesis: the text, the voice, and where the audio is saved.
 */
public class EduAISynthesisParams {
    private String content;
    private String voiceName;
    private String language;
    /**
     * The four int fields start at 0 and have no range checks, so a caller that never sets them
     * passes 0.
     */
    private int speed;
    private int volume;
    private int pitch;
    private int sampleRate;
    private String phoneticAlphabet;
    /**
     * setExtParams keeps the caller's map, so later edits to it change this request.
     */
    private Map<String, String> extParams;
    /**
     * folder and fileName start null and are stored as separate strings; nothing here joins them
     * into a path.
     */
    private String folder;
    private String fileName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getPitch() {
        return pitch;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public String getPhoneticAlphabet() {
        return phoneticAlphabet;
    }

    public void setPhoneticAlphabet(String phoneticAlphabet) {
        this.phoneticAlphabet = phoneticAlphabet;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
