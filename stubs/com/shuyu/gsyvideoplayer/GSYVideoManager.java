// Stands in for GSYVideoPlayer's player manager (the player library is not served). A plain
// stand-in: it tells the player it belongs to to start, pause or stop; releasing all players
// stops every one made.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private final StandardGSYVideoPlayer player;

    public GSYVideoManager(StandardGSYVideoPlayer player) {
        this.player = player;
    }

    public void start() {
        player.setState(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
    }

    public void pause() {
        player.setState(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE);
    }

    public void stop() {
        player.setState(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL);
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer.releaseAll();
    }
}
