/*
 * Receives an upload's outcome, each call naming the input it concerns; progress reports come
 * through the inherited onProgress.
 */
package com.iflytek.edu.upload.newer.IIterfaces;

import com.iflytek.edu.upload.http.exception.EDUUploadException;
import com.iflytek.edu.upload.newer.bean.EDUUploadInput;
import com.iflytek.edu.upload.newer.bean.EDUUploadResult;

/**
 * Told of an upload's progress and how it ended.
 */
public interface IEDUUploadListener extends IEDUUploadProgressListener {
    void onSuccess(EDUUploadInput uploadInput, EDUUploadResult result);

    void onFail(EDUUploadInput uploadInput, EDUUploadException exception);
}
