/*
 * Exposes lock-screen controls to Weex JavaScript through JSMethod-annotated methods. startService
 * stores the track image, name, performer and play state in shared singletons and then starts
 * PlayService, and stopService stops it. The update methods change one value each on the
 * LockBeanObserver singleton.
 */
package com.iflytek.lockScreen.module;

import android.content.Intent;
import android.util.Log;

import app.jaltero.framework.extend.base.WXModuleBase;

import com.iflytek.lockScreen.binding.LockBean;
import com.iflytek.lockScreen.binding.LockBeanObserver;
import com.iflytek.lockScreen.service.PlayService;
import com.taobao.weex.annotation.JSMethod;

public class LockScreenModule extends WXModuleBase {
    private static final String TAG = "LockScreenModule";
    /**
     * 启动服务,并传递相关数据，图片url，音乐素材名称，播放状态，当前播放音乐播放者
     * @param imgUrl 图片url
     * @param audioName 音乐名称
     */
    @JSMethod
    public void startService(String imgUrl, String audioName, String audio, boolean isPlaying) {
        Log.d(TAG, "startService: imgUrl = "+imgUrl);
        Log.d(TAG, "startService: audioName = "+audioName);
        Log.d(TAG, "startService: audio = "+audio);
        Log.d(TAG, "startService: isPlaying = "+isPlaying);

        // The singletons are filled before the service is started, so they already hold this
        // track's values when the start request is sent.
        Intent intent = new Intent(getContext(), PlayService.class);
        LockBeanObserver.getInstance().setAudio(audio);
        LockBeanObserver.getInstance().setImageSrc(imgUrl);
        // One URL feeds both properties; in the landscape lock binding, imageSrc goes to the audio
        // image and imageBgSrc to the blurred background.
        LockBeanObserver.getInstance().setImageBgSrc(imgUrl);
        LockBeanObserver.getInstance().setAudioName(audioName);
        LockBean.getInstance().setChecked(isPlaying);
        getContext().startService(intent);
    }

    /**
     * 停止服务
     */
    @JSMethod
    public void stopService() {
        Intent intent = new Intent(getContext(), PlayService.class);
        // The Intent names the same service class that startService uses, and Android ignores a
        // stop request for a service that is not running.
        getContext().stopService(intent);
    }

    /**
     * 更新音乐素材名称
     * */
    @JSMethod
    public void updateAudioName(String audioName) {
        Log.d(TAG, "updateAudioName: 新的专辑名称为："+audioName+"  , 当前对象为："+ LockBean.getInstance());
        Log.d(TAG, "updateAudioName: 新的专辑名称为："+audioName+"  , LockBeanObserver.getInstance()："+ LockBeanObserver.getInstance());
        // If the setter notifies, the lock binding sets bit 0x40 and updates only tvAudioName.
        LockBeanObserver.getInstance().setAudioName(audioName);
    }
    /**
     * 更新音乐播放者
     * */
    @JSMethod
    public void updateAudio(String audio) {
        Log.d(TAG, "updateAudio: 新的播放者名称为："+audio+"  , 当前对象为："+ LockBean.getInstance());
        LockBeanObserver.getInstance().setAudio(audio);
    }
    /**
     * 更新专辑图片
     * */
    @JSMethod
    public void updateAudioImage(String imageUrl) {
        Log.d(TAG, "updateAudioImage: 新的播放图片地址："+imageUrl+"  , 当前对象为："+ LockBean.getInstance());
        LockBeanObserver.getInstance().setImageSrc(imageUrl);
        // As in startService, the single URL sets both the foreground and the blurred background
        // image.
        LockBeanObserver.getInstance().setImageBgSrc(imageUrl);
    }
    /**
     * 更新播放状态
     * @param isPlaying true 播放，false 暂停
     * */
    @JSMethod
    public void updateAudioStatus(boolean isPlaying) {
        Log.d(TAG, "updateAudioStatus: 播放状态："+isPlaying+"  , 当前对象为："+ LockBean.getInstance());
        // This writes the observer's checked property, which the lock binding shows on
        // chkAudioToggle.
        LockBeanObserver.getInstance().setChecked(isPlaying);
    }

    /**
     * 设置联望成功
     * */
    @JSMethod
    public void setLinked() {
    }

}
