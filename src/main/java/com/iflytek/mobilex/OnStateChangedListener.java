package com.iflytek.mobilex;

/**
 * Told when a player or recorder moves from one state to another, or fails in a state.
 */
public interface OnStateChangedListener {
    void onStateChanged(int lastState, int state);

    void onError(int lastState, int errorCode);
}
