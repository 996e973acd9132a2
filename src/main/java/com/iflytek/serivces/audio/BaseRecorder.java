/*
 * Shared base for microphone recorders. It builds an AudioRecord from the current source, rate,
 * channel and format, falling back to other channel constants when creation fails. Subclasses
 * implement startRecord and stopRecord. They open one output stream per format through getStream,
 * which calls checkPath to create an empty file and record its path in pathMap, and they close the
 * streams with releaseStream. Volume comes from the loudest 16-bit sample in a buffer. Stopping
 * and releasing the AudioRecord is queued on a single-thread executor, so releases run one after
 * another off the caller's thread, and destroyThread then clears isRecording.
 */
package com.iflytek.serivces.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.iflytek.config.AIConfig;
import com.iflytek.logging.Logcat;
import com.iflytek.mp3recorder.VoiceUtils;
import com.iflytek.serivces.audio.listener.MicroRecordListener;
import com.iflytek.utils.BaseUtils;
import com.iflytek.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 录音基类
 */
public abstract class BaseRecorder {
    protected static final String TAG = AIConfig.TAG + "_Recorder";
    protected int audioSource = AIConfig.AUDIO_SOURCE;
    /**
     * Static, so the sample rate and channel are shared by every recorder instance; a setter or
     * channel fallback on one changes them for all.
     */
    protected static int sampleRateInHz = AIConfig.SIMPLE_RATE_16000;
    protected static int channel = AudioFormat.CHANNEL_IN_MONO;
    protected int audioFormat = AIConfig.AUDIO_FORMAT_16;
    /**
     * Three times the platform minimum for the current settings, recomputed by every initConfig
     * call.
     */
    protected int bufferSizeInBytes;
    protected MicroRecordListener microRecordListener;
    // 录音的路径
    protected String pathName = AIConfig.BASE_VOICE_SAVE_PATH;
    private AudioRecord audioRecord;
    /**
     * Output formats to write; getTypes falls back to pcm when this is empty.
     */
    private List<String> type = new ArrayList<>();
    // 录音保存的名字
    protected String fileName = AIConfig.BASE_VOICE_SAVE_NAME;
    protected File fileRoot = null;
    /**
     * Recording thread; destroyThread interrupts it and clears this reference.
     */
    protected Thread thread;
    // 录音开关
    protected volatile AtomicBoolean isRecording = new AtomicBoolean(false);
    /**
     * Maps an output type to the absolute path checkPath created for it; the wav key points at a
     * .pcm file.
     */
    protected Map<String, String> pathMap = new HashMap<>();
    // 设置最长录音时间 默认 5个小时
    protected long maxRecordMillisecond = 5 * 3600 * 1000;
    // 开始录音时间
    protected long startRecordTime = 0;
    // 每一秒的 数据大小
    protected int secondSize;
    // 单线程执行录音的释放操作
    private ThreadPoolExecutor mAudioExecutor;
    protected String RECORD_POOL_NAME = "recodepoolname";

    /**
     * initConfig runs from this constructor, so it sees the field values assigned above, not
     * values a subclass assigns in its own field initializers.
     */
    public BaseRecorder() {
        initConfig();
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getPathName() {
        return pathName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setMaxRecordMillisecond(long maxRecordMillisecond) {
        this.maxRecordMillisecond = maxRecordMillisecond;
    }

    /**
     * An empty list, or any error while checking it, is replaced with a single pcm entry.
     */
    public List<String> getTypes() {
        try {
            if (BaseUtils.isEmptyList(type)) {
                type = new ArrayList<>();
                type.add("pcm");
            }
        } catch (Error | Exception e) {
            type = new ArrayList<>();
            type.add("pcm");
        }
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public boolean isRecording() {
        return isRecording.get();
    }

    protected MicroRecordListener getMicroRecordListener() {
        return microRecordListener;
    }

    public void setMicroRecordListener(MicroRecordListener microRecordListener) {
        this.microRecordListener = microRecordListener;
    }

    protected int getAudioSource() {
        return audioSource;
    }

    /**
     * Each of these setters re-runs initConfig, which releases the current AudioRecord and builds
     * a new one with the new value.
     */
    protected void setAudioSource(int audioSource) {
        this.audioSource = audioSource;
        initConfig();
    }

    public int getSampleRateInHz() {
        return sampleRateInHz;
    }

    public void setSampleRateInHz(int sampleRateInHz) {
        BaseRecorder.sampleRateInHz = sampleRateInHz;
        initConfig();
    }

    public int getChannel() {
        return channel;
    }

    protected void setChannel(int channel) {
        BaseRecorder.channel = channel;
        initConfig();
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    protected void setAudioFormat(int audioFormat) {
        this.audioFormat = audioFormat;
        initConfig();
    }

    /**
     * 初始化数据  需要优先赋值
     */
    protected void initConfig() {
        // 每秒字节大小
        secondSize = getSecondBufferSize(sampleRateInHz, channel, audioFormat);
        // The minimum size times three; for example, a minimum of 1280 bytes gives 3840.
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channel, audioFormat) * 3;
        // The previous AudioRecord is released before it is replaced, so its native resources are
        // not left behind.
        if (audioRecord != null) {
            audioRecord.release();
        }
        audioRecord = new AudioRecord(audioSource, sampleRateInHz, channel, audioFormat, bufferSizeInBytes);
//      若 第一个方法创建 失败
        if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            // Falls back first to the legacy mono constant and then to CHANNEL_IN_DEFAULT,
            // recomputing the buffer size and releasing the failed instance each time; the changed
            // channel stays in the static field for later calls.
            Logcat.e(TAG, " audioRecord init fail , try old way ");
            // 旧版单声道配置值
            channel = AudioFormat.CHANNEL_CONFIGURATION_MONO;
            bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channel, audioFormat) * 3;
            audioRecord.release();
            audioRecord = new AudioRecord(audioSource, sampleRateInHz, channel, audioFormat, bufferSizeInBytes);
            if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                Logcat.e(TAG, " audioRecord init fail twice, try another way ");
                channel = AudioFormat.CHANNEL_IN_DEFAULT;
                bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channel, audioFormat) * 3;
                audioRecord.release();
                audioRecord = new AudioRecord(audioSource, sampleRateInHz, channel, audioFormat, bufferSizeInBytes);
            }
        }
        // The save folder is created here so that checkPath and getStream can create files inside
        // it.
        fileRoot = new File(pathName);
        if (!fileRoot.exists()) {
            fileRoot.mkdirs();
        }
        // Built only once here; doAudioOperate rebuilds it if it has been shut down.
        if (mAudioExecutor == null) {
            mAudioExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactoryBuilder().setNameFormat(RECORD_POOL_NAME).build());
        }
    }

    /**
     * Recreates the AudioRecord if releaseAudioRecord has cleared it.
     */
    public AudioRecord getAudio() {
        if (audioRecord == null) {
            initConfig();
        }
        return audioRecord;
    }

    /**
     * Ensures an empty file named fileName plus the format extension exists under pathName, with
     * wav data going to the .pcm name. An existing file is deleted and recreated so no old audio
     * remains. If the file cannot be made, recording is stopped and pathMap gets no entry for this
     * type.
     */
    protected void checkPath(String type) {
        String format = type.equals("wav") ? "pcm" : type;
        String fileAllName = fileName + "." + format;
        if (!FileUtils.isFileExist(pathName)) {
            FileUtils.createFolder(pathName);
            FileUtils.createFile(pathName, fileAllName);
        } else {
            if (FileUtils.isFileExist(pathName) && !FileUtils.isFileExist(pathName + "/" + fileAllName)) {
                FileUtils.createFile(pathName, fileAllName);
            }
        }
        File recordingFile = new File(pathName, fileAllName);
        if (!recordingFile.exists()) {
            Logcat.i(TAG, "recordingFile:" + recordingFile + ",创建失败,停止录音");
            stopRecord();
            return;
        }
        FileUtils.deleteFile(pathName, fileAllName);
        FileUtils.createFile(pathName, fileAllName);
        if (!recordingFile.exists()) {
            Logcat.i(TAG, "recordingFile:" + recordingFile + ",重新创建失败,停止录音");
            stopRecord();
            return;
        }
        pathMap.put(type, recordingFile.getAbsolutePath());
    }

    /**
     * Level as 20 * log10 of the peak amplitude: a peak of 1000 gives 60, and 32767 gives 90. A
     * silent buffer has peak 0, log10 returns negative infinity, and the int cast turns that into
     * Integer.MIN_VALUE.
     */
    protected int getVolume(int bufferReadResult, byte[] buffer) {
        return (int) (20 * Math.log10(getVolumeAmplitude(bufferReadResult, buffer.clone())));
    }

    protected int getVolumeAmplitude(int bufferReadResult, byte[] buffer) {
        int amplitude = 0;
        // bufferReadResult counts bytes and two bytes make one 16-bit sample, so an odd trailing
        // byte is ignored.
        int shortNumber = bufferReadResult / 2;
        short[] bufferRead = byteArray2ShortArray(buffer, shortNumber);
        // 取采样绝对值的最大值作为振幅
        if (bufferReadResult > 0 && bufferRead != null) {
            for (int i = 0; i < shortNumber; i++) {
                // Math.abs on a short widens it to int, so -32768 yields 32768 without overflow.
                if (Math.abs(bufferRead[i]) > amplitude) {
                    amplitude = Math.abs(bufferRead[i]);
                }
            }
        }
        Logcat.d("getVolumeAmplitude", amplitude);
        return amplitude;
    }

    private short[] byteArray2ShortArray(byte[] data, int items) {
        short[] retVal = new short[items];
        // Little-endian: byte 2i is the low byte and byte 2i+1 the high byte, so 0x34 followed by
        // 0x12 gives 0x1234 (4660). data must hold at least 2 * items bytes.
        for (int i = 0; i < retVal.length; i++) {
            // 由高位和低位组成
            retVal[i] = (short) ((data[i * 2] & 0xff) | (data[i * 2 + 1] & 0xff) << 8);
        }
        return retVal;
    }

    /**
     * 关闭时记得优先关闭该线程，后停止 事件
     */
    protected void destroyThread(IReleaseAudioCallback callback) {
        // isRecording is cleared first, and the thread is interrupted only when it is RUNNABLE,
        // not when it is blocked or waiting. An exception thrown by callback.onSuccess itself is
        // caught and routed to onError or onException, and thread is nulled in every case.
        try {
            isRecording.set(false);
            if (null != thread && Thread.State.RUNNABLE == thread.getState()) {
                thread.interrupt();
            }
            if (null != callback) {
                callback.onSuccess();
            }
        } catch (Exception | Error e) {
            if (e instanceof Error) {
                if (null != callback) {
                    callback.onError((Error) e);
                }
            } else {
                if (null != callback) {
                    callback.onException((Exception) e);
                }
            }
        } finally {
            thread = null;
        }
    }

    /**
     * Bytes per second is rate * channels * bytes per sample; at 16000 Hz with a mono config and
     * 16-bit PCM this is 16000 * 1 * 2 = 32000.
     */
    private int getSecondBufferSize(int sampleRate, int channelConfig, int audioFormat) {
        return sampleRate * getChannelCount(channelConfig) * getAudioFormatByte(audioFormat);
    }

    /**
     * Synchronized so concurrent errors are reported and stopped one at a time. The listener is
     * told only when an exception is passed, but stopRecord runs even for null, and anything
     * thrown while stopping is logged, not rethrown.
     */
    protected synchronized void recorderError(Exception e) {
        try {
            if (null != e) {
                Logcat.e(AIConfig.TAG, e.getMessage());
                if (null != microRecordListener) {
                    microRecordListener.onError(e);
                }
            }
            Logcat.i(TAG, "recorderError执行关闭");
            stopRecord();
        } catch (Error | Exception error) {
            Logcat.i(AIConfig.TAG, error.getMessage());
        }
    }

    public abstract void startRecord();

    public abstract void stopRecord();

    public abstract void stopRecord(IAudioCallback audioCallback);

    /**
     * Closes every open output, first flushing the encoder's remaining data into the mp3 stream.
     * An IOException from one stream propagates to the caller, and the remaining streams are
     * skipped.
     */
    protected void releaseStream(Map<String, FileOutputStream> fs) throws IOException {
        for (Map.Entry<String, FileOutputStream> entry : fs.entrySet()) {
            if (entry.getKey().equals("mp3")) {
                VoiceUtils.getInstance().pcm2Mp2Flush(entry.getValue());
            }
            entry.getValue().flush();
            entry.getValue().close();
        }
    }

    /**
     * Opens one stream per type on first request and reuses it afterwards. The path defaults to
     * the AIConfig save location and is replaced by the path checkPath stored for this type, if
     * there is one.
     */
    protected FileOutputStream getStream(Map<String, FileOutputStream> fs, String type) throws IOException {
        FileOutputStream fileOutputStream;
        if (!fs.containsKey(type)) {
            String temp = type.equals("wav") ? "pcm" : type;
            String path = AIConfig.BASE_VOICE_SAVE_PATH + "/" + AIConfig.BASE_VOICE_SAVE_NAME + "." + temp;
            //重新创建 文件
            checkPath(type);
            Logcat.i("path " + path);
            String newPath = pathMap.get(type);
            if (!TextUtils.isEmpty(newPath)) {
                path = newPath;
            }
            fileOutputStream = new FileOutputStream(path);
            fs.put(type, fileOutputStream);
        } else {
            fileOutputStream = fs.get(type);
        }
        return fileOutputStream;
    }


    /**
     * The mp3 encoder is unregistered only when mp3 is among the output types; failures are only
     * logged.
     */
    protected void releaseEncode() {
        if(getTypes().contains("mp3")){
            try {
                VoiceUtils.getInstance().unRegister();
            } catch (Exception | Error e) {
                Logcat.e(AIConfig.TAG, e.getMessage());
            }
        }
    }

    protected void releaseAudioRecord(IReleaseAudioCallback callback) {
        Logcat.i(AIConfig.TAG, "releaseAudioRecord ");
        // Queued on the single audio thread, so stop and release run one after another with other
        // audio operations. stop is attempted only on an initialized recorder, and destroyThread
        // reports the outcome to callback.
        doAudioOperate(() -> {
            if (null != audioRecord) {
                if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                    try {
                        audioRecord.stop();
                    } catch (Exception e) {
                        Logcat.i(TAG, "releaseAudioRecord " + e.getMessage());
                    }
                }
                audioRecord.release();
                audioRecord = null;
            }
            destroyThread(callback);
        });
    }

    /**
     * Probes the microphone with a separate 44100 Hz AudioRecord. It returns false if the probe is
     * not idle beforehand, does not enter the recording state after start, or throws, and the
     * probe is released in every case.
     */
    protected boolean isMicAvailability() {
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_DEFAULT, 44100);
        boolean result = true;
        try {
            //checked state
            result = audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED;
            audioRecord.startRecording();
            //checked stream
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
                result = false;
            }
            audioRecord.stop();
        } catch (Exception | Error e) {
            result = false;
            Logcat.e(TAG, e.getMessage() == null ? "" : e.getMessage());
        } finally {
            audioRecord.release();
        }
        return result;
    }

    /**
     * A missing or shut-down executor is replaced with a new single-thread one before the task is
     * submitted; a rejected task is only logged.
     */
    protected void doAudioOperate(OnRun run) {
        if (mAudioExecutor == null || mAudioExecutor.isShutdown()) {
            mAudioExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactoryBuilder().setNameFormat(RECORD_POOL_NAME).build());
        }
        try {
            mAudioExecutor.execute(() -> {
                if (null != run) {
                    run.run();
                }
            });
        } catch (Exception e) {
            Logcat.e(TAG, "AudioExecutor " + e.getMessage());
        }
    }

    protected interface OnRun {
        void run();
    }

    public interface IAudioCallback {
        void onRecorderFinish(Map<String, String> finishFile);

        void onError(Error e);

        void onSuccess();
    }

    public interface IReleaseAudioCallback {
        void onError(Error e);

        void onException(Exception exception);

        void onSuccess();
    }


    /**
     * Two bytes for ENCODING_PCM_16BIT and one for every other encoding.
     */
    private int getAudioFormatByte(int audioFormat) {
        return audioFormat != AudioFormat.ENCODING_PCM_16BIT ? 1 : 2;
    }

    // 3、12、48 为双声道配置，其余按单声道计算
    private int getChannelCount(int channelConfig) {
        // Traced: 1 and 2 give 1; 3 and 12 give 2; 16 gives 1; 48 gives 2; any other value gives
        // 1.
        return channelConfig == 1 || channelConfig == 2 || channelConfig != 3 && channelConfig != 12 && (channelConfig == 16 || channelConfig != 48) ? 1 : 2;
    }
}
