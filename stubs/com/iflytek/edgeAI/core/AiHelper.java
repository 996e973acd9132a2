// Stands in for the edge AI SDK's native engine binding (its native library is not served). A
// plain stand-in: it keeps each request builder's inputs by the builder's handle, as the engine
// does, and its authorization, which asks iFLYTEK's licence service, always refuses here.
package com.iflytek.edgeAI.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AiHelper {
    /** The authorization's answer: the licence service refused the app on this device. */
    static final int AUTH_REFUSED = 18100;

    private static final AiHelper INSTANCE = new AiHelper();

    private final Map<Long, List<Object[]>> inputs = new HashMap<>();
    private AiResponseListener listener;

    static AiHelper getInst() {
        return INSTANCE;
    }

    void registerListener(AiResponseListener listener) {
        this.listener = listener;
    }

    synchronized void newBuffer(long handle, String varName, byte[] source, int sourceType, int contentType, int status) {
        add(handle, varName, source.clone(), sourceType, contentType, status);
    }

    synchronized void newDouble(long handle, String varName, double value) {
        add(handle, varName, value);
    }

    synchronized void newInteger(long handle, String varName, int value) {
        add(handle, varName, value);
    }

    synchronized void newBoolean(long handle, String varName, boolean value) {
        add(handle, varName, value);
    }

    synchronized void delBuilder(long handle) {
        inputs.remove(handle);
    }

    private void add(long handle, Object... input) {
        inputs.computeIfAbsent(handle, h -> new ArrayList<>()).add(input);
    }

    int auth(String appId, String apiKey, String apiSecret, String deviceId, int authType, String licenseFile, String workDir) {
        return AUTH_REFUSED;
    }

    synchronized void release() {
        inputs.clear();
        listener = null;
    }
}
