package com.iflytek.fsp.shield.android.sdk.util;

import java.io.Closeable;

/**
 * Small helpers of the gateway client.
 */
public class Util {

    public static boolean isNotEmptyString(String value) {
        return value != null && !value.isEmpty();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
                // nothing to do: the stream is done with
            }
        }
    }
}
