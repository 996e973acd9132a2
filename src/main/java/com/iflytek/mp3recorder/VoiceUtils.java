/*
 * Converts audio three ways: 16-bit pcm chunks to mp3 through the native LAME encoder, a pcm file
 * to a wav file, and an mp3 file to pcm through the platform decoder. The mp3 path needs its calls
 * in order: register opens the encoder, pcm2Mp3 encodes each chunk, pcm2Mp2Flush writes the tail
 * and unRegister closes it. These methods share the registered flag and are synchronized on the
 * instance. copyWaveFile answers on the caller's thread, while mp32Pcm answers from a worker
 * thread.
 */
package com.iflytek.mp3recorder;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.iflytek.config.AIConfig;
import com.iflytek.ebg.aiplatform.lameUtil.util.LameUtil;
import com.iflytek.logging.Logcat;
import com.iflytek.thread.ThreadUtils;
import com.iflytek.utils.BaseUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * 音频转码: pcm to mp3 through the LAME encoder, pcm to wav, and mp3 to pcm.
 */
public class VoiceUtils {
    private static final String TAG = AIConfig.TAG + "_VoiceUtils";
    private static final VoiceUtils instance = new VoiceUtils();
    /**
     * True between register and unRegister; while it is false, pcm2Mp3 fails and the flush writes
     * nothing.
     */
    private boolean registered;

    public static VoiceUtils getInstance() {
        return instance;
    }

    /**
     * Opens the mp3 encoder. channel is the recorder's channel setting (AudioFormat.CHANNEL_IN_*,
     * or 2, the old mono one).
     */
    public synchronized void register(int inSampleRate, int channel, int outSampleRate, int outBitrate, int quality) {
        // Only the two stereo settings give 2 channels; any other value gives 1.
        int channels = channel == AudioFormat.CHANNEL_IN_STEREO || channel == AudioFormat.CHANNEL_CONFIGURATION_STEREO ? 2 : 1;
        LameUtil.init(inSampleRate, channels, outSampleRate, outBitrate, quality);
        registered = true;
    }

    public void register(int inSampleRate, int outSampleRate, int outBitrate, int quality) {
        // Mono fits pcm2Mp3, which passes the same samples as both the left and right channel.
        register(inSampleRate, AudioFormat.CHANNEL_IN_MONO, outSampleRate, outBitrate, quality);
    }

    public synchronized void unRegister() {
        if (registered) {
            LameUtil.close();
            registered = false;
        }
    }

    /**
     * Encodes 16-bit mono pcm; the mp3 frames done so far come back through the callback.
     */
    public synchronized void pcm2Mp3(byte[] pcm, IChangePcmToMp3Callback callback) {
        short[] samples = BaseUtils.bytesToShort(pcm);
        if (!registered || samples == null) {
            callback.onFail();
            return;
        }
        // Headroom of 1.25 bytes per sample plus 7200; for example, 1600 samples give 7200 + 2000
        // = 9200 bytes.
        byte[] mp3Buffer = new byte[(int) (7200 + samples.length * 1.25)];
        // size counts the mp3 bytes written. It can be 0 while LAME holds frames back, and it is
        // negative on error.
        int size = LameUtil.encode(samples, samples, samples.length, mp3Buffer);
        if (size < 0) {
            callback.onFail();
        } else {
            callback.onSuccess(mp3Buffer, size);
        }
    }

    /**
     * Ends the encoding: the frames still held by the encoder are written to the mp3 stream.
     */
    public synchronized void pcm2Mp2Flush(OutputStream out) throws IOException {
        byte[] tail = new byte[7200];
        // Call this before unRegister: once the encoder is closed, nothing is flushed and the tail
        // is lost.
        int size = registered ? LameUtil.flush(tail) : 0;
        if (size > 0) {
            out.write(tail, 0, size);
        }
    }

    /**
     * Writes the pcm file as a wav file beside it: the same path ending in ".wav", a 44-byte
     * RIFF header for 16-bit samples, then the samples.
     */
    public static void copyWaveFile(String pcmPath, int sampleRate, int channels, IChangePcm2WavCallback callback) {
        // For example, rec/a.pcm becomes rec/a.wav; a path with no dot makes substring throw
        // before any callback runs.
        String wavPath = pcmPath.substring(0, pcmPath.lastIndexOf('.')) + ".wav";
        long dataLength = new File(pcmPath).length();
        // With 16-bit samples, 16000 Hz mono gives 16000 * 1 * 2 = 32000 bytes per second.
        int byteRate = sampleRate * channels * 2;
        try (InputStream in = new FileInputStream(pcmPath);
             DataOutputStream out = new DataOutputStream(new FileOutputStream(wavPath))) {
            out.writeBytes("RIFF");
            // DataOutputStream is big-endian, so each number is byte-reversed for RIFF. This size
            // adds the 36 header bytes after it, so 32000 data bytes give 32036.
            out.writeInt(Integer.reverseBytes((int) (dataLength + 36)));
            out.writeBytes("WAVEfmt ");
            // 16 is the size of the fmt chunk body; the 1 after it marks plain PCM.
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) channels));
            out.writeInt(Integer.reverseBytes(sampleRate));
            out.writeInt(Integer.reverseBytes(byteRate));
            out.writeShort(Short.reverseBytes((short) (channels * 2)));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes((int) dataLength));
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // onSuccess is skipped, and the half-written wav file stays on disk.
            callback.onFail(e);
            return;
        }
        callback.onSuccess(wavPath);
    }

    /**
     * Decodes the mp3 file with the platform's decoder on a worker thread.
     */
    public void mp32Pcm(String path, IChangeMp3ToPcmCallback callback) {
        // Everything below runs on a ThreadUtils thread, so each callback arrives off the caller's
        // thread.
        ThreadUtils.getInstance().getThreadRun(() -> {
            MediaExtractor extractor = new MediaExtractor();
            MediaCodec codec = null;
            try {
                extractor.setDataSource(path);
                MediaFormat format = extractor.getTrackFormat(0);
                // Anything other than 16 kHz mono, such as 44.1 kHz stereo, gets formatOver, and
                // no decoder is made.
                if (format.getInteger(MediaFormat.KEY_SAMPLE_RATE) != AIConfig.SIMPLE_RATE_16000
                        || format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) != 1) {
                    callback.formatOver();
                    return;
                }
                extractor.selectTrack(0);
                codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
                codec.configure(format, null, null, 0);
                codec.start();
                // onSuccess is inside the try, so an exception it throws also ends in onFail.
                callback.onSuccess(decode(extractor, codec));
            } catch (IOException | RuntimeException e) {
                Logcat.e(TAG, "mp32Pcm " + e.getMessage());
                callback.onFail();
            } finally {
                if (codec != null) {
                    codec.release();
                }
                extractor.release();
            }
        });
    }

    /**
     * Feeds samples in and drains pcm out in one loop until an output buffer carries the
     * end-of-stream flag, then returns all the pcm in order.
     */
    private static byte[] decode(MediaExtractor extractor, MediaCodec codec) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        while (true) {
            if (!inputDone) {
                // Waits up to 10 ms; if no buffer is free, the loop just drains output.
                int in = codec.dequeueInputBuffer(10000);
                if (in >= 0) {
                    int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                    // With no samples left, an empty buffer flagged as end of stream is queued
                    // once and input stops.
                    if (size < 0) {
                        codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            // Negative results, such as try-again or a format change, are skipped and the loop
            // polls again.
            int out = codec.dequeueOutputBuffer(info, 10000);
            if (out >= 0) {
                ByteBuffer buffer = codec.getOutputBuffer(out);
                byte[] chunk = new byte[info.size];
                buffer.get(chunk);
                pcm.write(chunk, 0, chunk.length);
                codec.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return pcm.toByteArray();
                }
            }
        }
    }
}
