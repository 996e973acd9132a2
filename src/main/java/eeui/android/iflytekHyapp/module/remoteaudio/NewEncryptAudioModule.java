/*
 * Plays a local audio file through IjkMediaPlayer, feeding it through an
 * EncryptionDataSourceProvider built on a buffered file stream, and exposes play, stop, pause,
 * resume and release to Weex JavaScript. playVoice builds a new player on each call, and its
 * listeners send start (with duration), error, completion and progress messages to the start
 * callback using the STATUS_* codes. The player field is shared by the JS methods, the listeners
 * and the lifecycle hooks, and completion or error set it to null so later calls skip it. The
 * lifecycle hooks run only after registerLifecycle or registerLifecycleWithContext adds the module
 * as an observer.
 */
package eeui.android.iflytekHyapp.module.remoteaudio;

import android.media.AudioManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.jaltero.framework.activity.PageActivity;
import app.jaltero.framework.message.MessageCreater;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

public class NewEncryptAudioModule extends WXModule implements LifecycleObserver {


    /**
     * Last player position, set by timed-text events and by ON_STOP; it is public so other code
     * can read it.
     */
    public long currentPosition = 0;
    /**
     * Kept separate from pausedOnStop so that ON_RESUME does not undo a pause from JS, and
     * resumePlayVoice does not undo a lifecycle pause.
     */
    private boolean paused = false;
    private boolean pausedOnStop = false;

    private IjkMediaPlayer ijkMediaPlayer;
    private static final String TAG = "NewEncryptAudioModule";

    public static final String STATUS_STARTED = "1";
    public static final String STATUS_PAUSE = "2";
    public static final String STATUS_COMPLETE = "3";
    public static final String STATUS_ERROR = "4";
    public static final String STATUS_PROCESS = "5";
    private JSCallback mStartPlayJSCallback;
    /**
     * sendCallback overwrites this on every call, so it holds whichever callback was used last.
     */
    private JSCallback mStopPlayJSCallback;

    @JSMethod
    public void playVoice(String url, JSCallback startPlayJSCallback) {
        this.mStartPlayJSCallback = startPlayJSCallback;
        // Each call releases the earlier player and builds a new one in its place.
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.release();
        }
        ijkMediaPlayer = new IjkMediaPlayer();
        FileInputStream inputStream = null;
        try {
            // The argument is used as a file path; a missing file releases the new player and
            // reports STATUS_ERROR without preparing.
            inputStream = new FileInputStream(new File(url));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ijkMediaPlayer.release();
            ijkMediaPlayer = null;
            sendCallback(this.mStartPlayJSCallback, MessageCreater.createInvokeMessage("10000", "播放出错", STATUS_ERROR));
            return;
        }
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

        // Reading and decoding of the file's bytes is left to the provider.
        ijkMediaPlayer.setDataSource(new EncryptionDataSourceProvider(bufferedInputStream));
        ijkMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // The duration is only read here, after preparation, and is sent as text beside
                // STATUS_STARTED and the path.
                sendCallback(NewEncryptAudioModule.this.mStartPlayJSCallback, MessageCreater.createInvokeMessage("10000", "播放开始",
                        MessageCreater.createContentJson("content", STATUS_STARTED, "duration", "" + ijkMediaPlayer.getDuration(),
                                "url", url)));
            }
        });
        ijkMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                Log.d(TAG, "onError: 播放出错");
                // The event may come from a player that a later playVoice has already replaced, so
                // the field is cleared only if it still points to this one. The failing player is
                // released either way, and returning true tells the player the error was handled.
                if (mp == ijkMediaPlayer) {
                    ijkMediaPlayer = null;
                }
                mp.release();
                sendCallback(NewEncryptAudioModule.this.mStartPlayJSCallback, MessageCreater.createInvokeMessage("10000", "播放出错", STATUS_ERROR));
                return true;
            }
        });
        ijkMediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                Log.d(TAG, "onInfo: ");
                return false;
            }
        });
        ijkMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Same identity check as onError, so a newer player is not dropped when an older
                // one finishes.
                if (mp == ijkMediaPlayer) {
                    ijkMediaPlayer = null;
                }
                mp.release();
                sendCallback(NewEncryptAudioModule.this.mStartPlayJSCallback, MessageCreater.createInvokeMessage("10000", "播放完成",
                        MessageCreater.createContentJson("content", STATUS_COMPLETE, "duration", "0", "url", url)));
            }
        });
        ijkMediaPlayer.setOnTimedTextListener(new IMediaPlayer.OnTimedTextListener() {
            @Override
            public void onTimedText(IMediaPlayer mp, IjkTimedText text) {
                // Each timed-text event records the position and sends STATUS_PROCESS to the start
                // callback.
                currentPosition = mp.getCurrentPosition();
                sendCallback(NewEncryptAudioModule.this.mStartPlayJSCallback, MessageCreater.createInvokeMessage("10000", "正在播放", STATUS_PROCESS));
            }
        });

        ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Returns at once; the start message comes later from onPrepared.
        ijkMediaPlayer.prepareAsync();
    }

    /**
     * The callback is kept alive so the same JS function can receive many messages. If invoking it
     * throws, the "10002" message goes to mStopPlayJSCallback, which was just set to the same
     * callback.
     */
    private void sendCallback(JSCallback callback, Map<String, Object> contentJson) {
        this.mStopPlayJSCallback = callback;
        if (callback != null) {
            try {
                callback.invokeAndKeepAlive(contentJson);
            } catch (Exception e) {
                e.printStackTrace();
                if (this.mStopPlayJSCallback != null) {
                    this.mStopPlayJSCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用异常", null));
                }
            }
        }
    }

    @JSMethod
    public void stopVoice(JSCallback stopPlayJSCallback) {
        // A paused player is not stopped here. Clearing both flags still stops resume and
        // ON_RESUME from restarting it, and message "6" is sent in every case.
        if (ijkMediaPlayer != null && ijkMediaPlayer.isPlaying()) {
            this.ijkMediaPlayer.stop();
        } else {
            Log.e(TAG, "stopVoice: 无需暂停");
        }

        paused = false;
        pausedOnStop = false;
        sendCallback(stopPlayJSCallback, MessageCreater.createInvokeMessage("10000", "结束播放", "6"));
    }

    @JSMethod
    public void pauseVoice() {
        // Paused only if it is playing, so a call while stopped or finished leaves the flag false.
        if (ijkMediaPlayer != null && ijkMediaPlayer.isPlaying()) {
            this.ijkMediaPlayer.pause();
            // Only resumePlayVoice starts it again; stopVoice clears the flag.
            paused = true;
        } else {
            Log.e(TAG, "onPause: 未在播放过程中");
        }
    }

    @JSMethod
    public void resumePlayVoice() {
        // Restarts only a pause made by pauseVoice.
        if (ijkMediaPlayer != null && paused) {
            paused = false;
            ijkMediaPlayer.start();
        }
    }

    @JSMethod
    public void releaseWithUrl() {
        // Releases and forgets the current player; a later playVoice builds a new one.
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.release();
            ijkMediaPlayer = null;

            Log.d(TAG, "releaseWithUrl");
        } else {
            Log.d(TAG, "无需releaseWithUrl");
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Weex's activity-destroy hook releases the player here as well as in the lifecycle
        // onDestroy.
        if (ijkMediaPlayer != null)
            ijkMediaPlayer.release();

    }



    /*********************************生命周期设置**********************************/

    /**
     * 核心方法
     * <p>
     * 注册生命周期观察，需要注意的是，页面必须是PageActivity
     */
    public NewEncryptAudioModule registerLifecycle() {
        // The cast throws ClassCastException unless the Weex context is a PageActivity.
        PageActivity activity = (PageActivity) mWXSDKInstance.getContext();
        activity.getLifecycle().addObserver(this);
        return this;
    }

    /**
     * 核心方法
     * 参数可以直接传当前Activity
     * 建议还是使用registerLifecycle()方法
     */
    public NewEncryptAudioModule registerLifecycleWithContext(AppCompatActivity activity) {
        activity.getLifecycle().addObserver(this);
        return this;
    }


    /**
     * 生命周期触发 OnStop事件时，记录播放位置并暂停播放
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (ijkMediaPlayer != null && ijkMediaPlayer.isPlaying()) {
            // The position is recorded before pausing, and pausedOnStop tells onResume to restart
            // playback.
            currentPosition = ijkMediaPlayer.getCurrentPosition();
            ijkMediaPlayer.pause();
            pausedOnStop = true;
        } else {
            Log.e(TAG, "onPause: 未在播放过程中");
        }
    }


    /**
     * 生命周期触发 OnResume事件时，恢复已暂停的播放
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Playback restarts only after onStop has paused it.
        if (ijkMediaPlayer != null && pausedOnStop) {
            pausedOnStop = false;
            ijkMediaPlayer.start();
        }
    }


    /**
     * 生命周期触发 OnDestroy事件时，释放播放器并注销观察
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.release();
        }
        // Same PageActivity cast as registerLifecycle; the observer is removed so the destroyed
        // activity no longer calls this module.
        PageActivity activity = (PageActivity) mWXSDKInstance.getContext();
        activity.getLifecycle().removeObserver(this);
    }

    /**
     * Returns null before the first playVoice and after completion, error or releaseWithUrl.
     */
    public IjkMediaPlayer getIjkMediaPlayer() {
        return ijkMediaPlayer;
    }

}
