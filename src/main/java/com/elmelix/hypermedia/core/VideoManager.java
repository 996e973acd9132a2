/*
 * Plays one video at a time over a parent layout, either inside a rectangle of the content area or
 * fullscreen, through static state shared by all callers. init must run first: it builds the video
 * view, a spinner cover frame, a black overlay frame, an aspect bar and a controller, and adds
 * them to the parent. activate and activateRegion store the request in static fields and in
 * mVideoObject, start playback through activateVideoPlayer, and place the views offset by the
 * centred content area. pause saves the flag and position that resume uses to replay the same
 * request, and deactivate, stopVideo and onDestroy tear playback down and notify CoreLib.
 */
package com.elmelix.hypermedia.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elmelix.hypermedia.ImageUtil;
import com.elmelix.hypermedia.OuterUrlPlayerActivity;
import com.elmelix.hypermedia.dreambookplayer.R;

public class VideoManager {
    /**
     * Set only by init; the other methods use these views and the activity directly, so init has
     * to run before any of them.
     */
    private static Activity mActivity;
    private static ViewGroup mParent;

    /**
     * Copied from the most recent activation request.
     */
    public static boolean mShowControls;


    /**
     * Parameters of the current activation; getFullPath builds the play path from mFileName and
     * mIsUrl.
     */
    private static String mFileName;
    private static float mStartTime;
    private static boolean mIsUrl;

    /**
     * True while the player is hidden; setRegion shows the controller only on the change from
     * hidden to shown.
     */
    private static boolean mVideoHidden = true;
    @SuppressLint("StaticFieldLeak")
    private static MVideoView videoView;

    /**
     * Id of the last activated video, passed to every CoreLib play, resume and stop notification.
     */
    public static int mVideoId;

    /**
     * Snapshot of the last request plus a playing flag and a saved start time, read by resume to
     * start the same video again.
     */
    public static VideoObject mVideoObject = new VideoObject();

    enum VideoState {
        Region,
        Fullscreen,
        NotPlaying
    }

    /**
     * Region comes from activateRegion, Fullscreen from activate, and NotPlaying from init,
     * deactivate and onDestroy.
     */
    private static VideoState mVideoState = VideoState.NotPlaying;

    @SuppressLint("StaticFieldLeak")
    public static VideoControllerView mControllerView;

    private static PowerManager powerManager = null;
    /**
     * Created in init; isRelease tracks whether it is currently held.
     */
    private static PowerManager.WakeLock wakeLock =null;
    /**
     * The cover frame holds a centred spinner shown until playback renders; the over frame is a
     * black overlay used by setRegion on one device model.
     */
    private static FrameLayout mVideoCoverFrame = null;
    private static ProgressBar mVideoCoverProgress = null;
    private static FrameLayout mLayoutOverFrame = null;
    private static ImageView mLayoutOverIV = null;
    private static MImageView mAspectBar;

    /**
     * Separate from mVideoState: the controller's fullscreen button toggles this flag while the
     * state can stay Region.
     */
    private static boolean mIsFullScreen;

    private static int mControllerX;
    private static int mControllerY;
    private static int mVideoX;
    private static int mVideoY;
    private static int mVideoWidth;
    private static int mVideoHeight;
    /**
     * isRelease is true while the wake lock is not held; isVideoRelease is true while videoView is
     * detached from mParent and must be rebuilt before the next play.
     */
    static boolean isRelease = true;
    static boolean isVideoRelease = true;
    /**
     * Set by positionVideoPlayer: true for a fullscreen video narrower than 16:9, false for
     * exactly 16:9 or for a non-fullscreen layout.
     */
    static boolean mAspectflag;

    /**
     * Makes deactivate send the stop notifications once per activation; activateVideoPlayer clears
     * it.
     */
    private static boolean mNotifyVideoStopped = false;
    /**
     * Builds every view once and appends them in order, so by default the parent draws the cover,
     * overlay, aspect bar and controller above the video; mParent must be an MTopLayout because of
     * the cast below.
     */
    public static void init(Activity activity, ViewGroup parent) {
        mActivity = activity;
        mParent = parent;

        powerManager = (PowerManager)mActivity.getSystemService(Context.POWER_SERVICE);
        // Reference counting is switched off when the lock is acquired, so one release frees it
        // however many acquires ran.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,"hyper:My Lock");

        videoView = new MVideoView(mActivity, (MTopLayout) mParent);
        videoView.setZOrderMediaOverlay(true);
        mParent.addView(videoView);
        // The new view is attached, so deactivate must remove it before a fresh one is built.
        isVideoRelease = false;

        mVideoCoverFrame = new FrameLayout(mActivity);
        // Stays invisible until activateVideoPlayer shows it and moves it to the top.
        mVideoCoverFrame.setVisibility(View.INVISIBLE);
        mVideoCoverFrame.setBackgroundColor(Color.TRANSPARENT);


        mVideoCoverProgress = new ProgressBar(mActivity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mVideoCoverProgress.setLayoutParams(params);

        mVideoCoverFrame.addView(mVideoCoverProgress);
        mParent.addView(mVideoCoverFrame);

        mLayoutOverFrame = new FrameLayout(mActivity);
        mLayoutOverFrame.setVisibility(View.INVISIBLE);
        mLayoutOverFrame.setBackgroundColor(Color.BLACK);

        mLayoutOverIV = new ImageView(mActivity);

        Bitmap bitmap = ImageUtil.readBitMap(mActivity ,R.drawable.black_background);
        Drawable drawable = ImageUtil.bitmapToDrawable(bitmap);
        mLayoutOverIV.setBackground(drawable);

        FrameLayout.LayoutParams ilParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        ilParam.gravity = Gravity.CENTER;
        mLayoutOverIV.setLayoutParams(ilParam);

        mLayoutOverFrame.addView(mLayoutOverIV);
        mParent.addView(mLayoutOverFrame);

        mIsFullScreen = false;

        mAspectBar = new MImageView(mActivity);
        mParent.addView(mAspectBar);
        mAspectBar.setVisibility(View.GONE);

        mControllerView = new VideoControllerView(mActivity);
        // The button toggles: when fullscreen it restores the orientation through exitFullScreen,
        // otherwise it sets the flag and asks MTopLayout for the video orientation, leaving
        // mVideoState unchanged.
        mControllerView.setOnFullScreenListener(new VideoControllerView.OnFullScreenListener() {
            @Override
            public void onFullScreen() {
                if (mIsFullScreen) {
                    exitFullScreen();
                } else {
                    mIsFullScreen = true;
                    MTopLayout.setOrientationForVideo(true);
                }
            }
        });

        // Resets the snapshot to NotPlaying with empty values; isPlaying is not touched by
        // videoObjectinit and keeps its default false.
        videoObjectinit(VideoState.NotPlaying, 0, "", 0, 0, 0, 0, false, false, 0, false);
    }

    /**
     * Only the flag and orientation change; mVideoState keeps its value, so
     * isPlayingFullscreenVideo can still be true afterwards.
     */
    public static void exitFullScreen() {
        mIsFullScreen = false;
        MTopLayout.setOrientationForVideo(false);
    }

    /**
     * Marks the state Fullscreen before playback starts so positionVideoPlayer replaces the
     * content-size rectangle below with the whole display; exit here only controls whether the
     * error dialog appears.
     */
    public static void activate(int videoId, String fileName, boolean isURL, boolean showControls, float startTime, boolean exit) {
        MTopLayout.setOrientationForVideo(false);
        mVideoState = VideoState.Fullscreen;
        mIsFullScreen = true;

        activateVideoPlayer(videoId, fileName, isURL, showControls, startTime, exit);
        positionVideoPlayer(0, 0, (int)MTopLayout.getContentWidth(), (int)MTopLayout.getContentHeight());

        // Once the video size is known the placement is redone, because before that getVideoWidth
        // returns 0 and the aspect fit is skipped, so the view fills the display; the spinner
        // cover is dropped at this point.
        videoView.setOnSizeChangedListener(new CVideoView.OnSizeChangedListener() {
            @Override
            public void onSizeChanged() {
                positionVideoPlayer(0, 0, (int)MTopLayout.getContentWidth(), (int)MTopLayout.getContentHeight());
                mVideoCoverFrame.setVisibility(View.GONE);
                mParent.removeView(mVideoCoverFrame);
                videoView.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        videoObjectinit(VideoState.Fullscreen, videoId, fileName, 0, 0, (int)MTopLayout.getContentWidth(), (int)MTopLayout.getContentHeight(), isURL, showControls,startTime, exit);
    }
    /**
     * With exit set, the file name is handed as a URL to a separate activity and none of this
     * player's state changes; otherwise the video plays inside the given content rectangle.
     */
    public static void activateRegion(int videoId, String fileName, int x, int y, int width, int height, boolean isURL,
                                      boolean showControls, float startTime, boolean exit) {
        if (exit) {
            Intent intent = new Intent(mActivity, OuterUrlPlayerActivity.class);
            intent.putExtra("url", fileName);
            mActivity.startActivity(intent);
        } else {
            mVideoState = VideoState.Region;
            mIsFullScreen = false;

            activateVideoPlayer(videoId, fileName, isURL, showControls, startTime, exit);
            positionVideoPlayer(x, y, width, height);
            videoObjectinit(VideoState.Region, videoId, fileName, x, y, width, height, isURL, showControls, startTime, exit);

            // Lets resume replay this region video after a pause or restart.
            mVideoObject.isPlaying = true;
        }
    }

    /**
     * Stores the request, rebuilds the view if deactivate detached it, and starts playback only
     * when the view is not already playing; a repeat call during playback just updates the fields
     * and mVideoHidden.
     */
    private static void activateVideoPlayer(int videoId, String fileName, boolean isURL, boolean showControls, float startTime, boolean exit) {
        mNotifyVideoStopped = false;
        mVideoId = videoId;
        mFileName = fileName;
        mIsUrl = isURL;
        mShowControls = showControls;
        mStartTime = startTime;
        if (isVideoRelease == true) {
            videoView = new MVideoView(mActivity, (MTopLayout) mParent);
            mParent.addView(videoView);
            isVideoRelease = false;
        }
        if (!videoView.isPlaying()) {
            try {
                if (mVideoCoverFrame != null) {
                    // Removing and re-adding moves the cover to the end of the child list so it
                    // draws above a video view that was just re-added.
                    mParent.removeView(mVideoCoverFrame);
                    mParent.addView(mVideoCoverFrame);
                }

                videoView.setVideoPath(getFullPath(MTopLayout.getContentDir()));

                videoView.setZOrderMediaOverlay(true);
                // CoreLib is told about playback before start is called.
                CoreLib.notifyVideoPlayed(mVideoId);
                videoView.start();
                // startTime is in seconds and truncated before conversion to milliseconds: 12.7
                // becomes 12 and then seekTo(12000); 0 skips the seek.
                if (mStartTime != 0) videoView.seekTo(((int) mStartTime) * 1000);

                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mp) {

                        // Prepared means the stream is ready, so the spinner cover is taken out of
                        // the parent.
                        mParent.removeView(mVideoCoverFrame);

                        if (isRelease == true) {
                            // The isRelease guard acquires at most once until deactivate or
                            // onDestroy releases and sets it back to true.
                            wakeLock.setReferenceCounted(false);
                            wakeLock.acquire();
                            isRelease = false;
                        }

                        if (showControls) {
                            if (videoView.isPlaying()) {
                                mControllerView.show();
                                mControllerView.updatePausePlay();
                            }
                        }
                    }
                });

                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // A finished video gets the same full teardown and stop notifications as
                        // an explicit deactivate.
                        deactivate();
                    }
                });

                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener()

                {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (!exit) {
                            new AlertDialog.Builder(mActivity)
                                    .setTitle(R.string.tip)
                                    .setMessage(R.string.not_support_video)
                                    .setPositiveButton(R.string.ok, null)
                                    .show();
                        }
                        deactivate();
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener and deactivate runs only once here.
                        return true;
                    }
                });

                // Shows the spinner over the video area until the prepared or size-changed
                // callback removes it.
                mVideoCoverFrame.setVisibility(View.VISIBLE);
                mControllerView.setAnchorView(mParent);
                mControllerView.setButton(false);
                mControllerView.setMediaPlayer(videoView);
                // Matches the controller's play/pause button to whether start already took effect.
                if (videoView.isPlaying() == true) {
                    mControllerView.updatePausePlay();
                } else {
                    mControllerView.initPauseBtn();
                }
                if (showControls) {
                    videoView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            //팝업컨트롤러가 화면에 보이고 있을때는 비디오를 터치하면 컨트롤러를 숨긴다
                            if (mControllerView.isShowing()) {
                                mControllerView.hide();
                            } else {
                                //비디오가 보이는 상태일때 컨트롤러를 보여준다
                                if (videoView.getVisibility() == View.VISIBLE) {
                                    mControllerView.show();
                                }
                            }
                            // Returning false lets the touch continue to the view's other handling
                            // after the controller is toggled.
                            return false;
                        }
                    });
                }

            } catch (IllegalStateException e) {
                // Passes the fixed code 2203 to the layout's error listener only when one is
                // registered, then logs the trace.
                if(MTopLayout.mOnErrorListener != null) {
                    MTopLayout.mOnErrorListener.onError(2203);
                }
                e.printStackTrace();
            }
        }

        // Cleared on every call, including when playback was already running.
        mVideoHidden = false;
    }

    /**
     * Releases the wake lock, resets the state, stops and hides the player, then detaches the view
     * so the next activation builds a new one; the stop notifications go out once per activation.
     */
    public static void deactivate() {
        MTopLayout.setOrientationForVideo(false);
        if (isRelease == false) {
            try {
                // Failure to release is only logged; isRelease still becomes true so the lock is
                // not released again.
                wakeLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isRelease = true;
        }
        mIsFullScreen = false;
        mVideoState = VideoState.NotPlaying;
        videoView.stopPlayback();
        disableVideoPlayer();
        hideVideoPlayer();
        if (isVideoRelease == false) {
            mParent.removeView(videoView);
            isVideoRelease = true;
        }
        mAspectBar.setVisibility(View.GONE);
        mControllerView.hide();

        mVideoObject.isPlaying = false;

        // A second deactivate in the same activation, for example after completion, sends nothing
        // more.
        if(!mNotifyVideoStopped) {
            mNotifyVideoStopped = true;
            CoreLib.notifyVideoStopped();
            CoreLib.notifyVideoStoppedById(mVideoId);
        }
    }


    /**
     * Receives the region in content coordinates and either places the video and controller there
     * or pauses and hides the player; it does nothing while the thumbnail view is visible.
     */
    public static void setRegion(int left, int top, int width, int height) {
        if(MTopLayout.getThumbnailModeView() != null && MTopLayout.getThumbnailModeView().getThumbnailView() != null && MTopLayout.getThumbnailModeView().getThumbnailView().getVisibility() == View.VISIBLE)
            return;

        boolean inside = false;
        // A region counts as inside when every edge is less than 5 px beyond the content bounds.
        // With content width 1024, left -4 and width 1030, the right edge is 1026, which is under
        // 1029, so it is inside.
        if(left > -5 && left+width < MTopLayout.getContentWidth() + 5 && top > -5 && top+height < MTopLayout.getContentHeight() + 5) {
            inside = true;
        }
        // refresh decides between placing the player and the pause-and-hide branch at the end.
        boolean refresh = inside;
        if(mVideoState != VideoState.NotPlaying) {
            if(inside) {
                mLayoutOverFrame.setVisibility(View.INVISIBLE);
            } else if (Build.MODEL.contentEquals("SHW-M500W")) {
                int x = (int) ((MTopLayout.getDisplayWidth() - MTopLayout.getContentWidth()) / 2);
                int y = (int) ((MTopLayout.getDisplayHeight() - MTopLayout.getContentHeight()) / 2);
                MTopLayout.positionView(mLayoutOverFrame, x + left, y + top, width, height);
                mLayoutOverFrame.setVisibility(View.VISIBLE);
            } else {
                // other devices keep updating the video even outside the content area
                refresh = true;
            }
        }


        if( mVideoState != VideoState.NotPlaying && refresh ) {
            // A position above 0 means frames have played, so the spinner cover is dropped; at 0
            // it stays visible.
            if (videoView.getCurrentPosition() > 0) {
                mVideoCoverFrame.setVisibility(View.GONE);
                mParent.removeView(mVideoCoverFrame);
                videoView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                mVideoCoverFrame.setVisibility(View.VISIBLE);
            }
            // While the app layer is not shown the player is hidden but not paused.
            if (MTopLayout.getShowAppLayer()) {
                if (mIsFullScreen) {
                    {
                        // In fullscreen the video fills the display; positionVideoController also
                        // replaces the passed rectangle with its own full-width bar.
                        positionVideoPlayer(0, 0, (int) MTopLayout.getDisplayWidth(), (int) MTopLayout.getDisplayHeight());
                        positionVideoController(MTopLayout.mActivity, left, top, width, height);
                    }
                } else {
                    positionVideoPlayer(left, top, width, height);
                    positionVideoController(MTopLayout.mActivity, left, top, width, height);
                }

                // The controller appears only when the player goes from hidden to shown, not on
                // every region update.
                if (mVideoHidden) {
                    mControllerView.show();
                }
                mVideoHidden = false;
            } else {
                hideVideoPlayer();
            }
        } else {
            // Covers NotPlaying as well as regions that are not refreshed; mVideoHidden stops
            // repeated pause and hide calls.
            if (!mVideoHidden) {
                videoView.pause();
                hideVideoPlayer();
            }
        }
    }
    /**
     * Position in milliseconds, or 0 when the view is missing or not playing, so a paused video
     * also reads 0.
     */
    public static  int currentTime()
    {
        if(videoView != null && videoView.isPlaying())
        {
            return videoView.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Skipped while the thumbnail view is visible or the side toolbar is open. A saved playing
     * request is replayed with exit false, so it never opens the outer activity; on Android 8.0
     * and later a stopped but attached view is re-attached and the high-version listener
     * registered, while older versions resume the view directly unless the controller's button
     * flag is set.
     */
    public static void resume() {
        if(MTopLayout.getThumbnailModeView() != null && MTopLayout.getThumbnailModeView().getThumbnailView().getVisibility() == View.VISIBLE)
            return;

        if(MTopLayout.getMenuBarView().getToolbarSideOpen())
            return;

        if (mVideoObject.isPlaying) {
            CoreLib.notifyVideoResume(mVideoId);
            if(mVideoObject.status == VideoState.Fullscreen) {
                activate(mVideoObject.id, mVideoObject.fileName,mVideoObject.isUrl, mVideoObject.showControls, mVideoObject.startTime,false);
            } else if(mVideoObject.status == VideoState.Region) {
                activateRegion(mVideoObject.id, mVideoObject.fileName, mVideoObject.x, mVideoObject.y, mVideoObject.width, mVideoObject.height, mVideoObject.isUrl, mVideoObject.showControls,mVideoObject.startTime, false);
            }
        }
        if (videoView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0
                if (!mVideoObject.isPlaying && !isVideoRelease) {
                    mParent.removeView(videoView);
                    mParent.addView(videoView);
                    MVideoView.setHighVersionListener(onHighVersionListener);
                }
            } else {
                if (!mControllerView.isButton()) {
                    videoView.resume();
                    mControllerView.updatePausePlay();
                }
            }
        }
    }

    public static void updateController() {
        mControllerView.updatePausePlay();
    }
    /**
     * Records isPlaying as the view reports it after the pause call, and the position in whole
     * seconds by integer division: 12345 ms becomes 12, which resume later seeks to as 12000 ms.
     */
    public static void pause() {
        if (isPlaying()) {
            videoView.pause();
            mVideoObject.isPlaying = isPlaying();
        } else {
            mVideoObject.isPlaying = isPlaying();
        }
        mVideoObject.startTime = (videoView.getCurrentPosition())/1000;
    }

    /**
     * Releases the wake lock if held, destroys and detaches the view, and resets the snapshot to
     * NotPlaying.
     */
    public static void onDestroy() {
        if (isRelease == false) {
            wakeLock.release();
            isRelease = true;
        }
        videoView.onDestroy();
        mParent.removeView(videoView);
        videoObjectinit(VideoState.NotPlaying, 0, "", 0, 0, 0, 0, false, false, 0, false);
    }

    public static boolean isPlaying() {
        if (videoView!=null)
            return videoView.isPlaying();
        else
            return false;
    }

    /**
     * Requires init to have run, because videoView is used without a check.
     */
    public static boolean isPause() { return videoView.isPause(); }

    /**
     * Hit-tests in the parent's coordinates against the x, y, width and height of the view's
     * MTopLayout layout params; the comparisons are strict, so a point on an edge counts as
     * outside.
     */
    public static boolean isTouchingInVideoRegion(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        MTopLayout.LayoutParams lp = (MTopLayout.LayoutParams)videoView.getLayoutParams();

        if (x > lp.x && x < lp.x + lp.width && y > lp.y && y < lp.y + lp.height) {
            return true;
        }
        return false;
    }

    /**
     * Adds the centring margins to reach display coordinates and places the 45 dp bar so it ends 5
     * dp below the region's bottom: with cy 0, top 100, height 300 and density 1, top is 100 + 5 +
     * 300 - 45 = 360. Fullscreen puts it at the left edge, full display width, above any
     * navigation bar.
     */
    public static void positionVideoController(Activity activity, int left, int top, int width, int height) {
        // Half the spare space around the centred content: a 1280 px display with 1024 px content
        // gives cx = 128.
        int cx = (int) ((MTopLayout.getDisplayWidth()-MTopLayout.getContentWidth())/2);
        int cy = (int) ((MTopLayout.getDisplayHeight()-MTopLayout.getContentHeight())/2);

        int nControllerHeight = (int)VideoControllerView.convertDpToPixel(45,mActivity);
        left += cx;
        top += cy;
        top += (int)VideoControllerView.convertDpToPixel(5,mActivity);
        top += height;
        top -= nControllerHeight;

        if (isPlayingFullscreenVideo() || mIsFullScreen) {
            left = 0;

            int nScreenHeight;
            try {
                nScreenHeight = VideoControllerView.getScreenHeight(mActivity);
            } catch (Exception e) {
                // When the screen height cannot be read the content height is used instead.
                nScreenHeight = (int)MTopLayout.getContentHeight();
            }
            top = nScreenHeight - nControllerHeight - getNavigationBarHeight(activity);
            width = (int)MTopLayout.getDisplayWidth();
        }

        setControllerY(top);
        setControllerX(left);
        MTopLayout.positionView(mControllerView, left, top, width, nControllerHeight);
    }

    /**
     * Gives the system navigation bar height only when the resource exists, a bar is detected and
     * the screen is large; otherwise 0, which also covers getIdentifier returning 0 for a missing
     * resource.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        @SuppressLint("DiscouragedApi")
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            if (checkHasNavigationBar(activity) && isPad(activity)) {
                return resources.getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }

    /**
     * True for the large and extra-large screen size classes, whose mask values are at least
     * SCREENLAYOUT_SIZE_LARGE.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Any gap between the real display size and the size available to the app counts as a
     * navigation bar; below API 17 the real metrics stay 0, so the differences are negative and
     * the result is false.
     */
    public static boolean checkHasNavigationBar(Activity activity){
        Display display      = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            display.getRealMetrics(realDisplayMetrics);
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth  = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth  = displayMetrics.widthPixels;

        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    /**
     * Adds the centring margins to reach display coordinates; in fullscreen it uses the whole
     * display and fits the video's aspect ratio inside it, centred, then places the video view and
     * the cover frame at the same rectangle and stores the result for the getters.
     */
    public static void positionVideoPlayer(int left, int top, int width, int height) {
        int cx = (int) ((MTopLayout.getDisplayWidth()-MTopLayout.getContentWidth())/2);
        int cy = (int) ((MTopLayout.getDisplayHeight()-MTopLayout.getContentHeight())/2);

        left += cx;
        top += cy;

        if (isPlayingFullscreenVideo() || mIsFullScreen) {
            left = 0;
            top = 0;
            width = (int)MTopLayout.getDisplayWidth();
            height = (int)MTopLayout.getDisplayHeight();
        }

        if(isPlayingFullscreenVideo() || mIsFullScreen) {
            int viewWidth = width;
            int viewHeight = height;

            int videoWidth = videoView.getVideoWidth();
            int videoHeight = videoView.getVideoHeight();
            // A width of 0 means the video size is not known yet, so the view fills the whole
            // rectangle.
            if(videoWidth > 0) {
                float wRatio = (float) videoWidth / videoHeight;
                float wRatioFrame = (float) 16 / 9;

                // On a 1920x1080 display a 2350x1000 video (ratio 2.35) becomes 1920x817 with top
                // offset 540 - 408 = 132, while a 1440x1080 video (ratio 1.33) takes the other
                // branch, stays 1440 wide and is shifted 960 - 720 = 240 from the left; a
                // 1920x1080 video equals 16/9 exactly and fills the display.
                if (wRatio > wRatioFrame) {// 16:9 보다 와이드한 경우
                    videoHeight = (int) (viewWidth / wRatio);
                    videoWidth = viewWidth;
                } else if (wRatio < wRatioFrame) {
                    videoWidth = (int) (viewHeight * wRatio);
                    videoHeight = viewHeight;
                    mAspectflag = true;
                } else {
                    mAspectflag = false;
                    videoWidth = viewWidth;
                    videoHeight = viewHeight;
                }
                left += viewWidth / 2 - videoWidth / 2;
                top += viewHeight / 2 - videoHeight / 2;
                width = videoWidth;
                height = videoHeight;
            }
        } else {
            mAspectflag = false;
        }

        setVideoHeight(height);
        setVideoWidth(width);
        setVideoX(left);
        setVideoY(top);
        MTopLayout.positionView(videoView, left, top, width, height);
        MTopLayout.positionView(mVideoCoverFrame, left, top, width, height);

    }

    public static boolean isPlayingFullscreenVideo() {
        return (mVideoState == VideoState.Fullscreen);
    }

    /**
     * A URL is played as given; a local file name is joined to the content directory with a slash.
     */
    public static String getFullPath(String contentDir) {
        if (mIsUrl) {
            return mFileName;
        } else {
            return contentDir + "/" + mFileName;
        }
    }

    /**
     * The view stays attached and only becomes invisible.
     */
    private static void disableVideoPlayer() {
        videoView.setVisibility(View.INVISIBLE);
    }

    /**
     * Marks the player hidden and removes the spinner cover and controller; the video view's own
     * visibility is not changed here.
     */
    public static void hideVideoPlayer() {
        mVideoHidden = true;
        mControllerView.hide();
        mVideoCoverFrame.setVisibility(View.INVISIBLE);
        mParent.removeView(mVideoCoverFrame);
    }

    public static int getControllerY() {
        return mControllerY;
    }

    public static int getControllerX() {
        return mControllerX;
    }

    public static void setControllerY(int controllerY) {
        mControllerY = controllerY;
    }

    public static void setControllerX(int controllerX) {
        mControllerX = controllerX;
    }

    public static int getVideoWidth() {
        return mVideoWidth;
    }

    public static void setVideoWidth(int videoWidth) {
        mVideoWidth = videoWidth;
    }

    public static int getVideoHeight() {
        return mVideoHeight;
    }

    public static void setVideoHeight(int videoHeight) {
        mVideoHeight = videoHeight;
    }

    public static int getVideoX() {
        return mVideoX;
    }

    public static void setVideoX(int videoX) {
        mVideoX = videoX;
    }

    public static int getVideoY() {
        return mVideoY;
    }

    public static void setVideoY(int videoY) {
        mVideoY = videoY;
    }

    public static boolean isFullScreen() {
        return mIsFullScreen;
    }

    public static void bringControllerToFront() {
        mControllerView.bringToFront();
    }

    public static void bringVideoCoverToFront() { mVideoCoverFrame.bringToFront(); }

    /**
     * Stops and releases the view, then runs the full deactivate in fullscreen; in region mode it
     * only sends the stop notifications, leaving mVideoState and mVideoObject as they were.
     */
    public static void stopVideo() {
        if(videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        if(isPlayingFullscreenVideo())
            deactivate();
        else {
            CoreLib.notifyVideoStopped();
            CoreLib.notifyVideoStoppedById(mVideoId);
        }
    }

    /**
     * Overwrites every snapshot field except isPlaying, which the callers set themselves.
     */
    private static void videoObjectinit(VideoState status, int id, String fileName, int x, int y, int width, int height, Boolean isUrl,Boolean showControls, float startTime, boolean exit) {
        mVideoObject.status = status;
        mVideoObject.id = id;
        mVideoObject.fileName = fileName;
        mVideoObject.x = x;
        mVideoObject.y = y;
        mVideoObject.width = width;
        mVideoObject.height = height;
        mVideoObject.isUrl = isUrl;
        mVideoObject.showControls = showControls;
        mVideoObject.startTime = startTime;
        mVideoObject.exit = exit;
    }

    /**
     * Registered by resume on Android 8.0 and later; its callback resumes the view and refreshes
     * the controller's play/pause button.
     */
    static CVideoView.OnHighVersionListener onHighVersionListener = new CVideoView.OnHighVersionListener() {
        @Override
        public void onResume() {
            videoView.resume();
            mControllerView.updatePausePlay();
        }
    } ;
}
