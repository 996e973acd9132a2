/*
 * Records microphone audio on a background thread and writes each buffer to one output stream per
 * requested type: mp3 through the VoiceUtils encoder, and wav and pcm as raw PCM. startRecord
 * first tears down any earlier thread via destroyThread. It then registers the encoder, sets
 * isRecording, clears pathMap and starts the AudioRecord through doAudioOperate, and starts the
 * record thread only after startRecording succeeds. Stopping goes through releaseAudioRecord,
 * reports pathMap (turning raw PCM into WAV first when wav was requested), releases the encoder
 * and clears isRecording. The isRecording flag, pathMap, thread and startRecordTime are shared
 * between the caller's thread and the record thread.
 */
package com.iflytek.serivces.audio;

import android.media.AudioRecord;
import android.util.Log;

import com.iflytek.api.callback.exception.VoiceException;
import com.iflytek.logging.Logcat;
import com.iflytek.mp3recorder.IChangePcm2WavCallback;
import com.iflytek.mp3recorder.IChangePcmToMp3Callback;
import com.iflytek.mp3recorder.VoiceUtils;
import com.iflytek.thread.ThreadUtils;
import com.iflytek.utils.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 录音器实体类，内部
 */
public class MicroRecorder extends BaseRecorder {

    /**
     * The loop reads until isRecording is cleared, the AudioRecord leaves the recording state or
     * the maximum time passes, then closes every stream.
     */
    Runnable mRecordRunnable = new Runnable() {//录制线程实现
        @Override
        public void run() {
            Log.i(TAG, "startRecord: is running");
            isRecording.set(true);
            // Holds one open stream per output type, filled through getStream; it is closed after
            // the loop or in the IOException handler.
            HashMap<String, FileOutputStream> streamMap = new HashMap<>();
            int readSize;//每次读取回来的字节数
            int size = bufferSizeInBytes;
            // A single buffer is reused for every read, so the array handed to onRecordData is
            // overwritten by the next read.
            byte buffer[] = new byte[size];
            try {
                AudioRecord audio = getAudio();
                if (audio == null) {
                    Logcat.e(TAG, "startRecord: run,audio is null");
                    if (microRecordListener != null) {
                        microRecordListener.onError(new Exception("startRecord: run,audio is null maybe is quick closed."));
                    }
                    return;
                }
                Logcat.i(TAG, "recode state " + isRecording.get() + " audio " + audio.getRecordingState());

                //开启读取线程，判断状态
                while (isRecording.get() && audio.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    // Elapsed time counts from startRecordTime, set in startRecord. Once it passes
                    // maxRecordMillisecond, stopRecord() runs the normal finish path and the loop
                    // breaks.
                    long duration = System.currentTimeMillis() - startRecordTime;
                    if (duration > maxRecordMillisecond) {//超过最大时间，执行结束
                        Logcat.i(TAG, "超时，执行关闭操作————>时长:" + duration + "毫秒");
                        stopRecord();
                        break;
                    }

                    readSize = audio.read(buffer, 0, size);
                    // Byte count is turned into milliseconds using secondSize as bytes per second;
                    // for example 3200 bytes at 32000 bytes per second gives 100 ms.
                    long readDurationMs = (readSize) * 1000 / secondSize;//按每秒数据量换算本次读取的时长
                    for (String type : getTypes()) {
                        FileOutputStream dataOutputStream = getStream(streamMap, type);
                        switch (type) {
                            case "mp3":
                                // Non-positive reads are skipped, and the copy trimmed to readSize
                                // keeps stale bytes from the previous read out of the encoder.
                                if (readSize > 0) changeToMp3(Arrays.copyOf(buffer, readSize), dataOutputStream);
                                break;
                            case "wav":
                                // wav is written as raw PCM here and gets its header later in
                                // changePcm2Wav; Math.max turns a negative error code from read
                                // into a zero-length write.
                                dataOutputStream.write(buffer, 0, Math.max(readSize, 0));
                                break;
                            case "pcm":
                            default:
                                Log.d(TAG, "readSize " + readSize);
                                dataOutputStream.write(buffer, 0, Math.max(readSize, 0));
                                break;
                        }
                    }

                    //数据监听绘制
                    if (readSize > 0 && microRecordListener != null) {
                        // Only positive reads are forwarded, with the volume computed from the
                        // same bytes by getVolume.
                        microRecordListener.onRecordData(buffer, readDurationMs, getVolume(readSize, buffer));
                    }
                }
                //将流关闭
                releaseStream(streamMap);
            } catch (IOException e) {
                // A write failure is reported, the streams are closed as far as possible and the
                // audio is released without a callback, so no finish result is sent.
                recorderError(e);
                try {
                    releaseStream(streamMap);
                } catch (Exception ex) {
                    Logcat.e(TAG, ex.getMessage());
                }
                releaseAudioRecord(null);
            }
        }
    };

    @Override
    public synchronized void startRecord() {
        // A call made while recording is already active is logged and ignored.
        if (isRecording.get()) {
            Log.e(TAG, "startRecord: isRecording is true");
            return;
        }
        //先销毁当前录音线程，成功后再开启录音
        destroyThread(new IReleaseAudioCallback() {
            @Override
            public void onSuccess() {
                try {
                    // Taken before the audio starts, so setup time counts toward
                    // maxRecordMillisecond.
                    startRecordTime = System.currentTimeMillis();
                    //初始化
                    VoiceUtils.getInstance().register(sampleRateInHz, channel, 44100, 32, 7);


                    //处理录音开启逻辑
                    if (microRecordListener != null) {
                        microRecordListener.startRecord();
                    }
                    //准备录制
                    isRecording.set(true);
                    // Cleared so that paths from an earlier recording are not reported with this
                    // one.
                    pathMap.clear();

                    //开启线程录制音频
                    openAudio(() -> {
                        try {
                            // This variant always creates a new thread, while the two-argument
                            // startRecord creates one only when thread is null.
                            thread = new Thread(mRecordRunnable);
                            thread.start();
                            Log.i(TAG, "startRecord: is run ready");
                        } catch (Exception e) {
                            Logcat.e(TAG, e.getMessage());
                        }
                    });
                } catch (Exception e) {
                    if (microRecordListener != null) {
                        microRecordListener.onError(e);
                    }
                }
            }

            @Override
            public void onException(Exception e) {
                if (microRecordListener != null) {
                    microRecordListener.onError(e);
                }
            }

            @Override
            public void onError(Error error) {
                if (microRecordListener != null) {
                    microRecordListener.onError(new VoiceException(error.getMessage()));
                }
            }
        });


    }

    /**
     * 开启录音器
     *
     * @param listener 成功的观察监听
     */
    private synchronized void openAudio(OnOpenAudioListener listener) {

        // An uninitialized AudioRecord is rebuilt through initConfig and fetched again before
        // startRecording.
        doAudioOperate(() -> {
            AudioRecord audio = getAudio();
            if (audio.getState() == AudioRecord.STATE_UNINITIALIZED) {
                //当状态未初始化，我们重新初始化一下数据
                initConfig();
                audio = getAudio();
            }

            try {
                // The listener is posted to the UI thread only after startRecording succeeds. On
                // failure the error is reported, the AudioRecord is released and no record thread
                // is started.
                audio.startRecording();
                Logcat.i(TAG, "record start");
                if (listener != null) {
                    ThreadUtils.getInstance().runOnUiThread(listener::onEnd);
                }
            } catch (Exception e) {
                recorderError(e);
                audio.release();
            }
        });
    }

    /**
     * 设置参数开始录音
     *
     * @param outSamplerate 采样率
     * @param outBitrate    比特率
     */
    public synchronized void startRecord(int outSamplerate, int outBitrate) {
        if (isRecording.get()) {
            Logcat.w(TAG, "startRecord is already start");
            return;
        }
        //异步销毁当前录音器
        destroyThread(new IReleaseAudioCallback() {
            @Override
            public void onSuccess() {
                try {
                    // The caller's output sample rate and bitrate go to the encoder registration
                    // below, instead of the fixed values in the no-argument startRecord.
                    startRecordTime = System.currentTimeMillis();
                    //初始化
                    VoiceUtils.getInstance().register(sampleRateInHz, outSamplerate, outBitrate, 2);

                    //处理录音开启逻辑
                    if (microRecordListener != null) {
                        microRecordListener.startRecord();
                    }
                    //准备录制
                    isRecording.set(true);
                    pathMap.clear();

                    //开启线程录制音频
                    openAudio(() -> {
                        // The existing thread is kept when one is still set.
                        if (thread == null) {
                            thread = new Thread(mRecordRunnable);
                            thread.start();
                        }
                        Log.i(TAG, "startRecord: is run ready");
                    });
                } catch (Exception e) {
                    if (microRecordListener != null) {
                        microRecordListener.onError(e);
                    }
                }
            }

            @Override
            public void onException(Exception e) {
                if (microRecordListener != null) {
                    microRecordListener.onError(e);
                }
            }

            @Override
            public void onError(Error error) {
                if (microRecordListener != null) {
                    microRecordListener.onError(new VoiceException(error.getMessage()));
                }
            }
        });

    }

    @Override
    public synchronized void stopRecord(IAudioCallback callback) {
        Logcat.i(TAG, "stopRecord  callback");
        // A null callback returns without stopping anything.
        if (callback == null) {
            Logcat.w(TAG, "stopRecord: callback is null");
            return;
        }
        // When not recording, the callback gets onSuccess right away and never gets
        // onRecorderFinish.
        if (!isRecording.get()) {
            Logcat.w(TAG, "stopRecord: false");
            callback.onSuccess();
            return;
        }
        releaseAudioRecord(new IReleaseAudioCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    // This path passes pathMap unchanged, so a wav entry still names the raw PCM
                    // file, unlike stopRecord(), which converts it.
                    callback.onRecorderFinish(pathMap);
                }
                //处理Mp3编码器
                releaseEncode();
                // isRecording is cleared only after the release succeeds and the encoder is freed;
                // on error it stays set.
                isRecording.set(false);
            }

            @Override
            public void onError(Error error) {
                callback.onError(new Error(error.getMessage()));
            }

            @Override
            public void onException(Exception e) {
                callback.onError(new Error(e.getMessage()));
            }
        });
    }

    /**
     * 停止录音
     */
    @Override
    public synchronized void stopRecord() {
        Logcat.i(TAG, "执行录音器内部结束方法");
        if (!isRecording.get()) {
            Logcat.w(TAG, "stopRecord: false");
            return;
        }
        //停止录音，并且判定线程和音频是否关闭
        releaseAudioRecord(new IReleaseAudioCallback() {
            @Override
            public void onSuccess() {
                if (microRecordListener != null) {
                    // When wav was requested, recorderFinish is sent later from changePcm2Wav;
                    // otherwise it is sent now.
                    if (pathMap.containsKey("wav")) {
                        changePcm2Wav();
                    } else {
                        microRecordListener.recorderFinish(pathMap);
                    }
                }
                //处理Mp3编码器
                releaseEncode();
                isRecording.set(false);
            }

            @Override
            public void onError(Error error) {
                // Errors from the release are wrapped in VoiceException before they reach the
                // listener.
                microRecordListener.onError(new VoiceException(error.getMessage()));
            }

            @Override
            public void onException(Exception e) {
                microRecordListener.onError(e);
            }
        });
    }

    /**
     * 将录制完成的pcm文件转换为wav
     */
    private void changePcm2Wav() {

        String pcmPath = pathMap.get("wav");//待转码的文件
        // The sample rate and one channel are used to write the WAV header. On success the wav
        // entry is replaced with the new file's path, and the raw file is deleted only when no pcm
        // entry exists in pathMap.
        VoiceUtils.copyWaveFile(pcmPath, sampleRateInHz, 1, new IChangePcm2WavCallback() {
            @Override
            public void onSuccess(String wavPath) {
                pathMap.put("wav", wavPath);
                if (!pathMap.containsKey("pcm")) {
                    FileUtils.deleteFile(pcmPath);
                }
                microRecordListener.recorderFinish(pathMap);
            }

            @Override
            public void onFail(Exception e) {
                microRecordListener.onError(e);
            }
        });
    }

    private void changeToMp3(byte[] buffer, FileOutputStream dataOutputStream) {
        // Each chunk is encoded as it is read; encoded bytes go to the mp3 stream, and write or
        // encode failures are reported through recorderError while the record loop carries on.
        VoiceUtils.getInstance().pcm2Mp3(buffer, new IChangePcmToMp3Callback() {
            @Override
            public void onSuccess(byte[] mp3Buffer, int mp3ByteSize) {
                try {
                    dataOutputStream.write(mp3Buffer, 0, mp3ByteSize);
                } catch (Exception e) {
                    recorderError(e);
                }
            }

            @Override
            public void onFail() {
                Logcat.e(TAG, "mp3转码失败");
                recorderError(new VoiceException("mp3转码失败"));
            }
        });
    }

    /**
     * Run on the UI thread once startRecording has succeeded, to start the record thread.
     */
    private interface OnOpenAudioListener {
        void onEnd();
    }


}
