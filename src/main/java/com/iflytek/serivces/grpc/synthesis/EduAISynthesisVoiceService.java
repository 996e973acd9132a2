/*
 * Runs one synthesis at a time. Registering ends any earlier synthesis, opens the output file and
 * a TtsService stream, and sends a single request frame. Each response piece is written to the
 * file before the callback sees it, and the end flag closes everything and reports the path.
 * requestStream, callback and audioOut are shared with the stream's observer and are changed only
 * under this object's monitor.
 */
package com.iflytek.serivces.grpc.synthesis;

import com.google.gson.Gson;
import com.iflytek.api.callback.exception.EduAIError;
import com.iflytek.api.grpc.synthesizer.EduAISynthesizerBean;
import com.iflytek.api.param.EduAISynthesisParams;
import com.iflytek.config.AIConfig;
import com.iflytek.logging.Logcat;
import com.iflytek.mode.request.Base;
import com.iflytek.serivces.AIService;
import com.iflytek.serivces.GrpcStatusRuntimeExceptionUtil;
import com.iflytek.serivces.base.BaseService;
import com.iflytek.serivces.base.EduAIErrorConfig;
import com.iflytek.utils.EduAINetUtils;
import com.iflytek.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import io.grpc.stub.StreamObserver;
import ixlebex.ChineseTextToVoice;
import ixlebex.TtsServiceGrpc;

/**
 * 语音合成服务: sends the text to TtsService and saves the audio that streams back as a pcm file
 * (AIConfig's save folder and name), which is reported once the last piece has come.
 */
public class EduAISynthesisVoiceService extends BaseService {
    private static final String TAG = AIConfig.TAG + "_EduAISynthesisVoiceService";

    private StreamObserver<ChineseTextToVoice.TtsRequestStreaming> requestStream;
    /**
     * Set to null by stopSynthesisVoiceService; every reporting path checks or captures it first,
     * so a stopped synthesis reports nothing.
     */
    private EduAISynthesisVoiceCallback callback;
    /**
     * The current synthesis's file: the observer compares its captured stream with it to tell
     * whether it is still current, and null means no file is open.
     */
    private FileOutputStream audioOut;

    public void setEduAIParams(EduAISynthesisParams params) {
        try {
            // If Gson throws, the failure is only logged, and the previously recorded parameters
            // stay in place for the error log.
            setRequestParams(new Gson().toJson(params), "synthesis", "");
        } catch (Exception e) {
            Logcat.e(TAG, "setEduAIParams " + e.getMessage());
        }
    }

    public synchronized void registerSynthesizerVoiceService(SynthesisVoiceRequest request, EduAISynthesisVoiceCallback callback) {
        // With no network, the failure is reported at once on the caller's thread, and no earlier
        // synthesis is ended.
        if (!EduAINetUtils.isNetworkAvailable(mContext)) {
            callback.onStreamFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_FAIL_NET_MSG, EduAIErrorConfig.EduAIErrorMsg.FAIL_NET_MSG));
            return;
        }
        // Ends any earlier stream and closes its file first; that stream's observer then sees a
        // different audioOut and drops its pieces.
        doCompleted();
        this.callback = callback;
        // With save folder F and name N, the path is F/N.pcm; every synthesis truncates and
        // rewrites this same file.
        String audioPath = AIConfig.BASE_VOICE_SAVE_PATH + "/" + AIConfig.BASE_VOICE_SAVE_NAME + ".pcm";
        try {
            FileUtils.createFolder(AIConfig.BASE_VOICE_SAVE_PATH);
            audioOut = new FileOutputStream(new File(audioPath));
        } catch (IOException e) {
            callback.onStreamFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_UNAVAILABLE, e.getMessage()));
            return;
        }
        final FileOutputStream out = audioOut;
        Base base = createBase(mContext);
        setBasicParams(base);
        // A null phonetic alphabet or extra-parameter map is replaced by "" or an empty map, since
        // protobuf builders throw on null; the other fields are sent as given.
        ChineseTextToVoice.TtsRequestStreaming frame = ChineseTextToVoice.TtsRequestStreaming.newBuilder()
                .setBase(ChineseTextToVoice.Base.newBuilder().setUid(base.getUid())
                        .setVersion(base.getVersion()).setDf(base.getDf())
                        .setRequestId(base.getRequestId()).setAppId(base.getAppId())
                        .setDeviceId("").setAccessToken(base.getAccessToken()))
                .setText(request.getText())
                .setVoiceName(request.getVoiceName())
                .setLanguage(request.getLanguage())
                .setSpeed(request.getSpeed())
                .setVolume(request.getVolume())
                .setPitch(request.getPitch())
                .setSampleRate(request.getSampleRate())
                .setPhoneticAlphabet(request.getPhoneticAlphabet() == null ? "" : request.getPhoneticAlphabet())
                .putAllExtParam(request.getExtParam() == null ? Collections.emptyMap() : request.getExtParam())
                .build();
        requestStream = TtsServiceGrpc.newStub(getChannel()).streamingSpeech(new StreamObserver<ChineseTextToVoice.TtsResponseStreaming>() {
            @Override
            public void onNext(ChineseTextToVoice.TtsResponseStreaming response) {
                // Locking the service makes a piece wait for any register, stop or doCompleted in
                // progress, so the identity check and the write happen together.
                synchronized (EduAISynthesisVoiceService.this) {
                    if (out == audioOut) {
                        onSynthesisResponse(response, audioPath);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                closeIfCurrent(out);
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_GRPC_ERROR, t.getMessage(), "", "rpcError");
                // Read once into a local, so a concurrent stop cannot null it between the check
                // and the call.
                EduAISynthesisVoiceCallback current = EduAISynthesisVoiceService.this.callback;
                if (current != null) {
                    current.onStreamFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_GRPC_ERROR, GrpcStatusRuntimeExceptionUtil.getGrpcErrorMsg(t)));
                }
            }

            @Override
            public void onCompleted() {
                closeIfCurrent(out);
                EduAISynthesisVoiceCallback current = EduAISynthesisVoiceService.this.callback;
                if (current != null) {
                    current.onStreamComplete();
                }
            }
        });
        // The only request frame; the request side stays open until doCompleted ends it.
        requestStream.onNext(frame);
    }

    private synchronized void onSynthesisResponse(ChineseTextToVoice.TtsResponseStreaming response, String audioPath) {
        if (callback == null) {
            return;
        }
        if (!EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(response.getCode())) {
            // Every non-success code is passed to AIService.refreshToken before the stream is
            // closed, so codes such as CODE_TOKEN_FAIL reach it.
            AIService.getInstance().refreshToken(response.getCode());
            setErrorInfo(response.getCode(), response.getDesc(), response.getTraceId(), "serverError");
            doCompleted();
            callback.onStreamFailure(new EduAIError(response.getCode(), response.getDesc(), response.getTraceId()));
            return;
        }
        ChineseTextToVoice.Data data = response.getData();
        EduAISynthesizerBean bean = new EduAISynthesizerBean();
        bean.setAudio(data.getAudio().toByteArray());
        bean.setLast(data.getEndFlag());
        bean.setTraceId(response.getTraceId());
        try {
            // The piece is written before the callback sees it, so every reported piece is already
            // in the file.
            audioOut.write(bean.getAudio());
        } catch (IOException e) {
            Logcat.e(TAG, "write audio " + e.getMessage());
            EduAISynthesisVoiceCallback failed = callback;
            doCompleted();
            failed.onStreamFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_UNAVAILABLE, e.getMessage()));
            return;
        }
        EduAISynthesisVoiceCallback current = callback;
        // The data's status goes out as the code string, so a status of 2 becomes "2", and the
        // trace id fills the desc slot.
        current.onStreamResponse(String.valueOf(data.getStatus()), response.getTraceId(), bean);
        if (data.getEndFlag()) {
            // The file is closed before its path is reported, so the caller reads a complete file.
            doCompleted();
            current.onSynthesisAudioPaths(Collections.singletonMap("pcm", audioPath));
        }
    }

    /**
     * Ends the request side of the stream and closes the audio file.
     */
    public synchronized void doCompleted() {
        // A RuntimeException from ending an already finished call is only logged, so the file is
        // still closed.
        if (requestStream != null) {
            try {
                requestStream.onCompleted();
            } catch (RuntimeException e) {
                Logcat.w(TAG, "doCompleted " + e.getMessage());
            }
            // Both fields end up null, so a second call does nothing.
            requestStream = null;
        }
        if (audioOut != null) {
            try {
                audioOut.close();
            } catch (IOException e) {
                Logcat.w(TAG, "close audio " + e.getMessage());
            }
            audioOut = null;
        }
    }

    /**
     * Skips the close when a newer synthesis has replaced audioOut, so a late event from an old
     * stream cannot close the new file.
     */
    private synchronized void closeIfCurrent(FileOutputStream out) {
        if (out == audioOut) {
            doCompleted();
        }
    }

    /**
     * Stops the synthesis: nothing more is reported.
     */
    public synchronized void stopSynthesisVoiceService() {
        // Cleared before doCompleted, so a piece still waiting on the monitor finds no callback
        // and is dropped.
        callback = null;
        doCompleted();
    }
}
