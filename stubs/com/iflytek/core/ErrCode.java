// Stands in for the error codes of iFLYTEK's offline speech engine SDK (not served): the one code
// that the app tells apart, the engine's refusal of its authorization.
package com.iflytek.core;

public enum ErrCode {
    SDK_INVALID(18100);

    private final int value;

    ErrCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
