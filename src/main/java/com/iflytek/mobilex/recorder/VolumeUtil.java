package com.iflytek.mobilex.recorder;

/**
 * The loudness of recorded 16-bit PCM.
 */
public class VolumeUtil {

    /** The level of the first len bytes in decibels, 0 for silence; full scale is about 90. */
    public static int computeVolume(byte[] buffer, int len) {
        long sum = 0;
        int samples = 0;
        for (int i = 0; i + 1 < len; i += 2) {
            int sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
            sum += (long) sample * sample;
            samples++;
        }
        if (samples == 0 || sum == 0) {
            return 0;
        }
        return (int) Math.max(0, 10 * Math.log10((double) sum / samples));
    }
}
