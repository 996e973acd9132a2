/*
 * Exposes audio playback to Weex JavaScript. A play call gets a player for a path from one shared
 * controller and starts it with a loop count and a callback. stop removes and releases that path's
 * player. stopRepeat and releasePlayer release every player the controller holds. The controller
 * is created lazily on the first play and is static, so all module instances share it.
 */
package eeui.android.iflytekHyapp.module.audio.player;

import android.util.Log;

import app.jaltero.framework.ui.eeui_2;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class LocalAudioPlayerModule extends WXModule {

    /**
     * Static, so the first instance to play fixes the context for everyone; stop or stopRepeat
     * before any play find it null and only log.
     */
    private static MultiAudioPlayerController mController;
    public static final String TAG = "LocalAudioPlayer";

    /**
     * 播放预加载好的音频
     * @param localAudioPath 待播放的音频url
     * @param loop 循环次数
     * @param jsCallback 播放结果回调
     */
    @JSMethod
    public void playLocalAudio(String localAudioPath, int loop, JSCallback jsCallback) {
        if (!createControllerIfNotExit()) {
            //创建播放器失败
            Log.e(TAG, "playLocalAudio: mWXSDKInstance is null");
            return;
        }
        //创建播放容器
        ILocalAudioPlayer player = mController.createPlayer(localAudioPath);
        if (null == player) {
            Log.e(TAG, "play: get Local Audio player Error");
            return;
        }
        player.play(localAudioPath, loop, jsCallback);
    }

    @JSMethod
    public void playAudio(String localAudioPath, int loop, JSCallback jsCallback) {
        playLocalAudio(localAudioPath, loop, jsCallback);
    }

    /**
     * 停止当前音频播放
     * @param localAudioPath
     */
    @JSMethod
    public void stop(String localAudioPath) {
        if (null == mController) {
            Log.e(TAG, "stop: mController is null,return:" + localAudioPath);
            return;
        }
        // remove also moves the player into the controller's idle cache, so it is stopped and
        // released here yet may be handed out again by a later createPlayer.
        ILocalAudioPlayer player = mController.remove(localAudioPath);
        if (null == player) {
            Log.d(TAG, "stop FIND PLAYER ERROR: " + localAudioPath);
            return;
        }
        player.stop();
        player.release();
    }

    /**
     * 停止所有循环播放的任务
     */
    @JSMethod
    public void stopRepeat() {
        if (null == mController) {
            Log.e(TAG, "stopRepeat: mController is null,return");
            return;
        }
        // The controller object itself survives, so a later play builds or reuses players in the
        // emptied controller.
        mController.release();
    }

    /**
     * 释放播放器
     */
    @JSMethod
    public void releasePlayer() {
        stopRepeat();
    }

    /**
     * Falls back to the application context when no Weex instance is attached.
     */
    private synchronized boolean createControllerIfNotExit() {
        if (null != mController) {
            return true;
        }
        if (null == mWXSDKInstance) {
            mController = new MultiAudioPlayerController(eeui_2.getApplication());
        } else {
            mController = new MultiAudioPlayerController(mWXSDKInstance.getContext());
        }
        return true;
    }
}
