/*
 * Carries an upload's outcome as one value: syncSafetyChecker in AbsEDUUploadTask sets exactly one
 * of the result and the exception, so a reader checks which getter is non-null.
 */
package com.iflytek.edu.upload.newer.bean;

import com.iflytek.edu.upload.http.exception.EDUUploadException;

/**
 * How an upload ended: its result, or the exception that it failed with.
 */
public class EDUUploadUniteResult {
    private EDUUploadInput uploadInput;
    private EDUUploadResult uploadResult;
    /**
     * Non-null when the upload failed, for example code 10014 when the cloud answered without a
     * file address.
     */
    private EDUUploadException uploadException;

    public void setUploadInput(EDUUploadInput uploadInput) {
        this.uploadInput = uploadInput;
    }

    public EDUUploadResult getUploadResult() {
        return uploadResult;
    }

    public void setUploadResult(EDUUploadResult uploadResult) {
        this.uploadResult = uploadResult;
    }

    public EDUUploadException getUploadException() {
        return uploadException;
    }

    public void setUploadException(EDUUploadException uploadException) {
        this.uploadException = uploadException;
    }
}
