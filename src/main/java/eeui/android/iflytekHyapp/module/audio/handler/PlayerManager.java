/*
 * Drives an AudioPlayer through a request/confirm state machine: startPlay, stopPlay and
 * listenPlaying each check the shared mCurrentState under sStateLock, move it to a pending or
 * listening value, store the caller's callback and issue the player command. The player's
 * state-change listener then uses the pending value to decide which callback to complete through
 * handleSuccess or handleFailed, and adopts the player's new state. Plain player states used here
 * are 0 and 2, with 4000, 5000 and 6000 marking pending start, pending stop and an active playback
 * listener. Callback results use the first argument to name the request (0 start, 1 listen, 2
 * stop) and 10000 for success.
 */
package eeui.android.iflytekHyapp.module.audio.handler;

import com.iflytek.logcatView.LogUtils;
import com.iflytek.mobilex.OnStateChangedListener;
import com.iflytek.mobilex.audioPlayer.AudioPlayer;

import eeui.android.iflytekHyapp.module.audio.AudioCallback;
import eeui.android.iflytekHyapp.module.audio.IAudioHandler;
import eeui.android.iflytekHyapp.module.audio.listener.PlayListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerManager implements IAudioHandler {
    private static final String TAG = PlayerManager.class.getSimpleName();
    private static PlayerManager sInstance = null;
    private AudioPlayer mAudioPlayer;

    /**
     * Static and guarded by sStateLock for writes; it holds either the player's last reported
     * state or one of the pending values set by the request methods.
     */
    private static Integer mCurrentState = 0;
    private static final Object sStateLock = new Object();

    private AudioCallback mStartPlayCallback;
    private AudioCallback mPlayDoneCallback;

    private OnStateChangedListener mStateChangeListener = new OnStateChangedListener() {
        @Override
        public void onStateChanged(int fromState, int toState) {
            LogUtils.i(TAG, "onStateChange: FromState:" + fromState
                    + "&ToState:" + toState);
            // A pending start or stop is completed from the player's new state before
            // mCurrentState is overwritten with it.
            switch (mCurrentState) {
                case PREPARE_START_PLAY:
                case PREPARE_STOP_PLAY:
                    handleSuccess(fromState, toState);
                    break;
            }

            // Still reads the old value, so any transition that leaves state 2 or listening is
            // passed to the playback listener as completion.
            switch (mCurrentState) {
                case LISTEN_PLAYING:
                case 2:
                    if (null != mPlayHandler) {
                        mPlayHandler.handleCompleteState();
                    }
                    break;
            }
            synchronized (sStateLock) {
                mCurrentState = toState;
            }
        }

        @Override
        public void onError(int fromState, int error) {
            LogUtils.i(TAG, "onError: FromState:" + fromState
                    + "&Error:" + error);
            // Errors during a pending start, playback or listening are routed to handleFailed, and
            // the state always falls back to 0.
            switch (mCurrentState) {
                case PREPARE_START_PLAY:
                case 2:
                case LISTEN_PLAYING:
                    handleFailed(fromState, error);
                    break;
            }
            synchronized (sStateLock) {
                mCurrentState = 0;
            }
        }
    };

    private PlayerManager() {
        mAudioPlayer = new AudioPlayer();
        mAudioPlayer.setOnStateChangedListener(mStateChangeListener);
    }

    public static PlayerManager getInstance() {
        if (sInstance == null) {
            sInstance = new PlayerManager();
        }
        return sInstance;
    }

    @Override
    public int getState() {
        return mCurrentState;
    }

    public void stopPlay(AudioCallback callback) {
        synchronized (sStateLock) {
            // Stopping is allowed only while playing or listening; a second stop gets 70014 and
            // any other state 70015.
            if (mCurrentState == 2 || mCurrentState == LISTEN_PLAYING) {
                mCurrentState = PREPARE_STOP_PLAY;
            } else {
                LogUtils.i(TAG, "STOP_PLAY_ERR_STATE:" + mCurrentState);
                int error;
                if (mCurrentState == PREPARE_STOP_PLAY) {
                    error = 70014;
                } else {
                    error = 70015;
                }
                callback.callback(2, error, null, 0);
                return;
            }
        }

        if (null != mPlayHandler) {
            mPlayHandler.stopListenering();
        }

        // Stored before stopPlayback so it is in place when the resulting change to state 0
        // reaches handleSuccess.
        mPlayDoneCallback = callback;

        mAudioPlayer.stopPlayback();
    }

    /**
     * Stops playback without checking or changing the state and without a stop callback, so the
     * listener's state change is all that follows.
     */
    public void passiveStopPlay() {
        if (null != mPlayHandler) {
            mPlayHandler.stopListenering();
        }

        mAudioPlayer.stopPlayback();
    }

    public void listenPlaying(AudioCallback listener) {
        synchronized (sStateLock) {
            // Listening is accepted only during playback; a repeat request gets 70012, other
            // states 70013.
            if (mCurrentState == 2) {
                mCurrentState = LISTEN_PLAYING;
            } else {
                LogUtils.i(TAG, "LISTEN_PLAY_ERR_STATE:" + mCurrentState);
                int error;
                if (mCurrentState == LISTEN_PLAYING) {
                    error = 70012;
                } else {
                    error = 70013;
                }
                listener.callback(1, error, null, 0);
                return;
            }
        }

        // Each accepted request replaces the previous playback listener.
        mPlayHandler = new PlayListener(listener, mAudioPlayer);
        mPlayHandler.startListenering();
    }

    public void startPlay(AudioCallback callback, String filePath) {
        synchronized (sStateLock) {
            // Playback starts only from 0: state 1 gives 70010, state 2 or listening gives 70011,
            // and pending start or stop falls to 99999.
            if (mCurrentState == 0) {
                mCurrentState = PREPARE_START_PLAY;
            } else {
                LogUtils.i(TAG, "START_PLAY_ERR_STATE:" + mCurrentState);
                int error;
                switch (mCurrentState) {
                    case 1:
                        error = 70010;
                        callback.callback(0, error, null, 0);
                        break;
                    case 2:
                        error = 70011;
                        callback.callback(0, error, null, 0);
                        break;
                    case LISTEN_PLAYING:
                        error = 70011;
                        callback.callback(0, error, null, 0);
                        break;
                    default:
                        error = 99999;
                        callback.callback(0, error, "play error", 0);
                        break;
                }
                return;
            }
        }

        // Stored outside the lock but before startPlayback, so the success or error path finds it.
        mStartPlayCallback = callback;

        mAudioPlayer.startPlayback(filePath);
    }

    @Override
    public void handleSuccess(int fromState, int toState) {
        LogUtils.i(TAG, "PlaySuccess: FromState:" + fromState
                + "&ToState:" + toState);
        // Called only while a start or stop is pending: 0 completes a stop with an empty JSON
        // object, and 2 completes a start with {"duration": n} from the player.
        switch (toState) {
            case 0:
                if (null != mPlayDoneCallback) {
                    mPlayDoneCallback.callback(2, 10000, new JSONObject().toString(), 0);
                    mPlayDoneCallback = null;
                }
                break;
            case 2:
                int duration = mAudioPlayer.getDuration();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(PARAM_DURATION, duration);
                } catch (JSONException e) {
                    LogUtils.e(e);
                }
                mStartPlayCallback.callback(0, 10000, jsonObject.toString(), 0);
                mStartPlayCallback = null;
                break;
        }
    }

    @Override
    public void handleFailed(int fromState, int errorCode) {
        LogUtils.i(TAG, "Play Fail, fromState:" + fromState
                + ", errorCode:" + errorCode);
        // Only start failures (fromState 0) complete the start callback: error 1 becomes 30001, 2
        // becomes 70009, others 99999; failures during playback (fromState 2) are handed to the
        // listener instead.
        switch (fromState) {
            case 0:
                switch (errorCode) {
                    case 1:
                        mStartPlayCallback.callback(0, 30001,
                                null, 0);
                        break;
                    case 2:
                        mStartPlayCallback.callback(0,
                                70009, null, 0);
                        break;
                    default:
                        mStartPlayCallback.callback(0, 99999, "play error", 0);
                        break;
                }
                mStartPlayCallback = null;
                break;
            case 2:
                // 传递错误
                if (null != mPlayHandler) {
                    mPlayHandler.setErrorCode(errorCode);
                }
                break;
        }
    }

    public static final String PARAM_DURATION = "duration";

    /**
     * 准备开始播放
     */
    private static final int PREPARE_START_PLAY = 4000;

    /**
     * 准备停止播放
     */
    private static final int PREPARE_STOP_PLAY = 5000;

    /**
     * 正在监听
     */
    public static final int LISTEN_PLAYING = 6000;
    private PlayListener mPlayHandler;
}
