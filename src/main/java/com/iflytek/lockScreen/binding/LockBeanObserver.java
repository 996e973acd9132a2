/*
 * Wraps the shared LockBean so that data binding is told of each change. Every setter writes the
 * value, then notifies the matching BR id, and the bound views read it again through the getter.
 */
package com.iflytek.lockScreen.binding;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.iflytek.lockScreen.BR;

/**
 * The lock screen's bound values: the shared LockBean, told to the bound views on each change,
 * and the clock that the lock screen shows.
 */
public class LockBeanObserver extends BaseObservable {
    /**
     * One observer per process. LockActivity takes it, so values persist across lock screens.
     */
    private static final LockBeanObserver INSTANCE = new LockBeanObserver();
    /**
     * The enum singleton is also reachable directly. A write made straight to LockBean skips
     * notifyPropertyChanged, so bound views keep the old value until some setter here fires.
     */
    private final LockBean bean = LockBean.LOCK_BEAN;
    /**
     * The clock strings live only here, not in LockBean, and LockActivity refreshes them.
     */
    private String time;
    private String date;
    private String week;

    public static LockBeanObserver getInstance() {
        return INSTANCE;
    }

    @Bindable
    public String getImageSrc() {
        return bean.getImageSrc();
    }

    public void setImageSrc(String imageSrc) {
        bean.setImageSrc(imageSrc);
        notifyPropertyChanged(BR.imageSrc);
    }

    @Bindable
    public String getImageBgSrc() {
        return bean.getImageBgSrc();
    }

    public void setImageBgSrc(String imageBgSrc) {
        bean.setImageBgSrc(imageBgSrc);
        notifyPropertyChanged(BR.imageBgSrc);
    }

    @Bindable
    public String getAudioName() {
        return bean.getAudioName();
    }

    public void setAudioName(String audioName) {
        bean.setAudioName(audioName);
        notifyPropertyChanged(BR.audioName);
    }

    @Bindable
    public String getAudio() {
        return bean.getAudio();
    }

    public void setAudio(String audio) {
        bean.setAudio(audio);
        notifyPropertyChanged(BR.audio);
    }

    /**
     * Returns LockBean's isChecked under the bindable name "checked".
     */
    @Bindable
    public boolean getChecked() {
        return bean.isChecked();
    }

    public void setChecked(boolean checked) {
        bean.setChecked(checked);
        notifyPropertyChanged(BR.checked);
    }

    @Bindable
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(BR.time);
    }

    @Bindable
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(BR.date);
    }

    @Bindable
    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
        notifyPropertyChanged(BR.week);
    }
}
