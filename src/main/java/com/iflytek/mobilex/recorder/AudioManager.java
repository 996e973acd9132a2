/*
 * Runs one recording session at a time. prepareAudio creates the target directory and a random
 * file name whose extension follows the chosen format, then hands the path to an AudioTask that
 * records on its own thread. The task calls back into setState and setError, so state changes (0
 * idle, 1 recording) and listener events come from both the caller's thread and the recording
 * thread. release only signals the task to stop; the task finishes the file and returns the state
 * to 0 itself.
 */
package com.iflytek.mobilex.recorder;

import com.iflytek.logger.UnicLog;
import com.iflytek.mobilex.OnStateChangedListener;
import com.iflytek.mobilex.utils.FileUtils;

import java.io.File;
import java.util.UUID;

public class AudioManager {

	private String mCurrentFilePath; 
	private static AudioManager mInstance; 
	private boolean isPrepared; 
	private AudioFormat mFormat = AudioFormat.AAC;
	private String mDir; 
	private OnStateChangedListener mStateChangeListener;
	private int mState = 0;
	
	private AudioTask mAudioTask;
	private static final String TAG = AudioManager.class.getSimpleName();
	
	public String getCurrentFilePath(){
		return mCurrentFilePath;
	}
	
	public boolean isEmptyFile(){
		return FileUtils.isEmptyFile(mCurrentFilePath);
	}
	
	public void setOnStateChangedListener(OnStateChangedListener stateChangeListener){
		this.mStateChangeListener = stateChangeListener;
	}

	private AudioManager(String dir) {
		mDir = dir;
	}
	
	/**
	 * The directory is fixed by the first call; later calls return the same instance and ignore
	 * their argument.
	 */
	public static AudioManager getInstance(String dir) {
		if (mInstance == null) {
			synchronized (AudioManager.class) {
				if (mInstance == null) {
					mInstance = new AudioManager(dir);
				}
			}
		}
		return mInstance;
	}
	
	public void setFormat(AudioFormat format){
		mFormat = format;
	}
	
	public void prepareAudio() {
		isPrepared = false;
		boolean isSuccess = true;
		/**
		 * mkdirs all father
		 */
		File dir = new File(mDir);
		if (!dir.exists()) {
			isSuccess = dir.mkdirs();
		}
		if (!isSuccess) {
			if (mStateChangeListener != null) {
				setError(1);
			}
		} else {
			String fileName = generateFileName();
			File file = new File(dir, fileName);
			mCurrentFilePath = file.getAbsolutePath();
			/**
			 * init AudioRecorder;
			 */
			mAudioTask = new AudioTask(mCurrentFilePath, AudioManager.this);
			// On failure AudioTask has already reported error 2 or 4 through setError, so nothing
			// more is done here.
			if (mAudioTask.start()) {
				setState(1);
				isPrepared = true;
			}
		}
	}

	void setState(int state) {
		if (state != mState) {
			int lastState = mState;
			mState = state;
			if (mStateChangeListener != null) {
				mStateChangeListener.onStateChanged(lastState, state);
			}
		}
	}
	
	public int getCurrentState(){
		return mState;
	}
	/**
	 * 获取录音时长
	 * @return
	 */
	public long getCurrentPosition() {
		return mAudioTask.getCurrentPosition();
	}

	void setError(int errorCode){
		int lastState = mState;
		// State drops to 0 before onError runs, and onError receives the state as it was before,
		// e.g. 1 when a recording fails mid-way.
		setState(0);
		UnicLog.w(TAG,"error:" + errorCode);
		if (mStateChangeListener != null) {
			mStateChangeListener.onError(lastState, errorCode);
		}
	}
	
	/**
	 * 随机生成录音文件的id
	 * 
	 * @return
	 */
	private String generateFileName() {
		// For AAC this gives a name ending in ".aac"; AudioTask picks its encoder from that
		// ending.
		return UUID.randomUUID().toString() + "." + mFormat.name().toLowerCase();
	}

	/**
	 * 从AudioRecorder中获取音量等级并返回
	 * 
	 * @return
	 */
	public int getVoiceLevel(int maxLevel) {
		if (isPrepared) {
			// Volume is scaled with 30 as full scale and capped: volume 15 with maxLevel 7 gives
			// 3.5, truncated to 3; volume 45 gives 10.5, capped to 7.
			float level = mAudioTask.getVolume() / 30.0F * maxLevel;
			return (int) Math.min(level, maxLevel);
		} 
		return 0;
	}

	/**
	 * 停止录音
	 */
	public void release() {
		if (mAudioTask != null) {
			mAudioTask.stop();
		}
	}
	
	public void cancel() {
		release();
		if (mCurrentFilePath != null) {
			File file = new File(mCurrentFilePath);
			file.delete();
			mCurrentFilePath = null;
		}
	}
	
	/*
	 * Native audio format
	 */
	public enum AudioFormat {
		AAC,PCM,WAV,MP3
	}
}
