/*
 * Starts VideoActivity to play a video whose URL comes from the web page. The launch intent is
 * built and sent on the UI thread through the view's post.
 */
package eeui.android.iflytekHyapp.module.web;

import android.content.Intent;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;

import eeui.android.iflytekHyapp.web.video.VideoActivity;

public class WebVideoModule {
    /**
     * Intent extra keys used when building the launch intent below.
     */
    public static final String TYPE = "type";
    public static final String URL = "url";
    public static final String COVER_URL = "coverUrl";


    public static void playVideo(final ExtendWebView mExtendWebView, final String mVideoUrl, final JsCallback jsCallback) {
        mExtendWebView.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(mExtendWebView.getContext(), VideoActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's context
                // is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(URL,mVideoUrl);
                // The cover URL is always sent empty and the type is fixed to "play".
                intent.putExtra(COVER_URL,"");
                intent.putExtra(TYPE, "play");
                mExtendWebView.getContext().startActivity(intent);
            }
        });
    }

    
}
