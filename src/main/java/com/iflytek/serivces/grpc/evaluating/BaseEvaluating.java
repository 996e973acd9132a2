/*
 * Drives an evaluation through the shared AIEvaluatingService instance. On the online path,
 * MicroRecorder buffers are sent as they arrive. On the offline path, a file is sent in paced
 * chunks, or an mp3 is decoded and sent in one piece. Every piece of audio goes through send, and
 * each path ends the stream without closing the channel. The report method posts results and
 * errors to the UI thread.
 */
package com.iflytek.serivces.grpc.evaluating;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.iflytek.api.base.BaseEduAICallback;
import com.iflytek.api.callback.exception.AiError;
import com.iflytek.api.callback.exception.EduAIError;
import com.iflytek.api.evaluating.EvaluatorListener;
import com.iflytek.api.evaluating.OfflineEvaluatorListener;
import com.iflytek.api.grpc.evaluate.EduAIEvaluateBean;
import com.iflytek.config.AIConfig;
import com.iflytek.logging.Logcat;
import com.iflytek.mp3recorder.IChangeMp3ToPcmCallback;
import com.iflytek.mp3recorder.VoiceUtils;
import com.iflytek.serivces.audio.MicroRecorder;
import com.iflytek.serivces.audio.listener.MicroRecordListener;
import com.iflytek.serivces.base.AiErrorCodeMsg;
import com.iflytek.thread.ThreadUtils;
import com.iflytek.utils.FileUtils;

import java.util.Map;

/**
 * 口语评测基类: records the microphone, or reads an audio file, and streams the audio through
 * AIEvaluatingService; the results go to the listener on the UI thread.
 */
public abstract class BaseEvaluating {
    /**
     * Chunk size in bytes and the pause handed to FileUtils.readOfflineDelay, so a non-mp3 file
     * reaches the service piece by piece instead of in one frame.
     */
    private static final int OFFLINE_CHUNK = 3840;
    private static final long OFFLINE_DELAY = 40;

    protected Context context;
    protected MicroRecorder microRecorder = new MicroRecorder();
    /**
     * Every send shares this one request object; only its audio is replaced per frame, so any
     * other fields set on it stay the same for every frame.
     */
    protected EduAIEvaluationRequest evaluationRequest = new EduAIEvaluationRequest();
    //前端、后端静音超时
    protected int eos = 2000;
    protected int bos = 3000;
    protected boolean isRunningOnline;
    /**
     * Both flags are set when their path starts and cleared by a last result or a stream failure;
     * a recorder error clears only the online flag, and failOffline clears only the offline one.
     */
    protected boolean isRunningOffline;
    /**
     * False only while an mp3 file is being decoded and sent.
     */
    protected boolean isMp3StopedOffine = true;
    protected String suffix = "";
    protected long timeLimitStartEvaluatingByContent;
    protected long timeLimitStartEvaluatingById;
    protected long timeLimitStartOfflineEvaluatingByContent;
    protected long timeLimitStartOfflineEvaluatingById;

    /**
     * Keeps the application context instead of the one passed in and hands it to the shared
     * service, so every subclass instance inits the same service.
     */
    protected BaseEvaluating(Context context) {
        this.context = context.getApplicationContext();
        AIEvaluatingService.getInstance().init(this.context);
    }

    public abstract void setParameter(String key, Object value);

    public abstract void stopEvaluating();

    public abstract void stopOfflineEvaluating();

    /**
     * Records and sends each buffer as it comes; the end of the recording ends the stream.
     */
    protected void onlineEvaluatingDetails(boolean isId, EvaluatorListener listener) {
        Logcat.i(AIConfig.TAG, "online evaluating by " + (isId ? "paperId" : "content"));
        isRunningOnline = true;
        AIEvaluatingService.getInstance().setEvaluationEndFlag(false);
        microRecorder.setMicroRecordListener(new MicroRecordListener() {
            @Override
            public void startRecord() {
            }

            @Override
            public void onRecordData(byte[] audioData, long timeStamp, int volume) {
                send(audioData, listener);
            }

            @Override
            public void onError(Exception e) {
                isRunningOnline = false;
                // A recorder failure closes the service instead of sending the end frame that
                // recorderFinish sends.
                AIEvaluatingService.getInstance().closeEvaluationService();
                report(listener, null, new AiError(AiErrorCodeMsg.CODE_EVALUATING_ERROR, e.getMessage()));
            }

            @Override
            public void recorderFinish(Map<String, String> outPaths) {
                // Passing false keeps the channel open for the next evaluation.
                AIEvaluatingService.getInstance().stopEvaluationService(false);
            }
        });
        microRecorder.startRecord();
    }

    /**
     * Sends the file in chunks as a recording would come; an mp3 file is decoded first and sent
     * whole.
     */
    protected void offlineDetails(boolean isId, String filePath, OfflineEvaluatorListener listener) {
        Logcat.i(AIConfig.TAG, "offline evaluating by " + (isId ? "paperId" : "content") + " " + filePath);
        // For "/a/b.wav" this gives "wav"; with no dot, lastIndexOf returns -1 and suffix becomes
        // the whole path.
        suffix = filePath.substring(filePath.lastIndexOf('.') + 1);
        isRunningOffline = true;
        AIEvaluatingService.getInstance().setEvaluationEndFlag(false);
        if (suffix.contains("mp3")) {
            isMp3StopedOffine = false;
            VoiceUtils.getInstance().mp32Pcm(filePath, new IChangeMp3ToPcmCallback() {
                @Override
                public void onSuccess(byte[] pcm) {
                    // The decoded pcm goes out as a single frame, and the end frame follows right
                    // after it.
                    send(pcm, listener);
                    isMp3StopedOffine = true;
                    AIEvaluatingService.getInstance().stopEvaluationServiceOffline(false);
                }

                @Override
                public void onFail() {
                    failOffline(listener, AiErrorCodeMsg.FAIL_FILE_NOT_ANALYSIS);
                }

                @Override
                public void formatOver() {
                    failOffline(listener, AiErrorCodeMsg.FAIL_FILE_NOT_ANALYSIS);
                }
            });
            // The mp3 branch ends here, so the file is not also read in chunks.
            return;
        }
        FileUtils.readOfflineDelay(OFFLINE_CHUNK, filePath, OFFLINE_DELAY, new FileUtils.OnReadBytesListener() {
            @Override
            public void onProgress(byte[] value, long total) {
                send(value, listener);
            }

            @Override
            public void onError(Exception e) {
                failOffline(listener, e.getMessage());
            }

            @Override
            public void onComplete() {
                AIEvaluatingService.getInstance().stopEvaluationServiceOffline(false);
            }
        });
    }

    /**
     * A read error is reported with the same CODE_FILE_NOT_ANALYSIS as an mp3 that cannot be
     * decoded, but with its own message.
     */
    private void failOffline(OfflineEvaluatorListener listener, String message) {
        isRunningOffline = false;
        isMp3StopedOffine = true;
        report(listener, null, new AiError(AiErrorCodeMsg.CODE_FILE_NOT_ANALYSIS, message));
    }

    private void send(byte[] audio, EvaluatorListener listener) {
        // copyFrom copies the buffer, so the recorder or reader may reuse its array once send
        // returns.
        evaluationRequest.setAudioData(ByteString.copyFrom(audio));
        AIEvaluatingService.getInstance().registerEvaluationService(evaluationRequest, new BaseEduAICallback<EduAIEvaluateBean>() {
            @Override
            public void onStreamResponse(String code, String desc, EduAIEvaluateBean bean) {
                if (bean.isLast()) {
                    isRunningOnline = isRunningOffline = false;
                }
                report(listener, bean, null);
            }

            @Override
            public void onStreamFailure(EduAIError error) {
                isRunningOnline = isRunningOffline = false;
                // stopRecord is called on both paths, so the recorder is stopped even when a file
                // was being sent.
                microRecorder.stopRecord();
                report(listener, null, error);
            }

            @Override
            public void onStreamComplete() {
            }
        });
    }

    /**
     * Posts to the UI thread, where an error takes precedence; otherwise the bean's xml and last
     * flag are passed on. OfflineEvaluatorListener goes through this method too, so it must be an
     * EvaluatorListener.
     */
    private void report(EvaluatorListener listener, EduAIEvaluateBean bean, AiError error) {
        ThreadUtils.getInstance().runOnUiThread(() -> {
            if (error != null) {
                listener.onError(error);
            } else {
                listener.onResult(bean.getXml(), bean.isLast());
            }
        });
    }
}
