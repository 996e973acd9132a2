/*
 * Lets AITransferService report a transcription's start, each result with its type and last flag,
 * a failure, and completion.
 */
package com.iflytek.serivces.grpc.transfer;

import com.iflytek.api.callback.exception.AiError;
import com.iflytek.api.transfer.TransferResult;

/**
 * 转写回调 of AITransferService.
 */
public interface AITransferCallback {
    void onStart();

    void onProgress(TransferResult result, int type, boolean isLast);

    void onFail(AiError error);

    void onComplete();
}
