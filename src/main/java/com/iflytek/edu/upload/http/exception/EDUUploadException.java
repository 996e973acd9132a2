package com.iflytek.edu.upload.http.exception;

/**
 * Why an upload failed, with its code.
 */
public class EDUUploadException extends Exception {
    private final int code;

    public EDUUploadException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
