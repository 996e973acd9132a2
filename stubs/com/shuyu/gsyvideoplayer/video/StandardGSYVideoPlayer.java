// Stands in for GSYVideoPlayer's standard player view (the library and its decoders are not
// served). A plain stand-in: it keeps its address, tag and state (0 normal, 1 preparing, 2
// playing, 5 paused) and tells its event callback of starts, pauses and resumes; no decoder is
// here, so nothing is drawn and the duration stays 0.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    private static final List<StandardGSYVideoPlayer> players = new ArrayList<>();

    private final GSYVideoManager manager = new GSYVideoManager(this);
    private GSYSampleCallBack callBack;
    private String url;
    private int state = CURRENT_STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        players.add(this);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        players.add(this);
    }

    /** Stops every player made. */
    public static void releaseAll() {
        for (StandardGSYVideoPlayer player : players) {
            player.state = CURRENT_STATE_NORMAL;
        }
        players.clear();
    }

    public void setPlayTag(String tag) {
        setTag(tag);
    }

    public void setPlayPosition(int position) {
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return true;
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, title);
    }

    public void startPlayLogic() {
        state = CURRENT_STATE_PREPAREING;
        if (callBack != null) {
            callBack.onStartPrepared(url);
        }
    }

    /** The start/pause icon: a playing video pauses, a paused one resumes, an unstarted one starts. */
    public void clickStartIcon() {
        if (state == CURRENT_STATE_PLAYING) {
            state = CURRENT_STATE_PAUSE;
            if (callBack != null) {
                callBack.onClickStop(url);
            }
        } else if (state == CURRENT_STATE_PAUSE) {
            state = CURRENT_STATE_PLAYING;
            if (callBack != null) {
                callBack.onClickResume(url);
            }
        } else {
            if (callBack != null) {
                callBack.onClickStartIcon(url);
            }
            startPlayLogic();
        }
    }

    public int getCurrentState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDuration() {
        return 0;
    }

    public GSYVideoManager getGSYVideoManager() {
        return manager;
    }
}
