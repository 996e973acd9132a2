package com.iflytek.lockScreen.binding;

/**
 * What the lock screen shows, shared by the page that plays, the service and the lock screen:
 * the album image, the audio's name and its player, and whether it plays.
 */
public enum LockBean {
    LOCK_BEAN;

    private String imageSrc;
    private String imageBgSrc;
    private String audioName;
    private String audio;
    private boolean checked;

    public static LockBean getInstance() {
        return LOCK_BEAN;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getImageBgSrc() {
        return imageBgSrc;
    }

    public void setImageBgSrc(String imageBgSrc) {
        this.imageBgSrc = imageBgSrc;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
