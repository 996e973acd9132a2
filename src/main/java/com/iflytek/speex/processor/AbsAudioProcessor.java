package com.iflytek.speex.processor;

import android.content.Context;

/**
 * 音频处理器: one encoding of an audio stream, begun, fed chunk by chunk, and ended.
 */
public abstract class AbsAudioProcessor {

    public abstract void onBegin(Context context);

    public abstract byte[] process(Context context, byte[] input);

    public abstract void onEnd(Context context);

    public abstract String getId();
}
