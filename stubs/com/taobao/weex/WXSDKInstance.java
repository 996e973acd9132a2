// Stands in for the Weex SDK's page instance (the SDK is not served). A plain stand-in: no
// JavaScript runs; an instance belongs to the page activity that made it, has an id, and keeps
// each global event the app fires at its page, in order, for a run to read.
package com.taobao.weex;

import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WXSDKInstance {
    private static final AtomicInteger ids = new AtomicInteger();

    private final Context context;
    private final String instanceId = String.valueOf(ids.incrementAndGet());
    public final List<Map.Entry<String, Map<String, Object>>> globalEvents =
            Collections.synchronizedList(new ArrayList<>());

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        globalEvents.add(new AbstractMap.SimpleEntry<>(eventName, params));
    }
}
