// Stands in for the result codes of iFLYTEK's offline speech recognition engine (ESR, not served).
package com.iflytek.esr.constant;

public class EsrErrCode {
    public static final int OK = 0;
    /** A call made before the engine was initialized. */
    public static final int NOT_INITIALIZED = 18101;

    public static boolean notOK(int code) {
        return code != OK;
    }
}
