/*
 * Hosts two GSY players inside a Weex container: a video player inflated from the layout and an
 * audio player created in code. The video player's callback drives the audio player, starting it
 * when video preparation begins and pausing or resuming it alongside the video. Each playback
 * event is sent as a status map to the JS callback that setUrl stores. Until setUrl is called,
 * those events are dropped. setEncryption swaps the player manager class through the static
 * PlayerFactory. onActivityDestroy detaches both callbacks and releases every player.
 */
package eeui.android.videoView.component.multi;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.jaltero.framework.extend.module.eeuiJson;
import app.jaltero.framework.extend.module.eeuiParse;

import com.alibaba.fastjson.JSONObject;
import com.iflytek.logcatView.LogUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

import eeui.android.videoView.R;
import eeui.android.videoView.component.encryption.EncryptionPlayerManger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MultiVideoView extends WXVContainer<ViewGroup> {
    private static final String TAG = "MultiVideoView";

    /**
     * mCoverView is only switched between VISIBLE and GONE by hiddenControl.
     */
    private View mView, mCoverView;
    private MultiSampleVideo mMultiVideo;
    /**
     * The audio player is not taken from the layout, and no callback of its own is ever set on it;
     * only the video callbacks below drive it.
     */
    private MultiSampleVideo mMultiAudio;
    /**
     * Null until setUrl runs, so setCallback drops any event reported before then.
     */
    private JSCallback mPlayCallback;

    public MultiVideoView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicData) {
        super(instance, parent, basicData);
    }

    @Override
    protected ViewGroup initComponentHostView(Context context) {
        // Inflated with no parent so that this root becomes the host view. initPagerView must come
        // after inflation because it looks up children of mView.
        mView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.multi_video_view, null);
        initPagerView();
        // Fired only when JS registered a "ready" listener, and only after both players are wired.
        if (getEvents().contains("ready")) {
            fireEvent("ready", null);
        }
        return (ViewGroup) mView;
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        // Keys that initProperty does not claim fall through to the base class.
        return initProperty(key, param) || super.setProperty(key, param);
    }

    private boolean initProperty(String key, Object param) {
        switch (key) {
            // These keys are claimed by returning true without any action, so the base class never
            // receives them.
            case "src":
            case "url":
                return true;
            case "seek":
                return true;
            case "img":
                return true;
            case "pos":
                return true;
            case "autoPlay":
                return true;
            case "title":
                return true;
            case "encrypt":
                // parseBool falls back to false, so a value that cannot be parsed selects
                // IjkPlayerManager.
                setEncryption(eeuiParse.parseBool(param, false));
                return true;
            case "eeui":
                // The "eeui" value is a JSON object string of further properties, and each entry
                // is re-dispatched through initProperty. For example, {"encrypt":true} ends in
                // setEncryption(true). Keys inside it that initProperty does not claim are
                // dropped, because the recursive result is ignored and never passed to super.
                JSONObject jsonObject = eeuiJson.parseObject(eeuiParse.parseStr(param, ""));
                if (jsonObject.size() > 0) {
                    for (Map.Entry<String, Object> stringObjectEntry : jsonObject.entrySet()) {
                        initProperty(stringObjectEntry.getKey(), stringObjectEntry.getValue());
                    }
                }
                return true;
            case "hiddenControl":
                return true;
            default:
                return false;
        }
    }

    private void initPagerView() {
        mCoverView = mView.findViewById(R.id.cover_view);
        mMultiVideo = mView.findViewById(R.id.multi_video);
        mMultiAudio = new MultiSampleVideo(getContext());
        GSYVideoType.setShowType(4);
        // Both players share one tag and are told apart by play positions 0 and 1.
        mMultiVideo.setPlayTag(TAG);
        mMultiVideo.setPlayPosition(0);
        mMultiAudio.setPlayTag(TAG);
        mMultiAudio.setPlayPosition(1);
        // The audio player follows the video player's start, pause and resume
        mMultiVideo.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                LogUtils.e(TAG, "onStartPrepared: ");
                // Audio starts loading when the video starts preparing, so the two load in
                // parallel.
                mMultiAudio.startPlayLogic();
                setCallback("开始加载");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                setCallback("加载完成");
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                LogUtils.e(TAG, "onClickResume: ");
                // Audio is resumed only if it is actually paused, so audio that is preparing or
                // idle is left untouched.
                if (mMultiAudio.CURRENT_STATE_PAUSE == mMultiAudio.getCurrentState()) {
                    mMultiAudio.getGSYVideoManager().start();
                }
                setCallback("继续播放");
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                LogUtils.e(TAG, "onClickStop: ");
                // This mirrors the resume path: only playing audio is paused.
                if (mMultiAudio.CURRENT_STATE_PLAYING == mMultiAudio.getCurrentState()) {
                    mMultiAudio.getGSYVideoManager().pause();
                }
                setCallback("暂停播放");
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                LogUtils.e(TAG, "onClickStartIcon: ");
                setCallback("点击开始按钮");
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                setCallback("播放完成");
            }
        });
    }

    /**
     * invokeAndKeepAlive keeps the JS callback usable, so each later event can reuse the same
     * callback.
     */
    private void setCallback(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("statusCode", 10001);
        map.put("message", "调用成功");
        map.put("content", content);
        if (null != mPlayCallback) {
            mPlayCallback.invokeAndKeepAlive(map);
        }
    }

    @JSMethod
    public void setUrl(final String url, final boolean cacheWithPlay, String cachePath, JSCallback callback) {
        // Replaces any earlier callback; status events go only to the most recent one.
        mPlayCallback = callback;
        File file = null;
        // When caching, cachePath and its missing parent directories are created. An IOException
        // is only printed, so setUp still runs with that file. Without caching, file stays null.
        if (cacheWithPlay) {
            File dest = new File(cachePath);
            if (!dest.exists()) {
                try {
                    File fileParent = dest.getParentFile();
                    if (fileParent != null && !fileParent.exists()) {
                        fileParent.mkdirs();
                    }
                    dest.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            file = dest;
        }
        mMultiVideo.setUp(url, cacheWithPlay, file, "");
    }

    @JSMethod
    public void setEncryption(boolean encrypt) {
        if (encrypt) {
            PlayerFactory.setPlayManager(EncryptionPlayerManger.class);
        } else {
            PlayerFactory.setPlayManager(IjkPlayerManager.class);
        }
    }

    @JSMethod
    public void setAudioUrl(final String url) {
        // Audio is never cached, unlike the video in setUrl.
        mMultiAudio.setUp(url, false, "");
    }

    @JSMethod
    public void playVideo() {
        mMultiVideo.startPlayLogic();
    }

    @JSMethod
    public void pauseVideo() {
        // Both pauseVideo and resumeVideo call clickStartIcon, and the player's current state
        // decides whether the call pauses or resumes.
        mMultiVideo.clickStartIcon();
    }

    @JSMethod
    public void resumeVideo() {
        mMultiVideo.clickStartIcon();
    }

    @JSMethod
    public void stopVideo() {
        // Both managers are stopped directly here, without passing through the video callback.
        mMultiVideo.getGSYVideoManager().stop();
        mMultiAudio.getGSYVideoManager().stop();
    }

    @JSMethod
    public void setImg(final String url) {
        mMultiVideo.loadCoverImage(url, R.drawable.load_before);
    }

    @JSMethod
    public void toggleControlView(boolean isShow) {
        mMultiVideo.toggleControlView(isShow);
    }

    @JSMethod
    public void getDuration(JSCallback callback) {
        // The callback must be non-null. The content is whatever duration the video player reports
        // at this moment.
        LogUtils.d(TAG, "getDuration: " + mMultiVideo.getDuration());
        Map<String, Object> map = new HashMap<>();
        map.put("statusCode", 10001);
        map.put("message", "调用成功");
        map.put("content", mMultiVideo.getDuration());
        callback.invokeAndKeepAlive(map);
    }

    @JSMethod
    public void hiddenControl(boolean hidden) {
        if (hidden) {
            // Passing true shows the cover view; passing false sets it to GONE so it takes no
            // layout space.
            mCoverView.setVisibility(View.VISIBLE);
        } else {
            mCoverView.setVisibility(View.GONE);
        }
    }

    @JSMethod
    public void toggleFullscreenButton(boolean isShow) {
        mMultiVideo.toggleFullscreenButton(isShow);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Callbacks are detached before releaseAllVideos, so nothing fired during or after release
        // reaches this component or mPlayCallback.
        mMultiVideo.setVideoAllCallBack(null);
        mMultiAudio.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
    }

}
