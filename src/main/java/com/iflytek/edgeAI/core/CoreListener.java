package com.iflytek.edgeAI.core;

/**
 * Told how the SDK's authorization ended: code 0 when the SDK may run, else the engine's error.
 */
public interface CoreListener {
    void onAuthStateChange(int code);
}
