/*
 * Streams recording volume and length from CustomAudioManager to an AudioCallback while the
 * manager stays in state 1. startListenering posts an immediate poll on a worker thread shared by
 * all instances; each poll sends a type 4 frame flagged 1 and reschedules itself 500 ms later.
 * When the manager leaves state 1, the poll either ends the stream with an empty frame (error code
 * 0) or reports the code set through setErrorCode. stopListenering cancels queued polls and sends
 * the same empty final frame.
 */
package eeui.android.iflytekHyapp.module.audio.listener;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.iflytek.logcatView.LogUtils;

import eeui.android.iflytekHyapp.module.audio.AudioCallback;
import eeui.android.iflytekHyapp.module.audio.ErrStateException;
import eeui.android.iflytekHyapp.module.audio.IAudioListener;
import eeui.android.iflytekHyapp.module.audio.handler.CustomAudioManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录音回调ID监听
 */
public class RecordListener implements IAudioListener {
    private static final String PARAM_VOICE_POSITION = "voiceLen";
    private static final String PARAM_VOLUME = "volume";

    private AudioCallback mRecordingCallback;
    private CustomAudioManager mAudioManager;
    /**
     * Shared by all instances; the thread is created once and never quit here.
     */
    private static Looper sLooper;
    private Handler mWorkerThreadHandler = null;
    /**
     * Set from outside when recording fails; 0 means the recording ended normally.
     */
    private int mError = 0;
    private boolean isListenering = false;

    public RecordListener(AudioCallback recordingCallback, CustomAudioManager audioManager) {
        mRecordingCallback = recordingCallback;
        mAudioManager = audioManager;
    }

    @Override
    public void startListenering() {
        synchronized (RecordListener.class) {
            if (sLooper == null) {
                HandlerThread thread = new HandlerThread("RecordListener");
                thread.start();
                sLooper = thread.getLooper();
            }
        }

        // A per-instance Handler, so removeCallbacksAndMessages(null) cancels only this listener's
        // polls.
        mWorkerThreadHandler = new Handler(sLooper);
        isListenering = true;
        delayProcess(0);
    }

    /**
     * 延迟调用录制回调器
     *
     * @param delayTime
     */
    private void delayProcess(long delayTime) {
        if (isListenering) {
            mWorkerThreadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recording();
                }
            }, delayTime);
        }
    }


    /**
     * Runs on the worker thread; a poll that finds the manager out of state 1 does not reschedule,
     * so the loop ends there.
     */
    private void recording() {
        try {
            checkRecordingState();
            continuousCallback();
        } catch (ErrStateException e) {
            handleFailedState();
        }
    }

    /**
     * 录音持续回调
     */
    private void continuousCallback() {
        if (mRecordingCallback != null && isListenering) {
            JSONObject recordedData = new JSONObject();
            try {
                // Both values are read fresh on every poll; a JSONException only leaves the frame
                // partly filled, and it is still sent.
                int vol = mAudioManager.getVoiceLevel(100);
                LogUtils.d("TAG", "volume : " + vol);
                recordedData.put(PARAM_VOLUME, vol);
                //录音时长
                recordedData.put(PARAM_VOICE_POSITION, mAudioManager.getCurrentPosition());
            } catch (JSONException e) {
                LogUtils.e(e);
            }
            // Flag 1 marks a running frame; the final frame from releaseCallback carries 0.
            mRecordingCallback.callback(4, 10000,
                    recordedData.toString(), 1);
            delayProcess();
        }
    }

    /**
     * 检测当前录音状态
     */
    private void checkRecordingState() throws ErrStateException {
        int recordingState = mAudioManager.getCurrentState();
        if (recordingState != 1) {
            throw new ErrStateException("ErrorState:" + recordingState);
        }
    }

    private void delayProcess() {
        delayProcess(500);
    }

    @Override
    public void stopListenering() {
        if (mWorkerThreadHandler != null) {
            isListenering = false;
            mWorkerThreadHandler.removeCallbacksAndMessages(null);
        }
        // This has to follow removeCallbacksAndMessages, which would otherwise also drop the
        // posted final frame.
        releaseCallback();
    }

    /**
     * 释放录音回调
     */
    private void releaseCallback() {
        // Posted to the worker thread, so the empty final frame runs after any poll already in
        // progress. If startListenering never ran there is no handler, so it runs directly.
        Runnable release = new Runnable() {
            @Override
            public void run() {
                if (mRecordingCallback != null) {
                    mRecordingCallback.callback(4, 10000,
                            new JSONObject().toString(), 0);
                    mRecordingCallback = null;
                }
            }
        };
        if (mWorkerThreadHandler != null) {
            mWorkerThreadHandler.post(release);
        } else {
            release.run();
        }
    }


    @Override
    public void setErrorCode(int errorCode) {
        mError = errorCode;
    }

    /**
     * 录音失败 回调
     */
    private void handleFailedState() {
        if (mRecordingCallback == null) return;
        // Non-zero codes end the stream with a type 1 error instead of a final type 4 frame, e.g.
        // code 4 sends 60001, while code 2, which has no case here, sends 99999.
        switch (mError) {
            case 0://结束录音
                releaseCallback();
                // the posted release clears the callback itself
                return;
            case 1://UID 为空
                mRecordingCallback.callback(1, 30001,
                        null, 0);
                break;
            case 3://正在录音
                mRecordingCallback.callback(1, 70003,
                        null, 0);
                break;
            case 4://设备异常
                mRecordingCallback.callback(1, 60001,
                        null, 0);
                break;
            default:
                mRecordingCallback.callback(1, 99999,
                        "record error", 0);
        }
        // Cleared so that a later stopListenering sends nothing more.
        mRecordingCallback = null;
    }
}
