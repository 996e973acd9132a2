/*
 * Builds a dimmed full-size overlay with a centered message, hidden until the play state reports
 * -1. A tap hides it, replays through the attached ControlWrapper, and sends the page a keep-alive
 * message.
 */
package eeui.android.videoView.component.extend;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import app.jaltero.framework.message.MessageCreater;

/**
 * Over the video when it fails to play (state -1): a tap plays it again and tells the page.
 */
public class CustomErrorView extends BaseControlView {

    public CustomErrorView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("视频加载失败，点击重试");
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        setBackgroundColor(0xCC000000);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts hidden, so nothing shows before the player reports a state.
        setVisibility(GONE);
        setOnClickListener(v -> {
            setVisibility(GONE);
            // The false argument asks the player not to reset the position, unlike the
            // replay(true) of the slice controller's restart.
            controlWrapper.replay(false);
            if (jsCallback != null) {
                // invokeAndKeepAlive keeps the callback usable, so each later retry can tell the
                // page again.
                jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "重试播放", ""));
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Every state other than -1 hides the overlay, including the states after a retry.
        setVisibility(playState == -1 ? VISIBLE : GONE);
    }
}
