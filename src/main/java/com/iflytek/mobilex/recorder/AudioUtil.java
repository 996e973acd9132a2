package com.iflytek.mobilex.recorder;

/**
 * PCM helpers: the WAV header of 16-bit PCM and little-endian bytes as samples.
 */
public class AudioUtil {

    /** The 44-byte header of a PCM WAV file with dataLen bytes of samples. */
    public static byte[] getWaveFileHeader(int dataLen, int sampleRate, int channels, int bitsPerSample) {
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        header.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(36 + dataLen)
                .put(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '}).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(sampleRate).putInt(byteRate)
                .putShort((short) (channels * bitsPerSample / 8)).putShort((short) bitsPerSample)
                .put(new byte[]{'d', 'a', 't', 'a'}).putInt(dataLen);
        return header.array();
    }

    /** Little-endian 16-bit samples; an odd last byte is dropped. */
    public static short[] bytesToShort(byte[] bytes) {
        short[] samples = new short[bytes.length / 2];
        java.nio.ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        return samples;
    }
}
