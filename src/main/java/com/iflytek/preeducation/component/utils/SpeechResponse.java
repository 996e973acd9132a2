/*
 * Plain data holder for one speech response, with getters and setters only: session id, volum,
 * result text, audio path, event name and two flags. No field is validated or defaulted beyond
 * Java's null, 0 and false.
 */
package com.iflytek.preeducation.component.utils;

public class SpeechResponse {

    //会话ID
    private String sid;
    private int volum;
    private String result;
    private String audioPath;
    private String event;

    /**
     * The boolean fields use is-prefixed getters, while their setters drop the prefix: setLast and
     * setActivityStop.
     */
    private boolean isLast;
    private boolean isActivityStop;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getVolum() {
        return volum;
    }

    public void setVolum(int volum) {
        this.volum = volum;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public boolean isActivityStop() {
        return isActivityStop;
    }

    public void setActivityStop(boolean activityStop) {
        isActivityStop = activityStop;
    }
}
