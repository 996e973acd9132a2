/*
 * Captures 16-bit mono microphone audio with AudioRecord and writes it to the file named at
 * construction, as raw PCM, WAV, AAC via AACEncoder or MP3 via LameUtil, chosen by the file name's
 * ending. start runs openRecorder on the caller's thread, which picks the first sample rate that
 * works, sizes the buffers for the chosen encoder and does a first read; only then is a thread
 * started on run. run writes each block already read, measures its volume and reads the next,
 * until stop clears isStart, then finishes the file and sets the AudioManager's state to 0.
 * Failures are reported through AudioManager.setError.
 */
package com.iflytek.mobilex.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.czt.mp3recorder.util.LameUtil;
import com.iflytek.croods.AACEncoder;
import com.iflytek.logger.UnicLog;
import com.iflytek.mobilex.utils.StreamUtils;

import java.io.IOException;
import java.io.RandomAccessFile;

public class AudioTask implements Runnable {

	private static final String TAG = AudioTask.class.getSimpleName();
	private int mSampleRate = 16000; // sample rate
	private String mFileName; // mFileName
	/**
	 * Volatile because stop() is called from a different thread than the loop in run that reads
	 * it.
	 */
	private volatile boolean isStart = false; // isStart
	private AudioRecord recordInstance; // AudioRecorder
	private int volume = 0; // volume
	/**
	 * Bytes per encoder input frame for AAC, encoded output buffer size for MP3, and the read size
	 * itself otherwise.
	 */
	private int bufferSize;
	/**
	 * Bytes read from AudioRecord per loop; for AAC it is a whole multiple of bufferSize.
	 */
	private int minBufferSize;
	/**
	 * Holds the size of the block waiting to be written; 0 or less ends recording with error 4.
	 */
	private int bufferRead = -1;
	// mStartTime
	private long mStartTime = 0;
	private AACEncoder aacEncoder;
	private long hAac; // AAC encoder handle

	private AudioManager mAudioManager;
	private boolean isWav;
	private boolean isAac;
	private boolean isMp3;
	private byte[] tempBuffer;

	public static final int DEFAULT_FRAME_COUNT = 160;
	public static final int DEFAULT_LAME_MP3_QUALITY = 7;
	public static final int DEFAULT_LAME_MP3_BIT_RATE = 32;

	/**
	 * mSampleRates
	 */
	private static int[] sampleRates = new int[] { 16000, 44100, 22050, 11025,
			8000, 4000 };
	private long mVoicePosition = 0;

	public AudioTask sampleRateInHz(int sampleRateInHz) {
		// Writes into the static table, so the rate becomes the first choice for every AudioTask
		// created afterwards.
		sampleRates[0] = sampleRateInHz;
		return this;
	}

	public AudioTask(String fileName, AudioManager audioManager) {
		mAudioManager = audioManager;
		mFileName = fileName;
	}

	public boolean start() {
		// Reset so a failed open cannot leave a positive count from an earlier run.
		bufferRead = -1;
		isStart = openRecorder();
		if (isStart) {
			new Thread(this).start();
		}
		return isStart;
	}

	private boolean openRecorder() {
		boolean isSuccess = true;
		isAac = mFileName.endsWith("aac");
		isWav = mFileName.endsWith("wav");
		isMp3 = mFileName.endsWith("mp3");
		// Tries rates in table order and stops at the first where the recorder is built and
		// started; any exception closes what was opened and moves to the next rate.
		for (int i = 0; i < sampleRates.length; i++) {
			isSuccess = true;
			try {

				minBufferSize = AudioRecord.getMinBufferSize(sampleRates[i],
						AudioFormat.CHANNEL_IN_MONO,
						AudioFormat.ENCODING_PCM_16BIT);

				if (isMp3) {
					// round the sample count up to a whole number of frames
					if ((minBufferSize / 2) % DEFAULT_FRAME_COUNT != 0) {
						// Rounds up to whole 160-sample frames: 1300 bytes is 650 samples, 650 %
						// 160 = 10, so 650 + 150 = 800 samples, or 1600 bytes.
						minBufferSize = (minBufferSize / 2 + (DEFAULT_FRAME_COUNT - (minBufferSize / 2)
								% DEFAULT_FRAME_COUNT)) * 2;
					}
					// With 1600 bytes this is 7200 + 4000 = 11200 bytes, larger than the read
					// size.
					bufferSize = (int) (7200 + minBufferSize * 2 * 1.25);

					LameUtil.init(sampleRates[i], 1, sampleRates[i], DEFAULT_LAME_MP3_BIT_RATE, DEFAULT_LAME_MP3_QUALITY);
					Log.d("LameUtil", "LameUtil.init");
				} else if (isAac) {
					if (minBufferSize < 2048) {
						minBufferSize = 2048;
					}
					aacEncoder = new AACEncoder();
					hAac = aacEncoder.open(sampleRates[i], 1);
					// Two bytes per 16-bit sample gives one encoder input frame; 1024 samples
					// gives 2048 bytes, and a 3000-byte minimum then rounds up to 4096, two frames
					// per read.
					bufferSize = 16 * (aacEncoder.inputSamples) / 8;
					// round the read size up to a whole number of AAC frames
					if (minBufferSize % bufferSize != 0) {
						minBufferSize = (minBufferSize / bufferSize + 1) * bufferSize;
					}
				} else {
					if (minBufferSize < 2048) {
						minBufferSize = 2048;
					}
					bufferSize = minBufferSize;
				}
				tempBuffer = new byte[minBufferSize];
				recordInstance = new AudioRecord(
						MediaRecorder.AudioSource.MIC, sampleRates[i],
						AudioFormat.CHANNEL_IN_MONO,
						AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
				recordInstance.setPositionNotificationPeriod(DEFAULT_FRAME_COUNT);
				recordInstance.startRecording();
				mSampleRate = sampleRates[i];
				break;
			} catch (Exception e) {
				isSuccess = false;
				closeRecorder();
			}
		}
		if (recordInstance != null && isSuccess) {
			// The first block is read here, before the thread starts, so run begins by writing it.
			bufferRead = recordInstance.read(tempBuffer, 0, minBufferSize);
			if (bufferRead <= 0) {
				closeRecorder();
				mAudioManager.setError(4);
				isSuccess = false;
			}
		} else {
			closeRecorder();
			mAudioManager.setError(2);
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * stop
	 */
	public void stop() {
		isStart = false;
	}

	
	/**
	 * DURATION
	 * @return DURATION
	 */
	public long getCurrentPosition() {
		// While recording, milliseconds since run began; after stop it keeps returning the last
		// value computed here.
		if(isStart){
			mVoicePosition = System.currentTimeMillis() - mStartTime;
		}
		return mVoicePosition;
	}

	/**
	 * close recorder and encoders
	 */
	private void closeRecorder() {
		isStart = false;
		if (recordInstance != null) {
			if (recordInstance.getState() == AudioRecord.STATE_INITIALIZED) {
				recordInstance.stop();
			}
			recordInstance.release();
			recordInstance = null;
		}
		if (aacEncoder != null) {
			aacEncoder.close(hAac);
		}
		if(isMp3){
			Log.d("LameUtil", "closeRecorder:  LameUtil.close()");
			LameUtil.close();
		}
	}

	@Override
	public void run() {
		mStartTime = System.currentTimeMillis();
		mVoicePosition = 0;
		RandomAccessFile output = null;
		byte[] buffer;
		try {
			output = new RandomAccessFile(mFileName, "rw");
			if (isWav) {
				// Header built with a size of 0; it is rewritten once the data length is known.
				buffer = AudioUtil.getWaveFileHeader(0, mSampleRate, 1, 16);
				output.write(buffer);
			}
			while (isStart) {
				if (bufferRead <= 0) {
					mAudioManager.setError(4);
					return;
				}
				// Encoder frames per read; for PCM and WAV this is 1, and for MP3 it is 0, raised
				// to 1.
				int cnt = minBufferSize / bufferSize;
				if (cnt < 1) {
					cnt = 1;
				}
				buffer = null;
				for (int i = 0; i < cnt; i++) {
					if (isAac) {
						buffer = new byte[bufferSize];
						System.arraycopy(tempBuffer, i * bufferSize, buffer, 0,
								bufferSize);
						byte[] encodeBytes = aacEncoder.encode(hAac, buffer,
								buffer.length);
						output.write(encodeBytes);
					} else if (isMp3) {
						short[] shorts = null;
						byte[] temp = new byte[bufferSize];
						// The whole read buffer is converted and passed as both left and right
						// input, since the recorder is mono.
						shorts = AudioUtil.bytesToShort(tempBuffer);
						int encodedSize = LameUtil.encode(shorts, shorts,
								shorts.length, temp);
						Log.d("LameUtil",
								"LameUtil.encode(shorts, shorts, shorts.length, temp)");
						if (encodedSize > 0) {
							output.write(temp, 0, encodedSize);
						}
					} else {
						output.write(tempBuffer);
					}
				}
				// Volume and the next read happen only while still recording; after stop the loop
				// exits without reading again.
				if (isStart) {
					volume = VolumeUtil.computeVolume(tempBuffer, bufferRead);
					bufferRead = recordInstance.read(tempBuffer, 0, minBufferSize);
				} else {
					volume = 0;
				}
			}

			if (isWav) {
				// Data length is the file length minus the 44 bytes taken as the header written at
				// the start.
				int fileSize = (int) output.length() - 44;
				output.seek(0);
				buffer = AudioUtil.getWaveFileHeader(fileSize, mSampleRate, 1,
						16);
				output.write(buffer);
			}

			if (isMp3) {
				byte[] temp = new byte[bufferSize];
				// Writes out whatever the MP3 encoder still holds after the last block.
				int encodedSize = LameUtil.flush(temp);
				Log.d("LameUtil", "LameUtil.flush(temp)");
				if (encodedSize > 0) {
					output.write(temp, 0, encodedSize);
				}
			}

			mAudioManager.setState(0);

		} catch (IOException e) {
			UnicLog.e(TAG, e.getMessage(), e);
			mAudioManager.setError(1);
		} finally {
			// Runs on success and failure alike, releasing the recorder and encoder and closing
			// the file.
			closeRecorder();
			StreamUtils.close(output);
		}
	}

	/**
	 * VOLUME
	 * 
	 * @return RETURN VOLUME
	 */
	public int getVolume() {
		return volume;
	}

}
