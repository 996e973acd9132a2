/*
 * Drives audio recording as a small state machine behind one lazily created instance. startRecord
 * moves idle (0) to a pending-start state and asks CustomAudioManager to prepare. listenRecording
 * moves recording (1) to a listening state and starts a RecordListener that polls volume and
 * length. stopRecord moves to a pending-stop state and releases the manager. The manager reports
 * back through mStateChangeListener, which copies each new state into mCurrentState and, only when
 * a start or stop was pending, answers the stored start or done callback via handleSuccess; errors
 * go through onError and handleFailed. Callback type 3 answers a start, 4 carries listening frames
 * and 5 answers a stop.
 */
package eeui.android.iflytekHyapp.module.audio.handler;

import android.util.Log;

import com.iflytek.mobilex.OnStateChangedListener;

import eeui.android.iflytekHyapp.module.audio.AudioCallback;
import eeui.android.iflytekHyapp.module.audio.AudioSysCode;
import eeui.android.iflytekHyapp.module.audio.IAudioHandler;
import eeui.android.iflytekHyapp.module.audio.listener.RecordListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Title: RecordManager
 * Description:
 * 录音管理
 */
public class RecordManager implements IAudioHandler {
    private static final String TAG = "RecordManager";

    /**
     * These values are kept apart from the 0 (idle) and 1 (recording) values the manager reports,
     * so both kinds can live in mCurrentState; 1000 and 2000 mark a start or stop waiting for the
     * manager, and 3000 marks recording with a RecordListener attached.
     */
    public static final int LISTEN_RECORDING = 3000;
    private static final int PREPARE_START_RECORD = 1000;
    private static final int PREPARE_STOP_RECORD = 2000;
    private static RecordManager sInstance;
    private CustomAudioManager mAudioManager;
    private static final String PARAM_FILE_PATH = "filePath";

    //录音监听器
    private RecordListener mRecordListener;
    /**
     * Static, so the state is shared by the instance's whole lifetime; the start, listen and stop
     * checks read and write it under sStateLock, while the manager's listener writes it without
     * the lock.
     */
    private static Integer mCurrentState = 0;
    private static final Object sStateLock = new Object();

    private OnStateChangedListener mStateChangeListener = new OnStateChangedListener() {

        @Override
        public void onStateChanged(int fromState, int toState) {
            Log.i(TAG, "onStateChange: FromState:" + fromState + "&ToState:" + toState);
            // preState is taken before the overwrite because it alone tells whether this change
            // answers a pending start or stop; a change from idle, recording or listening only
            // updates the state, e.g. passiveStopRecord from 3000 reaches 0 without invoking any
            // done callback.
            int preState = mCurrentState;
            mCurrentState = toState;
            if (preState == PREPARE_START_RECORD || preState == PREPARE_STOP_RECORD) {
                handleSuccess(fromState, toState);
            }
        }

        @Override
        public void onError(int fromState, int errorCode) {
            Log.i(TAG, "onError: FromState:" + fromState + "&Error:" + errorCode);
            int preState = mCurrentState;
            // Errors are reported only while a start or stop is pending or while recording without
            // a listener. In every case the state returns to idle afterwards.
            if (preState == PREPARE_START_RECORD || preState == 1) {
                handleFailed(fromState, errorCode);
            } else if (preState == PREPARE_STOP_RECORD && mRecordDoneCallback != null) {
                mRecordDoneCallback.callback(5, 99999, "record error", 0);
                mRecordDoneCallback = null;
            }
            mCurrentState = 0;
        }
    };
    /**
     * Each stored callback is cleared right after it is invoked, so a later state change cannot
     * answer it a second time.
     */
    private AudioCallback mStartRecordCallback;
    private AudioCallback mRecordDoneCallback;

    /**
     * Registers the listener on the manager for the default voice directory; every state change
     * from then on flows into mStateChangeListener.
     */
    private RecordManager() {
        //获取默认的音频管理类
        mAudioManager = CustomAudioManager.getInstance(AudioSysCode.DEFAULT_VOICE_DIR);
        mAudioManager.setOnStateChangedListener(mStateChangeListener);
    }


    /**
     * Created on the first call and reused afterwards; state, callbacks and the listener
     * registration all hang off this one instance.
     */
    public static RecordManager getInstance() {
        if (null == sInstance) {
            sInstance = new RecordManager();
        }
        return sInstance;
    }

    /**
     * 设置识别录音 文件的格式
     *
     * @param format mp3、aac ...
     */
    public void setFormat(String format) {
        // AAC is the fallback: matching uses the upper-cased name, so "mp3" selects MP3 and an
        // unknown name such as "ogg" keeps AAC; a null format throws before the manager is
        // touched.
        CustomAudioManager.AudioFormat audioFormat = CustomAudioManager.AudioFormat.AAC;
        switch (format.toUpperCase()) {
            case "AAC":
                audioFormat = CustomAudioManager.AudioFormat.AAC;
                break;
            case "PCM":
                audioFormat = CustomAudioManager.AudioFormat.PCM;
                break;
            case "WAV":
                audioFormat = CustomAudioManager.AudioFormat.WAV;
                break;
            case "MP3":
                audioFormat = CustomAudioManager.AudioFormat.MP3;
                break;
            default:
                break;
        }
        mAudioManager.setFormat(audioFormat);
    }

    @Override
    public int getState() {
        return mCurrentState;
    }

    /**
     * 开始录音 提供子目录 以及 文件名
     *
     * @param startCallback
     * @param dir
     * @param fileName
     */
    public void startRecord(AudioCallback startCallback, String dir, String fileName) {
        // The check and the move to PREPARE_START_RECORD share one lock so two concurrent starts
        // cannot both pass; the one that loses gets type 3 code 70003 at once.
        synchronized (sStateLock) {
            if (mCurrentState != 0) {
                Log.i(TAG, "START_RECORD_ERR_STATE:" + mCurrentState);
                startCallback.callback(3, 70003, null, 0);
                return;
            }
            mCurrentState = PREPARE_START_RECORD;
        }
        // Stored before prepareAudio so it is in place when the manager reports state 1, which
        // handleSuccess answers with code 10000 and an empty JSON object.
        mStartRecordCallback = startCallback;
        mAudioManager.prepareAudio(dir, fileName);
    }

    /**
     * 开始录音 提供子目录
     *
     * @param startCallback
     * @param dir
     */
    public void startRecord(AudioCallback startCallback, String dir) {
        // Same guarded start as the three-argument form, passing only the directory to
        // prepareAudio.
        synchronized (sStateLock) {
            if (mCurrentState != 0) {
                Log.i(TAG, "START_RECORD_ERR_STATE:" + mCurrentState);
                startCallback.callback(3, 70003, null, 0);
                return;
            }
            mCurrentState = PREPARE_START_RECORD;
        }
        mStartRecordCallback = startCallback;
        mAudioManager.prepareAudio(dir);
    }

    /**
     * 开始录音
     *
     * @param startCallback
     */
    public void startRecord(AudioCallback startCallback) {
        // Same guarded start, with prepareAudio given no directory or file name.
        synchronized (sStateLock) {
            if (mCurrentState != 0) {
                Log.i(TAG, "START_RECORD_ERR_STATE:" + mCurrentState);
                startCallback.callback(3, 70003, null, 0);
                return;
            }
            mCurrentState = PREPARE_START_RECORD;
        }
        mStartRecordCallback = startCallback;
        mAudioManager.prepareAudio();
    }

    /**
     * 录音音量和录音时长回调
     */
    public void listenRecording(AudioCallback recordingCallback) {
        synchronized (sStateLock) {
            // Polling is allowed only while recording: a second listen finds LISTEN_RECORDING and
            // gets 70006; any other state, such as idle or a pending start or stop, gets 70005.
            if (mCurrentState != 1) {
                Log.i(TAG, "LISTEN_RECORD_ERR_STATE:" + mCurrentState);
                recordingCallback.callback(4, mCurrentState == LISTEN_RECORDING
                        ? 70006 : 70005, null, 0);
                return;
            }
            mCurrentState = LISTEN_RECORDING;
        }
        // A fresh RecordListener per listen; it polls the manager on its own worker thread until
        // it is stopped or the manager leaves state 1.
        mRecordListener = new RecordListener(recordingCallback, mAudioManager);
        mRecordListener.startListenering();
    }

    /**
     * 结束录音
     *
     * @param recordDoneCallback 录音结束
     */
    public void stopRecord(AudioCallback recordDoneCallback) {
        synchronized (sStateLock) {
            // A stop is accepted while recording, with or without a listener; if a stop is already
            // pending the reply is 70007, otherwise (idle or pending start) 70008.
            if (mCurrentState != 1 && mCurrentState != LISTEN_RECORDING) {
                Log.i(TAG, "STOP_RECORD_ERR_STATE:" + mCurrentState);
                recordDoneCallback.callback(5, mCurrentState == PREPARE_STOP_RECORD ?
                        70007 : 70008
                        , null, 0);
                return;
            }
            mCurrentState = PREPARE_STOP_RECORD;
        }
        // Stopping the listener first cancels its polling and queues its empty final type 4 frame.
        if (mRecordListener != null) {
            mRecordListener.stopListenering();
        }
        // Stored before release() so it is already set whenever the manager reports state 0;
        // handleSuccess then returns a JSON object with key filePath and code 10000.
        mRecordDoneCallback = recordDoneCallback;
        mAudioManager.release();
    }

    /**
     * Releases the manager without stopping the listener or changing the state; any resulting
     * change reaches mStateChangeListener like any other.
     */
    public void release() {
        if (mAudioManager != null) {
            mAudioManager.release();
        }
    }

    /**
     * 前端手动结束 释放资源
     */
    public void passiveStopRecord() {
        // Unlike stopRecord this skips the state check and stores no done callback, so the caller
        // gets only the listener's final frame; the state changes only when the manager reports
        // it.
        if (mRecordListener != null) {
            mRecordListener.stopListenering();
        }
        mAudioManager.release();
    }

    @Override
    public void handleSuccess(int fromState, int toState) {
        Log.i(TAG, "RecordSuccess: FromState:" + fromState + "&ToState:" + toState);
        // Dispatches on the new state: 0 completes a stop and 1 completes a start; other states
        // are ignored.
        switch (toState) {
            case 0:
                if (mRecordDoneCallback != null) {
                    JSONObject result = new JSONObject();
                    //结束录音结果
                    try {
                        result.put(PARAM_FILE_PATH, mAudioManager.getCurrentFilePath());
                    } catch (JSONException e) {

                    }
                    mRecordDoneCallback.callback(5, 10000,
                            result.toString(), 0);
                    mRecordDoneCallback = null;
                }
                break;
            case 1:
                //启动录音开始回调
                mStartRecordCallback.callback(3, 10000,
                        new JSONObject().toString(), 0);
                mStartRecordCallback = null;
                break;
        }
    }

    @Override
    public void handleFailed(int fromState, int errorCode) {
        Log.i(TAG, "Record fail, fromState:" + fromState + ", errorCode:" + errorCode);
        // Dispatches on the state the error came from: 0 means the start failed and errorCode maps
        // to a type 3 code, e.g. errorCode 2 gives 70004 and 7 gives 99999; 1 means a failure
        // mid-recording.
        switch (fromState) {
            case 0://开始录音失败
                switch (errorCode) {
                    case 1: //UID异常
                        mStartRecordCallback.callback(3, 30001, null, 0);
                        break;
                    case 2: //无操作超时
                        mStartRecordCallback.callback(3, 70004, null, 0);
                        break;
                    case 3: //正在录音
                        mStartRecordCallback.callback(3, 70003, null, 0);
                        break;
                    case 4: //录音设备异常
                        mStartRecordCallback.callback(3, 60001, null, 0);
                        break;
                    default://未知错误
                        mStartRecordCallback.callback(3, 99999, "record error", 0);
                }
                mStartRecordCallback = null;
                break;
            case 1://录音中异常
                // The listener keeps this code and reports it when its next poll finds the manager
                // out of state 1.
                if (mRecordListener != null) {
                    mRecordListener.setErrorCode(errorCode);
                }
                break;
        }
    }
}
