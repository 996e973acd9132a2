package com.iflytek.api.callback.exception;

/**
 * An init or auth failure: the platform's or the SDK's code with its message.
 */
public class AIException extends Exception {
    private final String code;

    public AIException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
