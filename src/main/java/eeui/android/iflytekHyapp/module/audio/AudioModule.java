/*
 * Bridges Weex JavaScript calls to the shared RecordManager and PlayerManager singletons for
 * recording and playing audio, and turns raw PCM files into files that start with a WAV header.
 * Each start, listen and stop method stores its JS callback in a field. The managers report back
 * through callback(event, ...), which sends each event number to the matching stored callback and
 * keeps it alive for later use. Recording and playback exclude each other, because each start
 * method checks the other manager's state first. When permissions are missing, the request goes
 * through a proxy activity and a local broadcast, and the receiver then resumes recording with the
 * saved directory and file name.
 */
package eeui.android.iflytekHyapp.module.audio;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.jaltero.framework.activity.HydraProxyActivity;
import app.jaltero.framework.message.JsResult;
import app.jaltero.framework.message.MessageCreater;
import app.jaltero.framework.message.bridge.ErrorMessage;

import com.iflytek.mobilex.utils.StreamUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import eeui.android.iflytekHyapp.module.audio.handler.PlayerManager;
import eeui.android.iflytekHyapp.module.audio.handler.RecordManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AudioModule extends WXModule implements AudioCallback {
    private static final String TAG = "AudioModule";

    /**
     * Hold the target directory and file name saved by startRecordByCat, so recording can resume
     * after a permission grant. startRecord sets both to null, which makes startRecords choose the
     * default-location overload.
     */
    private String mFileName;
    private String mParent;

    /**
     * There is one field per JS method, and each call replaces it. callback() and the permission
     * receiver read these fields, so only the latest caller of each method is notified.
     */
    private JSCallback mStartRecordJSCallback;
    private JSCallback mRecordListenerJSCallback;
    private JSCallback mStopRecordJSCallback;

    private JSCallback mStartPlayJSCallback;
    private JSCallback mPlayListenerJSCallback;
    private JSCallback mStopPlayJSCallback;

    /**
     * @Description: 按指定目录和文件名开始录音
     */
    @JSMethod
    public void startRecordByCat(String audioFormat, String parent, String fileName, JSCallback startRecordCallback) {
        Log.d(TAG, "startRecordByCat: audioFormat = " + audioFormat + ", parent = " + parent + ", fileName = " + fileName);
        mStartRecordJSCallback = startRecordCallback;

        // A nonzero player state means playback is busy, so recording is refused with an error
        // before any field or manager is changed.
        if (PlayerManager.getInstance().getState() != 0) {
            sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage(
                    "10002",
                    "调用异常",
                    mWXSDKInstance.getContext().getString(ErrorMessage.get(70032))));
            return;
        }

        // Saved before the permission check because, if a request is launched, recording restarts
        // later from startRecords using these two fields.
        mParent = parent;
        mFileName = fileName;

        // A true result means a permission request was launched and recording continues from
        // MyBroadcastReceiver. A false result means everything was already granted and a grant
        // message has already gone to the start callback, so that callback can be invoked again by
        // event 3.
        if (requestRecordPermissionIfNeed(true)) {
            Log.d(TAG, "Need to request record permission");
            return;
        }

        // An empty or null format keeps whatever format RecordManager currently holds.
        if (!TextUtils.isEmpty(audioFormat)) {
            RecordManager.getInstance().setFormat(audioFormat);
        }

        RecordManager.getInstance().startRecord(this, parent, fileName);
    }

    /**
     * @Description: 开始录音
     */
    @JSMethod
    public void startRecord(String audioFormat, String fileName, JSCallback startRecordCallback) {
        Log.d(TAG, "startRecordByCat: audioFormat = " + audioFormat + ", fileName = " + fileName);
        mStartRecordJSCallback = startRecordCallback;
        // Cleared so that a later permission grant starts the default recording, not the target
        // left by an earlier startRecordByCat call.
        mParent = null;
        mFileName = null;

        if (PlayerManager.getInstance().getState() != 0) {
            sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage(
                    "10002",
                    "调用异常",
                    mWXSDKInstance.getContext().getString(ErrorMessage.get(70032))));
            return;
        }

        if (requestRecordPermissionIfNeed(true)) {
            Log.d(TAG, "Need to request record permission");
            return;
        }

        if (!TextUtils.isEmpty(audioFormat)) {
            RecordManager.getInstance().setFormat(audioFormat);
        }

        RecordManager.getInstance().startRecord(this);
    }

    /**
     * @Description: 录音监听
     */
    @JSMethod
    public void recordListener(JSCallback recordListenerCallback) {
        Log.d(TAG, "recordListener: ");
        mRecordListenerJSCallback = recordListenerCallback;

        // This only registers the module for listen updates. The updates arrive later as event 4
        // in callback().
        RecordManager.getInstance().listenRecording(this);
    }

    /**
     * @Description: 停止录音
     */
    @JSMethod
    public void stopRecord(JSCallback stopRecordCallback) {
        Log.d(TAG, "stopRecord: ");
        mStopRecordJSCallback = stopRecordCallback;

        RecordManager.getInstance().stopRecord(this);
    }


    /**
     * @Description: 开始播放
     */
    @JSMethod
    public void playVoice(String filePath, JSCallback startPlayCallback) {
        Log.d(TAG, "playVoice: filePath = " + filePath);
        mStartPlayJSCallback = startPlayCallback;

        // Playback is refused while the recorder state is nonzero, which mirrors the player check
        // in the recording methods.
        if (RecordManager.getInstance().getState() != 0) {
            sendCallback(mStartPlayJSCallback, MessageCreater.createInvokeMessage(
                    "10002",
                    "调用异常",
                    mWXSDKInstance.getContext().getString(ErrorMessage.get(70010))));
            return;
        }

        if (TextUtils.isEmpty(filePath)) {
            sendCallback(mStartPlayJSCallback, MessageCreater.createInvokeMessage(
                    "10002",
                    "调用异常",
                    mWXSDKInstance.getContext().getString(ErrorMessage.get(20004))));
            return;
        }

        PlayerManager.getInstance().startPlay(this, filePath);
    }

    /**
     * @Description: 播放监听
     */
    @JSMethod
    public void playListener(String filePath, JSCallback playListenerCallback) {
        Log.d(TAG, "playListener: ");
        mPlayListenerJSCallback = playListenerCallback;

        PlayerManager.getInstance().listenPlaying(this);
    }

    /**
     * @Description: 停止播放
     */
    @JSMethod
    public void stopVoice(JSCallback stopPlayCallback) {
        Log.d(TAG, "stopVoice: ");
        mStopPlayJSCallback = stopPlayCallback;

        PlayerManager.getInstance().stopPlay(this);
    }

    /**
     * Stops playback or recording only when the manager is in its listening state. Any other
     * nonzero state is left as it is.
     */
    private void destroyAudio() {
        if (PlayerManager.getInstance().getState() == PlayerManager.LISTEN_PLAYING) {
            PlayerManager.getInstance().stopPlay(this);
        }

        if (RecordManager.getInstance().getState() == RecordManager.LISTEN_RECORDING) {
            RecordManager.getInstance().stopRecord(this);
        }
    }

    /**
     * @param needAudioPermission isNeed Audio Permission
     * @Description: Request record permission if need
     */
    private boolean requestRecordPermissionIfNeed(boolean needAudioPermission) {
        boolean allHasGranted = false;
        String[] permissions;

        if (needAudioPermission) {
            allHasGranted =
                    ActivityCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (allHasGranted) {
                sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功，权限已授权", "60666"));
                return false;
            }
        } else {
            allHasGranted =
                    ActivityCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

            if (allHasGranted) {
                sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功，权限已授权", "60666"));
                return false;
            }
        }

        // Code 201 is the same code that onRequestPermissionsResult checks for.
        this.requestPermissions(201, permissions);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionResult: " + requestCode + " 201");
        if (requestCode == 201) {
            // Only the first grant result is checked. On success, recording starts with the
            // default-location overload.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                RecordManager.getInstance().startRecord(this);
            } else {
                sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage(
                        "10002",
                        "调用异常",
                        mWXSDKInstance.getContext().getString(ErrorMessage.get(60001))));
            }
        }
    }

    @Override
    public void callback(int event, int code, String message, int status) {
        Log.d(TAG, "callback: event = " + event + ", code = " + code + ", message = " + message + ", status = " + status);

        JsResult result = new JsResult(code, message, status);
        switch (event) {
            case 3:
                sendCallback(mStartRecordJSCallback,
                        MessageCreater.createInvokeMessage("10001", "调用成功", result.toJSONStr()));
                break;
            case 4:
                sendCallback(mRecordListenerJSCallback,
                        MessageCreater.createInvokeMessage("10001", "调用成功", result.toJSONStr()));
                break;
            case 5:
                sendCallback(mStopRecordJSCallback,
                        MessageCreater.createInvokeMessage("10001", "调用成功", result.toJSONStr()));
                break;
            case 0:
                sendCallback(mStartPlayJSCallback,
                        MessageCreater.createInvokeMessage("10001", "调用成功", result.toJSONStr()));
                break;
            case 1:
                sendCallback(mPlayListenerJSCallback,
                        MessageCreater.createInvokeMessage("10001", "调用成功", result.toJSONStr()));
                break;
            case 2:
                sendCallback(mStopPlayJSCallback,
                        MessageCreater.createInvokeMessage("10001", "调用成功", result.toJSONStr()));
                break;
            default:
                break;
        }
    }

    /**
     * A null callback is skipped without notice. invokeAndKeepAlive lets the same callback fire
     * again for later events. If delivery throws, a generic error message is sent on the same
     * callback, and an exception from that second call is not caught here.
     */
    private void sendCallback(JSCallback jsCallback, Map<String, Object> resultMap) {
        if (jsCallback != null) {
            try {
                jsCallback.invokeAndKeepAlive(resultMap);
            } catch (Exception e) {
                e.printStackTrace();
                if (jsCallback != null) {
                    jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage(
                            "10002",
                            "调用异常", null));
                }
            }
        }
    }

    /**
     * 请求运行时权限
     */
    public void requestPermissions(int requestCode, String[] permissions) {
        localBroadcastManager = LocalBroadcastManager.getInstance(mWXSDKInstance.getContext());
        if (broadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        broadcastReceiver = new MyBroadcastReceiver();
        intentFilter = new IntentFilter("hydra.action.permission.result");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
        Intent intent = new Intent("hydra.action.permission.result");
        intent.putExtra("extra_request_code", requestCode);
        intent.putExtra("extra_permissions", permissions);

        intent.setClass(mWXSDKInstance.getContext(), HydraProxyActivity.class);
        if (!HydraProxyActivity.isRunning()) {
            mWXSDKInstance.getContext().startActivity(intent);
        }
    }

    /**
     * Set by the first permission request and kept for unregistering in onActivityDestroy. They
     * stay null until then.
     */
    private IntentFilter intentFilter;
    private MyBroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Turns the proxy activity's broadcast into one of three start-callback messages: all granted,
     * denied with don't-ask-again, or denied. Recording starts only in the all-granted case.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int[] grantResults = intent.getIntArrayExtra("extra_grant_results");
            String[] permissions = intent.getStringArrayExtra("extra_permissions");
            // A missing rationale extra defaults to true, so it is treated as a plain denial
            // rather than don't-ask-again.
            boolean shouldRationalePermissions = intent.getBooleanExtra("extra_rationale_permissions", true);
            if ("hydra.action.permission.result".equals(action) && grantResults.length > 0) {
                List<String> deniedPermissions = new ArrayList<>();//拒绝的权限
                // grantResults and permissions are paired by index. For example, results [0, -1]
                // with permissions [RECORD_AUDIO, WRITE_EXTERNAL_STORAGE] leave only the storage
                // permission in the denied list.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }

                // The grant message is sent to the start callback before startRecords, so JS sees
                // the grant before event 3 from the recorder.
                if (deniedPermissions.isEmpty()) {
                    sendCallback(AudioModule.this.mStartRecordJSCallback, MessageCreater.createInvokeMessage(
                            "10001",
                            "调用成功，权限全部已经授权",
                            "60666"));
                    startRecords();
                    return;
                } else {
                    // A false rationale flag reports the don't-ask-again case and returns.
                    // Otherwise control falls through to the plain denied message below.
                    if (!shouldRationalePermissions) {
                        sendCallback(AudioModule.this.mStartRecordJSCallback, MessageCreater.createInvokeMessage(
                                "10002",
                                "调用成功，有权限被拒绝并且勾选了不在询问",
                                "60668"));
                        return;
                    }
                }

                sendCallback(AudioModule.this.mStartRecordJSCallback, MessageCreater.createInvokeMessage(
                        "10001",
                        "调用成功，有权限被拒绝",
                        "60667"));
            }
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        destroyAudio();
        if (null != localBroadcastManager) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Uses the directory overload when either saved field is set. A startRecordByCat call with a
     * null parent but a file name therefore still goes through it.
     */
    private void startRecords() {
        if (mParent != null || mFileName != null) {
            RecordManager.getInstance().startRecord(this, mParent, mFileName);
        } else {
            RecordManager.getInstance().startRecord(this);
        }
    }



    /**
     * 为pcm数据加上wav文件头，输出为同目录下.mp3后缀的文件
     *
     * @param path PCM文件路径
     */
    @JSMethod
    public void pcmToMp3(String path, JSCallback callback) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(path);
            File recordFile = new File(path);

            // The output stays in the same directory. a.pcm becomes a.mp3, and replace changes
            // every ".pcm" in the name. A name without ".pcm" gets ".mp3" appended, so rec.raw
            // becomes rec.raw.mp3.
            String outPath = recordFile.getParent() + "/" + recordFile.getName().replace(".pcm", ".mp3");
            if (!recordFile.getName().contains(".pcm")) {
                outPath = outPath + ".mp3";
            }

            out = new FileOutputStream(outPath);
            byte[] data = new byte[4096];
            int length = in.read(data);
            int totalLength = 0;
            while (length != -1) {
                totalLength += length;
                length = in.read(data);
            }
            in.close();
            WaveHeader header = new WaveHeader();
            // The RIFF length counts everything after the first 8 bytes: the other 36 header bytes
            // plus the data. For example, 32000 data bytes give 32036.
            header.fileLength = totalLength + (44 - 8);
            header.FmtHdrLeth = 16;
            header.BitsPerSample = 16;
            header.Channels = 1;
            header.FormatTag = 0x0001;
            // The header always declares 16 kHz mono 16-bit PCM, whatever format was set for
            // recording. The source bytes are copied unchanged.
            header.SamplesPerSec = 16000;
            // BlockAlign = 1 * 16 / 8 = 2 bytes per frame, so AvgBytesPerSec = 2 * 16000 = 32000.
            header.BlockAlign = (short) (header.Channels * header.BitsPerSample / 8);
            header.AvgBytesPerSec = header.BlockAlign * header.SamplesPerSec;
            header.DataHdrLeth = totalLength;
            byte[] headerBytes = header.getHeader();

            out.write(headerBytes, 0, headerBytes.length);

            in = new FileInputStream(path);
            length = in.read(data);
            while (length != -1) {
                out.write(data, 0, length);
                length = in.read(data);
            }
            in.close();
            out.close();
            if (callback != null) {
                callback.invoke(MessageCreater.createInvokeMessage("10001", "转换成功", outPath));
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.invoke(MessageCreater.createInvokeMessage("10002", "转换失败", "转换失败"));
            }
        } finally {
            StreamUtils.close(in);
            StreamUtils.close(out);
        }
    }

    /*
     * 这里定义的是一个文件头的类，因为wav文件是由文件头＋pcm数据文件组成
     * 根据wav文件的格式定义这个类
     */
    private class WaveHeader {

        public final char[] fileID = {'R', 'I', 'F', 'F'};
        public int fileLength;
        public char[] wavTag = {'W', 'A', 'V', 'E'};
        public char[] FmtHdrID = {'f', 'm', 't', ' '};
        public int FmtHdrLeth;
        public short FormatTag;
        public short Channels;
        public int SamplesPerSec;
        public int AvgBytesPerSec;
        public short BlockAlign;
        public short BitsPerSample;
        public char[] DataHdrID = {'d', 'a', 't', 'a'};
        public int DataHdrLeth;

        public byte[] getHeader() throws IOException {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // 因为数据是小规格的数据，高位是在后面的，所以要反过来写，见 little-endian
            // RIFF标志
            WriteChar(bos, fileID);
            // 整个wav文件的大小减去8字节
            WriteInt(bos, fileLength);
            // WAV文件标志
            WriteChar(bos, wavTag);
            // 波形格式标志
            WriteChar(bos, FmtHdrID);
            // 过滤字节,一般为 00000010H
            WriteInt(bos, FmtHdrLeth);
            // 格式种类,值为1时,表示PCM 编码
            WriteShort(bos, FormatTag);
            // 通道数,单声道为1,双声道为2
            WriteShort(bos, Channels);
            // 采样频率
            WriteInt(bos, SamplesPerSec);
            // 每秒所需字节数
            WriteInt(bos, AvgBytesPerSec);
            // 块对齐单位,每个采样需要的字节数 通道数*每次采样得到的样本位数 / 8
            WriteShort(bos, BlockAlign);
            // 每个采样点的位数,一般为8 或 16
            WriteShort(bos, BitsPerSample);
            // 数据标志
            WriteChar(bos, DataHdrID);
            // 语音数据的长度
            WriteInt(bos, DataHdrLeth);
            bos.flush();
            byte[] r = bos.toByteArray();
            bos.close();
            return r;
        }

        /**
         * Writes the low two bytes of s, least significant first. Shifting left and then
         * arithmetically right isolates one byte, so 16000 (0x3E80) becomes 0x80, 0x3E.
         */
        private void WriteShort(ByteArrayOutputStream bos, int s) throws IOException {
            byte[] mybyte = new byte[2];
            mybyte[1] = (byte) ((s << 16) >> 24);
            mybyte[0] = (byte) ((s << 24) >> 24);
            bos.write(mybyte);
        }

        /**
         * Writes four bytes, least significant first. For example, 32000 (0x00007D00) becomes
         * 0x00, 0x7D, 0x00, 0x00.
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
         * ByteArrayOutputStream.write keeps only the low 8 bits of each char, which is enough for
         * the ASCII tag letters.
         */
        private void WriteChar(ByteArrayOutputStream bos, char[] id) {
            for (char c : id) {
                bos.write(c);
            }
        }

    }
}
