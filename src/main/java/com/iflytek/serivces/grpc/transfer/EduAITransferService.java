/*
 * Runs one audio recognition session at a time over a gRPC bidirectional stream.
 * registerTransferService completes any live stream and opens a fresh stub, observer and request
 * stream. startTransferService pushes audio frames until stopTransferService sends the end frame,
 * and responses flow through onSuccessStreaming to the callback. A handler timer guards each
 * session: every pushed frame restarts it for streamTimeout ms, any response cancels it, and if it
 * fires, a timeout failure is reported. releaseResource nulls all session state, so
 * isAbandonStream becomes true and pushes are ignored until the next registration.
 */
package com.iflytek.serivces.grpc.transfer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import api_ist.IstServiceGrpc;
import api_ist.Transfer;

import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.iflytek.api.base.BaseEduAICallback;
import com.iflytek.api.callback.exception.EduAIError;
import com.iflytek.api.grpc.transfer.EduAITransferBean;
import com.iflytek.api.param.EduAITransferParams;
import com.iflytek.config.AIConfig;
import com.iflytek.logging.Logcat;
import com.iflytek.mode.request.Base;
import com.iflytek.serivces.AIService;
import com.iflytek.serivces.GrpcStatusRuntimeExceptionUtil;
import com.iflytek.serivces.base.BaseService;
import com.iflytek.serivces.base.EduAIErrorConfig;
import com.iflytek.thread.ThreadUtils;
import com.iflytek.utils.BaseUtils;
import com.iflytek.utils.EduAINetUtils;

import io.grpc.stub.StreamObserver;

/**
 * Describe：音频流传输服务
 */
public class EduAITransferService extends BaseService {

	private static final String TAG = "AI_Service_EduAITransferService";

	private boolean isTransferEndFlag;
	private StreamObserver<Transfer.IstRequestStreaming> requestStream;
	private StreamObserver<Transfer.IstResponseStreaming> responseStream;
	private IstServiceGrpc.IstServiceStub transferService;
	private TransferRequest transferRequest;
	private Transfer.Base base;
	/**
	 * The handler is bound to the looper of the thread that constructs this service, and the
	 * timeout runnable is posted on it.
	 */
	private Handler handler = new Handler(Looper.myLooper());
	private BaseEduAICallback eduAICallback;
	/**
	 * Fires only if no response or new frame arrives within streamTimeout. It hops to the UI
	 * thread before reporting the timeout and clearing the session.
	 */
	private Runnable onlineRunnable = new Runnable() {
		@Override
		public void run() {
			Logcat.i(TAG, "offlineRunnable =" + (eduAICallback == null));
			ThreadUtils.getInstance().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (eduAICallback != null) {
						eduAICallback.onStreamFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_TIMEOUT_ERROR, "FAIL_STREAM_TIME_OUT"));
					}
					releaseResource();
				}
			});
		}
	};

	/**
	 * Describe：组装参数
	 */
	private Transfer.IstRequestStreaming getTransferParam(TransferRequest params) {
		// The frame header is built once per session and reused for every frame. releaseResource
		// clears it, so the next session gets a new one and logs its request id.
		if (null == base) {
			Base requestBase = createBase(mContext);
			base = Transfer.Base.newBuilder()
					.setUid(requestBase.getUid())
					.setVersion(requestBase.getVersion())
					.setDf(requestBase.getDf())
					.setRequestId(requestBase.getRequestId())
					.setAppId(requestBase.getAppId())
					.setDeviceId("")
					.setAccessToken(requestBase.getAccessToken())
					.build();
			Logcat.i(AIConfig.TAG, "input" + requestBase.getRequestId());
		}
		return Transfer.IstRequestStreaming.newBuilder()
				.setBase(base)
				.setSampleRate(params.getSampleRate())
				.setAudioContent(params.getAudioContent())
				.setEndFlag(isTransferEndFlag)
				.setHotWordId(params.getHotWordId())
				.setFormat(params.getAudioFormat())
				.setLanguage(params.getLanguage())
				.setTransLanguage(params.getTransLanguage())
				.putAllExtParams(params.getExtParams())
				.build();
	}

	private void removeCallbacks() {
		Logcat.i(TAG, "removeCallbacks");
		if (null != handler && onlineRunnable != null) {
			handler.removeCallbacks(onlineRunnable);
		}
	}

	/**
	 * Describe：音频流服务建立连接
	 */
	public void registerTransferService(final BaseEduAICallback callback) {
		// Registering while a stream is live first completes the earlier stream, cancels its timer
		// and drops its references.
		if (!isAbandonStream()) {
			removeCallbacks();
			requestStream.onCompleted();
			releaseResource();
		}
		if (!EduAINetUtils.isNetworkAvailable(mContext)) {
			Logcat.i(AIConfig.TAG, "startEvaluationService 1001");
			if (null != callback) {
				callback.onStreamFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_FAIL_NET_MSG, EduAIErrorConfig.EduAIErrorMsg.FAIL_NET_MSG));
			}
			releaseResource();
			return;
		}
		this.eduAICallback = callback;
		transferService = IstServiceGrpc.newStub(getChannel());
		responseStream = new StreamObserver<Transfer.IstResponseStreaming>() {
			@Override
			public void onNext(Transfer.IstResponseStreaming value) {
				// Observers of replaced or released streams no longer match the field, so their
				// late callbacks are dropped.
				if (this != responseStream) {
					return;
				}
				Logcat.d(AIConfig.TAG, "output" + BaseUtils.getJson(value));
				removeCallbacks();
				onSuccessStreaming(value);
			}

			@Override public void onError(Throwable throwable) {
				if (this != responseStream) {
					return;
				}
				Logcat.i("zsh", BaseUtils.getJson(throwable));
				removeCallbacks();
				setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_GRPC_ERROR,
						throwable == null ? "" : throwable.getMessage(), "", "rpcError");
				if (null != eduAICallback) {
					eduAICallback.onStreamFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_GRPC_ERROR, GrpcStatusRuntimeExceptionUtil.getGrpcErrorMsg(throwable)));
					// Session state is released here only when a callback is still set.
					releaseResource();
				}
			}

			@Override
			public void onCompleted() {
				if (this != responseStream) {
					return;
				}
				if (null != eduAICallback) {
					eduAICallback.onStreamComplete();
				}
				Logcat.i("onCompleted");
			}
		};
		if (transferService != null) {
			requestStream = transferService.streamingRecognize(responseStream);
		}
		setBasicParams(createBase(mContext));
	}

	private void onSuccessStreaming(Transfer.IstResponseStreaming value) {
		if (null == eduAICallback) {
			return;
		}
		if (value != null && value.getData() != null) {
			if (value.getCode().equals(EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS)) {
				if (value.getData().getContent() == null) {
					return;
				}
				EduAITransferBean bean = new EduAITransferBean();
				Transfer.Data data = value.getData();
				bean.setTraceId(value.getTraceId());
				bean.setLast(data.getEndFlag());
				bean.setContent(data.getContent());
				bean.setType(data.getType());
				eduAICallback.onStreamResponse(value.getCode(), value.getDesc(), bean);
				// A final result completes the request side and clears the session. Later
				// callbacks from this observer then fail the identity check.
				if (data.getEndFlag()) {
					if (requestStream != null) {
						requestStream.onCompleted();
					}
					releaseResource();
				}
			} else {
				AIService.getInstance().refreshToken(value.getCode());
				setErrorInfo(value.getCode(), value.getDesc(), value.getTraceId(), "serverError");
				// The error is still recorded by setErrorInfo. The failure callback is skipped
				// when the last pushed audio decodes to an empty UTF-8 string and the response
				// carries the end flag.
				if (transferRequest != null &&	BaseUtils.isEquals(transferRequest.getAudioContent().toStringUtf8(),"") && value.getData().getEndFlag()) {
					return;
				}
				eduAICallback.onStreamFailure(new EduAIError(value.getCode(), value.getDesc(), value.getTraceId()));
				if (requestStream != null) {
					requestStream.onCompleted();
				}
				releaseResource();
			}
		} else {
			// Unlike the other failure paths, a response with no data does not complete the stream
			// or release the session.
			setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
			eduAICallback.onStreamFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
		}
	}

	/**
	 * Once the end frame has been sent, further audio is dropped until releaseResource resets the
	 * flag.
	 */
	public synchronized void startTransferService(TransferRequest params) {
		if (isTransferEndFlag) {
			return;
		}
		pushTransferService(params);
	}

	private void pushTransferService(TransferRequest params) {
		if (isAbandonStream()) {
			Logcat.i(AIConfig.TAG, "startTransferService isAbandonOnlineStream is null");
			return;
		}
		// With no network and no callback, the frame is still attempted.
		if (!EduAINetUtils.isNetworkAvailable(mContext)) {
			if (null != eduAICallback) {
				eduAICallback.onStreamFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_FAIL_NET_MSG, EduAIErrorConfig.EduAIErrorMsg.FAIL_NET_MSG));
				return;
			}
		}
		transferRequest = params;
		Transfer.IstRequestStreaming param = getTransferParam(params);
		try {
			if (null != requestStream) {
				// Example: with streamTimeout 5000, each frame moves the deadline to 5 s after
				// that frame. The end frame only cancels the timer and does not rearm it.
				if (streamTimeout > 0) {
					removeCallbacks();
					if (!isTransferEndFlag) {
						handler.postDelayed(onlineRunnable, streamTimeout);
					}
				}
				Log.i(AIConfig.TAG, "pushTransferService:  isTransferEndFlag is " + isTransferEndFlag);
				requestStream.onNext(param);
			}
		} catch (Throwable e) {
			removeCallbacks();
			if (null != eduAICallback) {
				eduAICallback.onStreamFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_GRPC_ERROR, e.getMessage()));
			}
		}
	}

	private boolean isAbandonStream() {
		return requestStream == null
				|| transferService == null
				|| responseStream == null;
	}

	/**
	 * 服务关闭
	 */
	public void stopTransferService(TransferRequest params) {
		Logcat.i("stopTransferService  isTransferEndFlag=" + isTransferEndFlag);
		// A second stop in the same session does nothing.
		if(isTransferEndFlag){
			return;
		}
		// If no frame has been pushed yet, the given params supply the end frame's settings.
		if(null == transferRequest){
			Logcat.i("close grpc to server");
			transferRequest = params;
		}
		try {
			// The end frame is sent only while a callback is registered. pushTransferService
			// ignores it if the stream is already released, and any throwable here is discarded.
			if (null != transferRequest && eduAICallback != null) {
				transferRequest.setAudioContent(ByteString.copyFrom(DEFAULT_END_VOICE_DATA));
				isTransferEndFlag = true;
				pushTransferService(transferRequest);
			}
		} catch (Throwable e) {}
	}

	/**
	 * Cancels the timer, shuts the channel and clears state, without completing the request stream
	 * first.
	 */
	public void closeListenWriteService(){
		removeCallbacks();
		channelShutDown();
		releaseResource();
	}

	public void releaseResource(){
		requestStream = null;
		transferService =null;
		responseStream = null;
		isTransferEndFlag = false;
		eduAICallback = null;
		base = null;
		transferRequest = null;
	}

	/**
	 * The params are serialized to JSON and stored under "transfer"; serialization errors are only
	 * logged.
	 */
	public void setEduAIParams(EduAITransferParams requestParams) {
		try {
			setRequestParams(new Gson().toJson(requestParams), "transfer",  "");
		} catch (Exception exception) {
			Logcat.e(AIConfig.TAG, "startEvaluationService  e=" + BaseUtils.getJson(exception));
		}
	}

	public void setEduAIErrorInfo(String errorCode, String errorMsg) {
		setErrorInfo(errorCode, errorMsg, "", "serverError");
	}
}
