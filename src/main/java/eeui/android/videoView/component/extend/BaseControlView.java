/*
 * Gives the player's control components a common FrameLayout base. attach stores the
 * ControlWrapper that the player hands in, setJsCallback stores the page's callback, and getView
 * returns the view itself for the player to add. Subclasses must implement onPlayStateChanged and
 * override only the other state hooks they need; the rest do nothing here.
 */
package eeui.android.videoView.component.extend;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.taobao.weex.bridge.JSCallback;

/**
 * What the video's own control parts share: the player's facade, the page's callback, and no
 * answer to the states they do not use.
 */
public abstract class BaseControlView extends FrameLayout implements IControlComponent {
    /**
     * Null until attach is called, so subclasses must not use it before the player attaches them.
     */
    protected ControlWrapper controlWrapper;
    /**
     * May stay null; subclasses check it before invoking.
     */
    protected JSCallback jsCallback;

    protected BaseControlView(Context context) {
        super(context);
    }

    public void setJsCallback(JSCallback callback) {
        jsCallback = callback;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
