/*
 * Wraps a native Speex decoder whose handle lives in the inherited mSpeexHandler field. init
 * creates the handle once, transform decodes a byte range into a PCM buffer, and release frees the
 * handle and sets it back to zero. The two factories differ only in the frame length passed to
 * every decode call.
 */
package com.iflytek.ebg.aiplatform.edu.speex;

/**
 * speex解码器
 */
public class SpeexDecoder extends SpeexCodec {
    private static final String TAG = SpeexDecoder.class.getSimpleName();
    private final int mFrameLength;

    public static final SpeexDecoder standard() {
        return new SpeexDecoder(0);
    }

    public static final SpeexDecoder nonStandard() {
        return new SpeexDecoder(0x6a);
    }

    private SpeexDecoder(int frameLength) {
        mFrameLength = frameLength;
    }

    /**
     * 解码器初始化
     *
     * @param mode  speex 模式(0-3)
     * @param debug 是否打印日志
     * @return 是否初始化成功
     */
    @Override
    public boolean init(int mode, boolean debug) {
        // A non-zero handle means init already ran, so calling it again returns true without
        // creating a second native decoder.
        if (mSpeexHandler != 0)
            return true;

        debugLog(debug);

        mSpeexHandler = initSpeexDecoderNative(mode);

        return mSpeexHandler != 0;
    }


    /**
     * 释放资源
     */
    @Override
    public void release() {
        long h = mSpeexHandler;
        // The field is cleared before the native release, so a second release call sees zero and
        // returns without freeing the handle twice.
        mSpeexHandler = 0;

        if (h == 0)
            return;

        releaseSpeexDecodeNative(h);
    }

    @Override
    public int transform(byte[] data, int offset, int size, byte[] pcmOutput) {
        // The full length of pcmOutput is passed as the output capacity.
        return speexDecode(mSpeexHandler, data, offset, size, pcmOutput,
                pcmOutput.length, mFrameLength);
    }

    //初始化解码器
    private static native long initSpeexDecoderNative(int mode);

    //释放解码器
    private static native void releaseSpeexDecodeNative(long h);

    private static native int speexDecode(long h, byte[] data, int offset,
                                          int size, byte[] pcmOutput, int pcmLength, int frameLength);
}
