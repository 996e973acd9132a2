/*
 * Holds a white title text that is visible only while the player reports state 11 and hidden in
 * every other player state. onPlayerStateChanged records that state in fullScreen, and changeTop
 * reads it to set the text's top padding. changeTop therefore takes effect as expected only after
 * the state change has been received.
 */
package eeui.android.videoView.component.extend;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * The video's title at the top, shown in full screen; changeTop keeps it below the status bar
 * there.
 */
public class TitleView extends BaseControlView {
    private final TextView title;
    private boolean fullScreen;

    public TitleView(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(16);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Any state other than 11 hides the title and clears the flag.
        fullScreen = playerState == 11;
        setVisibility(fullScreen ? VISIBLE : GONE);
    }

    public void changeTop() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The status bar height comes from the system dimen found by name. When that resource is
        // missing (id 0) or the player is not full screen, the padding is 0, which also undoes an
        // earlier offset.
        int top = fullScreen && id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        title.setPadding(title.getPaddingLeft(), top, title.getPaddingRight(), title.getPaddingBottom());
    }
}
