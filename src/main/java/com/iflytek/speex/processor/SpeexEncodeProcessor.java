/*
 * Compresses raw audio chunks with a Speex encoder between onBegin and onEnd, and can also append
 * each encoded chunk to a .speex file. The encoder and the open file are state shared across
 * calls: onBegin creates the encoder and, when saving, opens the file; process encodes and writes;
 * onEnd releases both. setFilePath must be called before a saving onBegin, because the file path
 * is built from its two values. The one-argument base-class overrides never save.
 */
package com.iflytek.speex.processor;

import android.content.Context;
import android.util.Log;

import com.iflytek.ebg.aiplatform.edu.speex.SpeexEncoder;
import com.iflytek.logging.Logcat;

import java.io.File;
import java.io.RandomAccessFile;

public class SpeexEncodeProcessor extends AbsAudioProcessor {

    private final static String TAG = "SpeexEncodeProcessor";

    /**
     * Null when init failed or after onEnd; process then returns its input unencoded.
     */
    private SpeexEncoder mEncoder;
    /**
     * Open only between a saving onBegin and onSaveEnd; null when opening failed, which makes
     * processInternal skip every write.
     */
    private RandomAccessFile mFile;
    private String mFilePath;
    private String mFileName;

    public SpeexEncodeProcessor() {
    }

    // 保存文件
    public void setFilePath(String mFilePath, String mFileName) {
        this.mFilePath = mFilePath;
        this.mFileName = mFileName;
        Logcat.i(TAG, mFilePath + "  " + mFileName);
    }

    public String getFilePath() {
        // Same path that openAudioCacheFile writes to; for example setFilePath("/sdcard/rec", "a")
        // gives /sdcard/rec/a.speex.
        return mFilePath + File.separator + mFileName + ".speex";
    }

    @Override
    public void onBegin(Context context) {
        onBegin(context, false);
    }

    public void onBegin(Context context, boolean isSave) {

        long startTime = System.currentTimeMillis();
        mEncoder = SpeexEncoder.nonStandard();
        // On a failed init the encoder is dropped, so process falls back to pass-through instead
        // of calling an uninitialised encoder.
        if (!mEncoder.init(1, true)) {
            mEncoder = null;
            Log.e(TAG, "speex encode error");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        Log.d(TAG, "onBegin() speex init timeusage = " + elapsed);
        // 保存文件open
        if (isSave) {
            onSaveBegin(context);
        }
    }

    @Override
    public byte[] process(Context context, byte[] input) {
        return process(context, input, false);
    }

    public byte[] process(Context context, byte[] input, boolean isSave) {
        // Null or empty input comes back as-is and is never written to the file.
        if (input == null || input.length == 0) {
            return input;
        }
        if (mEncoder == null) {
            return input;
        }

        // The scratch buffer is as long as the input, so transform has input.length bytes of room;
        // only the first lenOut bytes are copied out, so the result has no trailing slack.
        byte[] output = new byte[input.length];
        int lenOut = mEncoder.transform(input, 0, input.length, output);
        byte[] encoded = new byte[lenOut];
        System.arraycopy(output, 0, encoded, 0, lenOut);

        // Only encoded bytes are saved, in call order, so the file is the concatenation of every
        // saving process call.
        if (isSave) {
            processInternal(encoded);
        }
        return encoded;
    }

    @Override
    public void onEnd(Context context) {
        onEnd(context, false);
    }

    public void onEnd(Context context, boolean isSave) {
        long startTime = System.currentTimeMillis();
        // The guard makes a repeated onEnd harmless, and nulling the field turns later process
        // calls into pass-through.
        if (mEncoder != null) {
            mEncoder.release();
            mEncoder = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        Log.d(TAG, "onBegin() speex release timeusage = " + elapsed);
        // 保存文件close
        if (isSave) {
            onSaveEnd();
        }
    }

    // 保存文件处理
    private void onSaveBegin(Context context) {
        // Reset first so that a failure below leaves mFile null and writes are skipped for the
        // whole session.
        mFile = null;
        try {
            File file = openAudioCacheFile(context);
            mFile = new RandomAccessFile(file, "rw");

        } catch (Exception e) {
            Log.e(TAG, "onBegin()", e);
            if (mFile != null) {
                try {
                    mFile.close();
                } catch (Exception ee) {
                    Log.e(TAG, "onBegin()", ee);
                }
                mFile = null;
            }
        }
    }

    private void processInternal(byte[] audio) {
        if (mFile != null) {
            try {
                // Write errors are logged and swallowed; the encoded data returned to the caller
                // is unaffected.
                mFile.write(audio, 0, audio.length);
            } catch (Exception e) {
                Log.e(TAG, "processInternal()", e);
            }
        }
    }

    private void onSaveEnd() {
        if (mFile != null) {
            try {
                mFile.close();
            } catch (Exception e) {
                Log.e(TAG, "onEnd()", e);
            }
        }
    }

    private File openAudioCacheFile(Context context) {
        File file = new File(mFilePath, mFileName + ".speex");
        File dir = file.getParentFile();
        if (null != dir && !dir.exists()) {
            dir.mkdirs();
        }
        // RandomAccessFile in "rw" mode does not truncate, so without this delete a shorter
        // recording would keep the tail of the previous one.
        if (file.exists()) {
            file.delete();
        }
        return file;
    }

    @Override
    public String getId() {
        return TAG;
    }

}
