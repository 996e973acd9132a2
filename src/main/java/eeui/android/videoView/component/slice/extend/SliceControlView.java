/*
 * A bottom control bar for a video player that plays in slices. It inflates a seek bar, time
 * labels, play and fullscreen buttons, a lock checkbox, a cover view and a thin progress bar, and
 * the player's ControlWrapper drives it through IControlComponent callbacks. setTangent receives
 * slice boundaries in seconds and places a marker view over the seek bar for each. setProgress
 * fires OnTangentProgress when playback reaches a boundary. onProgressChanged stops the user
 * dragging past the end of the current slice (countTangent) or into the last mSeekReserveTime
 * milliseconds. attach must run before the playback callbacks, because they dereference
 * mControlWrapper without a check.
 */
package eeui.android.videoView.component.slice.extend;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.jaltero.framework.activity.PageActivity;
import app.jaltero.framework.extend.integration.xutils.common.util.DensityUtil;

import com.bytedance.applog.tracker.Tracker;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.iflytek.logcatView.LogUtils;

import eeui.android.videoView.R;
import eeui.android.videoView.component.slice.inter.IToggleListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 底部控制器
 */
public class SliceControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "SliceControlView";
    /**
     * Set by setTangent: true only when the seek bar container had a measured width and the
     * markers were placed, false when that call returned early.
     */
    private boolean isCreated;
    protected ControlWrapper mControlWrapper;
    private LinearLayout mBottomContainer, mBottomContainer2;

    private CheckBox mLockScreen;
    private ImageView mFullScreen;
    private SeekBar mVideoProgress;
    private TextView mTotalTime, mCurrTime;
    private ImageView mPlayButton;
    private ProgressBar mBottomProgress;
    private View mCoverView;
    private RelativeLayout mRlSeekBar;

    private boolean mIsDragging;
    private boolean mIsShowBottomProgress = true;

    private OnTangentProgress mOnTangentProgress;
    private OnLockedChangeListener mOnLockedChangeListener;
    private OnCoverClickListener mOnCoverClickListener;
    private OnVisibilityChangedListener mOnVisibilityChangedListener;
    private IToggleListener mToggleListener;

    /**
     * Marker views added to mRlSeekBar by setTangent, in the same order as mRatios, so index i
     * here matches boundary i there.
     */
    private List<View> viewList = new ArrayList<>();

    /**
     * 当前所在切片在mRatios中的下标
     */
    private int countTangent;
    /**
     * 已经学习了多少个切片
     */
    private int countLearned;

    /**
     * Slice boundaries in whole seconds of playback; setProgress and setTangent multiply them by
     * 1000 to compare with millisecond durations.
     */
    private List<Integer> mRatios = new CopyOnWriteArrayList<>();

    /**
     * Highest whole second setProgress has handled. Because it only moves forward there, each
     * boundary second fires OnTangentProgress once. onStopTrackingTouch resets it to the seek
     * target so a backward seek re-arms earlier boundaries.
     */
    private int mCurrentTime;
    /**
     * Held in milliseconds; setSeekReserveTime converts from seconds.
     */
    private int mSeekReserveTime = 0;//快进保留时间

    private void initCont() {
        // The bar stays hidden until onPlayStateChanged receives state 3, which makes it visible.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        mFullScreen = findViewById(R.id.fullscreen);
        mLockScreen = findViewById(R.id.lock_screen);
        mFullScreen.setOnClickListener(this);
        mFullScreen.setVisibility(GONE);
        mBottomContainer = findViewById(R.id.bottom_container);
        mBottomContainer2 = findViewById(R.id.bottom_container2);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mTotalTime = findViewById(R.id.total_time);
        mCurrTime = findViewById(R.id.curr_time);
        mPlayButton = findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);
        mBottomProgress = findViewById(R.id.bottom_progress);
        mRlSeekBar = findViewById(R.id.rl_seekBar);

        mCoverView = findViewById(R.id.cover_view);
        // Only on API 22 and lower is the seek bar height switched to wrap_content.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mVideoProgress.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;//低版本sb会把高设置为0
        }
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                LogUtils.d(TAG, "onClick: mLockScreen");
            }
        });
        // Each lock toggle restarts the auto-hide timer and shows the first container and the
        // checkbox. Locking shows the cover view over the video and hides the second container.
        // Unlocking removes the cover and brings the second container back. The lock listener is
        // told after the views are updated.
        mLockScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                mControlWrapper.startFadeOut();
                mBottomContainer.setVisibility(View.VISIBLE);
                mLockScreen.setVisibility(View.VISIBLE);

                if (isChecked) {
                    mCoverView.setVisibility(VISIBLE);
                    mBottomContainer2.setVisibility(View.GONE);
                } else {
                    mCoverView.setVisibility(GONE);
                    //检查互斥
                    if (!mLockScreen.isChecked()) {
                        mBottomContainer2.setVisibility(View.VISIBLE);
                    }

                }
                if (mOnLockedChangeListener != null) {
                    mOnLockedChangeListener.onLockedChange(isChecked);
                }
            }
        });
        mCoverView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (mOnCoverClickListener != null) {
                    mOnCoverClickListener.onCoverClick(v);
                }
            }
        });
    }

    public SliceControlView(Context context) {
        super(context);
        initCont();
    }

    public SliceControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCont();
    }

    public SliceControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCont();
    }

    /**
     * Subclasses can override this to inflate a different layout; initCont looks up every view id
     * in it, so a replacement must contain the same ids.
     */
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_slice_control_view;
    }

    /**
     * 是否显示底部进度条，默认显示
     */
    public void showBottomProgress(boolean isShow) {
        mIsShowBottomProgress = isShow;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 显示或隐藏三个控制条
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (mOnVisibilityChangedListener != null) {
            mOnVisibilityChangedListener.onVisibilityChanged(isVisible);
        }
        if (isVisible) {
            mBottomContainer.setVisibility(View.VISIBLE);
            if (!mLockScreen.isChecked()) {
                mBottomContainer2.setVisibility(View.VISIBLE);
            }
            mLockScreen.setVisibility(View.VISIBLE);

            if (anim != null) {
                mBottomContainer.startAnimation(anim);

                if (!mLockScreen.isChecked()) {
                    mBottomContainer2.startAnimation(anim);
                }
                mLockScreen.startAnimation(anim);
            }
            if (mIsShowBottomProgress) {
                mBottomProgress.setVisibility(GONE);
            }
        } else {
            mBottomContainer.setVisibility(GONE);
            mBottomContainer2.setVisibility(View.GONE);
            mLockScreen.setVisibility(View.GONE);

            if (anim != null) {
                mBottomContainer.startAnimation(anim);
                if (!mLockScreen.isChecked()) {
                    mBottomContainer2.startAnimation(anim);
                }
                mLockScreen.startAnimation(anim);
            }
            if (mIsShowBottomProgress) {
                mBottomProgress.setVisibility(VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300);
                mBottomProgress.startAnimation(animation);
            }
        }
    }

    /**
     * 播放状态变化
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // States -1, 1, 2 and 8 only hide the bar. States 0 and 5 hide it and also zero both
        // progress bars.
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(View.GONE);
                break;
            case 0:
            case 5:
                setVisibility(View.GONE);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                break;
            // State 3 applies the same split as onVisibilityChanged, according to whether the
            // wrapper currently shows controls. It then makes the bar visible and starts the
            // wrapper's progress updates, which call setProgress.
            case 3:
                mPlayButton.setSelected(true);
                if (mIsShowBottomProgress) {
                    if (mControlWrapper.isShowing()) {
                        mBottomProgress.setVisibility(View.GONE);
                        mBottomContainer.setVisibility(View.VISIBLE);
                        if (!mLockScreen.isChecked()) {
                            mBottomContainer2.setVisibility(View.VISIBLE);
                        }
                        mLockScreen.setVisibility(View.VISIBLE);
                    } else {
                        mBottomContainer.setVisibility(View.GONE);
                        mBottomContainer2.setVisibility(View.GONE);
                        mLockScreen.setVisibility(View.GONE);
                        mBottomProgress.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBottomContainer.setVisibility(View.GONE);
                    mBottomContainer2.setVisibility(View.GONE);
                    mLockScreen.setVisibility(View.GONE);
                }
                setVisibility(VISIBLE);
                // 开始刷新进度
                mControlWrapper.startProgress();
                break;
            case 4:
                mPlayButton.setSelected(false);
                break;
            case 6:
            case 7:
                // For states 6 and 7 the play button follows the wrapper's actual playing flag
                // rather than a fixed value.
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // The fullscreen button is selected on 11 and deselected on 10; other values leave it as
        // is.
        switch (playerState) {
            case 10:
                mFullScreen.setSelected(false);
                break;
            case 11:
                mFullScreen.setSelected(true);
                break;
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // On a device with a display cutout, both bottom views get zero padding whatever the
        // requested orientation is among the three checked.
        if (activity != null && mControlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            mControlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mBottomContainer.setPadding(0, 0, 0, 0);
                mBottomProgress.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mBottomContainer.setPadding(0, 0, 0, 0);
                mBottomProgress.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                mBottomContainer.setPadding(0, 0, 0, 0);
                mBottomProgress.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * 更新进度
     */
    @Override
    public void setProgress(int duration, int position) {
        LogUtils.d(TAG, "setProgress: duration = " + duration + ",position = " + position);
        // While the user drags, updates are ignored so the thumb is not pulled back under their
        // finger.
        if (mIsDragging) {
            return;
        }

        if (mVideoProgress != null) {
            if (duration > 0) {
                mVideoProgress.setEnabled(true);
                // Maps the position onto the bar's scale. For example, position 30000 of duration
                // 120000 with max 1000 gives 250. A duration of 0 or less disables dragging
                // instead.
                int pos = (int) (1.0 * position / duration * mVideoProgress.getMax());
                Log.d(TAG, "setProgress: pos = " + pos);
                mVideoProgress.setProgress(pos);
                mBottomProgress.setProgress(pos);
            } else {
                mVideoProgress.setEnabled(false);
            }
            int percent = mControlWrapper.getBufferedPercentage();
            Log.d(TAG, "setProgress: percent = " + percent);
            // At 95 percent buffered or more, both bars show full secondary progress. Below that
            // the percentage is multiplied by 10, so 40 percent gives 400.
            if (percent >= 95) {
                mVideoProgress.setSecondaryProgress(mVideoProgress.getMax());
                mBottomProgress.setSecondaryProgress(mBottomProgress.getMax());
            } else {
                mVideoProgress.setSecondaryProgress(percent * 10);
                mBottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (mTotalTime != null) {
            mTotalTime.setText("/" + PlayerUtils.stringForTime(duration));
        }
        if (mCurrTime != null) {
            mCurrTime.setText(PlayerUtils.stringForTime(position));
        }
        //当前播放的时间位置
        int currTime = position / 1000;
        LogUtils.d(TAG, "setProgress: mCurrentTime = " + mCurrentTime + ", currTime = " + currTime);
        if (mRatios != null && mRatios.size() > 0) {

            // Boundary checks run only when the whole second has advanced past mCurrentTime. Zero
            // entries never match. mOnTangentProgress is called without a null check, so it must
            // be set before ratios are supplied.
            if (mCurrentTime < currTime) {
                mCurrentTime = currTime;
                for (int i = 0; i < mRatios.size(); i++) {
                    int ratio = mRatios.get(i);
                    if (ratio != 0 && ratio == currTime) {
                        // The slice number passed is the 1-based index of the matching boundary.
                        mOnTangentProgress.onTangent(duration, position, i + 1);
                        // Snaps both bars to the boundary itself. For ratio 30, duration 120000
                        // and max 1000 this gives 1000×30/120000×1000 = 250.
                        int pos = (int) (1000.0 * ratio / duration * mVideoProgress.getMax());
                        mVideoProgress.setProgress(pos);
                        mBottomProgress.setProgress(pos);
                    }
                }
            }
        }
    }

    /**
     * 锁定状态改变
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the controls and unlocking shows them, both without animation.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int id = v.getId();
        if (id == R.id.fullscreen) {
            toggleFullScreen();
        } else if (id == R.id.iv_play) {
            if (mToggleListener != null) {
                // The listener receives the playing state from before the toggle, so true means
                // playback is about to pause.
                mToggleListener.toggerPlay(mControlWrapper.isPlaying());
            }
            mControlWrapper.togglePlay();
        }
    }

    public void setMtoggleListener(IToggleListener mToggleListener) {
        this.mToggleListener = mToggleListener;
    }

    /**
     * 横竖屏切换
     */
    private void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
    }

    /**
     * SeekBar开始滑动
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogUtils.e(TAG, "onStartTrackingTouch: ");
        mIsDragging = true;
        // Stops progress updates and auto-hide for the length of the drag; onStopTrackingTouch
        // restarts both.
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    /**
     * SeekBar停止滑动
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Tracker.onStopTrackingTouch(seekBar);
        LogUtils.e(TAG, "onStopTrackingTouch: ");
        // Reads the thumb position that onProgressChanged may already have clamped, so the seek
        // respects the slice and reserve limits. The product is computed as a long so large
        // durations do not overflow before the division.
        long newPosition = (mControlWrapper.getDuration() * seekBar.getProgress()) / mVideoProgress.getMax();
        mControlWrapper.seekTo((int) newPosition);
        mIsDragging = false;

        mCurrentTime = (int) (newPosition / 1000);
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    /**
     * SeekBar进度改变
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtils.e(TAG, "onProgressChanged: progress = " + progress + ",fromUser = " + fromUser);
        // Calls to setProgress from inside this method arrive with fromUser false and return here,
        // so the clamping below does not recurse.
        if (!fromUser) {
            //不是用户拖动进度条不需要处理
            return;
        }
        long duration = mControlWrapper.getDuration();
        if (duration <= 0) {
            LogUtils.i(TAG, "onProgressChanged: illegal status:duration <=0");
            return;
        }
        // For example, progress 375 of max 1000 on a 120000 ms video gives newPosition 45000 and
        // currTime 45.
        long newPosition = (duration * progress) / mVideoProgress.getMax();
        long currTime = (newPosition / 1000);
        Log.d(TAG, "onProgressChanged: currTime = " + currTime + "  countTangent = " + countTangent);
        if (mRatios != null) {
            Log.d(TAG, "onProgressChanged: mRatios = " + mRatios.toString());
        }
        // countTangent must be a valid index for the clamp to apply; when it is beyond the list,
        // no slice limit is enforced.
        if (countTangent < mRatios.size() && mRatios.get(countTangent) < currTime) {
            //在当前切片时  拖拽进度到下一切片时，重新修订进度为 当前切片结束时间-1秒
            newPosition = (mRatios.get(countTangent) * 1000 - 1000);
            int seekProgress = (int) ((1.0 * newPosition / duration) * mVideoProgress.getMax());
            Log.d(TAG, "onProgressChanged: 重新修订进度到：" + newPosition + "，对应的进度为：" + seekProgress);
            seekBar.setProgress(seekProgress);
        } else if (duration - newPosition < mSeekReserveTime) {
            //快进到 结尾点 快进到视频结尾时间点时，视频就播放不出来了
            int seekProgress = (int) (mVideoProgress.getMax() * (duration - mSeekReserveTime) / duration);
            seekBar.setProgress(seekProgress);
            return;
        } else {
            int seekProgress = (int) ((1.0 * newPosition / duration) * mVideoProgress.getMax());
            Log.d(TAG, "onProgressChanged: seekProgress = " + seekProgress + "   newPosition = " + newPosition);

            seekBar.setProgress(seekProgress);
        }
        if (mCurrTime != null) {
            mCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    /**
     * countTangent selects the boundary in mRatios that onProgressChanged uses as the drag limit.
     */
    public void setCountTangent(int count) {
        LogUtils.d(TAG, "setCountTangent: countTangent = " + count);
        countTangent = count;
    }

    public void setCountLearned(int count) {
        LogUtils.d(TAG, "setCountLearned: countLearned = " + count);
        countLearned = count;
        // Markers with an index up to and including count show their learned icon; the rest go
        // INVISIBLE. For example, count 1 shows markers 0 and 1. The context must be a
        // PageActivity, because it is cast for runOnUiThread.
        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i).findViewById(R.id.iv_learned);
            if (i <= count) {
                ((PageActivity) getContext()).runOnUiThread(() -> {
                    if (view != null) {
                        view.setVisibility(VISIBLE);
                    }
                });
            } else {
                ((PageActivity) getContext()).runOnUiThread(() -> {
                    if (view != null) {
                        view.setVisibility(INVISIBLE);
                    }
                });
            }
        }
    }

    public boolean isCreated() {
        return isCreated;
    }

    /**
     * Needs a measured width. If mRlSeekBar has not been laid out yet, nothing changes, isCreated
     * becomes false and the call has to be repeated later.
     */
    public void setTangent(List<Integer> ratios) {
        int width = mRlSeekBar.getWidth();
        if (width == 0) {
            //布局尚未测量完成，无法计算分割点位置
            isCreated = false;
            return;
        }
        isCreated = true;
        mRatios.clear();
        mRatios.addAll(ratios);

        // Old markers are removed on the UI thread, while viewList is cleared at once. Each lambda
        // holds its own view reference, so the removals still find their targets.
        Iterator<View> iterator = viewList.iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();

            ((PageActivity) getContext()).runOnUiThread(() -> mRlSeekBar.removeView(view));
        }
        viewList.clear();

        // Each marker is inflated from layout_slice and pinned to the bottom of the container, 23
        // dp up.
        for (Integer ratio : mRatios) {
            LogUtils.d(TAG, "setTangent: ratio = " + ratio.floatValue());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_slice, null);

            ImageView ivLearned = view.findViewById(R.id.iv_learned);
            ImageView ivPoint = view.findViewById(R.id.iv_point);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            ivPoint.measure(0, 0);
            // The marker is shifted left by 1.8 times the point icon's measured width. This counts
            // both the icon itself and an extra 0.8 of it.
            int pointMarginRight = (int) (ivPoint.getMeasuredWidth() + ivPoint.getMeasuredWidth() * 0.8f);
            // The left edge is the boundary's share of the duration times the container width. For
            // example, width 1000 px, ratio 30 and duration 120000 ms give 250 px, minus the shift
            // above.
            params.leftMargin = (int) (width * (ratio * 1000.0f / mControlWrapper.getDuration())) - pointMarginRight;
            params.bottomMargin = DensityUtil.dip2px(23.0f);
            view.setLayoutParams(params);

            ((PageActivity) getContext()).runOnUiThread(() -> mRlSeekBar.addView(view));

            viewList.add(view);
        }
    }

    /**
     * 设置快进保留秒数
     */
    public void setSeekReserveTime(int seconds) {
        LogUtils.i(TAG, "setSeekReserveTime: " + seconds);
        // Seconds are converted to milliseconds to match getDuration in onProgressChanged; 5
        // becomes 5000.
        this.mSeekReserveTime = seconds * 1000;
    }

    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(boolean isVisible);
    }

    public interface OnTangentProgress {
        /**
         * Receives the duration and position in milliseconds and the 1-based slice number as a
         * float.
         */
        void onTangent(int duration, int position, float ratio);
    }

    public void setOnTangentProgress(OnTangentProgress onTangentProgress) {
        this.mOnTangentProgress = onTangentProgress;
    }

    public interface OnLockedChangeListener {
        void onLockedChange(boolean isLocked);
    }

    public void setOnLockedChangeListener(OnLockedChangeListener onLockedChangeListener) {
        this.mOnLockedChangeListener = onLockedChangeListener;
    }

    public interface OnCoverClickListener {
        void onCoverClick(View v);
    }

    public void setOnCoverClickListener(OnCoverClickListener onCoverClickListener) {
        this.mOnCoverClickListener = onCoverClickListener;
    }

    public void toggleLock(boolean locked) {
        // Setting the checkbox runs its change listener in initCont when the state actually
        // changes. That updates the cover and the containers and notifies OnLockedChangeListener.
        mLockScreen.setChecked(locked);
    }

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener onVisibilityChangedListener) {
        mOnVisibilityChangedListener = onVisibilityChangedListener;
    }

    /**
     * Returns mCurrentTime, the last boundary-checked second in setProgress.
     */
    public int getTemp() {
        return mCurrentTime;
    }

    /**
     * Overwriting mCurrentTime changes which boundaries setProgress will still fire. A value below
     * a boundary re-arms it, and a value at or above one suppresses it.
     */
    public void setTemp(int temp) {
        this.mCurrentTime = temp;
    }


    public void retryPlay() {
        // Passes false to the wrapper's replay.
        mControlWrapper.replay(false);
    }
}
