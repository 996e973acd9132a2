package com.iflytek.ebg.aiplatform.edu.speex;

import android.util.Log;

/**
 * speex编码器
 */
public class SpeexEncoder extends SpeexCodec {
    /**
     * Standard encoders write a frame header. Non-standard encoders do not.
     */
    private final boolean mUseFrameHeader;

    public static SpeexEncoder standard() {
        return new SpeexEncoder(true);
    }

    public static SpeexEncoder nonStandard() {
        return new SpeexEncoder(false);
    }

    private SpeexEncoder(boolean standard) {
        mUseFrameHeader = standard;
    }

    /**
     * 编码器初始化
     *
     * @param mode  speex 模式(0-3)
     * @param debug 是否打印日志
     * @return 是否初始化成功
     */
    @Override
    public boolean init(int mode, boolean debug) {
        // Initialisation runs only once. A later call returns true without touching the existing
        // encoder and ignores mode and debug.
        if (mSpeexHandler != 0)
            return true;

        debugLog(debug);

        mSpeexHandler = initSpeexEncoderNative(mode);
        return mSpeexHandler != 0;
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // The field is cleared before the native release, so repeated release() calls free the
        // native encoder at most once.
        long h = mSpeexHandler;
        mSpeexHandler = 0;

        if (h == 0) {
            Log.e("TAG", "SpeexEncoder release: h =" + h);
            return;
        }

        releaseSpeexEncodeNative(h);
    }

    /**
     * @param pcmData  pcm数据
     * @param offset   offset
     * @param size     pcm长度
     * @param encoding 编码后的数据
     * @return 编码结果
     */
    @Override
    public int transform(byte[] pcmData, int offset, int size, byte[] encoding) {
        // The native call takes the flag as an int, 1 or 0.
        final int useFrameHeader = mUseFrameHeader ? 1 : 0;

        // Quality is fixed at 10 for every call. The whole encoding array length is passed as the
        // output capacity.
        return speexEncode(mSpeexHandler, pcmData, offset, size, encoding,
                encoding.length, (short) 10, useFrameHeader);
    }

    //初始化编码器
    private static native long initSpeexEncoderNative(int mode);

    //释放编码器
    private static native void releaseSpeexEncodeNative(long h);

    /**
     * 编码
     * @param h 句柄值
     * @param pcmData pcm数据
     * @param offset 开始位置
     * @param size pcm长度
     * @param encodeData 编码后的数据
     * @param encodeLength 编码缓冲区长度
     * @param desiredWQuality 编码质量
     * @param useFrameHeader 是否使用帧头
     * @return 编码结果
     */
    private static native int speexEncode(long h, byte[] pcmData, int offset,
                                          int size, byte[] encodeData, int encodeLength, short desiredWQuality,
                                          int useFrameHeader);
}
