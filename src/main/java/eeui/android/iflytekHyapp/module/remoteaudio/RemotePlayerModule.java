/*
 * Bridges Weex JavaScript pages to audio playback, turning AudioPlayer listener events into JSON
 * messages sent through kept-alive JSCallbacks and told apart by the status strings "1" to "7".
 * The single-player path covers playAudio, playWithUrl, seekAndPlay and playRange. It works
 * through the static AudioPlayer.getInstance(context) and AudioPlayer.getAudioPlayer() accessors,
 * and the control methods play, pause, stop, seekTo and release act on getAudioPlayer(). The
 * per-url path covers playAudioAlong, playAlong and releaseWithUrl. It builds one AudioPlayer per
 * url in mPlayerHashMap, with callbacks in remoteJsCallbacks, both keyed by url.hashCode().
 * Per-url events reach JS only while canHandle still finds a callback, and completion or error
 * drops both entries.
 */
package eeui.android.iflytekHyapp.module.remoteaudio;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import app.jaltero.framework.activity.PageActivity;
import app.jaltero.framework.extend.module.eeui_2;
import app.jaltero.framework.message.MessageCreater;

import com.bytedance.applog.tracker.Tracker;
import com.iflytek.logcatView.LogUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import eeui.android.iflytekHyapp.module.remoteaudio.notification.NotificationUtil;
import eeui.android.iflytekHyapp.module.utils.TimeUtils;

import java.util.HashMap;

public class RemotePlayerModule extends WXModule {
    private static final String TAG = "RemotePlayerModule";

    /**
     * Every message this module sends carries the code "10001", so JS tells events apart only by
     * these values. They arrive either as the normal JSON payload or, for progress and failures,
     * under the "content" key.
     */
    public static final String STATUS_STARTED = "1";
    public static final String STATUS_PAUSE = "2";
    public static final String STATUS_COMPLETE = "3";
    public static final String STATUS_ERROR = "4";
    public static final String STATUS_BUFFERING = "5";
    public static final String STATUS_PROCESS = "6";
    public static final String STATUS_BUFFEREND = "7";

    /**
     * Callback shared by the single-player path, rewritten by each playAudio or seekAndPlay start.
     * The listeners read this field when an event fires rather than capturing it, so events go to
     * whichever page started playback most recently.
     */
    private JSCallback remoteJsCallback;
    /**
     * Per-url callbacks, keyed by url.hashCode(). An entry is removed on completion or error,
     * after which canHandle rejects any later events for that url.
     */
    private HashMap<Integer, JSCallback> remoteJsCallbacks = new HashMap<>();
    /**
     * Per-url players filled by playAudioAlong and removed by its listener's cleanup after
     * completion or error; playAlong and releaseWithUrl look players up here.
     */
    private HashMap<Integer, AudioPlayer> mPlayerHashMap = new HashMap<>();
    /**
     * Static, so a value set through one module instance is seen by every instance; only the
     * three-argument playAudio writes it.
     */
    private static String isBackgroundRun = "false";

    /**
     * 播放音频 url
     *
     * @param url
     * @param isBackgroundRun  ---是否开启后台播放
     * @param callback 播放状态回调
     */
    @JSMethod
    public void playAudio(String url, String isBackgroundRun, JSCallback callback) {
        // The flag is stored first, then the call resolves by arity to the private two-argument
        // overload that does the actual start.
        RemotePlayerModule.isBackgroundRun = isBackgroundRun;
        playAudio(url, callback);
    }


    /**
     * 从指定位置播放音频 url
     *
     * @param url
     * @param startPerc 起始位置占总时长的比例
     * @param callback 播放状态回调
     */
    @JSMethod
    public void seekAndPlay(String url, float startPerc, JSCallback callback) {
        // When something is already playing, only a seek within the current track happens; url and
        // callback are not used on this branch.
        if (AudioPlayer.getInstance(mWXSDKInstance.getContext()).isPlaying()) {//当前正在播放
            // startPerc is a fraction of the duration, e.g. 0.25 of a 200000 duration gives 50000;
            // the int cast truncates toward zero.
            int pos = (int) (startPerc * AudioPlayer.getInstance(mWXSDKInstance.getContext()).getDuration());
            AudioPlayer.getInstance(mWXSDKInstance.getContext()).seekTo(pos);
        } else {
            // Stored before playSeekTo so the listener, which reads the field when an event fires,
            // reports to this caller.
            remoteJsCallback = callback;
            try {
                // Unlike the branch above, the raw fraction is handed to playSeekTo rather than a
                // computed position.
                AudioPlayer.getInstance(mWXSDKInstance.getContext()).playSeekTo(url, startPerc, new AudioPlayer.AudioPlayerListener() {

                    @Override
                    public void playMusicComplete(int position) {
                        Log.d(TAG, "playMusicComplete : " + position);
                        remoteJsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_COMPLETE)));
                    }

                    @Override
                    public void onStart() {
                        Log.d(TAG, "playonStart : ");
                        remoteJsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_STARTED)));
                    }

                    @Override
                    public void onError() {
                        Log.d(TAG, "playonError : ");
                        remoteJsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_ERROR)));
                    }

                    @Override
                    public void onStop() {
                        Log.d(TAG, "playonStop : ");
                        remoteJsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_PAUSE)));
                    }

                    @Override
                    public void onProcess(long process, long duration) {
                        Log.d(TAG, "onProcess : " + process + " duration : " + process);
                        // Progress here carries only process and duration strings, with no
                        // "content" status, unlike playAudio's progress messages, which add
                        // STATUS_PROCESS.
                        remoteJsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createContentJson("process", String.valueOf(process), "duration", String.valueOf(duration))));
                    }

                    // Buffering start and end are not forwarded to JS on this path.
                    @Override
                    public void onBuffering(int tm) {

                    }

                    @Override
                    public void onBufferingEnd() {

                    }
                });
            } catch (Exception e) {
                // A start failure is reported as STATUS_ERROR under "content", with the exception
                // message under "e"; the callback stays alive for later events.
                e.printStackTrace();
                remoteJsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createContentJson("e", e.getMessage(), "content", STATUS_ERROR)));
            }
        }
    }
    /**
     * Plays url from startTime and stops once a progress report reaches endTime. If something is
     * already playing, it only seeks to startTime and attaches no new listener, so endTime is not
     * applied on that branch.
     */
    @JSMethod
    public void playRange(String url, long startTime, long endTime, JSCallback jsCallback) {
        if (AudioPlayer.getInstance(mWXSDKInstance.getContext()).isPlaying()) {
            AudioPlayer.getInstance(mWXSDKInstance.getContext()).seekTo(startTime);
        } else {
            try {
                // jsCallback is captured directly by this listener and never stored in
                // remoteJsCallback, so this call does not redirect events from other single-player
                // starts.
                AudioPlayer.getInstance(mWXSDKInstance.getContext()).playSeekTo(url, startTime, new AudioPlayer.AudioPlayerListener() {

                    @Override
                    public void playMusicComplete(int position) {
                        Log.d(TAG, "playMusicComplete : " + position);
                        jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_COMPLETE)));
                    }

                    @Override
                    public void onStart() {
                        Log.d(TAG, "playonStart : ");
                        jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_STARTED)));
                    }

                    @Override
                    public void onError() {
                        Log.d(TAG, "playonError : ");
                        jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_ERROR)));
                    }

                    @Override
                    public void onStop() {
                        Log.d(TAG, "playonStop : ");
                        jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_PAUSE)));
                    }

                    @Override
                    public void onProcess(long process, long duration) {
                        Log.d(TAG, "onProcess : " + process + " duration : " + process);
                        jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createContentJson("process", String.valueOf(process), "duration", String.valueOf(duration))));
                        // The bound is only checked when a progress report arrives, after that
                        // report has been sent to JS. With reports at 14500 and 15500 and endTime
                        // 15000, playback stops at the 15500 report, slightly past the bound.
                        if (process >= endTime) {
                            if (AudioPlayer.getAudioPlayer() != null) {
                                AudioPlayer.getAudioPlayer().onStopForMediaPlayer();
                            }
                        }
                    }

                    @Override
                    public void onBuffering(int tm) {

                    }

                    @Override
                    public void onBufferingEnd() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createContentJson("e", e.getMessage(), "content", STATUS_ERROR)));
            }
        }
    }
    /**
     * 播放音频 以当前的url
     *
     * @param url
     * @param callback 播放状态回调
     */
    @JSMethod
    public void playWithUrl(String url, JSCallback callback) {
        // Same start as playAudio, but the static background flag keeps whatever an earlier
        // three-argument call left in it.
        playAudio(url, callback);
    }

    /**
     * 只能处理一个回调函数：新的播放请求会替换之前留存的回调
     *
     * @param url
     * @param callback
     */
    private void playAudio(String url, JSCallback callback) {
        LogUtils.i(TAG, TimeUtils.getFormatTime() + " playAudio: url = " + url);
        // Replacing the field here means any events still arriving from an earlier start are
        // delivered to this new callback.
        remoteJsCallback = callback;
        try {
            // All listener events below send kept-alive messages, so the same JS callback can
            // receive start, progress, buffering, pause, completion and error in turn.
            AudioPlayer.getInstance(mWXSDKInstance.getContext()).playNetMusic(url, new AudioPlayer.AudioPlayerListener() {
                @Override
                public void playMusicComplete(int position) {
                    Log.i(TAG, TimeUtils.getFormatTime() + " playAudio#playMusicComplete : " + position);
                    // JS is told of completion before release() frees the player, and the
                    // broadcast follows the release.
                    remoteJsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_COMPLETE)));
                    release();
                    // The broadcast is sent through the most recent activity in eeui_2's list. The
                    // size check guards getLast against an empty list, and a null last entry also
                    // skips it.
                    if (eeui_2.getActivityList().size() > 0 && eeui_2.getActivityList().getLast() != null) {
                        Intent intent = new Intent();
                        intent.setAction("com.iflytek.action_PLAY_MUSIC_COMPLETE");
                        eeui_2.getActivityList().getLast().sendBroadcast(intent);
                    }
                }

                @Override
                public void onStart() {
                    Log.i(TAG, TimeUtils.getFormatTime() + " playAudio#onStart : ");
                    remoteJsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_STARTED)));
                }

                @Override
                public void onError() {
                    Log.i(TAG, TimeUtils.getFormatTime() + " playAudio#onError : ");
                    remoteJsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_ERROR)));
                    // Errors free the player through release() but send no completion broadcast.
                    release();
                }

                @Override
                public void onStop() {
                    Log.i(TAG, TimeUtils.getFormatTime() + " playAudio#onStop : ");
                    remoteJsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_PAUSE)));
                }

                @Override
                public void onProcess(long process, long duration) {
                    Log.i(TAG, TimeUtils.getFormatTime() + " playAudio#onProcess  process : " + process + " duration : " + process);
                    // Progress messages on this path add "content": STATUS_PROCESS so JS can
                    // separate them from state changes.
                    remoteJsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createContentJson("process", String.valueOf(process), "duration", String.valueOf(duration), "content", STATUS_PROCESS)));
                }

                @Override
                public void onBuffering(int tm) {
                    Log.i(TAG, TimeUtils.getFormatTime() + " playAudio#onBuffering  tm : " + tm);
                    // Buffering uses the same code "10001" with a different message text; the
                    // status value is what identifies it.
                    remoteJsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "缓冲中", MessageCreater.createNormalJson(STATUS_BUFFERING)));
                }

                @Override
                public void onBufferingEnd() {
                    Log.i(TAG, TimeUtils.getFormatTime() + " playAudio#onBufferingEnd");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, TimeUtils.getFormatTime() + " playAudio#Exception : e = " + e.getMessage());
            // A failure to start is reported like a runtime error and then frees the player
            // through release().
            remoteJsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createContentJson("e", e.getMessage(), "content", STATUS_ERROR)));
            release();
        }
    }


    /**
     * 一次可以处理不同url下的多条回调函数：可返回处理留存在内存中的所有url的回调
     *
     * @param url
     * @param callback
     */
    @JSMethod
    public void playAudioAlong(String url, JSCallback callback) {
        Log.i(TAG, "playAudioAlong: url = " + url);
        // The callback and player maps are keyed by url.hashCode(), not by the url itself. Calling
        // again with the same url releases the player for it and replaces it and the callback.
        releaseWithUrl(url);
        // The callback is stored before the player is created, so canHandle already finds it when
        // the catch block or any listener event runs.
        remoteJsCallbacks.put(url.hashCode(), callback);
        try {
            // A fresh AudioPlayer is created through the constructor rather than the static
            // accessors. The listener is then registered on the object its getAudioPlayer(context)
            // returns.
            mPlayerHashMap.put(url.hashCode(), new AudioPlayer(mWXSDKInstance.getContext()));
            mPlayerHashMap.get(url.hashCode()).getAudioPlayer(mWXSDKInstance.getContext()).playNetMusic(url, new AudioPlayer.AudioPlayerListener() {

                @Override
                public void playMusicComplete(int position) {
                    Log.i(TAG, "playAudioAlong playMusicComplete: position = " + position);
                    // canHandle is checked at every event because completion or error may already
                    // have removed this url's callback.
                    if (canHandle(url)) {
                        remoteJsCallbacks.get(url.hashCode()).invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_COMPLETE)));
                    }

                    if (eeui_2.getActivityList().size() > 0 && eeui_2.getActivityList().getLast() != null) {
                        Intent intent = new Intent();
                        intent.setAction("com.iflytek.action_PLAY_MUSIC_COMPLETE");
                        eeui_2.getActivityList().getLast().sendBroadcast(intent);
                    }
                    // Cleanup order matters: releaseWithUrl looks the player up in mPlayerHashMap,
                    // so it must run before the map entry is removed, or the player would never be
                    // released.
                    if (canHandle(url)) {
                        remoteJsCallbacks.remove(url.hashCode());
                        releaseWithUrl(url);
                        mPlayerHashMap.remove(url.hashCode());
                    }
                }

                @Override
                public void onStart() {
                    Log.i(TAG, "playAudioAlong playonStart : ");
                    if (canHandle(url)) {
                        remoteJsCallbacks.get(url.hashCode()).invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_STARTED)));
                    }
                }

                @Override
                public void onError() {
                    Log.i(TAG, "playAudioAlong playonError : ");
                    if (canHandle(url)) {
                        remoteJsCallbacks.get(url.hashCode()).invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_ERROR)));
                        // Same cleanup sequence as on completion: callback removed, player
                        // released while still in the map, then the player entry removed.
                        remoteJsCallbacks.remove(url.hashCode());//出现错误时异常
                        releaseWithUrl(url);
                        mPlayerHashMap.remove(url.hashCode());
                    }
                }

                @Override
                public void onStop() {
                    Log.i(TAG, "playAudioAlong playonStop : ");
                    if (canHandle(url)) {
                        remoteJsCallbacks.get(url.hashCode()).invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createNormalJson(STATUS_PAUSE)));
                    }
                }

                @Override
                public void onProcess(long process, long duration) {
                    Log.i(TAG, "onProcess : " + process + " duration : " + process);
                    if (canHandle(url)) {
                        remoteJsCallbacks.get(url.hashCode()).invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createContentJson("process", String.valueOf(process), "duration", String.valueOf(duration), "content", STATUS_PROCESS)));
                    }
                }

                @Override
                public void onBuffering(int tm) {
                    if (canHandle(url)) {
                        remoteJsCallbacks.get(url.hashCode()).invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "缓冲中", MessageCreater.createNormalJson(STATUS_BUFFERING)));
                    }
                }

                @Override
                public void onBufferingEnd() {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // If the constructor or playNetMusic throws, the url is cleaned up exactly as on a
            // runtime error, so a retry with the same url starts fresh.
            if (canHandle(url)) {
                remoteJsCallbacks.get(url.hashCode()).invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createContentJson("e", e.getMessage(), "content", STATUS_ERROR)));
                remoteJsCallbacks.remove(url.hashCode());//出现错误时异常
                releaseWithUrl(url);
                mPlayerHashMap.remove(url.hashCode());
            }
        }
    }

    //该url是否还留存有回调
    private boolean canHandle(String url) {
        // Both checks are needed because a HashMap can hold null values. playAudioAlong(url, null)
        // stores a null callback, and this method then returns false for that url.
        return remoteJsCallbacks.containsKey(url.hashCode()) && remoteJsCallbacks.get(url.hashCode()) != null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //显示去打开通知栏的对话框
    private void showNotiDialog() {
        // The dialog cannot be dismissed by back or by touching outside, so the user must choose a
        // button. "去打开" opens the notification settings with request code 10010, while "取消" shows
        // the notification directly.
        AlertDialog alertDialog = new AlertDialog.Builder(mWXSDKInstance.getContext())
                .setTitle("提示")
                .setMessage("是否通知栏显示？")
                .setCancelable(false)
                .setPositiveButton("去打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each click is passed to Tracker.onClick before the dialog is dismissed
                        // and the choice is acted on.
                        Tracker.onClick(dialog, which);
                        dialog.dismiss();
                        NotificationUtil.openNotificationSettings(mWXSDKInstance.getContext(), 10010);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Tracker.onClick(dialog, which);
                        dialog.dismiss();
                        NotificationUtil.getInstance(mWXSDKInstance.getContext()).showNotification();
                    }
                }).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @JSMethod
    public void play() {
        Log.i(TAG, TimeUtils.getFormatTime() + " play: ");
        // The control methods act on the static getAudioPlayer() and do nothing when it returns
        // null. seekAndPlay, playRange and getPlayingProcess go through getInstance(context)
        // instead.
        if (AudioPlayer.getAudioPlayer() != null) {
            AudioPlayer.getAudioPlayer().startPlay();
        }
    }

    @JSMethod
    public void playAlong(String url) {
        Log.i(TAG, "playAlong: ");
        // Resumes the player created by playAudioAlong for this url and leaves its callback
        // unchanged; an unknown url is a no-op.
        if (mPlayerHashMap.containsKey(url.hashCode()) && mPlayerHashMap.get(url.hashCode()) != null) {
            mPlayerHashMap.get(url.hashCode()).startPlay();
        }
    }

    @JSMethod
    public void pause() {
        Log.i(TAG, TimeUtils.getFormatTime() + " pause: ");
        if (AudioPlayer.getAudioPlayer() != null) {
            // Pausing happens only while playing, so a call on an idle player does nothing.
            if (AudioPlayer.getAudioPlayer().isPlaying()) {
                AudioPlayer.getAudioPlayer().pausePlay();
            }
        }
    }

    @JSMethod
    public void stop() {
        Log.i(TAG, TimeUtils.getFormatTime() + " stop: ");
        if (AudioPlayer.getAudioPlayer() != null) {
            // Like pause, stop acts only while playing; on an already paused player it does
            // nothing.
            if (AudioPlayer.getAudioPlayer().isPlaying()) {
                AudioPlayer.getAudioPlayer().onStopForMediaPlayer();
            }
        }
    }

    @JSMethod
    public void release() {
        Log.i(TAG, TimeUtils.getFormatTime() + " release: ");
        if (AudioPlayer.getAudioPlayer() != null) {
            // Frees the player but leaves remoteJsCallback in place; the next playAudio start
            // overwrites it.
            AudioPlayer.getAudioPlayer().releaseMediaPlayer();
        }
    }

    @JSMethod
    public void releaseWithUrl(String url) {
        Log.i(TAG, TimeUtils.getFormatTime() + "release: 释放指定音频url的资源" + url);
        // Releases only the per-url player. The map entry and its callback stay until the listener
        // removes them.
        if (mPlayerHashMap.containsKey(url.hashCode()) && mPlayerHashMap.get(url.hashCode()) != null) {
            mPlayerHashMap.get(url.hashCode()).releaseMediaPlayer();
        }
    }

    @JSMethod
    public void isPlaying(JSCallback jsCallback) {
        Log.i(TAG, TimeUtils.getFormatTime() + " isPlaying: ");
        // Answers with the string "true" or "false" as the data, and "false" when no player
        // exists. It uses invoke rather than invokeAndKeepAlive, so the callback is used once.
        jsCallback.invoke(MessageCreater.createInvokeMessage("10001", "调用成功", String.valueOf(AudioPlayer.getAudioPlayer() != null ? AudioPlayer.getAudioPlayer().isPlaying() : false)));
    }

    @JSMethod
    public void seekTo(int msec) {
        if (AudioPlayer.getAudioPlayer() != null) {
            // msec is passed through unchanged, with no conversion from a fraction as in
            // seekAndPlay.
            AudioPlayer.getAudioPlayer().seekTo(msec);
        }
    }

    @JSMethod
    public void getPlayingProcess(JSCallback jsCallback) {
        Log.i(TAG, TimeUtils.getFormatTime() + " getPlayingProcess: ");
        // Values read from getInstance(context) are only a fallback: when getAudioPlayer() is
        // non-null, its position and duration overwrite them before the single, non-kept-alive
        // reply.
        long process = AudioPlayer.getInstance(mWXSDKInstance.getContext()).getCurrentPosition();//默认返回当前的multiPlayer播放进度
        long duration = AudioPlayer.getInstance(mWXSDKInstance.getContext()).getDuration();//默认返回当前的multiPlayer的Duration
        if (AudioPlayer.getAudioPlayer() != null) {
            process = AudioPlayer.getAudioPlayer().getCurrentPosition();
            duration = AudioPlayer.getAudioPlayer().getDuration();
        }
        jsCallback.invoke(MessageCreater.createInvokeMessage("10001", "调用成功", MessageCreater.createContentJson("process", String.valueOf(process), "duration", String.valueOf(duration))));
    }

    @JSMethod
    public void cancel() {
        Log.i(TAG, TimeUtils.getFormatTime() + " cancel: ");
        // Requires the last entry of eeui_2's activity list to be a PageActivity; otherwise the
        // cast throws ClassCastException before the notification is cancelled.
        NotificationUtil.getInstance((PageActivity) eeui_2.getActivityList().getLast()).cancel();
    }
}
