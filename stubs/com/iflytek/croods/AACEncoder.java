package com.iflytek.croods;

/**
 * Stands in for the croods AAC encoder (a JNI library; no Java AAC encoder is served): a plain
 * stand-in that takes frames of inputSamples 16-bit samples and writes no AAC, so a recording in
 * AAC comes out empty.
 */
public class AACEncoder {
    public int inputSamples = 1024;

    public long open(int sampleRate, int channels) {
        return 1;
    }

    public byte[] encode(long handle, byte[] pcm, int length) {
        return new byte[0];
    }

    public void close(long handle) {
    }
}
