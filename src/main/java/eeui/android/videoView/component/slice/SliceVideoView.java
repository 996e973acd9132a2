/*
 * Wraps a dueeeke VideoView in a Weex container component that JS pages drive through properties
 * and @JSMethod calls, and reports back through fired events and stored JSCallbacks.
 * initComponentHostView inflates the layout and initPagerView builds the player, its controller
 * components, a network broadcast receiver, an optional once-a-second progress timer and a
 * back-press hook. Player state changes feed a duration cache keyed by URL, an error retry counter
 * and the JS events. When the control view reports a slice point, playback pauses and JS is told
 * the ratio, after an optional overlay animation that may first need the overlay permission.
 * Activity lifecycle callbacks pause, resume and finally release the player and unregister the
 * receiver.
 */
package eeui.android.videoView.component.slice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.jaltero.framework.activity.PageActivity;
import app.jaltero.framework.extend.integration.glide.Glide;
import app.jaltero.framework.extend.module.eeuiJson;
import app.jaltero.framework.extend.module.eeuiPage;
import app.jaltero.framework.extend.module.eeuiParse;
import app.jaltero.framework.message.MessageCreater;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.applog.tracker.Tracker;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.iflytek.logcatView.LogUtils;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

import eeui.android.videoView.R;
import eeui.android.videoView.component.extend.CustomErrorView;
import eeui.android.videoView.component.extend.CustomePrepareView;
import eeui.android.videoView.component.extend.TitleView;
import eeui.android.videoView.component.slice.extend.SliceControlView;
import eeui.android.videoView.component.slice.extend.SliceGestureView;
import eeui.android.videoView.component.slice.extend.SliceVideoController;
import eeui.android.videoView.component.slice.inter.IToggleListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Host view is the inflated slice_video_view layout; every player-facing field is filled in
 * initPagerView and initControlView, so property setters and JS methods that touch them rely on
 * the host view already existing.
 */
public class SliceVideoView extends WXVContainer<ViewGroup> {
    private VideoView mVideoView;
    private CustomePrepareView mPrepareView;
    private SliceControlView mControlView;
    private CustomErrorView mErrorView;
    private TitleView mTitleView;
    private View mCoverView;
    private ImageView mImageView;
    private String mUrl;
    private SliceVideoController mController;
    private boolean mAutoPlay;

    private View mView;
    /**
     * Static and synchronized, so every instance shares it; a URL maps to the player's duration
     * once it prepares or plays, or to -1 when it fails or completes before any duration was
     * stored.
     */
    private static Map<String, Long> mDurations = Collections.synchronizedMap(new HashMap<>());

    private boolean isUserPaused = false; //是否用户暂停了

    private static final String TAG = "SliceVideoView";
    private boolean isAddCompleteView = true; //是否添加complete布局
    private CompleteView mCompleteView;

    /**
     * Last position seen by the progress timer, used to skip events when playback has not moved;
     * playWithUrlAndPos seeds it with the start position.
     */
    private long currentPosition = 0;

    private boolean showControl = true;
    private boolean transition = true; // 过渡动画

    private JSCallback playCompletedCallback;


    /**
     * isPause mirrors whether the activity is paused; isPlaying is recomputed on each pause or
     * resume and is not a live player flag.
     */
    private boolean isPause;
    private boolean isPlaying;

    /**
     * Both counters are static, so the retry budget is shared by all instances; canTry
     * pre-increments, so with a maximum of 5 the first four errors retry and the fifth stops.
     */
    private static int maxFailedCount = 5; //最大错误次数 超过此值停止自动重试
    private static int currentFailedCount = 0; //错误后自动重试次数

    private FTNetworkReceiver networkReceiver;  //网络状态监控广播
    private int netType;
    private JSCallback networkCallback;
    private JSCallback errorCallback;
    private JSCallback slicesCallback;
    private JSCallback videoLockedCallback;
    private JSCallback controlViewVisibleCallBack;
    /**
     * Ratio from the last slice point, kept so onActivityResult can still use it after the
     * permission screen returns.
     */
    private float ratio;
    /**
     * Requested value of the hiddenControl property; it is reapplied on prepare and play, while
     * other states and a non-Wi-Fi connection force the cover off.
     */
    private boolean hiddenControl;
    private View animateView;

    public SliceVideoView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected ViewGroup initComponentHostView(Context context) {
        // getContext is cast to Activity, so the component only works inside an Activity context.
        LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
        mView = inflater.inflate(R.layout.slice_video_view, null);
        // Builds the player before the ready event, so JS handlers reacting to ready can already
        // call methods that use mVideoView.
        initPagerView();
        if (getEvents().contains("ready")) {
            fireEvent("ready", null);
            // Autoplay is only started here when the page listens for "ready"; otherwise
            // setAutoPlay and setSrc start playback themselves.
            if (mAutoPlay) {
                mVideoView.start();
            }
        }
        return (ViewGroup) mView;
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        // Records whether the player was active (playing, buffering or buffered) and pauses it so
        // audio stops while the activity is in the background.
        isPause = true;
        // 3: 播放中, 7: 缓冲完成, 6: 缓冲中
        isPlaying = mVideoView.getCurrentPlayState() == 3
                || mVideoView.getCurrentPlayState() == 7
                || mVideoView.getCurrentPlayState() == 6;
        if (isPlaying) {
            mVideoView.pause();
        }
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        // Also treats paused (4) and idle (0) as resumable, so a video paused by onActivityPause
        // comes back, but isUserPaused keeps a video the user paused explicitly from restarting.
        isPause = false;
        // 3: 播放中, 7: 缓冲完成, 6: 缓冲中, 4: 暂停, 0: 空闲
        isPlaying = mVideoView.getCurrentPlayState() == 3
                || mVideoView.getCurrentPlayState() == 7
                || mVideoView.getCurrentPlayState() == 6
                || mVideoView.getCurrentPlayState() == 4
                || mVideoView.getCurrentPlayState() == 0;
        if (isPlaying) {
            if (!isUserPaused)
                mVideoView.resume();
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Turns off the mobile-network playback flag on the shared VideoViewManager, which affects
        // every player, not just this one.
        VideoViewManager.instance().setPlayOnMobileNetwork(false);
        if (videoTimer != null) {
            videoTimer.cancel();
        }
        mVideoView.release();
        // Must pair with the registerReceiver call in initPagerView.
        getContext().unregisterReceiver(networkReceiver);
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        // Keys this component recognises are consumed here; anything else falls through to the
        // Weex base handling.
        if (initProperty(key, param)) {
            return true;
        }
        return super.setProperty(key, param);
    }

    private boolean initProperty(String key, Object param) {
        switch (key) {
            case "url":
            case "src":
                setSrc(eeuiParse.parseStr(param, ""));
                return true;
            case "img":
                setImg(eeuiParse.parseStr(param, ""));
                return true;
            case "hiddenControl":
                // The raw value is kept in the field even when it is not applied, so a later
                // prepare or play can use it.
                hiddenControl = eeuiParse.parseBool(param, false);
                // Only on Wi-Fi is the requested value honoured; on any other connection the cover
                // is forced hidden.
                if(isWifiConnected(getContext())){
                    hiddenControl(hiddenControl);
                }else {
                    hiddenControl(false);
                }
                return true;
            case "showContrcol":
                showControl = eeuiParse.parseBool(param, true);
                return true;
            case "eeui": {
                // The "eeui" key carries a JSON object whose entries are fed back through
                // initProperty one by one, e.g. {"src":"a.mp4","auto-play":true} sets the source
                // and then autoplay.
                JSONObject object = eeuiJson.parseObject(eeuiParse.parseStr(param, ""));
                if (object.size() > 0) {
                    for (Map.Entry<String, Object> item : object.entrySet()) {
                        initProperty(item.getKey(), item.getValue());
                    }
                }
                return true;
            }
            case "title":
                setTitle(eeuiParse.parseStr(param, ""));
                return true;
            case "auto-play":
                setAutoPlay(eeuiParse.parseBool(param, true));
                return true;
            case "pos":
            case "seek":
                setPos(eeuiParse.parseInt(param));
                return true;
            case "transition":
                transition = eeuiParse.parseBool(param, true);
                return true;
            case "seekReserveTime":
                mControlView.setSeekReserveTime(eeuiParse.parseInt(param));
                return true;
            case "pointArr":
                // Cast without checking, so a value that is not a List fails here with
                // ClassCastException.
                setPointArray((List<Integer>) param);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1010 is the request code used when the overlay permission screen is opened from the
        // slice dialog; with the permission now granted the animation runs, otherwise JS is told
        // the ratio directly.
        if (requestCode == 1010 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(getContext())) {
                initAnimation(ratio);
            } else {
                Toast.makeText(getContext(), "not granted permission!", Toast.LENGTH_SHORT).show();
                callJsOnTangent(ratio);
            }
        }
    }

    /**
     * 初始化切片组件
     */
    private void initControlView() {
        // Must run after mPrepareView exists, because the thumbnail ImageView is looked up inside
        // it below.
        mController = new SliceVideoController(getContext());
        mControlView = new SliceControlView(getContext());
        // Both the control view and the controller report user play/pause toggles, and either one
        // updates the flag that onActivityResume checks.
        mControlView.setMtoggleListener(new IToggleListener() {
            @Override
            public void toggerPlay(boolean userPaused) {
                isUserPaused = userPaused;
            }
        });
        mController.setmToggleListener(new IToggleListener() {
            @Override
            public void toggerPlay(boolean userPaused) {
                isUserPaused = userPaused;
            }
        });
        mControlView.setOnTangentProgress(new SliceControlView.OnTangentProgress() {
            @Override
            public void onTangent(final int duration, int position, final float ratio) {
                // Playback is paused before anything else, so JS always receives the slice
                // callback with the video stopped.
                mVideoView.pause();
                SliceVideoView.this.ratio = ratio;
                // With transition disabled, JS gets the ratio straight away and no overlay window
                // is used.
                if (!transition) {
                    callJsOnTangent(ratio);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On Android M and later an overlay window needs the draw-over-apps
                        // permission, so without it the user is asked first; before M the
                        // animation runs directly.
                        if (!Settings.canDrawOverlays(getContext())) {
                            new AlertDialog.Builder(getContext())
                                    .setCancelable(false)
                                    .setTitle("")
                                    .setMessage("您的手机没有授予悬浮窗权限，请开启后再试")
                                    .setPositiveButton("现在去开启", (dialog, which) -> {
                                        Tracker.onClick(dialog, which);
                                        dialog.dismiss();
                                        // The result comes back to onActivityResult with request
                                        // code 1010, which then animates or falls back using the
                                        // saved ratio.
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getContext().getPackageName()));
                                        ((PageActivity)getContext()).startActivityForResult(intent, 1010);
                                    })
                                    .setNegativeButton("暂不开启", (dialog, which) -> {
                                        Tracker.onClick(dialog, which);
                                        dialog.dismiss();
                                        // Declining still notifies JS, just without the animation.
                                        callJsOnTangent(ratio);
                                    })
                                    .show();
                        }else{
                            initAnimation(ratio);
                        }
                    } else {
                        initAnimation(ratio);
                    }
                }
            }
        });
        mControlView.setOnCoverClickListener(v -> mController.show());
        // Forwards lock changes to JS as content "1" for locked and "0" for unlocked, keeping the
        // callback alive for further changes.
        mControlView.setOnLockedChangeListener(status -> {
            Map<Object, Object> result = new HashMap<>();
            result.put("statusCode", 10001);
            result.put("message", "调用成功");
            result.put("content", status ? "1" : "0");
            if(videoLockedCallback != null) videoLockedCallback.invokeAndKeepAlive(result);
        });
        mCoverView = mView.findViewById(R.id.cover_view);
        mGestureView = new SliceGestureView(getContext());
        mImageView = mPrepareView.findViewById(R.id.thumb);
        mController.addControlComponent(mPrepareView);
        // The controller auto-hides its components after 5000 ms of inactivity.
        mController.setDismissTimeout(5000);
        mErrorView = new CustomErrorView(getContext());
        mController.addControlComponent(mErrorView);
        mController.addControlComponent(mControlView);
        mController.addControlComponent(mGestureView);
        mController.setCanChangePosition(true);
        mTitleView = new TitleView(getContext());
        mController.addControlComponent(mTitleView);
        // All control components are added before the controller is attached to the player.
        mVideoView.setVideoController(mController);
        // Forwards control visibility to JS as a boolean content value, keeping the callback
        // alive.
        mControlView.setOnVisibilityChangedListener(new SliceControlView.OnVisibilityChangedListener() {
            @Override
            public void onVisibilityChanged(boolean isVisibility) {
                Map<Object, Object> result = new HashMap<>();
                result.put("statusCode", 10001);
                result.put("message", "调用成功");
                result.put("content", isVisibility);
                if (controlViewVisibleCallBack != null) controlViewVisibleCallBack.invokeAndKeepAlive(result);
            }
        });
    }



    /**
     * 初始化播放组件
     */

    private void initPagerView() {
        // A new component starts with a fresh retry budget, which also resets it for every other
        // instance because the counter is static.
        clearFailedCount();
        // Initial network type is stored so the receiver can report only real changes and
        // setPrepareCallback can report the current type at once.
        netType = NetworkUtils.getNetWorkType(getContext());
        networkReceiver = new FTNetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getContext().registerReceiver(networkReceiver, intentFilter);
        mVideoView = mView.findViewById(R.id.v_videoview);
        // The ExoPlayer factory supplies the media player; audio focus is not requested, so other
        // audio is not interrupted by this player.
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        mVideoView.setEnableAudioFocus(false);
        mPrepareView = new CustomePrepareView(getContext());
        ImageView view = mPrepareView.findViewById(R.id.start_play);
        // The prepare view's start button starts playback directly, without clearing isUserPaused.
        view.setOnClickListener(v -> {
            Tracker.onClick(v);
            mVideoView.start();
        });
        // Called after mPrepareView is created, because initControlView reads its thumbnail view.
        initControlView();

        // Player modes 10 and 11 switch between normal and full screen; the title view is re-laid
        // out for each.
        mVideoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                switch (playerState) {
                    case 10: // 普通模式
                        fireEvent("onNormalScreen");
                        mTitleView.changeTop();
                        break;
                    case 11: // 全屏模式
                        fireEvent("onFullScreen");
                        mTitleView.changeTop();
                        break;
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 记录时长，出错或播放完成时保留已有时长，否则标记为 -1
                switch (playState) {
                    case 2:
                    case 3:
                    case 4:
                    case 6:
                    case 7:
                        // Any state that has a prepared player stores the current duration for
                        // mUrl, so getDuration can answer later.
                        mDurations.put(mUrl, mVideoView.getDuration());
                        break;
                    case -1:
                    case 5: {
                        // On error (-1) or completion (5) an existing duration is kept; if none
                        // was ever recorded, -1 marks the URL as failed.
                        Long val = mDurations.get(mUrl);
                        if (val == null) {
                            mDurations.put(mUrl, -1L);
                        } else {
                            mDurations.put(mUrl, val);
                        }
                        break;
                    }
                    default:
                        break;
                }
                switch (playState) {
                    case -1: {
                        Log.d(TAG, "onPlayStateChanged: 错误");
                        // While the budget lasts, the control view retries; after that the cover
                        // is dropped, the lock released, JS errorCallback notified with status 1
                        // and onError fired.
                        if(canTry()){
                            mControlView.retryPlay();
                        }else {
                            hiddenControl(false);
                            if(errorCallback != null) {
                                mControlView.toggleLock(false);
                                // The message is the control view's getTemp value times 1000 as a
                                // string, e.g. 12 becomes "12000".
                                invoke(1, ""+ mControlView.getTemp() * 1000, errorCallback, true);
                            }
                            fireEvent("onError");
                        }
                        break;
                    }
                    case 0:
                        hiddenControl(false);
                        break;
                    case 1: {
                        fireEvent("onPreparing");
                        hiddenControl(false);
                        break;
                    }
                    case 2: {
                        fireEvent("onPrepared");
                        // On prepare the saved hiddenControl value is reapplied, controls are
                        // shown and the retry counter is reset, so later errors get a full budget
                        // again.
                        hiddenControl(hiddenControl);
                        mController.show();
                        clearFailedCount();
                        break;
                    }
                    case 3: {
                        hiddenControl(hiddenControl);
                        // If playback starts while the activity is paused, it is paused
                        // immediately and isPlaying is set so onActivityResume brings it back.
                        if(isPause){
                            isPlaying = true;
                            mVideoView.pause();
                        }
                        // Background thread pushes the slice points and counters to the control
                        // and gesture views, repeating until the control view reports it is
                        // created; with no slices it exits after one pass.
                        new Thread(){
                            @Override
                            public void run() {
                                do {
                                    if(slices != null) {
                                        mControlView.setTangent(slices);
                                        mGestureView.setTangent(slices);
                                        mControlView.setCountLearned(imageIndex);
                                        mControlView.setCountTangent(percentIndex);
                                        mGestureView.setCountTangent(percentIndex);
                                    }
                                } while (!mControlView.isCreated()
                                        && slices != null
                                );
                            }
                        }.start();
                        fireEvent("onStart");
                        if (getEvents().contains("onPlaying")) {
                            // An initial progress event at position 0 is sent only when the page
                            // listens for onPlaying.
                            fireEvent("onPlaying", eeuiJson.parseObject("{current:0,total:" + mVideoView.getDuration() + ",percent:0}"));
                        }
                        break;
                    }
                    case 4: {
                        Log.d(TAG, "onPlayStateChanged: 暂停");
                        fireEvent("onPause");
                        break;
                    }
                    case 5: {
                        Log.d(TAG, "onPlayStateChanged: playback完成");
                        fireEvent("onCompletion");
                        if (playCompletedCallback != null) {
                            // The completion callback is called with invoke rather than
                            // invokeAndKeepAlive, unlike the other callbacks here.
                            playCompletedCallback.invoke(eeuiJson
                                    .parseObject("{code: 10001,message: 播放完成,content:\" \" }"));
                        }
                        break;
                    }
                    case 6: {
                        Log.d(TAG, "onPlayStateChanged: 缓冲中");
                        fireEvent("onSeekIng");
                        break;
                    }
                    case 7: {
                        Log.d(TAG, "onPlayStateChanged: 缓冲完成");
                        fireEvent("onSeekComplete");
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        // The progress timer exists only when the page listens for onPlaying at the time this view
        // is built.
        if (getEvents().contains("onPlaying")) {
            if (videoTimer != null) {
                videoTimer.cancel();
                videoTimer = null;
                videoTask = null;
            }
            videoTimer = new Timer();
            videoTask = new TimerTask() {
                @Override
                public void run() {
                    // No event is sent until a duration has been recorded for the current URL.
                    final Long duration = mDurations.get(mUrl);
                    if (duration == null) return;
                    // Progress is only reported when the position has changed since the last tick,
                    // and fireEvent is posted to the view's thread because TimerTask runs on the
                    // timer thread.
                    if (currentPosition != mVideoView.getCurrentPosition()){
                        currentPosition = mVideoView.getCurrentPosition();
                        mView.post(() -> {
                            // Position 0 in the completed state (5) is reported as full progress,
                            // e.g. duration 120000 gives current 120000, total 120000, percent 1.
                            if (currentPosition == 0 && mVideoView.getCurrentPlayState() == 5){
                                fireEvent("onPlaying", eeuiJson.parseObject("{current:" + duration + ",total:" + duration + ",percent:" + 1 + "}"));
                            }else {
                                // Percent is position over duration as a double, e.g. 30000 of
                                // 120000 gives 0.25.
                                fireEvent("onPlaying", eeuiJson.parseObject("{current:" + currentPosition + ",total:" + duration + ",percent:" + currentPosition / (double) duration + "}"));
                            }

                        });
                    }
                }
            };
            // First tick after 1000 ms, then every 1000 ms until onActivityDestroy cancels the
            // timer.
            videoTimer.schedule(videoTask, 1000, 1000);
        }
        if (getContext() instanceof PageActivity) {
            ((PageActivity) getContext()).setOnBackPressed("__AppevideoComponent", () -> {
                if (mVideoView.isFullScreen()) {
                    ((PageActivity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mVideoView.stopFullScreen();
                    return true;
                }
                return false;
            });
        }
        // Screen size and system bar heights are read once here and reused by every later slice
        // animation.
        windowManager = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        navHeight = getNavigationBarHeight();
        staHeight = getStatusBarHeight();
    }
    private WindowManager windowManager;
    int screenHeight;
    int navHeight;
    int staHeight;
    int screenWidth;
    /**
     * Sends the ratio and whether the activity is paused to JS, keeping the callback alive so
     * every slice point reaches the same callback.
     */
    private void callJsOnTangent(float ratio) {
        if (slicesCallback != null) {
            Map<Object, Object> result = new HashMap<>();
            result.put("statusCode", 10001);
            result.put("message", "调用成功");
            Map<Object, Object> info = new HashMap<>();
            info.put("ratio", ratio);
            info.put("isPause",isPause);
            result.put("content",info);
            slicesCallback.invokeAndKeepAlive(result);
        } else {
            Log.e(TAG, "callJsOnTangent:  slicesCallback is null");
        }
    }

    private int imageIndex;
    private int percentIndex;
    private List<Integer> slices;

    /**
     * Shows layout_animation in an overlay window, slides it across the screen once, tells JS the
     * ratio part way through and removes the window when the slide ends.
     */
    private void initAnimation(float ratio) {
        Log.e(TAG, "initAnimation: 启动切片动画");
        animateView = LayoutInflater.from(getContext()).inflate(R.layout.layout_animation,null);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = screenHeight;
        // Width scales with screen height, e.g. a height of 1080 gives 1080 * 3289 / 750 = 4736 in
        // integer arithmetic.
        params.width = screenHeight * 3289 / 750;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            // TYPE_APPLICATION_OVERLAY is required from Android O; earlier versions use the older
            // system window type.
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_FULLSCREEN;
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        params.format = PixelFormat.TRANSLUCENT;
        windowManager.addView(animateView, params);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // The Handler uses the calling thread's looper, so the JS callback runs 1000 ms in,
        // halfway through the 2000 ms slide.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callJsOnTangent(ratio);
            }
        }, 1000);
        // The view starts just past the right edge (screen width plus both bar heights), passes 0
        // and ends one full view width to the left.
        ObjectAnimator animator = ObjectAnimator.ofFloat(animateView, "translationX", screenWidth+navHeight+staHeight,0 ,-screenHeight * 3289 / 750);
        animator.setDuration(2000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateView.setVisibility(View.INVISIBLE);
                // The overlay window is removed only at the end of the animation, so nothing stays
                // on screen afterwards.
                windowManager.removeView(animateView);
            }
        });
        animator.start();
        Log.e(TAG, "initAnimation: 切片动画结束");
    }

    private int getNavigationBarHeight() {
        Resources resources = getContext().getResources();
        // Reads the system dimension by name; the result feeds the start offset of the slice
        // animation.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        LogUtils.v("navigation bar>>>", "height:" + height);
        return height;
    }

    private int getStatusBarHeight() {
        Resources resources = getContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen","android");
        return resources.getDimensionPixelSize(resourceId);
    }

    @JSMethod
    public void setPointArray(List<Integer> slices) {
        this.slices = slices;
    }

    @JSMethod
    public void getPoint(JSCallback callback) {
        // Only stores the callback; it is called whenever a slice point is reached.
        this.slicesCallback = callback;
    }

    @JSMethod
    public void setGragAstrictPercent(int tangentIndex) {
        // Stored for the play-start thread and also applied now when the views already exist.
        percentIndex = tangentIndex;
        if(mControlView != null) {
            mControlView.setCountTangent(tangentIndex);
        }
        if(mGestureView != null) {
            mGestureView.setCountTangent(tangentIndex);
        }
    }

    @JSMethod
    public void showPointImg(int learnedIndex) {
        // Only stored; the play-start thread passes it to the control view.
        imageIndex = learnedIndex;
    }

    @JSMethod
    public void setSrc(String src) {
        // The page-rewritten URL is also kept in mUrl, which keys the duration cache and the
        // progress timer.
        String url = mUrl = eeuiPage.rewriteUrl(getContext(), src);
        mVideoView.setUrl(url);
        if (mAutoPlay) {
            playVideo();
        }
    }

    @JSMethod
    public void isPlaying(JSCallback callback) {
        if(callback == null ) return;
        // Reports the player's playing state as the string "true" or "false".
        callback.invoke(MessageCreater.createInvokeMessage("10001", "调用成功", String.valueOf(mVideoView.isPlaying())));
    }

    @JSMethod
    public void onVisibilityChanged(JSCallback callback) {
        controlViewVisibleCallBack = callback;
    }

    @JSMethod
    public void videoIsLocked(JSCallback callback) {
        videoLockedCallback = callback;
    }

    private void playVideo() {
        mVideoView.start();
        // Every start through here clears isUserPaused, so onActivityResume may resume playback
        // again.
        disEnableUserPaused();
    }

    /**
     * 设置视频起始播放位置
     */
    @JSMethod
    public void playWithUrlAndPos(String url, long pos) {
        currentPosition = pos;
        // The start position is set before the URL, and the long is cast to int for the player.
        mVideoView.skipPositionWhenPlay((int) pos);
        mUrl = url;
        mVideoView.setUrl(mUrl);
        playVideo();
    }

    @JSMethod
    public void playWithUrl(String url) {
        mUrl = url;
        mVideoView.setUrl(url);
        playVideo();
    }

    @JSMethod
    public void setImg(String img) {
        String url = eeuiPage.rewriteUrl(getContext(), img);
        // The thumbnail is loaded with Glide into the prepare view's image and made visible.
        Glide.with(getContext()).load(url).into(mImageView);
        mImageView.setVisibility(View.VISIBLE);
    }

    @JSMethod
    public void hiddenControl(boolean hidden) {
        // The cover view is shown when hidden is true and removed from layout when false.
        if (hidden) {
            mCoverView.setVisibility(View.VISIBLE);
        } else {
            mCoverView.setVisibility(View.GONE);
        }
    }

    @JSMethod
    public void showControlView(boolean isShow) {
        if (isShow) {
            mController.show();
        } else {
            mController.hide();
        }
    }

    /**
     * 播放完成后是否显示complete布局
     */
    @JSMethod
    public void addCompleteView(boolean isAddCompleteView) {
        this.isAddCompleteView = isAddCompleteView;
    }

    @JSMethod
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (mAutoPlay) {
            playVideo();
        }
    }

    @JSMethod
    public void setPos(int bookTime) {
        mVideoView.seekTo(bookTime);
    }

    @JSMethod
    public void setTitle(String title) {
        mTitleView.setTitle(title);
    }

    @JSMethod
    public void seek(int time) {
        mVideoView.seekTo(time);
    }

    @JSMethod
    public void play() {
        // The complete view is created and added only once, on the first play while
        // isAddCompleteView is true.
        if (isAddCompleteView && mCompleteView == null) {
            mCompleteView = new CompleteView(getContext());
            mController.addControlComponent(mCompleteView);
        }
        playVideo();
    }

    @JSMethod
    public void playOnMobileNetwork() {
        // Sets the manager's mobile-network flag, which affects all players, before starting.
        VideoViewManager.instance().setPlayOnMobileNetwork(true);
        playVideo();
    }

    @JSMethod
    public void setPlayOnMobileNetwork(boolean enable) {
        VideoViewManager.instance().setPlayOnMobileNetwork(enable);
    }

    @JSMethod
    public void pause() {
        // Marks the pause as user-initiated before pausing, so onActivityResume will not restart
        // it.
        enableUserPaused();
        mVideoView.pause();
    }

    @JSMethod
    public void releaseForVideo() {
        mVideoView.release();
    }

    @JSMethod
    public void replay() {
        // Resumes the player and clears the user-paused flag.
        mVideoView.resume();
        disEnableUserPaused();
    }

    /**
     * 进入全屏
     */
    @JSMethod
    public void fullScreen() {
        mVideoView.startFullScreen();
    }

    /**
     * 退出全屏
     */
    @JSMethod
    public void quitFullScreen() {
        mVideoView.stopFullScreen();
    }

    /**
     * 锁屏
     */
    @JSMethod
    public void toggleLock(boolean flag) {
        mControlView.toggleLock(flag);
    }

    /**
     * 是否允许非全屏播放的时候手势 横向滑动seek,左侧上下滑动控制亮度,右侧上下滑动控制音量
     */
    @JSMethod
    public void toggleEnableInNormal(boolean enableInNormal) {
        mController.setEnableInNormal(enableInNormal);
    }

    /**
     * 是否允许双击播放/暂停
     */
    @JSMethod
    public void toggleDoubleTap(boolean enableDoubleTap) {
        mController.setCanDoubleTap(enableDoubleTap);
    }

    @JSMethod
    public void getDuration(JSCallback callback) {
        if (callback == null) return;
        Long duration = mDurations.get(mUrl);
        Map<Object, Object> map = new HashMap<>();
        // null means no state that records a duration has happened yet for this URL; -1 means it
        // failed or completed without one; both report status "error" with duration 0.
        if (duration == null) {
            map.put("status", "error");
            map.put("duration", 0);
            map.put("msg", "视频尚未开始播放无法获取时长");
            callback.invoke(map);
        } else if (duration == -1L) {
            map.put("status", "error");
            map.put("duration", 0);
            map.put("msg", "视频播放失败无法获取时长");
            callback.invoke(map);
        } else {
            map.put("status", "success");
            map.put("duration", duration);
            map.put("msg", "");
            callback.invoke(map);
        }
    }

    @JSMethod
    public void playVideoCompleted(JSCallback callback) {
        playCompletedCallback = callback;
    }

    private Timer videoTimer;
    private TimerTask videoTask;

    @JSMethod
    public void setPrepareCallback(JSCallback callback) {
        // Besides storing the callback, reports the network type captured at init right away.
        networkCallback = callback;
        if(mPrepareView != null) {
            mPrepareView.setJsCallback(callback);
        }
        Log.d(TAG, "setPrepareCallback: netType = " + netType);
        callJsNetStatus(netType);
    }

    @JSMethod
    public void setErrorCallback(JSCallback callback) {
        errorCallback = callback;
        if(mErrorView != null) {
            mErrorView.setJsCallback(callback);
        }
    }

    @JSMethod
    public void replayVideo(boolean b){
        // Enables mobile-network playback on the shared manager, then restarts through the
        // controller.
        VideoViewManager.instance().setPlayOnMobileNetwork(true);
        mController.reStartPlay();
        disEnableUserPaused();
    }

    private SliceGestureView mGestureView;

    /**
     * 播放出现错误之后自动重试，未超过最大错误次数时返回 true
     */
    private boolean canTry() {
        // Increments first, so with max 5 the counter reads 1 to 4 and returns true, then 5 and
        // returns false.
        return ++currentFailedCount < maxFailedCount;
    }

    private void clearFailedCount() {
        currentFailedCount = 0;
    }

    private void enableUserPaused() {
        isUserPaused = true;
    }

    private void disEnableUserPaused() {
        isUserPaused = false;
    }

    private static boolean isWifiConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                // Requires the active network to be Wi-Fi and available; no context or no active
                // network gives false.
                return networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isAvailable();
            }
        }
        return false;
    }

    private void callJsNetStatus(int type) {
        // Types 2 to 5 are reported as mobile, with 5 sent as status 4; -1 as no network, 6 as
        // unknown, 1 as wireless; any other type sends nothing.
        if (1 < type && type < 6) {
            invoke(type == 5 ? 4 : type, "切换至移动网络", networkCallback, true);
        } else if (type == -1) {
            invoke(type, "切换至无网络", networkCallback, true);
        } else if (type == 6) {
            invoke(type, "切换至未知网络", networkCallback, true);
        } else if (type == 1) {
            invoke(type, "切换至无线网络", networkCallback, true);
        }
    }

    /**
     * Wraps status and message in the common statusCode/message/content envelope and does nothing
     * when the callback is null.
     */
    private void invoke(int status, String msg, JSCallback callback, boolean keepAlive) {
        if (callback != null) {
            Map<Object, Object> result = new HashMap<>();
            result.put("statusCode", 10001);
            result.put("message", "调用成功");
            Map<Object, Object> params = new HashMap<>();
            params.put("status", status);
            params.put("message", msg);
            result.put("content", params);
            if (keepAlive) {
                callback.invokeAndKeepAlive(result);
            } else {
                callback.invoke(result);
            }
        }
    }

    /**
     * Registered in initPagerView for connectivity broadcasts; it compares each new type with
     * netType.
     */
    public class FTNetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int type = NetworkUtils.getNetWorkType(context);
            Log.d(TAG, "onReceive: type = " + type);
            synchronized (this) {
                // Only a real change is reported and saved; repeated broadcasts for the same type
                // send nothing.
                if (netType != type){
                    LogUtils.d(TAG, "onReceive: 网络变换" );
                    callJsNetStatus(type);
                    netType = type;
                }
            }
        }
    }
}
