/*
 * Wraps an Aliyun VOD player view as a Weex container component so JavaScript pages can load,
 * play, pause, seek and observe a video. Properties arrive through setProperty and initProperty,
 * and JS methods set state fields and register JSCallbacks. playWithAuth decrypts the play
 * credential, builds a VidAuth and hands it, with the cut-point dots and the autoplay flag, to the
 * player. Player events such as lock changes, network changes, progress, state, errors, gestures
 * and dot hits go back to JS through the stored callbacks. Reaching a dot can first play a slide
 * animation in an overlay window, which needs the overlay permission, and then reports the cut
 * point. Activity pause and resume keep playback in step with the page using isPlaying and the
 * static GlobalPlayerConfig.isUserPaused flag.
 */
package com.iflytek.preeducation.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import app.jaltero.framework.activity.PageActivity;
import app.jaltero.framework.extend.module.eeuiJson;
import app.jaltero.framework.extend.module.eeuiParse;
import app.jaltero.framework.message.MessageCreater;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.bean.DotBean;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.listener.OnDotViewListener;
import com.aliyun.player.alivcplayerexpand.listener.OnGestureListener;
import com.aliyun.player.alivcplayerexpand.listener.OnLockChangeListener;
import com.aliyun.player.alivcplayerexpand.listener.OntMobileNetListener;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.aliyunplayerbase.util.NetWatchdog;
import com.aliyun.player.aliyunplayerbase.util.ScreenUtils;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;
import com.bytedance.applog.tracker.Tracker;
import com.google.gson.Gson;
import com.iflytek.library_base.encrypt.MCrypt;
import com.iflytek.preeducation.R;
import com.iflytek.preeducation.component.utils.ModuleHelp;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 阿里云视频播放器 封装
 */
public class AliVideoView extends WXVContainer<ViewGroup> {

    private final static String TAG = "AliVideoView";

    /**
     * Root of the inflated layout, returned to Weex as the host view.
     */
    private ViewGroup mView;

    /**
     * Found inside mView when the host view is created; most JS methods dereference it with no
     * null check, so they rely on initComponentHostView having run.
     */
    private AliyunVodPlayerView mAliyunVodPlayerView;

    /**
     * Handed to the player only when playVideoWithAuth runs, so setting it after playWithAuth has
     * no effect on the current source; also read by onActivityPause.
     */
    private boolean mAutoPlay;

    /**
     * Credential built by the most recent playWithAuth call and applied in playVideoWithAuth.
     */
    private VidAuth mVidAuth;

    /**
     * Status text used in getDuration results and in network event messages.
     */
    private String success = "success";

    /**
     * Cut-point positions from setPointArray or the "pointArr" property; they become player dots
     * only inside playVideoWithAuth, so they must be set before playWithAuth.
     */
    private List<Integer> slices;

    private JSCallback slicesCallback;

    private JSCallback videoControlCallback;

    private JSCallback networkCallback;

    private JSCallback playStatusCallback;

    private JSCallback playErrorCallback;

    /**
     * Last dot position reported by the dot listener, kept so the permission dialog,
     * onActivityResult and the animation can report it later.
     */
    private float ratio;

    private boolean showWater = true;

    /**
     * Set in onActivityPause to mean playback should come back, then narrowed again in
     * onActivityResume.
     */
    private boolean isPlaying;

    /**
     * True from page pause until page resume, and sent to JS with each cut-point report.
     */
    private boolean isPause;

    private JSCallback mobileCallback;

    private JSCallback gestureCallback;

    /**
     * Last overlay view inflated by initAnimation, kept so its catch block can hide it.
     */
    private View animateView;

    private JSCallback videoIsLockedCallback;



    /**
     * Returns without registering when either the callback or the player is null; otherwise
     * rebinds the shared lock listener so this callback is included.
     */
    @JSMethod
    public void videoIsLocked(JSCallback callback) {
        if (callback == null || mAliyunVodPlayerView == null) {
            return;
        }
        videoIsLockedCallback = callback;
        bindLockChangeListener();
    }


    /**
     * One lock listener serves both videoControlCallback and videoIsLockedCallback and reads the
     * fields when an event fires, so each setter calls this and whichever is registered later
     * still gets events.
     */
    private void bindLockChangeListener() {
        if (mAliyunVodPlayerView == null) {
            return;
        }
        mAliyunVodPlayerView.setOnLockChangeListener(new OnLockChangeListener() {
            @Override
            public void lochChange(boolean isLocked, boolean isShowing) {
                // Controls count as shown only when the player is unlocked and the controls are
                // showing; locked and showing gives "hide".
                if (videoControlCallback != null) {
                    boolean isShow = false;
                    if (!isLocked && isShowing) {
                        isShow = true;
                    }
                    ModuleHelp.MODULE_HELP.sendCallback(videoControlCallback, MessageCreater.createInvokeMessage("10001", "控制视图显示事件",
                            isShow ? "show" : "hide")
                    );
                }
                if (videoIsLockedCallback != null) {
                    boolean locked = false;
                    if (isLocked) {
                        locked = true;
                    }
                    // Lock state goes to JS as the string "1" for locked and "0" for unlocked.
                    ModuleHelp.MODULE_HELP.sendCallback(videoIsLockedCallback, MessageCreater.createInvokeMessage("10001", "锁屏状态变化", String.valueOf(locked ? 1 : 0))
                    );
                }
            }
        });
    }

    /**
     * Inflates with a null parent through the activity's inflater, so the component's context must
     * be an Activity.
     */
    @Override
    protected ViewGroup initComponentHostView(Context context) {
        Log.d(TAG, "initComponentHostView: ");
        mView = (ViewGroup) ((Activity)getContext()).getLayoutInflater().inflate(R.layout.view_alivideo,null);
        // 获取到Player
        mAliyunVodPlayerView = mView.findViewById(R.id.video_view);
        return mView;
    }


    public AliVideoView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
        Log.d(TAG, "构造函数: ");

    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        Log.d(TAG, "onActivityCreate: ");
    }

    @Override
    public void onActivityStart() {
        super.onActivityStart();
        Log.d(TAG, "onActivityStart: ");
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        Log.d(TAG, "onActivityPause: ");
        // Read by callJsOnTangent, so a cut point reported while the page is in the background
        // carries isPause true.
        isPause = true;
        // Remembers whether playback was active, or about to start by autoplay, when the page went
        // to the background, and pauses only in that case.
        isPlaying = mAliyunVodPlayerView.getPlayerState() == IPlayer.started
                || mAutoPlay && (mAliyunVodPlayerView.getPlayerState() == IPlayer.initalized
                || mAliyunVodPlayerView.getPlayerState() == IPlayer.prepared);
        if (isPlaying){
            mAliyunVodPlayerView.pause();
        }

    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        Log.d(TAG, "onActivityResume: ");
        isPause = false;
        // On return, playback restarts only if it was active when the page paused, the state is
        // still between idle and paused, and JS did not pause it through pause(), which sets the
        // shared isUserPaused flag.
        isPlaying = isPlaying && (mAliyunVodPlayerView.getPlayerState() == IPlayer.idle
                || mAliyunVodPlayerView.getPlayerState() == IPlayer.initalized
                || mAliyunVodPlayerView.getPlayerState() == IPlayer.prepared
                || mAliyunVodPlayerView.getPlayerState() == IPlayer.started
                || mAliyunVodPlayerView.getPlayerState() == IPlayer.paused);
        Log.d(TAG, "onActivityResume: mAliyunVodPlayerView.getPlayerState() = "+mAliyunVodPlayerView.getPlayerState());
        if (isPlaying && !GlobalPlayerConfig.isUserPaused){
            Log.d(TAG,"onActivityResume: 页面切换到前后，恢复播放");
            mAliyunVodPlayerView.start();
        }
    }

    @Override
    public void onActivityStop() {
        super.onActivityStop();
        Log.d(TAG, "onActivityStop: ");
    }

    /**
     * Releases the player when the page is destroyed; releaseForVideo does the same on request
     * from JS.
     */
    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        Log.d(TAG, "onActivityDestroy: ");
        mAliyunVodPlayerView.onDestroy();
    }

    @Override
    public boolean onActivityBack() {
        Log.d(TAG, "onActivityBack: ");
        return super.onActivityBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: ");
        // 1010 must match the request code used by the settings intent in tryAnimation. On return,
        // a granted permission plays the animation with the saved ratio; otherwise the cut point
        // is reported with no animation. Results are ignored below Android 6.0.
        if (requestCode == 1010 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(getContext())) {
                initAnimation(ratio);
            }else{
                callJsOnTangent(ratio);
            }
        }
    }



    @Override
    protected boolean setProperty(String key, Object param) {
        Log.d(TAG, "setProperty: ");
        // initProperty runs first, so any key it handles never reaches the superclass; unknown
        // keys fall through to it.
        return initProperty(key,param) || super.setProperty(key, param);
    }


    @JSMethod
    public void setPointArray(List<Integer> list){
        // Only the list reference is stored; dots are built from it on the next playVideoWithAuth.
        this.slices = list;
        Log.i("Rango","切点数据"+new Gson().toJson(this.slices));
    }

    @JSMethod
    public void showControlView(boolean isShow){
        mAliyunVodPlayerView.controlShow(isShow);
    }

    @JSMethod
    public void setAutoPlay(boolean autoPlay){
        this.mAutoPlay = autoPlay;
    }

    @JSMethod
    public void setFullScreen(boolean fullScreen){
        // Writes a static config field, so the value is shared rather than held per component.
        GlobalPlayerConfig.fullScreen = fullScreen;
    }

    @JSMethod
    public void setWater(boolean show){
        Log.d(TAG, "setWater: showWater = ${showWater}");
        showWater = show;
        mAliyunVodPlayerView.showWaterView(show);
    }

    @JSMethod
    public void setPlayOnMobile(boolean playOnMobile){
        mAliyunVodPlayerView.setMIsOperatorPlay(playOnMobile);
    }

    @JSMethod
    public void isPlaying(JSCallback callback){
        if (callback == null){
            return;
        }
        // The play state goes back as the string "true" or "false" in the message content.
        callback.invoke(MessageCreater.createInvokeMessage("10001", "调用成功", String.valueOf(mAliyunVodPlayerView.isPlaying())));
    }

    @JSMethod
    public void prepare(){
        mAliyunVodPlayerView.initVideoView();
    }

    /**
     * Steps run in this order: cover image, scene adjustment, credential decryption, pending start
     * position, then VidAuth creation and hand-off to the player.
     */
    @JSMethod
    public void playWithAuth(String videoID,
                             String playAuth,
                             String region,
                             int startPlayPosition,
                             String netPicUrl,
                             String videoScene
    ){

        if (!TextUtils.isEmpty(netPicUrl)){
            mAliyunVodPlayerView.setCoverUri(netPicUrl);
        }
        if ("s4".equals(videoScene)) {
            mAliyunVodPlayerView.adjustForS4();
        }
        Log.d(TAG,"playWithAuth: videoId = "+videoID+" , position = "+startPlayPosition);
        MCrypt authId = new MCrypt("YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY");
        try {
            // The credential arrives encrypted; if decryption throws, the stack trace is printed
            // and playAuth keeps the value JS sent.
            playAuth = authId.decrypt(playAuth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG,"playWithAuth: 解密后");
        // Zero or a negative value leaves the start position unchanged; a positive value is given
        // to the player as a pending seek.
        if (startPlayPosition > 0){
            mAliyunVodPlayerView.setMSeekToPosition(startPlayPosition);
        }

        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(videoID);
        vidAuth.setRegion(region);
        vidAuth.setPlayAuth(playAuth);
        mVidAuth = vidAuth;

        playVideoWithAuth();

    }

    @JSMethod
    public void seekTo(int position){
        seekToPlay(position);
    }

    @JSMethod
    public void pause(){
        Log.d(TAG,"pause: ");
        // Sets the static flag that stops onActivityResume from restarting playback after the page
        // returns.
        GlobalPlayerConfig.isUserPaused = true;
        mAliyunVodPlayerView.pause();
    }

    @JSMethod
    public void resume(){
        Log.d(TAG,"resume: ");
        mAliyunVodPlayerView.start();
    }

    @JSMethod
    public void seekPlay(int position){
        Log.d(TAG,"seekToPlay: ");
        // Seeks first and then starts, so playback resumes from the new position.
        seekToPlay(position);
        mAliyunVodPlayerView.start();
    }

    @JSMethod
    public void releaseForVideo(){
        // Any exception from releasing is printed and not rethrown to the JS caller.
        try {
            mAliyunVodPlayerView.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void replay(){
        mAliyunVodPlayerView.rePlay();
    }

    @JSMethod
    public void toggleLock(boolean isLock){
        mAliyunVodPlayerView.lockScreen(isLock);
    }

    @JSMethod
    public void snapshot(){
        Log.d(TAG,"snapshot: 尝试截屏 ："+System.currentTimeMillis());
        mAliyunVodPlayerView.snapShot();
    }

    @JSMethod
    public void showLock(boolean isShown){
        mAliyunVodPlayerView.showLock(isShown);
    }

    @JSMethod
    public void setGragAstrictPercent(int percent){
        mAliyunVodPlayerView.updateMaxDot(percent);
    }

    @JSMethod
    public void getDuration(JSCallback callback){
        if (callback == null){
            return;
        }
        // Duration is read from the player as a Long and sent in a map with status "success" and
        // an empty msg.
        Long duration = mAliyunVodPlayerView.getMSourceDuration();
        Map<String,Object> result = new HashMap<>();
        result.put("status",success);
        result.put("duration",duration);
        result.put("msg","");
        callback.invoke(result);
    }

    /**
     * Applies the credential, dots, autoplay flag and log setting in that order; one try covers
     * all of them, so an exception at one step skips the steps after it.
     */
    private void playVideoWithAuth() {
        try {
            AliyunVodPlayerView aliyunVodPlayerView = mAliyunVodPlayerView;
            aliyunVodPlayerView.setAuthInfo(mVidAuth);
            // 如果有切点数据
            if (slices != null){
                ArrayList<DotBean> dotBeans = new ArrayList<>();
                // Each cut point becomes a DotBean whose first argument is its value as text and
                // whose second is empty; [30, 90] gives "30" and "90".
                for (Integer slice : slices) {
                    dotBeans.add(new DotBean(slice+"", ""));
                }
                mAliyunVodPlayerView.setDotInfo(dotBeans);
            }

            aliyunVodPlayerView.setAutoPlay(mAutoPlay);
            //不打印sdk日志信息
            aliyunVodPlayerView.disableNativeLog();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns true for each key it consumes. An "eeui" value is parsed as a JSON object and each
     * entry is dispatched again through this method, so nested keys act like top-level properties;
     * "eeui" counts as handled even when the object is empty.
     */
    private boolean initProperty(String key,Object param){
        Log.d(TAG, "initProperty: ");
        switch (key){
            case "eeui":
                JSONObject jsonObject = eeuiJson.parseObject(eeuiParse.parseStr(param, ""));
                if (jsonObject.size() > 0){
                    for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                        initProperty(entry.getKey(),entry.getValue());
                    }
                }
                return true;
            case "autoPlay":
                // true is passed as the fallback argument to parseBool.
                setAutoPlay(eeuiParse.parseBool(param, true));
                return true;
            case "pointArr":
                setPointArray((List<Integer>)param);
                return true;
            case "showContrcol":
                // This key and the two below write static GlobalPlayerConfig fields rather than
                // fields of this component.
                GlobalPlayerConfig.alwaysShow = eeuiParse.parseBool(param, true);
                Log.d(TAG,"initProperty:GlobalPlayerConfig.alwaysShow = "+GlobalPlayerConfig.alwaysShow);
                return true;
            case "seekReserveTime":
                GlobalPlayerConfig.mSeekReserveTime = eeuiParse.parseInt(param);
                return true;
            case "transition":
                GlobalPlayerConfig.showTransition = eeuiParse.parseBool(param, true);
                return true;
        }
        return false;
    }

    private void seekToPlay(int position){
        mAliyunVodPlayerView.seekTo(position);
    }

    /**
     * Builds the cut-point message with statusCode "10001". The content ratio is the dot position
     * plus one, so a dot at 30 sends 31.0. invokeAndKeepAlive keeps the JS callback usable for
     * later dots; with no callback registered only an error is logged.
     */
    private void callJsOnTangent(float ratio) {
        if (slicesCallback != null) {
            Map<String,Object> result = new HashMap();
            result.put("statusCode","10001");
            result.put("message","调用成功");
            Map<String,Object> content = new HashMap<>();
            content.put("ratio",ratio+1);
            content.put("isPause",isPause);
            result.put("content",content);
            Log.d(TAG,"callJsOnTangent: 返回切点回调 content = "+content.toString());
            slicesCallback.invokeAndKeepAlive(result);
        }else{
            Log.e(TAG, "callJsOnTangent:  slicesCallback is null" );
        }
    }


    /**
     * Registers the dot listener as well; each dot hit either starts the transition flow or
     * reports the cut point at once, depending on GlobalPlayerConfig.showTransition.
     */
    @JSMethod
    public void setSlicesCallback(JSCallback callback){
        this.slicesCallback = callback;
        mAliyunVodPlayerView.setMOnDotViewListener(new OnDotViewListener() {
            @Override
            public void onDotview(int index, int position) {
                // The dot position becomes the saved ratio as a float; position 45 gives 45.0.
                ratio = (float) (position * 1.0);
                if (GlobalPlayerConfig.showTransition){
                    tryAnimation();
                }else{
                    callJsOnTangent(ratio);
                }
            }
        });

    }

    @JSMethod
    public void setVideoControlCallback(JSCallback callback){
        this.videoControlCallback = callback;
        bindLockChangeListener();
    }

    @JSMethod
    public void setNetworkCallback(JSCallback callback){
        // The field is stored before the null check, but with a null callback no listener is
        // installed and network watching is not started.
        this.networkCallback = callback;
        if (callback == null) {
            return;
        }
        // Each network event sends its own name, such as "onWifiTo4G", as the message content.
        mAliyunVodPlayerView.setNetChangeListener(new NetWatchdog.NetChangeListener() {
            @Override
            public void onWifiTo4G() {
                Log.d(TAG,"onWifiTo4G: ");
                ModuleHelp.MODULE_HELP.sendCallback(networkCallback, MessageCreater.createInvokeMessage("10001", success, "onWifiTo4G"));
            }

            @Override
            public void on4GToWifi() {
                Log.d(TAG,"on4GToWifi: ");
                ModuleHelp.MODULE_HELP.sendCallback(networkCallback, MessageCreater.createInvokeMessage("10001", success, "on4GToWifi"));
            }

            @Override
            public void onNetDisconnected() {
                Log.d(TAG,"onNetDisconnected: ");
                ModuleHelp.MODULE_HELP.sendCallback(networkCallback, MessageCreater.createInvokeMessage("10001", success, "onNetDisconnected"));
            }
        });
        // Watching starts only after the listener is installed, so no early event is dropped for
        // lack of one.
        mAliyunVodPlayerView.startNetWatch();
    }

    @JSMethod
    public void setVideoProgressCallback(JSCallback callback){
        if (callback == null) {
            return;
        }
        // The callback is captured by the lambda and not kept in a field. Only CurrentPosition
        // info events are forwarded, with a JSON string holding currentTime and totalTime; any
        // exception while building it is dropped.
        mAliyunVodPlayerView.setOnInfoListener(infoBean -> {
            try {
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    long currentPosition = infoBean.getExtraValue();
                    long totalDuration = mAliyunVodPlayerView.getMSourceDuration();
                    Map<String, Object> map = new HashMap<>();
                    map.put("currentTime", currentPosition);
                    map.put("totalTime",totalDuration);
                    JSONObject jsonObject = new JSONObject(map);
                    ModuleHelp.MODULE_HELP.sendCallback(callback, MessageCreater.createInvokeMessage("10001", "视频进度", jsonObject.toJSONString()));
                }
            } catch (Exception e) {
            }
        });
    }

    @JSMethod
    public void setPlayStatusCallback(JSCallback callback){
        this.playStatusCallback = callback;
        if (callback == null) {
            return;
        }
        // Four listeners share one callback, and each sends its event name as content so JS can
        // tell them apart.
        mAliyunVodPlayerView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Log.d(TAG,"onPrepared: ");
                ModuleHelp.MODULE_HELP.sendCallback(playStatusCallback, MessageCreater.createInvokeMessage("10001", "视频准备好，可以开始播放", "onPrepared"));
            }
        });

        mAliyunVodPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.d(TAG,"onCompletion: ");
                ModuleHelp.MODULE_HELP.sendCallback(playStatusCallback, MessageCreater.createInvokeMessage("10001", "视频播放完成", "onCompletion"));
            }
        });

        mAliyunVodPlayerView.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener(){
            @Override
            public void onRenderingStart() {
                Log.d(TAG,"onRenderingStart: ");
                ModuleHelp.MODULE_HELP.sendCallback(playStatusCallback, MessageCreater.createInvokeMessage("10001", "视频开始渲染第一帧", "onRenderingStart"));
            }
        });
        mAliyunVodPlayerView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int state) {
                Log.d(TAG,"onStateChanged: 当前状态为： "+state);
                // The new player state goes to JS as its integer value in text form.
                ModuleHelp.MODULE_HELP.sendCallback(playStatusCallback, MessageCreater.createInvokeMessage("10001", "视频状态改变", state+""));
            }
        });
    }

    @JSMethod
    public void setPlayErrorCallback(JSCallback callback){
        this.playErrorCallback = callback;
        mAliyunVodPlayerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Log.d(TAG,"onError: 播放失败： "+errorInfo.getMsg()+" , "+errorInfo.getExtra()+" , "+errorInfo.getCode().name()+" , 进度为："+mAliyunVodPlayerView.getMCurrentPosition());
                // Errors use status "1"; the message is the error code's enum name and the content
                // is the current position as text.
                ModuleHelp.MODULE_HELP.sendCallback(playErrorCallback, MessageCreater.createInvokeMessage("1", errorInfo.getCode().name(), mAliyunVodPlayerView.getMCurrentPosition() + ""));
            }
        });
    }

    @JSMethod
    public void setMobileCallback(JSCallback callback){
        this.mobileCallback = callback;
        mAliyunVodPlayerView.setMOntMobileNetListener(new OntMobileNetListener() {
            @Override
            public void toMobilePlay(String method) {
                Log.d(TAG,"toMobilePlay: method = "+method);
                // Forwards the method string the player gives for mobile-network playback
                // unchanged.
                ModuleHelp.MODULE_HELP.sendCallback(mobileCallback, MessageCreater.createInvokeMessage("10001", "4G播放", method));
            }
        });
    }

    @JSMethod
    public void setGestureCallback(JSCallback callback){
        this.gestureCallback = callback;
        mAliyunVodPlayerView.setOnGestureListener(new OnGestureListener() {
            @Override
            public void gestureCall(int direct) {
                Log.d(TAG,"gestureCall: direct = "+direct);
                // The swipe direction goes to JS as its integer value in text form.
                ModuleHelp.MODULE_HELP.sendCallback(gestureCallback, MessageCreater.createInvokeMessage("10001", "横向滑动", direct+""));
            }
        });
    }

    /**
     * Below Android 6.0 there is no runtime overlay permission check here, and the cut point is
     * reported with no animation. From 6.0, a missing permission first tells JS "overlays" /
     * "false" and then shows a dialog that cannot be cancelled by tapping outside it. Accepting
     * opens the overlay settings with request code 1010, handled in onActivityResult; declining
     * reports the cut point directly.
     */
    private void tryAnimation() {
        // Android 6.0 动画判断是否获取浮窗权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(!Settings.canDrawOverlays(getContext())){
                ModuleHelp.MODULE_HELP.sendCallback(slicesCallback, MessageCreater.createInvokeMessage("10001", "overlays", "false"));
                new AlertDialog.Builder(getContext())
                        .setCancelable(false)
                        .setTitle("")
                        .setMessage("您的手机没有授予悬浮窗权限，请开启后再试")
                        .setPositiveButton("现在去开启", (dialog, which) -> {
                            Tracker.onClick(dialog, which);
                            // 用户同意跳转操作
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getContext().getPackageName()));
                            ((PageActivity)getContext()).startActivityForResult(intent, 1010);
                        })
                        .setNegativeButton("暂不开启", (dialog, which) -> {
                            Tracker.onClick(dialog, which);
                            dialog.dismiss();
                            callJsOnTangent(ratio);
                        })
                        .show();
            }else {
                initAnimation(ratio);
            }
        }
        else {
            callJsOnTangent(ratio);
        }
    }

    /**
     * Shows a full-height overlay window and slides it across the screen over 2000 ms. The cut
     * point is reported to JS on a timer, not when the slide ends. Any exception during setup
     * hides the overlay and reports at once.
     */
    private void initAnimation(float ratio) {
        Log.e(TAG, "initAnimation: 启动切片动画");
        try {
            int screenWidth = ScreenUtils.getWidth(getContext());
            int screenHeight = ScreenUtils.getHeight(getContext());
            int navbarHeight = ScreenUtils.getNavigationBarHeight(getContext());
            int statusHeight = ScreenUtils.getStatusBarHeight(getContext());
            final View overlayView = LayoutInflater.from(getContext()).inflate(R.layout.layout_animation, null);
            animateView = overlayView;
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            //设置宽高
            layoutParams.height = screenHeight;
            // The multiplication happens before the integer division; a screen height of 1500
            // gives a width of 1500 * 3289 / 750 = 6578.
            layoutParams.width = screenHeight * 3289 / 750;

            //设置窗口类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8.0 overlay windows use TYPE_APPLICATION_OVERLAY; older versions
                // use the older system window type.
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY ;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            }

            layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
            layoutParams.systemUiVisibility =  0x00001002;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }

            //设置窗口适配类型
            layoutParams.format = PixelFormat.TRANSLUCENT;
            ((Activity)getContext()).runOnUiThread(() -> {
                try {
                    // Adding the window runs on the UI thread; if it fails, the cut point is
                    // reported straight away.
                    wm.addView(overlayView,layoutParams);
                } catch (Exception exception) {
                    Log.e(TAG,"addView failed: "+exception.getMessage());
                    //  addView failed
                    callJsOnTangent(ratio);
                }
            });


            //获取屏幕显示信息
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);

            //  延时回调
            Handler handler = new Handler();
            // The report is sent 1000 ms after setup, halfway through the 2000 ms slide, whether
            // or not the window was added.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callJsOnTangent(ratio);
                }
            }, 1000);

            // The view starts past the right edge at screenWidth plus the bar heights, passes 0,
            // and ends at minus the overlay width so it leaves by the left; a width of 1080 with
            // bars of 100 and 60 starts it at 1240.
            ObjectAnimator vectorDrawableAnimator = ObjectAnimator.ofFloat(overlayView, "translationX", screenWidth + navbarHeight + statusHeight, 0, -screenHeight * 3289 /750);
            //动画的持续时间，执行多久？
            vectorDrawableAnimator.setDuration(2000);
            vectorDrawableAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    try {
                        // Hidden first so nothing stays drawn while the removal waits for the UI
                        // thread.
                        overlayView.setVisibility(View.INVISIBLE);
                        ((Activity) getContext()).runOnUiThread(() -> {
                            try {
                                // A view with no window token was never attached, for example
                                // after addView failed, so it is not removed.
                                if(overlayView.getWindowToken() != null) {
                                    wm.removeView(overlayView);
                                }
                            } catch (Exception exception) {
                                Log.e(TAG,"removeView failed: "+exception.getMessage());
                            }
                        });

                    } catch (Exception e) {
                        Log.e(TAG,"onAnimationEnd: not attached to window manager");
                    }

                }
            });
            vectorDrawableAnimator.start();
        } catch(Exception e){
            e.printStackTrace();
            Log.e(TAG,"initAnimation: 出现异常 "+e.getMessage());
            // 动画出现异常，直接回调
            if (animateView != null) {
                // Hides any overlay that was already inflated, so a view left by a failed
                // animation is not drawn.
                animateView.setVisibility(View.INVISIBLE);
            }
            callJsOnTangent(ratio);
        }
        Log.e(TAG,"initAnimation: 切片动画结束");
    }

}
