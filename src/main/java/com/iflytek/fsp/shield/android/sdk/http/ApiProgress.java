package com.iflytek.fsp.shield.android.sdk.http;

/**
 * How much of a response body has come: bytes received of the bytes announced.
 */
public class ApiProgress {
    private final long current;
    private final long total;

    public ApiProgress(long current, long total) {
        this.current = current;
        this.total = total;
    }
}
