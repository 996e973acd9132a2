package com.iflytek.api.callback.exception;

/**
 * A failure reported to an AICallBack: its code and message.
 */
public class AiError {
    private final String code;
    private final String message;

    public AiError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
