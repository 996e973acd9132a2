/*
 * Compresses raw audio byte arrays with one Speex encoder made by SpeexEncoder.nonStandard(). The
 * constructor builds the encoder, and transform rebuilds it if it is missing, so the service stays
 * usable after a failed init or an onRelease call. If the encoder still cannot be made, transform
 * returns an empty array.
 */
package com.iflytek.ai.edu.speex;

import android.util.Log;

import com.iflytek.ebg.aiplatform.edu.speex.SpeexEncoder;

public class EduAISpeexEncoderService {
    /**
     * Created eagerly, but the constructor is public, so each extra instance holds its own
     * encoder.
     */
    private static EduAISpeexEncoderService instance = new EduAISpeexEncoderService();
    private static final String TAG = "AI_Service_SpeexEncodeProcessor";
    /**
     * Null when init failed or after onRelease, which makes the next transform try again.
     */
    private SpeexEncoder mEncoder;

    public static EduAISpeexEncoderService getInstance(){
        return instance;
    }

    public EduAISpeexEncoderService(){
        if (mEncoder == null) {
            initSpeexEncoder();
        }
    }

    private void initSpeexEncoder() {
        mEncoder = SpeexEncoder.nonStandard();
        // On a false return the reference is dropped, so no half-initialised encoder is used and
        // later calls retry.
        if (!mEncoder.init(1, true)) {
            mEncoder = null;
            Log.e(TAG, "speex encode error");
        }
    }

    public byte[] transform(byte[] data) {
        if (mEncoder == null) {
            initSpeexEncoder();
        }
        if (mEncoder == null) {
            return new byte[0];
        }
        // The output buffer is sized to the input length; the count that transform returns is then
        // used to trim it.
        byte[] obytes = new byte[data.length];
        long start = System.currentTimeMillis();
        int speexCompressedSize = mEncoder.transform(data, 0, data.length, obytes);
        // Only the bytes written are kept: a 640-byte input that compresses to 70 bytes gives a
        // 70-byte result.
        byte[] speexData = new byte[speexCompressedSize];
        System.arraycopy(obytes, 0, speexData, 0, speexCompressedSize);
        Log.d(TAG, "process() speexCompressedSize = " + speexCompressedSize);
        Log.d(TAG, "process() speex release timeusage = " + (System.currentTimeMillis() - start));
        return speexData;
    }

    public void onRelease() {
        if (mEncoder != null)
            mEncoder.release();
        // Cleared even when it was already null, so the next transform starts a new encoder.
        mEncoder = null;
    }
}
