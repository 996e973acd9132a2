package com.iflytek.api.callback.exception;

/**
 * A recorder failure reported to a MicroRecordListener.
 */
public class VoiceException extends Exception {
    public VoiceException(String message) {
        super(message);
    }
}
