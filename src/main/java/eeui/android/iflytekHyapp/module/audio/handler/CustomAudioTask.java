/*
 * Captures 16-bit mono microphone audio on its own thread and writes it to a file as AAC, MP3, or
 * raw samples with an optional WAV header, chosen by how the file name ends. start runs
 * openRecorder, which tries each rate in sampleRates until an AudioRecord opens, sizes the read
 * buffer for the chosen encoder and performs the first read; only after that is the thread
 * started. run writes each buffer, reads the next, and loops until stop clears isStart. It then
 * finalizes the WAV header or the MP3 tail and reports state 0 to the owning CustomAudioManager.
 * Failures go back through that manager's setError.
 */
package eeui.android.iflytekHyapp.module.audio.handler;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.czt.mp3recorder.util.LameUtil;
import com.iflytek.croods.AACEncoder;
import com.iflytek.logcatView.LogUtils;
import com.iflytek.mobilex.recorder.AudioUtil;
import com.iflytek.mobilex.recorder.VolumeUtil;
import com.iflytek.mobilex.utils.StreamUtils;

import java.io.IOException;
import java.io.RandomAccessFile;

public class CustomAudioTask implements Runnable {

	private static final String TAG = "CustomAudioTask";

	/** 录音实例 */
	private AudioRecord recordInstance;

	/** 当前使用的采样率 */
	private int mSampleRate = 16000;

	/**采样率*/
	private static int[] sampleRates = { 16000, 44100, 22050, 11025, 8000, 4000 };

	/**是否录音*/
	private volatile boolean isStart = false;

	/**每次录音数据量*/
	private int minBufferSize;

	/**每次写入数据的帧数*/
	private int bufferSize;

	/**最外部管理类音量，用作显示波形*/
	private int volume = 0;

	private long hAac;
	private AACEncoder aacEncoder;

	/** 录音缓存数据 */
	private byte[] tempBuffer;
	private int bufferRead = -1;
	private boolean isAac, isWav, isMp3;
	private String mFileName;
	private CustomAudioManager mAudioManager;
	private long mStartTime = 0L;
	private long mVoicePosition = 0L;

	public static final int DEFAULT_FRAME_COUNT = 160;

	public static final int DEFAULT_LAME_MP3_QUALITY = 7;
	public static final int DEFAULT_LAME_MP3_BIT_RATE = 32;

	public CustomAudioTask(String audioName, CustomAudioManager audioManager) {
		mAudioManager = audioManager;
		// Every ".mp3" in the path becomes ".wav", so a file the manager named with the MP3 format
		// is written as WAV under the changed path.
		mFileName = audioName.replace(".mp3", ".wav");
	}

	public CustomAudioTask sampleRateInHz(int sampleRateInHZ) {
		sampleRates[0] = sampleRateInHZ;
		return this;
	}

	public boolean start() {
		bufferRead = -1;
		isStart = openRecorder();
		if (isStart) {
			(new Thread(this)).start();
		}
		return isStart;
	}

	private boolean openRecorder() {
		Log.d("CustomAudioTask", "openRecorder: this.mFileName = " + mFileName);

		isAac = mFileName.endsWith("aac");
		isWav = mFileName.endsWith("wav");
		isMp3 = mFileName.endsWith("mp3");

		boolean openSuccess = false;

		// 依次尝试各个采样率，直到录音成功开启
		for (int i = 0; i < sampleRates.length; i++) {
			try {
				minBufferSize = AudioRecord.getMinBufferSize(sampleRates[i], AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
				if (isMp3) {
					// MP3 reads are rounded up to whole 160-sample frames: a 1400-byte minimum is
					// 700 samples, 700 % 160 = 60, so 800 samples or 1600 bytes; bufferSize then
					// becomes 1600*2*1.25+7200 = 11200 bytes of encoder output room.
					if ((minBufferSize / 2) % DEFAULT_FRAME_COUNT != 0) {
						int frameSize = minBufferSize / 2;
						int frameCount = frameSize + (DEFAULT_FRAME_COUNT - frameSize % DEFAULT_FRAME_COUNT);
						minBufferSize = frameCount * 2;
					}
					bufferSize = (int) (minBufferSize * 2 * 1.25 + 7200);
					LameUtil.init(sampleRates[i], 1, sampleRates[i], DEFAULT_LAME_MP3_BIT_RATE, DEFAULT_LAME_MP3_QUALITY);
					Log.d("LameUtil", "初始化操作  [i], 32, 7)");
				}else if (isAac) {
					if (minBufferSize < 2048) {
						minBufferSize = 2048;
					}

					aacEncoder = new AACEncoder();
					hAac = aacEncoder.open(sampleRates[i], 1);
					// bufferSize is one AAC input frame in bytes (2 bytes per sample); the read
					// size is rounded up to a multiple of it, e.g. with 1024 input samples a
					// 3000-byte minimum becomes 4096, two frames per read.
					bufferSize = aacEncoder.inputSamples * 16 / 8;
					// round the read size up to a whole number of AAC frames
					if (minBufferSize % bufferSize != 0) {
						minBufferSize = (minBufferSize / bufferSize + 1) * bufferSize;
					}
				}else {
					if (minBufferSize < 2048) {
						minBufferSize = 2048;
					}
					bufferSize = minBufferSize;
				}

				tempBuffer = new byte[minBufferSize];
				recordInstance = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRates[i], AudioFormat.CHANNEL_IN_MONO,
						AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
				recordInstance.setPositionNotificationPeriod(DEFAULT_FRAME_COUNT);
				recordInstance.startRecording();
				mSampleRate = sampleRates[i];
				openSuccess = true;
			} catch (final Exception e) {
				// A failed attempt releases whatever was opened for this rate before the next rate
				// is tried.
				closeRecorder();
			}

			if (null != recordInstance && openSuccess) break;
		}

		if (null == recordInstance || !openSuccess) {
			closeRecorder();
			mAudioManager.setError(2);
			return false;
		}

		// The first read happens here, before the thread exists, so start can report a recorder
		// that opens but delivers no data (error 4).
		bufferRead = recordInstance.read(tempBuffer, 0, minBufferSize);
		if (bufferRead <= 0) {
			closeRecorder();
			mAudioManager.setError(4);
			return false;
		}
		return true;
	}

	public void stop() {
		isStart = false;
	}

	public long getCurrentPosition() {
		if (isStart) {
			mVoicePosition = System.currentTimeMillis() - mStartTime;
		}
		return mVoicePosition;
	}

	private void closeRecorder() {
		isStart = false;
		if (null != recordInstance) {
			if (recordInstance.getState() == AudioRecord.STATE_INITIALIZED) {
				recordInstance.stop();
			}
			recordInstance.release();
			recordInstance = null;
		}
		if (null != aacEncoder) {
			aacEncoder.close(hAac);
		}

		/**
		 * 释放LameUtil
		 */
		if (isMp3) {
			LameUtil.close();
			Log.d("LameUtil", "如果是mp3文件，关闭LameUtil");
		}
	}

	@Override
	public void run() {
		mStartTime = System.currentTimeMillis();
		mVoicePosition = 0L;

		byte[] data;
		short[] convertBuffer;

		RandomAccessFile out = null;
		try {
			out = new RandomAccessFile(mFileName, "rw");
			if (isWav) {
				// A header with length 0 reserves the space; it is rewritten with the real length
				// once recording ends.
				data = AudioUtil.getWaveFileHeader(0, mSampleRate, 1, 16);
				out.write(data);
			}
			while (isStart) {
				if (bufferRead > 0) {
					// 需要循环写
					int count = minBufferSize / bufferSize;
					if (count < 1) count = 1;

					for (int i = 0; i < count; i++) {
						if (isAac) {
							data = new byte[bufferSize];
							System.arraycopy(tempBuffer, i * bufferSize, data, 0, bufferSize);
							data = aacEncoder.encode(hAac, data, bufferSize);
							out.write(data);
						}else if (isMp3) {
							data = new byte[bufferSize];
							// The MP3 path converts the whole read buffer on each pass and passes
							// the same samples for both channels.
							convertBuffer = AudioUtil.bytesToShort(tempBuffer);
							int encodedSize = LameUtil.encode(convertBuffer, convertBuffer, convertBuffer.length, data);
							Log.d("LameUtil", "mp3文件中，执行encode操作。");
							if (encodedSize > 0) {
								out.write(data, 0, encodedSize);
							}
						}else {
							data = tempBuffer;
							out.write(data);
						}
					}

					// Volume is taken from the buffer just written, then the next read is issued;
					// after stop it stays 0.
					volume = 0;
					if (isStart) {
						volume = VolumeUtil.computeVolume(tempBuffer, bufferRead);
						bufferRead = recordInstance.read(tempBuffer, 0, minBufferSize);
					}
				}else {
					// 读取失败时直接结束，不再补写文件头
					mAudioManager.setError(4);
					return;
				}
			}

			if (isWav) {
				// 44 is subtracted as the header size, so the rewritten header carries only the
				// sample bytes.
				long totalAudioLen = out.length() - 44;
				out.seek(0);
				out.write(AudioUtil.getWaveFileHeader(((int) totalAudioLen), mSampleRate, 1, 16));
			}

			if (isMp3) {
				data = new byte[bufferSize];
				int flushedSize = LameUtil.flush(data);
				Log.d("LameUtil", "如果是MP3文件，执行flush操作");
				if (flushedSize > 0) {
					out.write(data, 0, flushedSize);
				}
			}

			// Reaching here means a normal stop, so the manager moves to state 0.
			mAudioManager.setState(0);
		} catch (IOException e) {
			LogUtils.e(TAG, e.getMessage(), e);
			mAudioManager.setError(1);
		} finally {
			// Runs on normal stop, read failure and IOException alike, releasing the recorder,
			// encoder and file.
			closeRecorder();
			StreamUtils.close(out);
		}
	}

	public int getVolume() {
		return volume;
	}
}
