/*
 * Bridges web-page audio requests to the shared RecordManager and PlayerManager singletons and
 * reports their results through stored JS callbacks. Each start, listen or stop method stores its
 * callback in its own field and then calls the manager with this object as the AudioCallback. The
 * managers later call callback(), which picks the field by event number and sends a success
 * message. Recording is refused while the player state is non-zero, and playback while the
 * recorder state is non-zero, and both ask for runtime permissions first. It also converts files
 * through AndroidAudioConverter and prepends a 44-byte RIFF/WAVE header to a PCM file, saving the
 * result beside it under an .mp3 name.
 */
package eeui.android.iflytekHyapp.module.web;

import android.content.Context;
import android.text.TextUtils;

import app.jaltero.framework.extend.module.utilcode.util.PermissionUtils;
import app.jaltero.framework.message.JsResult;
import app.jaltero.framework.message.MessageCreater;
import app.jaltero.framework.message.bridge.ErrorMessage;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.iflytek.mobilex.utils.StreamUtils;
import com.taobao.weex.bridge.JSCallback;

import eeui.android.iflytekHyapp.module.audio.AudioCallback;
import eeui.android.iflytekHyapp.module.audio.handler.PlayerManager;
import eeui.android.iflytekHyapp.module.audio.handler.RecordManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * description：Web录音播放类
 */

public class AudioWebModule implements AudioCallback {

	/**
	 * Each operation keeps its own callback so that callback() can route an event to the caller
	 * that started it; a field is replaced by the next call of the same operation and is never
	 * cleared here.
	 */
	private JSCallback mStartRecordJSCallback;
	private JSCallback mRecordListenerJSCallback;
	private JSCallback mStopRecordJSCallback;
	private JSCallback mStartPlayJSCallback;
	private JSCallback mPlayListenerJSCallback;
	private JSCallback mStopPlayJSCallback;

	/**
	 * A single lazily created instance; the managers receive this object as their listener, so
	 * every web page shares the callback fields above.
	 */
	private static AudioWebModule sInstance;
	/**
	 * The directory and file name are kept in fields because the permission callback reads them
	 * later, after request() has returned; the four-argument startRecord leaves mParent unchanged.
	 */
	private String mParent;
	private String mFileName;

	private AudioWebModule() {
	}

	public static AudioWebModule getInstance() {
		if (sInstance == null) {
			sInstance = new AudioWebModule();
		}
		return sInstance;
	}

	/**********************************************************************************************
	 * 录音相关
	 **********************************************************************************************/

	/**
	 * 录音
	 *
	 * @param format      文件格式
	 * @param parent      文件路径
	 * @param fileName    文件名称
	 * @param jsCallback  回调方法
	 * @param context     上下文
	 */
	public void startRecord(String format, String parent, String fileName, JSCallback jsCallback, Context context) {
		mStartRecordJSCallback = jsCallback;
		// A non-zero player state rejects the request with error 70032 before any permission
		// prompt; the callback was stored first, so this error reaches it.
		if (PlayerManager.getInstance().getState() != 0) {
			sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage("10002", "调用异常", context.getString(ErrorMessage.get(70032)) ));
			return;
		}
		// A null or empty format keeps whatever format RecordManager already has.
		if (!TextUtils.isEmpty(format)) {
			RecordManager.getInstance().setFormat(format);
		}
		mParent = parent;
		mFileName = fileName;
		// 请求录音权限
		PermissionUtils.permission("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
				.rationale(shouldRequest -> {
					PermissionUtils.showRationaleDialog(context, shouldRequest, "录音/存储/读写");
				})
				.callback(new PermissionUtils.FullCallback() {
					@Override
					public void onGranted(List<String> granted) {
						// Runs only after the requested permissions are granted and reads mParent
						// and mFileName at that moment, so a newer startRecord call made before
						// the grant changes the target.
						RecordManager.getInstance().startRecord(AudioWebModule.this, mParent, mFileName);
					}
					@Override
					public void onDenied(List<String> deniedForever, List<String> denied) {
						// Permanently denied permissions cannot be asked for again, so the user is
						// sent to the app settings dialog; every denial still sends error 60001 to
						// the JS side.
						if (!deniedForever.isEmpty()) {
							PermissionUtils.showOpenAppSettingDialog(context, "录音/存储/读写");
						}
						sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage("10002", "调用异常", context.getString(ErrorMessage.get(60001)) ));
					}
				})
				.request();
	}

	/**
	 * 录音
	 *
	 * @param format      文件格式
	 * @param fileName    文件名称
	 * @param jsCallback  回调方法
	 * @param context     上下文
	 */
	public void startRecord(String format, String fileName, JSCallback jsCallback, Context context) {
		// Same flow as the five-argument overload, but no directory is passed to RecordManager and
		// mParent is left untouched.
		mStartRecordJSCallback = jsCallback;
		if (PlayerManager.getInstance().getState() != 0) {
			sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage("10002", "调用异常", context.getString(ErrorMessage.get(70032)) ));
			return;
		}
		if (!TextUtils.isEmpty(format)) {
			RecordManager.getInstance().setFormat(format);
		}
		mFileName = fileName;
		// 请求录音权限
		PermissionUtils.permission("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
				.rationale(shouldRequest -> {
					PermissionUtils.showRationaleDialog(context, shouldRequest, "录音/存储/读写");
				})
				.callback(new PermissionUtils.FullCallback() {
					@Override
					public void onGranted(List<String> granted) {
						RecordManager.getInstance().startRecord(AudioWebModule.this, mFileName);
					}
					@Override
					public void onDenied(List<String> deniedForever, List<String> denied) {
						if (!deniedForever.isEmpty()) {
							PermissionUtils.showOpenAppSettingDialog(context, "录音/存储/读写");
						}
						sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage("10002", "调用异常", context.getString(ErrorMessage.get(60001)) ));
					}
				})
				.request();
	}

	/**
	 * 监听录音
	 *
	 * @param jsCallback 回调方法
	 */
	public void recordListener(JSCallback jsCallback) {
		// Recording events then arrive as event 4 in callback() and go to this callback.
		mRecordListenerJSCallback = jsCallback;
		// 添加监听器
		RecordManager.getInstance().listenRecording(this);
	}

	/**
	 * 结束录音
	 *
	 * @param jsCallback 回调方法
	 */
	public void stopRecord(JSCallback jsCallback) {
		// The stop result arrives as event 5 in callback().
		mStopRecordJSCallback = jsCallback;
		// 结束录音
		RecordManager.getInstance().stopRecord(this);
	}


	/**********************************************************************************************
	 * 播放相关
	 **********************************************************************************************/

	/**
	 * 播放语音
	 *
	 * @param filePath   文件路径
	 * @param jsCallback 回调方法
	 * @param context    上下文
	 */
	public void playVoice(String filePath, JSCallback jsCallback, Context context) {
		mStartPlayJSCallback = jsCallback;
		// Playback is refused with error 70010 while the recorder state is non-zero, and an empty
		// path gets error 20004; both checks come before any permission prompt.
		if (RecordManager.getInstance().getState() != 0) {
			sendCallback(mStartPlayJSCallback, MessageCreater.createInvokeMessage("10002", "调用异常", context.getString(ErrorMessage.get(70010)) ));
			return;
		}
		if (TextUtils.isEmpty(filePath)) {
			sendCallback(mStartPlayJSCallback, MessageCreater.createInvokeMessage("10002", "调用异常", context.getString(ErrorMessage.get(20004)) ));
			return;
		}
		// 请求读写权限
		PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE")
				.rationale(shouldRequest -> {
					PermissionUtils.showRationaleDialog(context, shouldRequest, "读写");
				})
				.callback(new PermissionUtils.FullCallback() {
					@Override
					public void onGranted(List<String> granted) {
						// filePath is captured from the parameter, not from a field, so each
						// request plays its own path.
						PlayerManager.getInstance().startPlay(AudioWebModule.this, filePath);
					}
					@Override
					public void onDenied(List<String> deniedForever, List<String> denied) {
						if (!deniedForever.isEmpty()) {
							PermissionUtils.showOpenAppSettingDialog(context, "读写");
						}
						sendCallback(mStartPlayJSCallback, MessageCreater.createInvokeMessage("10002", "调用异常", context.getString(ErrorMessage.get(60001)) ));
					}
				})
				.request();
	}

	/**
	 * 监听播放语音
	 *
	 * @param filePath   文件路径
	 * @param jsCallback 回调方法
	 */
	public void playListener(String filePath, JSCallback jsCallback) {
		// Playback events then arrive as event 1 in callback().
		mPlayListenerJSCallback = jsCallback;
		// 添加监听器
		PlayerManager.getInstance().listenPlaying(this);
	}

	/**
	 * 结束播放语音
	 *
	 * @param jsCallback 回调方法
	 */
	public void stopVoice(JSCallback jsCallback) {
		// The stop result arrives as event 2 in callback().
		mStopPlayJSCallback = jsCallback;
		// 结束播放
		PlayerManager.getInstance().stopPlay(this);
	}

	/**********************************************************************************************
	 * 资源销毁
	 **********************************************************************************************/

	/**
	 * 资源销毁
	 */
	private void destroyAudio() {
		// Stops only an operation whose manager reports its listening state, and passes this
		// object so that the stop results also go through callback().
		if (PlayerManager.getInstance().getState() == PlayerManager.LISTEN_PLAYING) {
			PlayerManager.getInstance().stopPlay(this); // 结束播放
		}
		if (RecordManager.getInstance().getState() == RecordManager.LISTEN_RECORDING) {
			RecordManager.getInstance().stopRecord(this); // 结束录音
		}
	}

	/**********************************************************************************************
	 * 回调
	 **********************************************************************************************/

	/**
	 * 回调
	 * @param event 回调类型
	 */
	@Override
	public void callback(int event, int code, String message, int status) {
		// Events 3 to 5 belong to recording and 0 to 2 to playback; for example, event 5 sends the
		// result to the callback stored by stopRecord. Any other event value builds the result but
		// sends nothing.
		JsResult result = new JsResult(code, message, status);
		switch (event) {
			// 录音回调
			case 3:
				sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功", result.toJSONStr()));
				break;
			case 4:
				sendCallback(mRecordListenerJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功", result.toJSONStr()));
				break;
			case 5:
				sendCallback(mStopRecordJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功", result.toJSONStr()));
				break;

			// 播放回调
			case 0:
				sendCallback(mStartPlayJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功", result.toJSONStr()));
				break;
			case 1:
				sendCallback(mPlayListenerJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功", result.toJSONStr()));
				break;
			case 2:
				sendCallback(mStopPlayJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功", result.toJSONStr()));
				break;
		}
	}

	/**
	 * 发送请求
	 * @param callback
	 * @param message
	 */
	private void sendCallback(JSCallback callback, Map<String, Object> message) {
		// A null callback, such as one that was never registered, is skipped without a message.
		// invokeAndKeepAlive is used so that the same JS callback can receive repeated listener
		// events.
		if (callback != null) {
			try {
				callback.invokeAndKeepAlive(message);
			} catch (Exception e) {
				e.printStackTrace();
				if (callback != null) {
					// If sending fails, one retry sends error 10002 with no payload; an exception
					// thrown by this retry is not caught.
					callback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用异常", null));
				}
			}
		}
	}

	/**********************************************************************************************
	 * 切换语音格式
	 **********************************************************************************************/

	/**
	 * 语音文件格式切换
	 * @param path     源文件
	 * @param format   目标格式
	 * @param result   回调
	 * @param context  上下文
	 */
	public void switchFormat(String path, String format, JSCallback result, Context context) {
		File sourceFile = new File(path);
		// Callback
		IConvertCallback callback = new IConvertCallback() {
			@Override
			public void onSuccess(File convertedFile) {
				if (result != null) {
					result.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "转换成功", convertedFile.getAbsolutePath()));
				}
			}
			@Override
			public void onFailure(Exception error) {
				if (result != null) {
					result.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "转换失败", error.toString()));
				}
			}
		};
		// The converter library is loaded first and with() is used only from the load success
		// callback.
		AndroidAudioConverter.load(context, new ILoadCallback() {
			@Override
			public void onSuccess() {
				AndroidAudioConverter.with(context)
						.setFile(sourceFile)
						.setFormat(getAudioFormat(format))
						.setCallback(callback)
						.convert();
			}
			@Override
			public void onFailure(Exception error) {
				callback.onFailure(error);
			}
		});
	}

	/**
	 * Matching ignores case, so "mp3" gives MP3; any unlisted name such as "ogg" falls back to
	 * WAV. format must not be null because it is upper-cased first.
	 */
	private AudioFormat getAudioFormat(String format){
		switch (format.toUpperCase()) {
			case "MP3":
				return AudioFormat.MP3;
			case "AAC":
				return AudioFormat.AAC;
			case "WAV":
				return AudioFormat.WAV;
			case "WMA":
				return AudioFormat.WMA;
			case "FLAC":
				return AudioFormat.FLAC;
			case "M4A":
				return AudioFormat.M4A;
			default:
				return AudioFormat.WAV;
		}
	}

	/**********************************************************************************************
	 * pcm 转 mp3
	 **********************************************************************************************/

	/**
	 * pcm 转 mp3
	 */
	public void pcmToMp3(String path, JSCallback jsCallback) {
		// The three streams are declared outside the try so that the finally block can close
		// whichever ones were opened when an exception stops the work.
		FileInputStream fin = null;
		FileOutputStream fout = null;
		FileInputStream fin2 = null;
		try {
			fin = new FileInputStream(path);

			File pcmFile = new File(path);
			// The output sits next to the input: "/a/rec.pcm" becomes "/a/rec.mp3", while a name
			// without ".pcm" such as "/a/rec.raw" becomes "/a/rec.raw.mp3".
			String mp3Path = pcmFile.getParent() + "/" + pcmFile.getName().replace(".pcm", ".mp3");
			if (!pcmFile.getName().contains(".pcm")) {
				mp3Path += ".mp3";
			}
			fout = new FileOutputStream(mp3Path);

			// The input is read twice. This first pass only totals its length, because the header
			// has to hold the data size before any data is written.
			byte[] buf = new byte[1024 * 4];
			int size = fin.read(buf);
			int PCMSize = 0;
			while (size != -1) {
				PCMSize += size;
				size = fin.read(buf);
			}
			fin.close();

			WaveHeader header = new WaveHeader();
			// RIFF块长度：44字节头部减去RIFF标识和长度字段的8字节，即PCM大小加36
			header.fileLength = PCMSize + (44 - 8);
			// The header declares 16-bit mono PCM at 16000 Hz, so BlockAlign is 1 * 16 / 8 = 2 and
			// AvgBytesPerSec is 2 * 16000 = 32000. The input bytes are not inspected, so they must
			// already be in that layout.
			header.FmtHdrLeth = 16;
			header.BitsPerSample = 16;
			header.Channels = 1;
			header.FormatTag = 0x0001;
			header.SamplesPerSec = 16000;
			header.BlockAlign = (short)(header.Channels * header.BitsPerSample / 8);
			header.AvgBytesPerSec = header.BlockAlign * header.SamplesPerSec;
			// DataHdrLeth is the raw byte count; 32000 bytes, one second at this rate, gives a
			// fileLength of 32036.
			header.DataHdrLeth = PCMSize;

			byte[] headerBytes = header.getHeader();

			//write header
			fout.write(headerBytes, 0, headerBytes.length);
			//write data stream
			fin2 = new FileInputStream(path);
			// The second pass copies the input bytes unchanged after the 44-byte header.
			size = fin2.read(buf);
			while (size != -1) {
				fout.write(buf, 0, size);
				size = fin2.read(buf);
			}
			fin2.close();

			fout.close();

			// The success message carries the output path so the page can find the new file.
			if (jsCallback != null) {
				jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "转换成功", mp3Path));
			}

		} catch (Exception e) {
			// Any exception, including a missing input file, sends 10002 with a fixed text.
			if (jsCallback != null) {
				jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "转换失败", "转换失败"));
			}
		} finally {
			StreamUtils.close(fin);
			StreamUtils.close(fin2);
			StreamUtils.close(fout);
		}
	}

	/**
	 * 这里提供一个头信息。插入这些信息就可以得到可以播放的文件。
	 */
	private class WaveHeader {

		/**
		 * getHeader writes these fields in declaration order, which is the RIFF layout: 12 bytes
		 * of RIFF id, length and WAVE tag, the 24-byte fmt chunk, then the 8-byte data chunk
		 * header, 44 bytes in all.
		 */
		public final char fileID[] = {'R', 'I', 'F', 'F'};
		public int fileLength;

		public char wavTag[] = {'W','A','V','E'};
		public char FmtHdrID[] = {'f', 'm', 't', ' '};
		public int FmtHdrLeth;
		public short FormatTag;
		public short Channels;
		public int SamplesPerSec;
		public int AvgBytesPerSec;
		public short BlockAlign;
		public short BitsPerSample;

		public char DataHdrID[] = {'d','a','t','a'};
		public int DataHdrLeth;

		/**
		 * Each id char is written as one byte, and ints and shorts are written little-endian.
		 */
		public byte[] getHeader() throws IOException {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			/* fileLength 是PCM音频数据的实际大小加上36（这里包含wavTag的字节数，以及两个char数组
			ID和一个int表示的chunk的长度的字节）*/
			WriteChar(bos, fileID);
			WriteInt(bos, fileLength);
			WriteChar(bos, wavTag);
			WriteChar(bos, FmtHdrID);
			WriteInt(bos, FmtHdrLeth);
			WriteShort(bos, FormatTag);
			WriteShort(bos, Channels);
			WriteInt(bos, SamplesPerSec);
			WriteInt(bos, AvgBytesPerSec);
			WriteShort(bos, BlockAlign);
			WriteShort(bos, BitsPerSample);
			WriteChar(bos, DataHdrID);
			WriteInt(bos, DataHdrLeth);
			bos.flush();
			byte[] r = bos.toByteArray();
			bos.close();
			return r;
		}

		/**
		 * Writes the low 16 bits little-endian, so s = 16 gives bytes 0x10, 0x00; shifting left
		 * and then right by 24 moves the wanted byte into the lowest 8 bits, which the cast keeps.
		 */
		private void WriteShort(ByteArrayOutputStream bos, int s) throws IOException {
			byte[] mybyte = new byte[2];
			mybyte[1] = (byte) ((s << 16) >> 24);
			mybyte[0] = (byte) ((s << 24) >> 24);
			bos.write(mybyte);
		}

		/**
		 * Little-endian: n = 0x12345678 is written as 0x78, 0x56, 0x34, 0x12.
		 */
		private void WriteInt(ByteArrayOutputStream bos, int n) throws IOException {
			byte[] buf = new byte[4];
			buf[3] = (byte) (n >> 24);
			buf[2] = (byte) ((n << 8) >> 24);
			buf[1] = (byte) ((n << 16) >> 24);
			buf[0] = (byte) ((n << 24) >> 24);
			bos.write(buf);
		}

		/**
		 * ByteArrayOutputStream.write(int) keeps only the low 8 bits of each char, which is enough
		 * for the ASCII ids used here.
		 */
		private void WriteChar(ByteArrayOutputStream bos, char[] id) {
			for (char anId : id) {
				bos.write(anId);
			}
		}

	}
}
