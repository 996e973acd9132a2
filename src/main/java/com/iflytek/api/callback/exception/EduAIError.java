package com.iflytek.api.callback.exception;

/**
 * A failure of an AI service: its code, message and, when the platform answered, the trace id of
 * the request.
 */
public class EduAIError extends AiError {
    private String traceId;

    public EduAIError(String code, String message) {
        super(code, message);
    }

    public EduAIError(String code, String message, String traceId) {
        super(code, message);
        this.traceId = traceId;
    }

    public String getTraceId() {
        return traceId;
    }
}
