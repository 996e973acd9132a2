/*
 * Reports the playback progress of one AudioPlayer to an AudioCallback by polling the player on a
 * worker thread. startListenering posts a first poll at once; each poll checks that the player is
 * in state 2, sends a type 1 frame with position and duration flagged 1, and reschedules itself
 * 200 ms later. The chain ends when the player leaves state 2, when stopListenering is called, or
 * when handleCompleteState reports the end. On leaving state 2, handleFailedState sends a final
 * frame or an error chosen by the code from setErrorCode. Each ending clears the callback, so
 * nothing is sent afterwards.
 */
package eeui.android.iflytekHyapp.module.audio.listener;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.iflytek.mobilex.audioPlayer.AudioPlayer;

import eeui.android.iflytekHyapp.module.audio.AudioCallback;
import eeui.android.iflytekHyapp.module.audio.ErrStateException;
import eeui.android.iflytekHyapp.module.audio.IAudioListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Title: PlayListener
 * Description:
 * 播放监听回调类、唯一标记ID监听
 */

public class PlayListener implements IAudioListener {

    private static final String TAG = "PlayListener";
    //当前播放的位置
    private static final String PARAM_VOICE_POSITION = "currentPosition";
    private static final String PARAM_IS_COMPLETE = "isComplete";
    private AudioPlayer mPlayer;
    private AudioCallback mPlayingCallback;
    //工作线程
    private static Looper sLooper;
    //工作线程handler
    private Handler mWorkerThreadHandler = null;
    private boolean isListenering = false;
    /**
     * Error code pushed in from outside; the default 0 means the player stopped normally.
     */
    private int mError = 0;
    /**
     * Read once at construction, so every frame, including the completion frame, reports the same
     * duration.
     */
    private int mDuration = 0;

    /**
     * 播放器监听 构造器
     *
     * @param playingCallback a callback
     * @param audioPlayer     播放器实例
     */
    public PlayListener(AudioCallback playingCallback, AudioPlayer audioPlayer) {
        mPlayingCallback = playingCallback;
        mPlayer = audioPlayer;
        mDuration = mPlayer.getDuration();
        isListenering = false;
    }

    /**
     * 开始监听 当前播放器
     */
    @Override
    public void startListenering() {
        // The class lock keeps two listeners starting at the same time from both creating a
        // thread.
        synchronized (PlayListener.class) {
            if (sLooper == null) {
                HandlerThread thread = new HandlerThread("PlayListener");
                thread.start();
                sLooper = thread.getLooper();
            }
        }

        // Each listener gets its own Handler on the shared looper, so stopListenering removes only
        // this listener's queued polls.
        mWorkerThreadHandler = new Handler(sLooper);
        isListenering = true;
        delayProcess(0);
    }

    /**
     * 延迟调用监听器
     *
     * @param delayTime
     */
    private void delayProcess(long delayTime) {
        // Once stopListenering clears the flag, no further poll is queued, which is what ends the
        // loop.
        if (isListenering) {
            mWorkerThreadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listenering();
                }
            }, delayTime);
        }
    }

    /**
     * 间隔调用监听器
     */
    private void delayProcess() {
        delayProcess(200);
    }

    /**
     * 检测播放状态
     */
    private void checkPlayingState() throws ErrStateException {
        int playState = mPlayer.getCurrentState();
        // Only state 2 counts as playing; any other value sends the poll to handleFailedState.
        if (playState != 2) {
            throw new ErrStateException("ErrorState:" + playState);
        }
    }

    /**
     * Synchronized with listenering, so a running poll finishes before the empty final frame is
     * sent; clearing the flag and removing queued polls together stop the loop.
     */
    @Override
    public synchronized void stopListenering() {
        if (mWorkerThreadHandler != null) {
            isListenering = false;
            mWorkerThreadHandler.removeCallbacksAndMessages(null);
        }
        releaseCallback();
    }

    /**
     * 持续回调当前播放的状态
     */
    private void continuousCallback() {
        // A poll that was already dequeued and waiting on the lock while stopListenering ran finds
        // the flag cleared and sends nothing.
        if (mPlayingCallback != null && isListenering) {
            JSONObject playedData = new JSONObject();
            try {
                playedData.put(PARAM_VOICE_POSITION, mPlayer.getCurrentPosition());
                playedData.put("duration", mDuration);
            } catch (Exception e) {
            }
            // Callback errors are caught here so the next poll is still scheduled.
            try {
                mPlayingCallback.callback(1, 10000,
                        playedData.toString(), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            delayProcess();//间隔调用
        }
    }

    private synchronized void listenering() {

        try {
            checkPlayingState();
            continuousCallback();//持续回调
        } catch (ErrStateException e) {
            handleFailedState();//失败状态处理
        }
    }

    /**
     * 播放停止 释放回调
     */
    private void releaseCallback() {
        if (mPlayingCallback != null) {
            try {
                JSONObject playedData = new JSONObject();
                mPlayingCallback.callback(1, 10000,
                        playedData.toString(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPlayingCallback = null;
        }
    }

    /**
     * 播放失败 回调
     */
    private void handleFailedState() {
        if (mPlayingCallback != null) {
            // The error code picks the final message: 0 sends the last position flagged 0, 1 sends
            // code 30001, and anything else sends 99999 with "play error".
            switch (mError) {
                case 0:
                    JSONObject playedData = new JSONObject();
                    try {
                        playedData.put(PARAM_VOICE_POSITION, mPlayer.getCurrentPosition());
                        playedData.put("duration", mDuration);
                    } catch (JSONException e) {

                    }
                    try {
                        mPlayingCallback.callback(1, 10000,
                                playedData.toString(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        mPlayingCallback.callback(1,
                                30001,
                                null, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    try {
                        mPlayingCallback.callback(1,
                                99999, "play error", 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
            mPlayingCallback = null;
        }
    }

    /**
     * 播放完毕 回调
     */
    public synchronized void handleCompleteState() {
        if (mPlayingCallback != null) {
            JSONObject playedData = new JSONObject();
            try {
                // The position is set to the full duration, e.g. a duration of 5000 gives
                // currentPosition 5000, so the last frame shows the end even though the last poll
                // came earlier.
                playedData.put(PARAM_VOICE_POSITION, mDuration);
                playedData.put("duration", mDuration);
                playedData.put(PARAM_IS_COMPLETE, true);
            } catch (JSONException e) {
            }
            try {
                mPlayingCallback.callback(1, 10000,
                        playedData.toString(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPlayingCallback = null;
        }
    }

    @Override
    public void setErrorCode(int errorCode) {
        mError = errorCode;
    }
}
