/*
 * Sets up microphone recording sessions: each prepareAudio variant makes sure the target directory
 * exists, picks a file path, tells any earlier task to stop and starts a new CustomAudioTask on
 * that path. The task calls back into setState and setError, which keep a small integer state (1
 * once a task has started, 0 after an error or a finished task). Every change and every error is
 * forwarded to the single registered OnStateChangedListener. While recording, callers poll
 * getVoiceLevel and getCurrentPosition, and they end the session with release or cancel; cancel
 * also deletes the file.
 */
package eeui.android.iflytekHyapp.module.audio.handler;

import android.text.TextUtils;
import android.util.Log;

import com.iflytek.mobilex.OnStateChangedListener;
import com.iflytek.mobilex.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class CustomAudioManager {

	private static final String TAG = CustomAudioManager.class.getSimpleName();

	/**单例*/
	private static CustomAudioManager mInstance;

	/**录音的文件夹*/
	private String mDir;

	/**当前录音的文件路径*/
	private String mCurrentFilePath;

	/**录音任务*/
	private CustomAudioTask mAudioTask;

	/**音频格式*/
	private AudioFormat mFormat = AudioFormat.AAC; /*default*/

	/**状态*/
	private int mState = 0;

	/**是否准备完毕*/
	private boolean isPrepared;

	/**录音状态变化时触发接口*/
	private OnStateChangedListener mStateChangeListener;

	public enum AudioFormat {
		/**AAC*/
		AAC,

		/**PCM*/
		PCM,

		/**WAV*/
		WAV,

		/**MP3*/
		MP3
	}

	public CustomAudioManager(String dir) {
		mDir = dir;
	}

	/**
	 * 获取当前文件路径
     */
	public String getCurrentFilePath() {
		return mCurrentFilePath;
	}

	/**
	 * 是否为空文件，为空则说明没有录音数据
	 */
	public boolean isEmptyFile() {
		return FileUtils.isEmptyFile(mCurrentFilePath);
	}

	/**
	 * 设置录音状态变化时触发接口
     */
	public void setOnStateChangedListener(OnStateChangedListener listener) {
		mStateChangeListener = listener;
	}

	/**
	 * 获取单例
     */
	public static CustomAudioManager getInstance(String dir) {
		// Only the first call constructs the instance; later calls return that same instance and
		// ignore their dir argument.
		if (mInstance == null) {
			synchronized (CustomAudioManager.class) {
				if (mInstance == null) {
					mInstance = new CustomAudioManager(dir);
				}
			}
		}

		return mInstance;
	}

	/**
	 * 设置音频格式
	 */
	public void setFormat(AudioFormat format) {
		mFormat = format;
	}

	/**
	 * 准备录音环境
	 */
	public void prepareAudio() {
		isPrepared = false;

		File dir = new File(mDir);
		// Errors here are reported only when a listener is set; without one the call simply
		// returns with isPrepared false and the state unchanged.
		if (!dir.exists() && !dir.mkdirs()) {
			// 创建文件目录失败
			if (mStateChangeListener != null) {
				setError(1);
			}
		}else {
			// 创建文件目录成功

			// 生成文件名
			String fileName = generateFileName();

			File file = new File(dir, fileName);
			mCurrentFilePath = file.getAbsolutePath();

			// The previous task is told to stop before it is replaced; stop only clears that
			// task's run flag, so its thread finishes its current pass and closes its own
			// recorder.
			release();
			mAudioTask = new CustomAudioTask(mCurrentFilePath, this);

			// 开始录音
			if (mAudioTask.start()) {
				setState(1);
				isPrepared = true;
			}
		}
	}

	/**
	 * 准备录音环境
	 */
	public void prepareAudio(String dirNameExt, String fileName) {
		isPrepared = false;

		if (TextUtils.isEmpty(dirNameExt) || TextUtils.isEmpty(fileName)) {
			if (mStateChangeListener != null) {
				setError(1);
			}
		}else {
			// The subdirectory goes under mDir, e.g. mDir /a, dirNameExt b and fileName memo with
			// the AAC format give /a/b/memo.aac.
			File dir = new File(mDir + File.separator + dirNameExt);
			if (!dir.exists() && !dir.mkdirs()) {
				// 创建文件目录失败
				if (mStateChangeListener != null) {
					setError(1);
				}
			}else {
				// 创建文件目录成功

				// 生成文件名
				fileName = generateFileName(fileName);

				File file = new File(dir, fileName);
				try {
					// An existing file of the same name is replaced by an empty one; an
					// IOException is only printed, and the path is still handed to the task.
					if (file.exists()) {
						file.delete();
					}
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				mCurrentFilePath = file.getAbsolutePath();

				release();
				mAudioTask = new CustomAudioTask(mCurrentFilePath, this);

				// 开始录音
				if (mAudioTask.start()) {
					setState(1);
					isPrepared = true;
				}
			}
		}
	}

	/**
	 * 准备录音环境
	 */
	public void prepareAudio(String fileName) {
		isPrepared = false;

		if (TextUtils.isEmpty(fileName)) {
			// 文件名为空
			if (mStateChangeListener != null) {
				setError(1);
			}
		}else {
			File dir = new File(mDir);
			if (!dir.exists() && !dir.mkdirs()) {
				// 创建文件目录失败
				if (mStateChangeListener != null) {
					setError(1);
				}
			}else {
				// 创建文件目录成功

				// 生成文件名
				fileName = generateFileName(fileName);

				File file = new File(dir, fileName);
				try {
					if (file.exists()) {
						file.delete();
					}
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				mCurrentFilePath = file.getAbsolutePath();

				release();
				mAudioTask = new CustomAudioTask(mCurrentFilePath, this);

				// 开始录音
				if (mAudioTask.start()) {
					setState(1);
					isPrepared = true;
				}
			}
		}
	}

	/**
	 * 录音状态
     */
	void setState(int state) {
		// Repeated states are dropped, so the listener sees only real transitions, each paired
		// with the previous value.
		if (state == mState) return;
		int oldState = mState;
		mState = state;
		if (null != mStateChangeListener) {
			mStateChangeListener.onStateChanged(oldState, state);
		}
	}

	/**
	 * 获取状态码
     */
	public int getCurrentState() {
		return mState;
	}

	/**
	 * 录音的声音长短
     */
	public long getCurrentPosition() {
		return mAudioTask.getCurrentPosition();
	}

	/**
	 * 设置错误信息
     */
	void setError(int errorCode) {
		// fromState is captured before the reset so onError reports where the failure happened;
		// the listener gets onStateChanged to 0 first (unless the state was already 0), then
		// onError.
		int fromState = mState;
		// 出错后状态重置为0
		setState(0);
		Log.w(TAG, "error:" + errorCode);
		if (null != mStateChangeListener) {
			mStateChangeListener.onError(fromState, errorCode);
		}
	}

	/**
	 * 取消录音
	 */
	public void cancel() {
		// The task is stopped before its file is deleted; a failed delete is ignored and the path
		// is cleared either way.
		release();
		if (mCurrentFilePath != null) {
			File file = new File(mCurrentFilePath);
			file.delete();
			mCurrentFilePath = null;
		}
	}

	/**
	 * 私有方法，生成文件唯一的文件名称
     */
	private String generateFileName() {
		// Builds a random UUID plus the lowercase format name, e.g. the WAV format gives a name
		// ending in .wav.
		return new StringBuilder()
				.append(UUID.randomUUID().toString())
				.append(".")
				.append(mFormat.name().toLowerCase())
				.toString();
	}

	/**
	 * 私有方法，以指定名称和音频格式生成文件名称
	 */
	private String generateFileName(String fileName) {
		return new StringBuilder()
				.append(fileName)
				.append(".")
				.append(mFormat.name().toLowerCase())
				.toString();
	}

	/**
	 * 根据当前音量计算等级，结果不超过level
	 *
	 * @param level
	 *            最大级别
	 * @return 根据不同的level，划分不同的等级
	 */
	public int getVoiceLevel(int level) {
		int voiceLevel = 0;
		if (isPrepared) {
			// Volume is scaled so that 30 maps to the top level, then capped and truncated: volume
			// 15 with level 7 gives 3.5, so 3; volume 45 gives 10.5, capped to 7. Before a
			// successful prepare, the result is always 0.
			voiceLevel = (int) Math.min(mAudioTask.getVolume() / 30.0f * level, level);
		}
		return voiceLevel;
	}

	/**
	 * 释放资源
	 */
	public void release() {
		if (mAudioTask != null) {
			mAudioTask.stop();
		}
	}
}
