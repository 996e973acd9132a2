package eeui.android.iflytekHyapp.web.video;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import eeui.android.iflytekHyapp.module.web.WebVideoModule;

/**
 * Plays the video that an H5 page asks for (its address in the intent's "url"), full screen with
 * the player's controls; the screen closes when the video ends.
 */
public class VideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        VideoView videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        String url = getIntent().getStringExtra(WebVideoModule.URL);
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(mp -> finish());
        videoView.setVideoURI(Uri.parse(url));
        if ("play".equals(getIntent().getStringExtra(WebVideoModule.TYPE))) {
            videoView.start();
        }
    }
}
