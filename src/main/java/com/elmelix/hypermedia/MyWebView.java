/*
 * Wraps the platform WebView with fixed settings, its own page and chrome clients, and setters
 * through which a host attaches optional views and listeners. The chrome client drives an attached
 * progress bar. For full-screen video it moves this view out of its parent into the video frame,
 * and later back into the parent frame, while the outer class switches the hosting activity's
 * orientation and full-screen flag. Both clients share the page-finished listener and fire it
 * once. Setters should run before loading, because the clients read these fields only when events
 * arrive, and the full-screen paths cast the context to AppCompatActivity.
 */
package com.elmelix.hypermedia;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.applog.tracker.Tracker;

public class MyWebView extends android.webkit.WebView {
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressbar;
    private FrameLayout videoView;
    private FrameLayout flParent;
    private FullScreenListener fullScreenListener;
    private OnClickImgListener onClickImgListener;
    /**
     * One-shot: whichever client callback first sees the page done calls it and sets this back to
     * null, so a listener must be set again for each load it should observe.
     */
    private PageFinishedListener pageFinishedListener;
    private boolean intercept = true;

    public MyWebView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, so every instance gets the same settings and the two inner
     * clients, whether built in code or inflated from XML.
     */
    public MyWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        WebSettings webSettings = getSettings();
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 允许访问 content URL
        webSettings.setAllowContentAccess(true);
        // 设置WebView是否支持访问本地文件，默认值 true
        webSettings.setAllowFileAccess(true);
        // These two setters exist only from API 16 on, hence the guard; scripts from file URLs may
        // not read other files or other origins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
            webSettings.setAllowFileAccessFromFileURLs(false);
            // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        // 支持 viewport 元标签
        webSettings.setUseWideViewPort(true);
        // 以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);
        //不支持缩放
        webSettings.setSupportZoom(false);
        //不使用内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        //不显示webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        //启用 DOM 存储
        webSettings.setDomStorageEnabled(true);
        // Pages loaded over HTTPS may not pull HTTP resources; OuterUrlPlayerActivity overrides
        // this with compatibility mode after construction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        // The inner client classes read this view's fields directly, so any client set later by a
        // caller replaces the progress, full-screen and page-finished handling below.
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient());
    }

    /**
     * Pull-to-refresh is allowed only when the page is at its top: at t = 0 the layout is enabled,
     * while at t = 120 it is disabled so a downward drag scrolls the page instead of refreshing.
     */
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (swipeRefreshLayout == null) return;
        if (t <= 0) {
            swipeRefreshLayout.setEnabled(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    public void setProgressbar(ProgressBar progressbar) {
        this.progressbar = progressbar;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public void setFlParent(FrameLayout flParent) {
        this.flParent = flParent;
    }

    public void setVideoView(FrameLayout videoView) {
        this.videoView = videoView;
    }

    public void setPageFinishedListener(PageFinishedListener pageFinishedListener) {
        this.pageFinishedListener = pageFinishedListener;
    }

    public void setOnClickImgListener(OnClickImgListener onClickImgListener) {
        this.onClickImgListener = onClickImgListener;

    }

    public void setFullScreenListener(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    public class WebViewClient extends android.webkit.WebViewClient {
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        /**
         * Returning true tells the WebView the host handled the URL, so navigations started from
         * the page are not loaded in this view.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(getContext(), "", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every certificate error cancels the load; the page is never allowed to proceed.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (pageFinishedListener != null) {
                pageFinishedListener.onFinish();
                pageFinishedListener = null;
            }
        }
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        /**
         * Non-null only while a custom view is showing, which lets onHideCustomView tell a real
         * full-screen exit from a stray call.
         */
        private View myView = null;

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            Tracker.onProgressChanged(this, webView, newProgress);
            if (progressbar != null) {
                // At 100 the bar hides; any lower value makes it visible again first, so a new
                // load after a finished one shows the bar from its start.
                if (newProgress == 100) {
                    progressbar.setVisibility(GONE);
                } else {
                    if (progressbar.getVisibility() == GONE) {
                        progressbar.setVisibility(VISIBLE);
                    }
                    progressbar.setProgress(newProgress);
                }
            }

            // Mirrors onPageFinished, so the listener runs on whichever signal comes first and the
            // null assignment keeps the second signal from firing it again.
            if (newProgress == 100 && pageFinishedListener != null) {
                pageFinishedListener.onFinish();
                pageFinishedListener = null;
            }
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // The WebView is detached from its parent before the custom view goes into the video
            // frame, which takes it out of the layout while the video is full screen.
            if (videoView != null) {
                ((ViewGroup) MyWebView.this.getParent()).removeView(MyWebView.this);
                videoView.addView(view);
                videoView.setVisibility(VISIBLE);
                myView = view;
                setFullScreen();
            }

        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Needs all three fields; the WebView is re-added to flParent, not to whatever parent
            // it had before, so flParent must be its original container for the layout to be
            // restored.
            if (myView != null && flParent != null && videoView != null) {
                videoView.removeAllViews();
                flParent.addView(MyWebView.this);
                videoView.setVisibility(GONE);
                myView = null;
                quitFullScreen();
            }
        }
    }

    /**
     * Forces landscape and sets FLAG_FULLSCREEN on the activity window, then tells the listener
     * with true; the context must be an AppCompatActivity or the cast throws.
     */
    private void setFullScreen() {
        ((AppCompatActivity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ((AppCompatActivity) getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (fullScreenListener != null) {
            fullScreenListener.fullScreen(true);
        }
    }

    /**
     * Undoes setFullScreen: portrait orientation, FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS
     * cleared, then the listener is told false.
     */
    private void quitFullScreen() {
        ((AppCompatActivity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WindowManager.LayoutParams params = ((AppCompatActivity) getContext()).getWindow().getAttributes();
        // AND with the inverted flag clears only the full-screen bit and keeps every other window
        // flag as it was.
        params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((AppCompatActivity) getContext()).getWindow().setAttributes(params);
        ((AppCompatActivity) getContext()).getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        if (fullScreenListener != null) {
            fullScreenListener.fullScreen(false);
        }
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    /**
     * js通信接口
     */
    public class JavaScriptInterface {

        /**
         * Runs on a WebView background thread, not the UI thread, so the listener must switch
         * threads itself before touching views.
         */
        @JavascriptInterface
        public void openImage(String img) {
            if (onClickImgListener != null) onClickImgListener.onImage(img);
        }

    }

    /**
     * 注入js函数监听
     */
    public void addJsToAndroidInterface() {
        // Registered as window.imagelistener in page script; like any injected object, it appears
        // only after the next page load.
        addJavascriptInterface(new JavaScriptInterface(), "imagelistener");
    }

    /**
     * 图片点击的回调接口
     */
    public interface OnClickImgListener {
        /**
         * Receives the image source string exactly as the page passed it to openImage.
         */
        void onImage(String imgUrl);
    }

    /**
     * 调整图片自适应
     */
    private void imgReset() {

        Tracker.loadUrl(this, "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img');" +
                "for(var i=0;i<objs.length;i++)" +
                "{"
                + "var img = objs[i];" +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';" +
                "}" +
                "})()");
    }

    /**
     * 图片点击事件js
     */
    private void addImageClickListner() {
        Tracker.loadUrl(this, "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img');" +
                "for(var i=0;i<objs.length;i++)" +
                "{"
                + "objs[i].onclick=function()" +
                "{"
                + "window.imagelistener.openImage(this.src);" +
                "}" +
                "}" +
                "})()");
    }

    public interface FullScreenListener {
        /**
         * True when a custom view enters full screen, false when it leaves.
         */
        void fullScreen(boolean enable);
    }

    public interface PageFinishedListener {
        /**
         * Called at most once per registration.
         */
        void onFinish();
    }
}
