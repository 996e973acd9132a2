// Stands in for DKPlayer's controller facade (the player library is not served): what a control
// part may ask of the player and of the controller.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;

import com.dueeeke.videoplayer.player.VideoView;

public class ControlWrapper {
    private final VideoView player;
    private final GestureVideoController controller;

    public ControlWrapper(VideoView player, GestureVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    /**
     * The activity is ignored: this stub only flips the view's full-screen state, while DKPlayer
     * also turns the activity's screen orientation.
     */
    public void toggleFullScreen(Activity activity) {
        if (player.isFullScreen()) {
            player.stopFullScreen();
        } else {
            player.startFullScreen();
        }
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    public void replay(boolean resetPosition) {
        player.replay(resetPosition);
    }

    public boolean isShowing() {
        return controller.isShowing();
    }

    public void startProgress() {
    }

    public void stopProgress() {
    }

    public void startFadeOut() {
    }

    public void stopFadeOut() {
    }

    /**
     * Fixed at no cutout in this stub, where DKPlayer checks the display.
     */
    public boolean hasCutout() {
        return false;
    }

    public int getCutoutHeight() {
        return 0;
    }
}
