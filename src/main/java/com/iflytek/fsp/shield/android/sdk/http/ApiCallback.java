package com.iflytek.fsp.shield.android.sdk.http;

/**
 * A gateway request's answers, with the body of a success read as T.
 */
public interface ApiCallback<T> {
    void onSuccess(ApiResponse apiResponse, T body);

    void onFailed(ApiResponse apiResponse);

    void onException(Exception exception);

    void onDownloadProgress(ApiProgress apiProgress);

    void onHttpDone();
}
