// Stands in for ByteDance's AppLog analytics SDK, which is not served. A plain stand-in: it keeps
// what the app reports in memory (events, profile and header fields, the user id) and sends
// nothing; A/B settings answer the caller's default.
package com.bytedance.applog;

import android.net.Uri;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppLog {
    /** Each reported event as "name" or "name params". */
    public static final List<String> events = new ArrayList<>();
    public static final Map<String, Object> profile = new HashMap<>();
    public static final Map<String, Object> headers = new HashMap<>();
    public static String userUniqueId;
    public static Uri aLink;

    private AppLog() {
    }

    public static synchronized void onEventV3(String event) {
        events.add(event);
    }

    public static synchronized void onEventV3(String event, JSONObject params) {
        events.add(params == null ? event : event + " " + params);
    }

    public static synchronized void profileSet(JSONObject properties) {
        put(profile, properties, true);
    }

    public static synchronized void profileSetOnce(JSONObject properties) {
        put(profile, properties, false);
    }

    private static void put(Map<String, Object> target, JSONObject properties, boolean replace) {
        for (java.util.Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            if (replace || !target.containsKey(key)) {
                target.put(key, properties.opt(key));
            }
        }
    }

    public static synchronized void setHeaderInfo(String key, Object value) {
        headers.put(key, value);
    }

    public static synchronized void setHeaderInfo(HashMap<String, Object> values) {
        headers.putAll(values);
    }

    public static synchronized void removeHeaderInfo(String key) {
        headers.remove(key);
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static void flush() {
    }

    public static void activateALink(Uri uri) {
        aLink = uri;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getAbConfig(String key, T defaultValue) {
        return defaultValue;
    }
}
