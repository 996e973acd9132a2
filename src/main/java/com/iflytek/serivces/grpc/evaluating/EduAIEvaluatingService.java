/*
 * Streams audio to a gRPC speech-evaluation service over one bidirectional call and turns each
 * reply into an EduAIEvaluateBean for the caller's callback. registerEvaluationService opens the
 * call when none is open, meaning it sets up the stub, the response observer and the request
 * stream, and then sends the first frame. startEvaluationService sends the later frames, each
 * built by getEvaluationParam from a cached base and a rising frame index. Replies go through
 * onSuccessStreaming, which reports results or failures and may end the session.
 * stopEvaluationService sends a final end-flagged frame and half-closes the call, while
 * releaseResource cancels it and clears all session fields; the session methods are synchronized
 * on the service.
 */
package com.iflytek.serivces.grpc.evaluating;

import android.util.Log;

import api_ise.ChineseEvaluation;
import api_ise.IseServiceGrpc;

import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.iflytek.api.base.BaseEduAICallback;
import com.iflytek.api.callback.exception.EduAIError;
import com.iflytek.api.grpc.evaluate.EduAIEvaluateBean;
import com.iflytek.api.param.EduAIEvaluateParams;
import com.iflytek.config.AIConfig;
import com.iflytek.enums.ErrorCodeEnum;
import com.iflytek.enums.ErrorCodeUtil;
import com.iflytek.logging.Logcat;
import com.iflytek.mode.request.Base;
import com.iflytek.serivces.AIService;
import com.iflytek.serivces.GrpcStatusRuntimeExceptionUtil;
import com.iflytek.serivces.base.BaseService;
import com.iflytek.serivces.base.EduAIErrorConfig;
import com.iflytek.thread.ThreadUtils;
import com.iflytek.utils.BaseUtils;
import com.iflytek.utils.EduAINetUtils;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 语音服务 流式语音评测
 */
public class EduAIEvaluatingService extends BaseService {
    public static final String TAG = AIConfig.TAG + "_EduAIEvaluatingService";

    /**
     * Key in each frame's ext map under which the frame's number on the current call is sent.
     */
    private final String AUDIO_FRAME_INDEX = "audio_frame_index";
    private EduAIEvaluationRequest evaluationRequest;
    private IseServiceGrpc.IseServiceStub evaluationService;
    private StreamObserver<ChineseEvaluation.IseResponseStreaming> evaluationResponseStream;
    private StreamObserver<ChineseEvaluation.IseRequestStreaming> evaluationRequestStream;
    private BaseEduAICallback<EduAIEvaluateBean> streamCallback;
    /**
     * While true, register and start return early. stopEvaluationService sets it before the last
     * push so that frame carries endFlag true, and releaseResource resets it to false.
     */
    private boolean isEvaluationEndFlag;
    /**
     * Counts frames on the current call. It is reset to 0 when a new request stream opens, so the
     * first frame sends "1", the next "2", and so on.
     */
    private AtomicInteger mAudioFrameIndex = new AtomicInteger();
    private ChineseEvaluation.Base base;///来自于参数，每一次语音的参数都是一样的，所以只构建一次。
    /**
     * Name of the thread pool that closeEvaluationService runs its teardown on.
     */
    private static final String CANCEL_POOL_NAME = "pool_name_evaluating";

    public EduAIEvaluatingService() {

    }

    /**
     * Not synchronized; besides releaseResource, this is how a caller clears the end flag that
     * onSuccessStreaming sets after a last result.
     */
    public void setEvaluationEndFlag(boolean isEvaluationEndFlag) {
        this.isEvaluationEndFlag = isEvaluationEndFlag;
    }

    public void setStreamCallback(BaseEduAICallback<EduAIEvaluateBean> streamCallback) {
        this.streamCallback = streamCallback;
    }

    /**
     * Builds one frame from the request and the current end flag. The base is built from
     * createBase once and is reused for every frame until releaseResource clears it. The index is
     * bumped before use, so after a reset the first frame carries 1.
     */
    private ChineseEvaluation.IseRequestStreaming getEvaluationParam(EduAIEvaluationRequest evaluationRequest) {
        if (base == null) {
            Base requestBase = createBase(mContext);
            base = ChineseEvaluation.Base.newBuilder().setUid(requestBase.getUid())
                    .setVersion(requestBase.getVersion()).setDf(requestBase.getDf())
                    .setRequestId(requestBase.getRequestId())
                    .setAppId(requestBase.getAppId())
                    .setDeviceId("")
                    .setAccessToken(requestBase.getAccessToken()).build();
            Logcat.i(TAG, "input " + requestBase.getRequestId());
        }
        String audioFrameIndex = String.valueOf(mAudioFrameIndex.addAndGet(1));
        Logcat.i(TAG, "audio frame index " + audioFrameIndex);
        ChineseEvaluation.IseRequestStreaming iseRequestStreaming = ChineseEvaluation.IseRequestStreaming.newBuilder()
                .setBase(base)
                .setAudioData(evaluationRequest.getAudioData())
                .setEncrypt(evaluationRequest.isEncrypt())
                .setEndFlag(isEvaluationEndFlag)
                .setIsPsc(evaluationRequest.isPsc())
                .setTopicType(evaluationRequest.getTopicType())
                .putAllEngineParam(evaluationRequest.getEngineParam())
                .putExt(AUDIO_FRAME_INDEX, audioFrameIndex)
                .setLanguage(evaluationRequest.getLanguage())
                .setFormat(evaluationRequest.getFormat())
                .build();
        // With a paper set, the frame is rebuilt with the same fields plus the paper, and that
        // rebuilt frame is the one returned.
        if (null != evaluationRequest.getPaper()) {
            iseRequestStreaming = ChineseEvaluation.IseRequestStreaming.newBuilder().setBase(base)
                    .setAudioData(evaluationRequest.getAudioData())
                    .setEncrypt(evaluationRequest.isEncrypt())
                    .setEndFlag(isEvaluationEndFlag).setIsPsc(evaluationRequest.isPsc())
                    .setPaper(evaluationRequest.getPaper())
                    .setTopicType(evaluationRequest.getTopicType())
                    .putAllEngineParam(evaluationRequest.getEngineParam())
                    .putExt(AUDIO_FRAME_INDEX, audioFrameIndex)
                    .setLanguage(evaluationRequest.getLanguage())
                    .setFormat(evaluationRequest.getFormat())
                    .build();
        }
        return iseRequestStreaming;
    }

    /**
     * Opens a session if none is open, then sends the given request as a frame. With no network,
     * the failure goes to the callback passed in rather than the stored one, and any open session
     * is released. A second call during an open session reuses the existing observer and stream
     * and just sends another frame.
     */
    public synchronized void registerEvaluationService(EduAIEvaluationRequest evaluationRequest,
                                                       BaseEduAICallback<EduAIEvaluateBean> streamCallback) {
        Logcat.i(TAG, "registerEvaluationService callback =" + (streamCallback==null));
        if (isEvaluationEndFlag) {
            Logcat.w(TAG, "registerEvaluationService isEvaluationEndFlag is true");
            return;
        }
        if (!EduAINetUtils.isNetworkAvailable(mContext)) {
            Logcat.i(TAG, "registerEvaluationService 1001");
            if (null != streamCallback) {
                streamCallback.onStreamFailure(new EduAIError(
                        EduAIErrorConfig.EduAIErrorCode.CODE_FAIL_NET_MSG, EduAIErrorConfig.EduAIErrorMsg.FAIL_NET_MSG));
            }
            releaseResource();
            return;
        }
        this.streamCallback = streamCallback;
        // A new call gets a stub on the current channel, which a shutdown or a new address replaces.
        if (null == evaluationService || null == evaluationRequestStream) {
            evaluationService = IseServiceGrpc.newStub(getChannel());
        }
        Logcat.i(TAG, "registerEvaluationService evaluationResponseStream =" + (evaluationResponseStream==null));
        if (null == evaluationResponseStream) {
            evaluationResponseStream = new StreamObserver<ChineseEvaluation.IseResponseStreaming>() {
                @Override
                public synchronized void onNext(ChineseEvaluation.IseResponseStreaming iseResponseStreaming) {
                    Log.d(TAG, "output :" + BaseUtils.getJson(iseResponseStreaming));
                    onSuccessStreaming(iseResponseStreaming, EduAIEvaluatingService.this.streamCallback,
                            EduAIEvaluatingService.this.evaluationRequest);
                }

                @Override
                public synchronized void onError(Throwable throwable) {
                    Logcat.w(TAG, "registerEvaluationService onError :" + (null == throwable ? "" : throwable.toString()));
                    // A call that releaseResource already dropped and cancelled is not reported.
                    if (EduAIEvaluatingService.this.evaluationResponseStream != this) {
                        return;
                    }
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_GRPC_ERROR,
                            (null == throwable ? "" : throwable.getMessage()), "", "rpcError");
                    if (EduAIEvaluatingService.this.streamCallback != null) {
                        EduAIEvaluatingService.this.streamCallback.onStreamFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_GRPC_ERROR, GrpcStatusRuntimeExceptionUtil.getGrpcErrorMsg(throwable)));
                    }
                    // The failed call cannot carry more frames, so the session is released and the
                    // next registration opens a new call.
                    releaseResource();
                }

                @Override
                public synchronized void onCompleted() {
                    Logcat.i(TAG, "onCompleted");
                    // Completion is passed on only while both streams are still set, so a
                    // completion after releaseResource is not reported.
                    if (EduAIEvaluatingService.this.streamCallback != null && !isAbandonOnlineStream()) {
                        EduAIEvaluatingService.this.streamCallback.onStreamComplete();
                    }
                }
            };
        }
        // A request stream is opened only when none exists, and the frame counter restarts with
        // it.
        if (evaluationResponseStream != null && evaluationService != null && evaluationRequestStream == null) {
            evaluationRequestStream = evaluationService.streamingRecognize(evaluationResponseStream);
            Logcat.i(TAG, "registerEvaluationService streamingRecognize");
            mAudioFrameIndex.set(0);
        }
        // Basic params are refreshed from a new base on each registration, separately from the
        // cached frame base.
        setBasicParams(createBase(mContext));
        this.startEvaluationService(evaluationRequest);
    }

    /**
     * Sends a further frame on the open call; it is ignored once the end flag is set.
     */
    public synchronized void startEvaluationService(EduAIEvaluationRequest evaluationRequest) {
        if (isEvaluationEndFlag) {
            Logcat.i(TAG, "startEvaluationService isEvaluationEndFlag is true");
            return;
        }
        pushEvaluationService(evaluationRequest);
    }

    /**
     * Stores the request as the current one, which replies and stopEvaluationService read, and
     * sends it. Nothing is sent when no call is open. It does not check the end flag, which lets
     * stopEvaluationService push the final frame. A send failure reaches the callback, but the
     * session stays open.
     */
    private synchronized void pushEvaluationService(EduAIEvaluationRequest evaluationRequest) {
        if (isAbandonOnlineStream()) {
            Logcat.i(TAG, "pushEvaluationService isAbandonOnlineStream is null");
            return;
        }
        Logcat.i(TAG, "pushEvaluationService callback =" + (streamCallback==null));
        this.evaluationRequest = evaluationRequest;
        ChineseEvaluation.IseRequestStreaming iseRequestStreaming = this.getEvaluationParam(evaluationRequest);
        try {
            if (null != evaluationRequestStream) {
                Logcat.i(TAG, " toByteArray =   " + iseRequestStreaming.getAudioData().toByteArray().length);
                evaluationRequestStream.onNext(iseRequestStreaming);
            }
        } catch (Throwable throwable) {
            Logcat.e(TAG, "Exception：" + throwable.toString());
            if (null != streamCallback) {
                streamCallback.onStreamFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_GRPC_ERROR, throwable.getMessage()));
            }
        }
    }

    /**
     * The callback and request arrive as read at reply time; with no callback the reply is
     * dropped.
     */
    private synchronized void onSuccessStreaming(ChineseEvaluation.IseResponseStreaming iseResponseStreaming,
                                                 BaseEduAICallback<EduAIEvaluateBean> streamCallback, EduAIEvaluationRequest evaluationRequest) {
        if (streamCallback == null) {
            Logcat.i(TAG, "callback is null");
            return;
        }
        boolean isNoDataValue = false;
        if (null != evaluationRequest && null != evaluationRequest.getAudioData()) {
            byte[] audioData = evaluationRequest.getAudioData().toByteArray();
            if (audioData.equals(DEFAULT_END_VOICE_DATA)) {
                isNoDataValue = true;
            }
        } else {
            Logcat.e(TAG, "数据异常 ，为空");
        }
        if (isNoDataValue) {
            Logcat.i(TAG, "end evaluating no deal with");
            setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
            streamCallback.onStreamFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
        } else if (null != iseResponseStreaming && null != iseResponseStreaming.getData()) {
            // An empty or non-success code refreshes the token with that code and records the
            // error before anything else is decided.
            if (BaseUtils.isEmptyStr(iseResponseStreaming.getCode()) || !iseResponseStreaming.getCode().equals(EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS)) {
                AIService.getInstance().refreshToken(iseResponseStreaming.getCode());
                setErrorInfo(iseResponseStreaming.getCode(), iseResponseStreaming.getDesc(), iseResponseStreaming.getTraceId(), "serverError");

                // For example, an error reply with data endFlag true to a frame whose audio
                // decodes to an empty string is only logged: the callback is not told and the
                // session is not released.
                if (null != evaluationRequest && BaseUtils.isEquals(evaluationRequest.getAudioData().toStringUtf8(), "") && iseResponseStreaming.getData().getEndFlag()) {
                    Logcat.e(TAG, "registerEvaluationService audioData is null");
                    return;
                }
                // The server code and description are mapped to the code and message the caller
                // receives, and the trace id is kept.
                ErrorCodeEnum codeEnum = ErrorCodeUtil.getAuthErrorEnum(iseResponseStreaming.getCode(), iseResponseStreaming.getDesc());
                streamCallback.onStreamFailure(new EduAIError(codeEnum.getCode(), codeEnum.getMsg(), iseResponseStreaming.getTraceId()));
                releaseResource();
            } else {
                ChineseEvaluation.Data data = iseResponseStreaming.getData();
                EduAIEvaluateBean bean = new EduAIEvaluateBean();
                bean.setMode(BaseUtils.getString(data.getMode()));
                bean.setXml(BaseUtils.getString(data.getXml()));
                bean.setTopicType(data.getTopicType());
                bean.setLast(data.getEndFlag());
                bean.setTraceId(iseResponseStreaming.getTraceId());
                streamCallback.onStreamResponse(iseResponseStreaming.getCode(), iseResponseStreaming.getDesc(), bean);
                // On the last result a plain session ends, and a PSC session ends only for
                // READ_CHAPTER; other PSC topics keep the call open. The end flag is set after
                // releaseResource, which resets it, so later register or start calls are ignored
                // until it is cleared again.
                if (bean.isLast()) {
                    if (null != evaluationRequest && evaluationRequest.isPsc()) {
                        if (evaluationRequest.getTopicType() == ChineseEvaluation.TopicType.READ_CHAPTER) {
                            Logcat.i(TAG, "offline close psc stream");
                            releaseResource();
                            isEvaluationEndFlag = true;
                        }
                    } else {
                        Logcat.i(TAG, "isLast release");
                        releaseResource();
                        isEvaluationEndFlag = true;
                    }
                }
            }
        } else {
            // A reply without data fails the session but only drops the callback, leaving the
            // streams in place.
            streamCallback.onStreamFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
            setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
            releaseCallback();
        }
    }

    private synchronized void releaseCallback() {
        streamCallback = null;
    }

    /**
     * True when no call is open, which is the case when either stream is null.
     */
    private boolean isAbandonOnlineStream() {
        return null == evaluationRequestStream || null == evaluationResponseStream;
    }

    /**
     * Ends the current frame sequence; it does nothing if the end flag is already set or no
     * request has been sent yet.
     */
    public synchronized void stopEvaluationService() {
        Logcat.i(TAG, "stopEvaluationService  isEvaluationEndFlag=" + isEvaluationEndFlag);
        if (isEvaluationEndFlag) {
            return;
        }
        try {
            if (null != evaluationRequest) {
                // The audio is replaced with the end marker and the flag is set before the push,
                // so this final frame carries endFlag true.
                evaluationRequest.setAudioData(ByteString.copyFrom(DEFAULT_END_VOICE_DATA));
                isEvaluationEndFlag = true;
                Logcat.i(TAG, "close current anchor: " + evaluationRequest.getTopicType() + ",endFlag:" + isEvaluationEndFlag);
                pushEvaluationService(evaluationRequest);
                if (!isAbandonOnlineStream()) {
                    // The request side is half-closed for plain sessions and for PSC READ_CHAPTER;
                    // other PSC topics leave it open. Any exception here is only logged.
                    if (evaluationRequest.isPsc()) {
                        if (evaluationRequest.getTopicType() == ChineseEvaluation.TopicType.READ_CHAPTER) {
                            evaluationRequestStream.onCompleted();
                            Logcat.i(TAG, "close psc evaluating stream");
                        }
                    } else {
                        evaluationRequestStream.onCompleted();
                        Logcat.i(TAG, "close common evaluating stream");
                    }
                }
            }
        } catch (Exception e) {
            Logcat.w(TAG, e);
        }
    }

    /**
     * Runs on the named pool thread, not the caller's. The callback is dropped right after the
     * final frame so no later reply reaches the caller; then the channel is shut down and the
     * session cleared, with any exception or error swallowed.
     */
    public void closeEvaluationService() {
        ThreadUtils.getInstance().getThreadRun(CANCEL_POOL_NAME, new ThreadUtils.DealWithRunnable() {
            @Override
            public void dealWithCallBack() {
                try {
                    Logcat.i(TAG, "stopEvaluationService channelShutDown");
                    stopEvaluationService();
                    releaseCallback();
                    channelShutDown();
                    releaseResource();
                } catch (Exception | Error e) {
                }
            }
        });
    }

    /**
     * 释放资源
     */
    public synchronized void releaseResource() {
        Logcat.i(TAG, "releaseResource");
        // Ends the session: the open call is cancelled, the streams and callback are dropped, the
        // end flag returns to false and the base is rebuilt on the next frame. The next call gets
        // a new gRPC stub.
        if (null != evaluationRequestStream) {
            evaluationRequestStream.onError(Status.CANCELLED.asRuntimeException());
        }
        evaluationRequest = null;
        evaluationRequestStream = null;
        evaluationResponseStream = null;
        releaseCallback();
        isEvaluationEndFlag = false;
        base = null;
    }

    /**
     * Serializes the params with Gson and records them under the "evaluate" type; a failure is
     * only logged.
     */
    public void setEduAIParams(EduAIEvaluateParams evaluateParams) {
        try {
            setRequestParams(new Gson().toJson(evaluateParams), "evaluate", "");
        } catch (Exception e) {
            Logcat.e(TAG, "startEvaluationService  e=" + BaseUtils.getJson(e));
        }
    }

    /**
     * Records an error under the serverError category, the same category used for replies with a
     * failing code.
     */
    public void setEduAIErrorInfo(String errorCode, String errorMsg, String traceId) {
        setErrorInfo(errorCode, errorMsg, traceId, "serverError");
    }
}
