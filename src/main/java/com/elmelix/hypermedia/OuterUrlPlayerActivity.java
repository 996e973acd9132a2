/*
 * Loads the page named by the "url" intent extra into a MyWebView from its layout, wiring the
 * video and parent frames so full-screen video can move the view and return it. It relaxes mixed
 * content to compatibility mode over the view's default and destroys and detaches the view when
 * the activity ends.
 */
package com.elmelix.hypermedia;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.applog.tracker.Tracker;
import com.elmelix.hypermedia.dreambookplayer.R;

public class OuterUrlPlayerActivity extends AppCompatActivity {
    private MyWebView webView;
    private FrameLayout mVideoFl;
    private FrameLayout mParentFl;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dbp_outer_url_player);

        webView = findViewById(R.id.webview);
        mVideoFl = findViewById(R.id.fl_video_view);
        mParentFl = findViewById(R.id.fl_parent);
        // Full-screen exit re-adds the WebView to this frame.
        webView.setFlParent(mParentFl);
        webView.setVideoView(mVideoFl);

        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Replaces the never-allow mode set in the MyWebView constructor.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        String url = getIntent().getStringExtra("url");
        Tracker.loadUrl(webView, url);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            ((ViewGroup) webView.getParent()).removeView(webView);
            // Clearing the field makes a repeated destroy skip the guarded block.
            webView = null;
        }
        super.onDestroy();
    }
}
