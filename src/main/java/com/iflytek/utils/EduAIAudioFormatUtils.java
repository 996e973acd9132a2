/*
 * Converts a raw PCM recording file into an MP3 or WAV file saved under
 * AIConfig.BASE_VOICE_SAVE_PATH with the fixed name AIConfig.BASE_VOICE_SAVE_NAME, so each
 * conversion overwrites the previous output of the same format. Both converters read the whole
 * source into memory through readInputStream, write the result, and report either the saved path
 * or an error through the EduAIAudioFormatCallBack. MP3 encoding is handed to the VoiceUtils
 * singleton, which the static initializer registers once when the class loads. WAV output is built
 * here by putting a header in front of the samples.
 */
package com.iflytek.utils;

import com.iflytek.api.callback.EduAIAudioFormatCallBack;
import com.iflytek.config.AIConfig;
import com.iflytek.mp3recorder.IChangePcmToMp3Callback;
import com.iflytek.mp3recorder.VoiceUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EduAIAudioFormatUtils {

    static {
        // Runs once at class loading, so the encoder is registered before any pcm2Mp3 call reaches
        // VoiceUtils.
        VoiceUtils.getInstance().register(AIConfig.SIMPLE_RATE_16000, 2, 44100, 32, 7);
    }

    /**
     * PCM转MP3
     * @param fileName 文件路径全名
     */
    public static void pcm2Mp3(String fileName, final EduAIAudioFormatCallBack callBack) {
        // A missing source returns without calling the callback, so the caller gets neither a
        // success nor an error report.
        if (!FileUtils.isFileExist(fileName)) return;
        FileOutputStream fos = null;
        String mp3FileName = AIConfig.BASE_VOICE_SAVE_NAME + ".mp3"; //保存的名字
        // The folder and an empty target file are created ahead of time; the FileOutputStream
        // opened below then truncates any earlier file with the same name.
        if (!FileUtils.isFileExist(AIConfig.BASE_VOICE_SAVE_PATH)) { //文件夹不存在，创建文件夹和文件
            FileUtils.createFolder(AIConfig.BASE_VOICE_SAVE_PATH);
            FileUtils.createFile(AIConfig.BASE_VOICE_SAVE_PATH, mp3FileName);
        } else if (FileUtils.isFileExist(AIConfig.BASE_VOICE_SAVE_PATH) && !FileUtils.isFileExist(AIConfig.BASE_VOICE_SAVE_PATH + "/" + mp3FileName)) {
            FileUtils.createFile(AIConfig.BASE_VOICE_SAVE_PATH, mp3FileName);
        }
        try {
            // readInputStream swallows read errors and closes the stream itself, so only a
            // FileNotFoundException from opening the source or the target reaches the catch below.
            byte[] pcmBytes = readInputStream(new BufferedInputStream(new FileInputStream(fileName)));
            final String resPath = AIConfig.BASE_VOICE_SAVE_PATH + "/" + mp3FileName;
            fos = new FileOutputStream(resPath);
            final FileOutputStream finalFos = fos;
            // The encoder hands back the encoded bytes and their valid length; onSuccess writes
            // only that many bytes, closes the stream, and only then reports resPath.
            VoiceUtils.getInstance().pcm2Mp3(pcmBytes, new IChangePcmToMp3Callback() {
                @Override
                public void onSuccess(byte[] mp3Bytes, int length) {
                    try {
                        finalFos.write(mp3Bytes, 0, length);
                    } catch (Exception e) {
                        if (finalFos != null) {
                            try {
                                finalFos.close();
                            } catch (IOException ignored) {
                            }
                        }
                        callBack.onAudioFormatError(e);
                        return;
                    } catch (Throwable t) {
                        if (finalFos != null) {
                            try {
                                finalFos.close();
                            } catch (IOException ignored) {
                            }
                        }
                        callBack.onAudioFormatError(new Exception(t));
                        throw t;
                    }
                    if (finalFos != null) {
                        try {
                            finalFos.close();
                        } catch (IOException e) {
                        }
                    }
                    callBack.onAudioFormatSuccess(resPath);
                }

                @Override
                public void onFail() {
                    callBack.onAudioFormatError(new Exception("转换失败！"));
                }
            });
        } catch (FileNotFoundException e) {
            callBack.onAudioFormatError(e);
        } finally {
            // The stream is closed again once the encoder call returns, which also covers the case
            // where neither callback ran.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * pcm转WAV格式
     * @param fileName 文件路径全名
     */
    public static void pcm2WAV(String fileName, final EduAIAudioFormatCallBack callBack) {
        // As in pcm2Mp3, a missing source ends the call without any callback.
        if (!FileUtils.isFileExist(fileName)) return;
        FileOutputStream fos = null;
        String wavFileName = AIConfig.BASE_VOICE_SAVE_NAME + ".wav";  //保存的名字
        if (!FileUtils.isFileExist(AIConfig.BASE_VOICE_SAVE_PATH)) { //文件夹不存在，创建文件夹和文件
            FileUtils.createFolder(AIConfig.BASE_VOICE_SAVE_PATH);
            FileUtils.createFile(AIConfig.BASE_VOICE_SAVE_PATH, wavFileName);
        } else if (FileUtils.isFileExist(AIConfig.BASE_VOICE_SAVE_PATH) && !FileUtils.isFileExist(AIConfig.BASE_VOICE_SAVE_PATH + "/" + wavFileName)) {
            FileUtils.createFile(AIConfig.BASE_VOICE_SAVE_PATH, wavFileName);
        }
        final String resPath = AIConfig.BASE_VOICE_SAVE_PATH + "/" + wavFileName;
        try {
            byte[] pcmBytes = readInputStream(new BufferedInputStream(new FileInputStream(fileName)));
            fos = new FileOutputStream(resPath);
            // A 44-byte RIFF header for the recorder's 16 kHz 16-bit mono pcm, then the samples.
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            // RIFF fields are little-endian, and the RIFF size counts the whole file minus the 8
            // bytes of the "RIFF" tag and this size field, hence length + 36. For example, 32000
            // sample bytes at a rate of 16000 give a RIFF size of 32036, a byte rate of 16000 * 2
            // = 32000, a block align of 2 and a data size of 32000. Format 1 marks uncompressed
            // PCM, and the second 1 is the channel count.
            header.put("RIFF".getBytes()).putInt(pcmBytes.length + 36).put("WAVEfmt ".getBytes()).putInt(16)
                    .putShort((short) 1).putShort((short) 1).putInt(AIConfig.SIMPLE_RATE_16000)
                    .putInt(AIConfig.SIMPLE_RATE_16000 * 2).putShort((short) 2).putShort((short) 16)
                    .put("data".getBytes()).putInt(pcmBytes.length);
            fos.write(header.array());
            fos.write(pcmBytes);
        } catch (FileNotFoundException e) {
            // Each failure path closes the stream and returns before the success report, so
            // onAudioFormatSuccess fires only after the header and all samples are written.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            callBack.onAudioFormatError(e);
            return;
        } catch (IOException e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            callBack.onAudioFormatError(e);
            return;
        } catch (Throwable t) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            callBack.onAudioFormatError(new Exception(t));
            throw t;
        }
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException e) {
            }
        }
        callBack.onAudioFormatSuccess(resPath);
    }

    /**
     * 读取InputStream的数据
     * @param inputStream inputStream
     * @return byte[]
     */
    public static byte[] readInputStream(InputStream inputStream) {
        // Reads in 4 KB chunks until end of stream; a null stream skips the loop and yields an
        // empty array.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 4];
        int len;
        try {
            while (inputStream != null && (len = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray below
            // still returns the collected bytes.
            byteArrayOutputStream.close();
            // The input stream is closed here on both the normal and the failure path, so callers
            // must not reuse it.
            if (inputStream != null) inputStream.close();
        } catch (IOException e) {
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException ignored) {
            }
        }

        return byteArrayOutputStream.toByteArray();
    }

}
