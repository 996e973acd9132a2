/*
 * Bridges Weex pages to a shared recorder and player: start, listen to and stop recording or
 * playback, plus a PCM conversion. Each JS method stores its JSCallback in a field, then calls the
 * RecordManager or PlayerManager singleton with this module as the AudioCallback. The managers
 * report back through callback, whose type picks which stored JS callback gets the result.
 * Recording is refused while the player state is not 0, and playback while the recorder state is
 * not 0. Permission results arrive as a local broadcast; activity destroy stops active audio and
 * unregisters that receiver.
 */
package com.iflytek.preeducation.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.jaltero.framework.activity.HydraProxyActivity;
import app.jaltero.framework.message.JsResult;
import app.jaltero.framework.message.MessageCreater;
import app.jaltero.framework.message.bridge.ErrorMessage;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import eeui.android.iflytekHyapp.module.audio.AudioCallback;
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

public class AudioModule2 extends WXModule implements AudioCallback {
    private static final String TAG = "AudioModule";
    /**
     * 开始录制回调
     */
    private JSCallback mStartRecordJSCallback;
    /**
     * 结束录制回调
     */
    private JSCallback mStopRecordJSCallback;
    /**
     * 录制过程回调
     */
    private JSCallback mRecordListenerJSCallback;
    /**
     * 开始播放回调
     */
    private JSCallback mStartPlayJSCallback;
    /**
     * 结束播放回调
     */
    private JSCallback mStopPlayJSCallback;
    /**
     * 播放过程中的回调
     */
    private JSCallback mPlayListenerJSCallback;

    /**
     * Created afresh by requestPermissions; any previous one is unregistered first, so a result is
     * not delivered twice.
     */
    private MyBroadcastReceiver broadcastReceiver;
    private IntentFilter intentFilter;
    private LocalBroadcastManager localBroadcastManager;

    private String mParent;
    private String mFileName;

    @JSMethod
    public void startRecordByCat(String audioFormat, String parent, String fileName, final JSCallback startRecord) {
        Log.d(TAG, "startRecordByCat: audioFormat = " + audioFormat +", parent = "+parent+", fileName = "+fileName);
        // Stored before the state check, so even the refusal reaches this call's callback; a later
        // call replaces it, so only the newest caller of each kind is answered.
        mStartRecordJSCallback = startRecord;

        // Any player state other than 0 ends the call with the error text looked up for code
        // 70032.
        if (PlayerManager.getInstance().getState() != 0) {
            sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage("10002", "调用异常",
                    mWXSDKInstance.getContext().getString(ErrorMessage.get(70032))));
            return;
        }
        if (requestRecordPermissionIfNeed(true)) {
            Log.d(TAG, "Need to request record permission");
            return;
        }
        // A null or empty format keeps whatever format RecordManager already holds.
        if (!TextUtils.isEmpty(audioFormat)) {
            RecordManager.getInstance().setFormat(audioFormat);
        }
        mParent=parent;
        mFileName=fileName;
        // Records into the given parent folder and file name; the start result comes back later as
        // callback type 3.
        RecordManager.getInstance().startRecord(this,parent,fileName);
    }

    @JSMethod
    public void startRecord(String audioFormat, String fileName, final JSCallback startRecord) {
        Log.d(TAG, "startRecordByCat: audioFormat = " + audioFormat +", fileName = "+fileName);
        mStartRecordJSCallback = startRecord;

        if (PlayerManager.getInstance().getState() != 0) {
            sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage("10002", "调用异常",
                    mWXSDKInstance.getContext().getString(ErrorMessage.get(70032))));
            return;
        }
        if (!TextUtils.isEmpty(audioFormat)) {
            RecordManager.getInstance().setFormat(audioFormat);
        }
        // Unlike startRecordByCat, this path has no permission step and passes no folder or file
        // name; fileName is only logged.
        RecordManager.getInstance().startRecord(this);
    }

    @JSMethod
    public void recordListener(final JSCallback record) {
        Log.d(TAG, "recordListener: ");
        mRecordListenerJSCallback = record;
        // The recorder keeps reporting progress as callback type 4, which sendCallback keeps alive
        // for repeated use.
        RecordManager.getInstance().listenRecording(this);
    }

    @JSMethod
    public void stopRecord(final JSCallback stopRecord) {
        Log.d(TAG, "stopRecord: ");
        mStopRecordJSCallback = stopRecord;
        // The recorder answers with callback type 5.
        RecordManager.getInstance().stopRecord(this);
    }

    @JSMethod
    public void playVoice(String filePath, final JSCallback startPlay) {
        Log.d(TAG, "playVoice: filePath = " + filePath);
        mStartPlayJSCallback = startPlay;

        // Mirrors the recording check: playback is refused while the recorder state is not 0.
        if (RecordManager.getInstance().getState() != 0) {
            sendCallback(mStartPlayJSCallback, MessageCreater.createInvokeMessage("10002", "调用异常",
                    mWXSDKInstance.getContext().getString(ErrorMessage.get(70010))));
            return;
        }
        // Null or empty paths are rejected with the 20004 error text before reaching the player.
        if (TextUtils.isEmpty(filePath)) {
            sendCallback(mStartPlayJSCallback, MessageCreater.createInvokeMessage("10002", "调用异常",
                    mWXSDKInstance.getContext().getString(ErrorMessage.get(20004))));
            return;
        }
        PlayerManager.getInstance().startPlay(this, filePath);
    }

    @JSMethod
    public void playListener(String event, final JSCallback play) {
        Log.d(TAG, "playListener: ");
        mPlayListenerJSCallback = play;
        // Playback progress arrives later as callback type 1.
        PlayerManager.getInstance().listenPlaying(this);
    }

    @JSMethod
    public void stopVoice(final JSCallback stopVoice) {
        Log.d(TAG, "stopVoice: ");
        mStopPlayJSCallback = stopVoice;
        // The player answers with callback type 2.
        PlayerManager.getInstance().stopPlay(this);
    }

    /**
     * Stops a session only in one state each: the player only when its state is 6000, the recorder
     * only when its state is 3000; other states are left alone.
     */
    private void destroyAudio() {
        if (PlayerManager.getInstance().getState() == 6000) {
            PlayerManager.getInstance().stopPlay(this);
        }
        if (RecordManager.getInstance().getState() == 3000) {
            RecordManager.getInstance().stopRecord(this);
        }
    }

    private boolean requestRecordPermissionIfNeed(boolean reqPermission) {
        sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功，权限已授权", "60666"));
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d(TAG, "onRequestPermissionResult: " + requestCode + " 201");
        if (requestCode == 201) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                RecordManager.getInstance().startRecord(this);
            } else {
                sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage("10002", "调用异常",
                        mWXSDKInstance.getContext().getString(ErrorMessage.get(60001))));
            }
        }
    }

    @Override
    public void callback(int type, int errorCode, String filePath, int duration) {
        Log.d(TAG, "callback: event = " + type +", code = " + errorCode + ", message = " + filePath + ", status = " + duration);
        JsResult result = new JsResult(errorCode, filePath, duration);
        switch (type) {
            case 3:
                sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功",
                result.toJSONStr()));
                break;
            case 4:
                sendCallback(mRecordListenerJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功",
                        result.toJSONStr()));
                break;
            case 5:
                sendCallback(mStopRecordJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功",
                        result.toJSONStr()));
                break;
            case 0:
                sendCallback(mStartPlayJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功",
                        result.toJSONStr()));
                break;
            case 1:
                sendCallback(mPlayListenerJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功",
                        result.toJSONStr()));
                break;
            case 2:
                sendCallback(mStopPlayJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功",
                        result.toJSONStr()));
                break;
        }
    }

    private void sendCallback(JSCallback cb, Map<String, Object> arg) {
        // A null callback means the page never asked for this event, so nothing is sent.
        if (cb != null) {
            try {
                // invokeAndKeepAlive lets the same JS callback fire again, which progress events
                // need.
                cb.invokeAndKeepAlive(arg);
            } catch (Exception e) {
                e.printStackTrace();
                if (cb != null) {
                    // If delivering the real result throws, the page still receives a generic
                    // 10002 message with no data.
                    cb.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用异常", null));
                }
            }
        }
    }

    /**
     * Opens the proxy permission activity and waits for its answer as a local broadcast with the
     * same action name; the receiver is registered before the activity starts so the reply cannot
     * arrive unheard.
     */
    public void requestPermissions(int requestCode,String[] permissions) {
        //注册广播
        localBroadcastManager = LocalBroadcastManager.getInstance(mWXSDKInstance.getContext());
        if (broadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        broadcastReceiver = new MyBroadcastReceiver();
        intentFilter = new IntentFilter("hydra.action.permission.result");
        //注册本地广播监听器
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);

        //启动权限申请透明Activity
        Intent intent = new Intent("hydra.action.permission.result");
        intent.putExtra("extra_request_code", requestCode);
        intent.putExtra("extra_permissions", permissions);
        intent.setClass(mWXSDKInstance.getContext(), HydraProxyActivity.class);
        // If the proxy activity is already running, no new one starts; only the receiver is
        // refreshed.
        if (!HydraProxyActivity.isRunning()) {
            mWXSDKInstance.getContext().startActivity(intent);
        }

    }


    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        destroyAudio();
        // The receiver is non-null whenever the manager is, since requestPermissions sets both
        // together.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }

    private void startRecords() {
        // Called after the broadcast reports every permission granted; starts recording without
        // folder or file name.
        RecordManager.getInstance().startRecord(this);
    }

    /**
     * 监听权限申请结果,启动录音
     */

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int[] grantResults = intent.getIntArrayExtra("extra_grant_results");
            String[] permissions = intent.getStringArrayExtra("extra_permissions");
            // Defaults to true when the extra is missing, so an absent flag counts as "may ask
            // again".
            boolean shouldRationale = intent.getBooleanExtra("extra_rationale_permissions", true);

            if ("hydra.action.permission.result".equals(action)) {
                // An empty result array sends nothing to the page.
                if (grantResults.length > 0) {
                    //判断权限
                    List<String> deniedPermission = new ArrayList<>();
                    // Pairs each grant result with the permission at the same index, so the
                    // permission array must be at least as long as the result array.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            deniedPermission.add(permissions[i]);
                        }
                    }
                    // All granted: report 60666, then start recording. Denied with "don't ask
                    // again" ticked: report 60668 under code 10002. Any other denial: report 60667
                    // and do not record.
                    if (deniedPermission.isEmpty()) {//权限全部授权
                        sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功，权限全部已经授权", "60666"));
                        startRecords();
                    } else {
                        if (!shouldRationale) {
                            sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage("10002", "调用成功，有权限被拒绝并且勾选了不在询问", "60668"));
                            return;
                        }
                        sendCallback(mStartRecordJSCallback, MessageCreater.createInvokeMessage("10001", "调用成功，有权限被拒绝", "60667"));
                    }
                }
            }
        }
    }

    @JSMethod
    public void pcmToMp3(String pcmPath, JSCallback callback) {
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fis = new FileInputStream(pcmPath);

                File pcmFile = new File(pcmPath);
                String pcmName = pcmFile.getName();
                // Every ".pcm" in the name is replaced, so "a.pcm" becomes "a.mp3"; a name without
                // it gets ".mp3" appended, so "voice" becomes "voice.mp3".
                String mp3Path = pcmFile.getParent() + "/" + (pcmName.contains(".pcm")
                        ? pcmName.replace(".pcm", ".mp3") : pcmName + ".mp3");
                fos = new FileOutputStream(mp3Path);

                byte[] bs = new byte[1024 * 4];
                int len = 0;
                int total = 0;
                len = fis.read(bs);
                while (len != -1) {
                    total = total + len;
                    len = fis.read(bs);
                }
                fis.close();
                WaveHeader mWaveHead = new WaveHeader();
                // The RIFF size counts everything after its own first 8 bytes: for 32000 PCM
                // bytes, 32000 + 44 - 8 = 32036.
                mWaveHead.fileLength = total + 44 - 8;
                mWaveHead.FmtHdrLeth = 16;
                mWaveHead.BitsPerSample = 16;
                mWaveHead.Channels = 1;
                mWaveHead.FormatTag = 0x0001;
                // The header always claims 16 kHz, mono, 16-bit linear PCM (format tag 1); the
                // input is not checked against it.
                mWaveHead.SamplesPerSec = 16000;
                // 1 channel × 16 bits / 8 = 2 bytes per frame, so AvgBytesPerSec is 2 × 16000 =
                // 32000.
                mWaveHead.BlockAlign =
                        (short) (mWaveHead.Channels * mWaveHead.BitsPerSample / 8);
                mWaveHead.AvgBytesPerSec = mWaveHead.BlockAlign * mWaveHead.SamplesPerSec;
                mWaveHead.DataHdrLeth = total;
                byte[] header = mWaveHead.getHeader();
                fos.write(header, 0, header.length);
                // Reopened because the first stream sits at end of file after counting.
                fis = new FileInputStream(pcmPath);
                len = fis.read(bs);
                while (len != -1) {
                    fos.write(bs, 0, len);
                    len = fis.read(bs);
                }
                fis.close();
                fos.close();

            if (callback != null) {
                callback.invoke(MessageCreater.createInvokeMessage("10001", "转换成功", mp3Path));
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.invoke(MessageCreater.createInvokeMessage("10002", "转换失败", "转换失败"));
            }
        } finally {
            // Streams already closed in the try are closed again here, which has no effect on a
            // closed stream; this covers exits through an exception.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * pcmToMp3 sets the field values; getHeader writes them in RIFF order as 44 bytes: 12 for the
     * RIFF chunk, 24 for fmt and 8 for the data chunk header.
     */
    private class WaveHeader {
        public final char fileID[] = {'R', 'I', 'F', 'F'};
        public int fileLength;
        public char wavTag[] = {'W', 'A', 'V', 'E'};
        ;
        public char FmtHdrID[] = {'f', 'm', 't', ' '};
        public int FmtHdrLeth;
        public short FormatTag;
        public short Channels;
        public int SamplesPerSec;
        public int AvgBytesPerSec;
        public short BlockAlign;
        public short BitsPerSample;
        public char DataHdrID[] = {'d', 'a', 't', 'a'};
        public int DataHdrLeth;

        public byte[] getHeader() throws IOException {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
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
            byte[] bytes = bos.toByteArray();
            bos.close();
            return bytes;
        }

        private void WriteShort(ByteArrayOutputStream bos, int s) throws IOException {
            byte[] mybyte = new byte[2];
            // Writes the low 16 bits little-endian: (s << 24) >> 24 keeps the lowest byte and (s
            // << 16) >> 24 the next, so 2 becomes 02 00.
            mybyte[1] = (byte) ((s << 16) >> 24);
            mybyte[0] = (byte) ((s << 24) >> 24);
            bos.write(mybyte);
        }

        private void WriteInt(ByteArrayOutputStream bos, int n) throws IOException {
            byte[] buf = new byte[4];
            // Little-endian, lowest byte first: 32036 (0x7D24) is written as 24 7D 00 00.
            buf[3] = (byte) (n >> 24);
            buf[2] = (byte) ((n << 8) >> 24);
            buf[1] = (byte) ((n << 16) >> 24);
            buf[0] = (byte) ((n << 24) >> 24);
            bos.write(buf);
        }

        private void WriteChar(ByteArrayOutputStream bos, char[] id){
            // Writes only the low 8 bits of each char, which is enough for the ASCII chunk tags.
            for (char c : id) {
                bos.write(c);
            }
        }
    }

}
