package com.iflytek.mobilex.utils;

import java.io.Closeable;

/**
 * Stream helpers.
 */
public class StreamUtils {

    /** Closes the stream, if any, ignoring a failure to close. */
    public static void close(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }
}
