/*
 * Streams audio frames to a gRPC streaming recognizer through one shared instance, and passes
 * results and errors to a caller's callback. registerTransferService creates the stub, the
 * response observer and the request stream only when each is null, then sends one frame built from
 * the request, so repeated calls push further frames over the same open stream.
 * stopTransferService sends one last frame with the end flag set and DEFAULT_END_VOICE_DATA as
 * audio. It then detaches all stream state under the instance lock, and completes the old stream
 * on a worker thread after a delay, optionally shutting the channel.
 */
package com.iflytek.serivces.grpc.transfer;

import api_ist.IstServiceGrpc;
import api_ist.Transfer;

import com.google.protobuf.ByteString;
import com.iflytek.api.callback.exception.AiError;
import com.iflytek.api.transfer.TransferResult;
import com.iflytek.logging.Logcat;
import com.iflytek.mode.request.Base;
import com.iflytek.serivces.AIService;
import com.iflytek.serivces.base.AiErrorCodeMsg;
import com.iflytek.serivces.base.BaseService;
import com.iflytek.serivces.base.EduAIErrorConfig;
import com.iflytek.thread.ThreadUtils;
import com.iflytek.utils.BaseUtils;
import com.iflytek.utils.EduAINetUtils;

import io.grpc.stub.StreamObserver;

/**
 * Describe：音频流传输服务
 */
public class AITransferService extends BaseService {
	/**
	 * Copied into every request frame built below. Only stopTransferService sets it to true, and
	 * resets it to false once the end frame is sent.
	 */
	private boolean isTransferEndFlag;
	private StreamObserver<Transfer.IstRequestStreaming> transferRequestStream;
	private StreamObserver<Transfer.IstResponseStreaming> transferResponseStream;
	private IstServiceGrpc.IstServiceStub transferService;
	private TransferRequest transferRequest;
	private AITransferCallback callback;

	/**
	 * Double-checked locking; it relies on the instance field being volatile so no thread sees a
	 * partly built object.
	 */
	public static AITransferService getInstance() {
		if (instance == null) {
			synchronized (AITransferService.class) {
				if (instance == null) {
					instance = new AITransferService();
				}
			}
		}
		return instance;
	}

	private static volatile AITransferService instance;

	/**
	 * Describe：组装参数
	 */
	private Transfer.IstRequestStreaming getTransferParam(TransferRequest params) {
		// A new Base is built for every frame, so every frame carries whatever createBase returns
		// at that moment.
		Base base = createBase(AIService.getInstance().getContext());
		return Transfer.IstRequestStreaming.newBuilder()
				.setBase(
						Transfer.Base.newBuilder()
								.setUid(base.getUid())
								.setVersion(base.getVersion())
								.setDf(base.getDf())
								.setRequestId(base.getRequestId())
								.setAppId(base.getAppId())
								.setDeviceId("")
								.setAccessToken(base.getAccessToken())
								.build())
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

	/**
	 * Describe：音频流服务建立连接
	 */
	public synchronized void registerTransferService(final TransferRequest transferRequest,
			final AITransferCallback callback) {
		// The network check returns early only when a callback is given; with a null callback and
		// no network, registration goes ahead.
		if (!EduAINetUtils.isNetworkAvailable(AIService.getInstance()
				.getContext()) && null != callback) {
			callback.onFail(new AiError(AiErrorCodeMsg.CODE_FAIL_NET_MSG, AiErrorCodeMsg.FAIL_NET_MSG));
			return;
		}
		this.callback = callback;
		this.transferRequest = transferRequest;
		final Transfer.IstRequestStreaming param = getTransferParam(transferRequest);
		if (null == transferService) {
			transferService = IstServiceGrpc.newStub(getChannel());
		}
		if (null == transferResponseStream) {
			// The observer is created only once per stream, so it keeps the callback and request
			// passed to the registration that created it, even if later calls pass different ones.
			transferResponseStream = new StreamObserver<Transfer.IstResponseStreaming>() {
				@Override
				public void onNext(Transfer.IstResponseStreaming value) {
					Logcat.i("zsh", BaseUtils.getJson(value));
					if (callback == null) {
						return;
					}
					if (value != null && value.getData() != null) {
						if (value.getCode().equals(EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS)) {
							if (value.getData().getContent() == null) {
								return;
							}
							TransferResult result = new TransferResult();
							result.setContent(BaseUtils.getString(value
									.getData().getContent()));
							callback.onProgress(result, value.getData()
									.getType(), value.getData().getEndFlag());
						} else {
							// A non-success response is ignored when the captured request's audio
							// decodes to an empty UTF-8 string and the response carries the end
							// flag.
							if (BaseUtils.isEquals(transferRequest.getAudioContent()
									.toStringUtf8(),"")&& value
									.getData().getEndFlag()) {
								return;
							}
							callback.onFail(new AiError(value.getCode(), value.getDesc()));
						}
					} else {
						callback.onFail(new AiError(AiErrorCodeMsg.CODE_NO_DATA, AiErrorCodeMsg.FAIL_NO_DATA));
					}
				}

				@Override
				public void onError(Throwable t) {
					Logcat.i("zsh", BaseUtils.getJson(t));
					if (null != callback) {
						callback.onFail(new AiError(AiErrorCodeMsg.CODE_TRANSFER_ERROR, t.getMessage()));
					}
				}

				@Override
				public void onCompleted() {
					if (null != callback) {
						callback.onComplete();
					}
					Logcat.i("onCompleted");
				}
			};
		}
		// onStart fires only when a new request stream is opened, not for each pushed frame.
		if (transferRequestStream == null) {
			transferRequestStream = transferService
					.streamingRecognize(transferResponseStream);
			if (null != callback) {
				callback.onStart();
			}
		}
		// Each call sends exactly one frame, built before the stream exists so the frame reflects
		// the current end flag.
		transferRequestStream.onNext(param);
	}

	/**
	 * 服务关闭
	 *
	 * @param shutDown
	 *            是否关闭管道
	 */
	public void stopTransferService(final boolean shutDown) {
		// Reuses the last registered request object, overwriting its audio in place, so the end
		// frame keeps its sample rate, format and languages.
		if (null != transferRequest && callback != null) {
			transferRequest.setAudioContent(ByteString.copyFrom(DEFAULT_END_VOICE_DATA));
			isTransferEndFlag = true;
			// Goes through the synchronized registration, so the end frame is sent on the stream
			// that is open now, with isTransferEndFlag true.
			registerTransferService(transferRequest, callback);
		}
		// The ending stream is detached at once, so a later registration opens its own stream.
		// It is completed on another thread after 2000 ms, leaving time for responses to the end
		// frame.
		final StreamObserver<Transfer.IstRequestStreaming> endingStream;
		final AITransferCallback endingCallback;
		synchronized (this) {
			endingStream = transferRequestStream;
			endingCallback = callback;
			transferRequestStream = null;
			transferService = null;
			transferResponseStream = null;
			isTransferEndFlag = false;
			callback = null;
		}
		// Sleeping runs on a worker thread, so the caller returns at once; any exception or error
		// there goes to the callback captured before detaching.
		ThreadUtils.getInstance().getSingleThreadRun(new ThreadUtils.DealWithRunnable() {
			@Override public void dealWithCallBack() {
				try {
					Thread.sleep(2000);
					if (null != endingStream) {
						endingStream.onCompleted();
					}
					// The channel is kept unless shutDown is true and no new stream is open, so a
					// later registration can reuse it.
					if (shutDown) {
						synchronized (AITransferService.this) {
							// Checked under the lock, so a stream opened during the 2000 ms wait
							// keeps the channel alive.
							if (null == transferRequestStream) {
								channelShutDown();
							}
						}
					}
				} catch (Exception | Error e) {
					if (null != endingCallback) {
						endingCallback.onFail(new AiError(AiErrorCodeMsg.CODE_TRANSFER_ERROR, e.getMessage()));
					}
				}
			}
		});
	}
}
