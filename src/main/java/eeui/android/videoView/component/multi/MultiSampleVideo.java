package eeui.android.videoView.component.multi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * One of the multi-video view's players: with a cover picture, and controls (a full-screen
 * button) that the page shows or hides.
 */
public class MultiSampleVideo extends StandardGSYVideoPlayer {
    private ImageView cover;
    private FrameLayout controls;
    private ImageView fullscreen;

    public MultiSampleVideo(Context context) {
        super(context);
        init(context);
    }

    public MultiSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controls = new FrameLayout(context);
        fullscreen = new ImageView(context);
        fullscreen.setImageResource(android.R.drawable.ic_menu_crop);
        controls.addView(fullscreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.BOTTOM));
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The cover gives way to the video once it starts. */
    @Override
    public void startPlayLogic() {
        cover.setVisibility(GONE);
        super.startPlayLogic();
    }

    /** The cover picture at the address, with the placeholder until it comes. */
    public void loadCoverImage(String url, int placeholder) {
        Glide.with(getContext()).load(url).placeholder(placeholder).into(cover);
    }

    public void toggleControlView(boolean isShow) {
        controls.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void toggleFullscreenButton(boolean isShow) {
        fullscreen.setVisibility(isShow ? VISIBLE : GONE);
    }
}
