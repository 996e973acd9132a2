// Stands in for DKPlayer's gesture controller (the player library is not served). A plain
// stand-in: it holds the control parts over the video, shows and hides them, and hands each the
// player's states; gestures are not read.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public abstract class GestureVideoController extends FrameLayout {
    private final List<IControlComponent> components = new ArrayList<>();
    private ControlWrapper wrapper;
    private boolean showing;

    public GestureVideoController(Context context) {
        super(context);
    }

    public void setMediaPlayer(VideoView player) {
        wrapper = new ControlWrapper(player, this);
        for (IControlComponent component : components) {
            component.attach(wrapper);
        }
    }

    public void addControlComponent(IControlComponent... parts) {
        for (IControlComponent part : parts) {
            components.add(part);
            addView(part.getView());
            if (wrapper != null) {
                part.attach(wrapper);
            }
        }
    }

    public void setDismissTimeout(int timeout) {
    }

    public void setCanChangePosition(boolean canChangePosition) {
    }

    public void setEnableInNormal(boolean enableInNormal) {
    }

    public void setCanDoubleTap(boolean canDoubleTap) {
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
        for (IControlComponent component : components) {
            component.onVisibilityChanged(true, null);
        }
    }

    public void hide() {
        showing = false;
        for (IControlComponent component : components) {
            component.onVisibilityChanged(false, null);
        }
    }

    /** The player's state: each part is told. */
    public void setPlayState(int playState) {
        for (IControlComponent component : components) {
            component.onPlayStateChanged(playState);
        }
    }

    /** Normal (10) or full screen (11): each part is told. */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : components) {
            component.onPlayerStateChanged(playerState);
        }
    }

    protected ControlWrapper getControlWrapper() {
        return wrapper;
    }
}
