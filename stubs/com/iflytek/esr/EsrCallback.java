// Stands in for the listener of iFLYTEK's offline speech recognition engine (ESR, not served).
package com.iflytek.esr;

public interface EsrCallback {
    void onResult(String result);

    boolean onFinish();
}
