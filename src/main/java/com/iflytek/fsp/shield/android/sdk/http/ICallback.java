package com.iflytek.fsp.shield.android.sdk.http;

/**
 * What the gateway client hands back for one request, on the main thread.
 */
public interface ICallback {
    void onSuccess(ApiResponse apiResponse);

    void onFailed(ApiResponse apiResponse);

    void onException(Exception exception);

    void onDownloadProgress(ApiProgress apiProgress);

    void onHttpDone();
}
