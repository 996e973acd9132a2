package com.iflytek.ebg.aiplatform.edu.speex;

import android.util.Log;

/**
 * speex 编解码基类: the native codec behind a handle, 0 while none is open.
 */
public abstract class SpeexCodec {
    private static final String TAG = "SpeexCodec";

    static {
        System.loadLibrary("speex");
    }

    protected long mSpeexHandler;

    protected void debugLog(boolean debug) {
        if (debug) {
            Log.d(TAG, getClass().getSimpleName() + " init");
        }
    }

    public abstract boolean init(int mode, boolean debug);

    public abstract void release();

    public abstract int transform(byte[] input, int offset, int size, byte[] output);
}
