/*
 * Plays one audio file at a time through MediaPlayer and reports integer states and error codes to
 * an optional OnStateChangedListener. startPlayback always tears down any current player first,
 * then prepares the new file synchronously and starts it, moving the state to 2. stopPlayback,
 * natural completion and player errors all release the player and return the state to 0. Errors
 * are reported separately through setError, which does not change the state itself.
 */
package com.iflytek.mobilex.audioPlayer;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.iflytek.logger.UnicLog;
import com.iflytek.mobilex.OnStateChangedListener;

import java.io.File;
import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener{
	private static final String TAG = AudioPlayer.class.getSimpleName();
	private MediaPlayer mPlayer = null;
	/**
	 * 0 means no player and 2 means playing; these are the only values this class sets.
	 */
	private int mState = 0;
	private OnStateChangedListener mOnStateChangedListener = null;

	public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener){
		mOnStateChangedListener = onStateChangedListener;
	}
	
	private boolean checkFile(String path){
		if (TextUtils.isEmpty(path)) {
			return false;
		}else{
			File file = new File(path);
			return file.isFile();
		}
	}
	
	public int getCurrentState(){
		return mState;
	}

	public int getDuration(){
		if (mPlayer != null) {
			return mPlayer.getDuration();
		}
		return 0;
	}
	
	public int getCurrentPosition(){
		if (mPlayer != null) {
			return mPlayer.getCurrentPosition();
		}
		return 0;
	}
	
	public void startPlayback(String filePath){
		stopPlayback();
		// Runs after stopPlayback, so a bad path reports error 1 to onError with a previous state
		// of 0.
		if (!checkFile(filePath)) {
			setError(1);
			return;
		}
		mPlayer = new MediaPlayer();
		try {
			mPlayer.setOnPreparedListener(null);
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mPlayer.setDataSource(filePath);
			// prepare() blocks until the source is ready, so start() can follow directly without
			// waiting for an OnPreparedListener.
			mPlayer.prepare();
		} catch (IOException e) {
			UnicLog.e(TAG, e.getMessage(), e);
			e.printStackTrace();
			setError(1);
			mPlayer.release();
			mPlayer = null;
			return;
		} catch (IllegalArgumentException e) {
			UnicLog.e(TAG, e.getMessage(), e);
			e.printStackTrace();
			setError(2);
			mPlayer.release();
			mPlayer = null;
			return;
		}
		mPlayer.setOnCompletionListener(this);
		mPlayer.setOnErrorListener(this);
		mPlayer.start();
	    setState(2);
	}
	
	public void stopPlayback(){
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.reset();
			mPlayer.release();
			mPlayer = null;
			setState(0);
		}
	}
	
	private void setState(int state){
		// The listener hears only real changes, so calling stopPlayback with no player fires
		// nothing.
		if (state != mState) {
			int lastState = mState;
			mState = state;
			if (mOnStateChangedListener != null) {
				mOnStateChangedListener.onStateChanged(lastState, state);
			}
		}
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		stopPlayback();
	}
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		UnicLog.w(TAG, "Play onError");
		if (mPlayer != null) {
			mPlayer.reset();
			mPlayer.release();
			mPlayer = null;
			setState(0);
		}
		setError(1);
		return true;
	}
	
	private void setError(int errorCode){
		int lastState = mState;
		UnicLog.w(TAG,"error:" + errorCode);
		if (mOnStateChangedListener != null) {
			mOnStateChangedListener.onError(lastState, errorCode);
		}
	}
	
}
