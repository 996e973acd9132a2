package com.iflytek.ebg.aiplatform.lameUtil.util;

import de.sciss.jump3r.lowlevel.LameEncoder;

import javax.sound.sampled.AudioFormat;

/**
 * Stands in for the LAME mp3 encoder's JNI binding (liblame's LameUtil): the same static calls,
 * handed on to jump3r, a Java port of LAME. One encoder at a time, 16-bit pcm in, as the binding
 * takes it; the mp3 keeps the input's sample rate.
 */
public class LameUtil {
    private static LameEncoder encoder;
    private static int channels;

    public static synchronized void init(int inSamplerate, int inChannel, int outSamplerate, int outBitrate, int quality) {
        close();
        channels = inChannel;
        AudioFormat source = new AudioFormat(inSamplerate, 16, inChannel, true, false);
        encoder = new LameEncoder(source, outBitrate,
                inChannel == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO, quality, false);
    }

    /**
     * Encodes samples of each channel (right is ignored for mono) into mp3buf; returns the mp3 bytes
     * written, or -1 without an encoder or room.
     */
    public static synchronized int encode(short[] left, short[] right, int samples, byte[] mp3buf) {
        if (encoder == null) {
            return -1;
        }
        byte[] pcm = new byte[samples * channels * 2];
        for (int i = 0, j = 0; i < samples; i++) {
            for (int c = 0; c < channels; c++) {
                short s = c == 0 ? left[i] : right[i];
                pcm[j++] = (byte) s;
                pcm[j++] = (byte) (s >> 8);
            }
        }
        int written = 0;
        int slice = encoder.getPCMBufferSize();
        try {
            for (int offset = 0; offset < pcm.length; offset += slice) {
                byte[] out = new byte[encoder.getMP3BufferSize()];
                int n = encoder.encodeBuffer(pcm, offset, Math.min(slice, pcm.length - offset), out);
                System.arraycopy(out, 0, mp3buf, written, n);
                written += n;
            }
        } catch (IndexOutOfBoundsException e) {
            return -1;
        }
        return written;
    }

    public static synchronized int flush(byte[] mp3buf) {
        return encoder == null ? 0 : encoder.encodeFinish(mp3buf);
    }

    public static synchronized void close() {
        if (encoder != null) {
            encoder.close();
            encoder = null;
        }
    }
}
