/*
 * Routes audio playback requests from JS to a remote or an encrypted player chosen from the uri,
 * and offers stop, pause, resume, release and a duration query. Players are created lazily and
 * kept in fields, so each module instance reuses the same remote and encrypted player across
 * calls. Pause, resume and release act only on the encrypted player, creating it if absent.
 * stopAudio stops both players.
 */
package com.iflytek.preeducation.component;

import android.media.MediaPlayer;
import android.util.Log;

import app.jaltero.framework.message.MessageCreater;

import com.iflytek.preeducation.component.utils.ModuleHelp;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import eeui.android.iflytekHyapp.module.audio.player.LocalAudioPlayerModule;
import eeui.android.iflytekHyapp.module.remoteaudio.NewEncryptAudioModule;
import eeui.android.iflytekHyapp.module.remoteaudio.RemotePlayerModule;

import java.io.IOException;

public class NewAudioPlayerModule extends WXModule{

    private RemotePlayerModule remotePlayerModule;
    private NewEncryptAudioModule newEncryptAudioModule;
    private LocalAudioPlayerModule localAudioPlayerModule;

    private static final String TAG = "NewAudioPlayerModule";

    @JSMethod
    public void playAudio(String uri, JSCallback callback){//uri可能是本地也可能是远程
        Log.d(TAG, "playAudio: url = "+uri);
        // A uri starting with http, including https, goes to the remote player. Otherwise, a uri
        // containing preducation2021 goes to the encrypted player. For example,
        // /sdcard/x/preducation2021/a.mp3 is encrypted, while /sdcard/a.mp3 matches neither.
        if (uri.startsWith("http")){
            if (remotePlayerModule == null){
                remotePlayerModule = new RemotePlayerModule();
            }
            remotePlayerModule.playWithUrl(uri,callback);
        }else if (uri.contains("preducation2021")){
            if (newEncryptAudioModule == null){
                newEncryptAudioModule = new NewEncryptAudioModule();
            }
            newEncryptAudioModule.playVoice(uri,callback);
        }else {
            // An unmatched uri is only logged, and the callback gets no reply.
            Log.e(TAG, "playAudio: 未匹配地址 url = "+uri);
        }
    }

    @JSMethod
    public void stopAudio(JSCallback callback){
        // Stop reaches the encrypted player first, then the remote one, creating each if absent so
        // both calls have a target.
        if (newEncryptAudioModule == null){
            newEncryptAudioModule = new NewEncryptAudioModule();
        }
        newEncryptAudioModule.stopVoice(callback);
        if (remotePlayerModule == null){
            remotePlayerModule = new RemotePlayerModule();
        }
        remotePlayerModule.stop();
    }


    @JSMethod
    public void pauseAudio(){
        if (newEncryptAudioModule == null){
            newEncryptAudioModule = new NewEncryptAudioModule();
        }
        newEncryptAudioModule.pauseVoice();
    }


    @JSMethod
    public void resumePlayVoice(){
        if (newEncryptAudioModule == null){
            newEncryptAudioModule = new NewEncryptAudioModule();
        }
        newEncryptAudioModule.resumePlayVoice();
    }


    @JSMethod
    public void releaseVoice(){
        if (newEncryptAudioModule == null){
            newEncryptAudioModule = new NewEncryptAudioModule();
        }
        try {
            // Releases the underlying player held by the encrypted module. Exceptions are printed
            // instead of thrown.
            if (newEncryptAudioModule.getIjkMediaPlayer()!= null){
                newEncryptAudioModule.getIjkMediaPlayer().release();
            }
        }catch (Exception e){
            e.printStackTrace ();
        }
    }

    @JSMethod
    public void getDurationByUrl(String url, JSCallback jsCallback){
        // A new MediaPlayer is created per call. The duration is sent asynchronously, in
        // milliseconds as a string, from onPrepared. A source that can't be set or prepared
        // releases the player and is answered as a failure.
        MediaPlayer mp= new MediaPlayer ();
        mp.setOnErrorListener (new MediaPlayer.OnErrorListener () {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                // The error path releases the player and replies 10002 with the what code as text.
                // Returning true marks the error handled, so MediaPlayer does not go on to call a
                // completion listener.
                mp.release ();
                ModuleHelp.MODULE_HELP.sendCallback(jsCallback, MessageCreater.createInvokeMessage("10002","调用异常", what+""));
                return true;
            }
        });
        mp.setOnPreparedListener (new MediaPlayer.OnPreparedListener () {
            @Override
            public void onPrepared(MediaPlayer player) {
                try {
                    // The duration is read only once the player is prepared. The player is
                    // released after the reply, so success also frees the per-call player.
                    int duration = mp.getDuration ();
                    ModuleHelp.MODULE_HELP.sendCallback(jsCallback, MessageCreater.createInvokeMessage("10001","调用成功com.iflytek.preeducation", duration+""));
                    mp.release ();
                }catch (Exception e){
                }
            }
        });
        try {
            // prepareAsync returns at once, and the outcome arrives through the listeners set
            // above. An IOException from setDataSource is answered with the exception message
            // under 10002.
            mp.setDataSource (url);
            mp.prepareAsync ();
        } catch (IOException e) {
            e.printStackTrace();
            mp.release ();
            ModuleHelp.MODULE_HELP.sendCallback(jsCallback, MessageCreater.createInvokeMessage("10002","调用异常", e.getMessage()));
        }
    }

    @Override
    public void onActivityDestroy() {
        // On destroy, the remote player is stopped and the encrypted player is released.
        super.onActivityDestroy();
        Log.i(TAG, "onActivityDestroy: 释放加密音频资源");
        if (remotePlayerModule != null){
            try {
                remotePlayerModule.stop();
            }catch (Exception e){
                e.printStackTrace ();
            }
        }
        if (newEncryptAudioModule == null){
            newEncryptAudioModule = new NewEncryptAudioModule();
        }
        try {
            if (newEncryptAudioModule.getIjkMediaPlayer()!= null){
                newEncryptAudioModule.getIjkMediaPlayer().release();
            }
        }catch (Exception e){
            e.printStackTrace ();
        }
    }
}
