/*
 * Shows a translation web page for the text passed in the "query" extra. onCreate sets the layout
 * and then calls startSearch, which configures the WebView, builds the page address from a
 * template and loads it. Links followed on that page open in the same WebView.
 */
package com.elmelix.hypermedia.dreambookplayer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.applog.tracker.Tracker;

public class TransActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans);
        startSearch();
    }

    private void startSearch() {
        // The "query" extra is required. If it is missing, query is null and replace below throws
        // NullPointerException.
        String query = this.getIntent().getStringExtra("query");
        // The view must exist in activity_trans, which onCreate sets before calling this method.
        WebView mWebView = (WebView) findViewById(R.id.webview);

        // 支持javascript
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 启用插件
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // 使用宽视口
        mWebView.getSettings().setUseWideViewPort(true);
        // 自适应屏幕
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //设置是否允许访问文件数据
        mWebView.getSettings().setAllowFileAccess(true);
        //设置默认的文本编码名称
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // 是否使用overview mode加载页面
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //是否开启 Dom storage API 功能
        mWebView.getSettings().setDomStorageEnabled(true);
        //设置WebView支持用户进行视觉上的变换，允许用户进行缩放
        mWebView.getSettings().setSupportZoom(true);
        //设置js可以直接打开窗口，如window.open()，默认为false
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Zero is a fully transparent ARGB color, so the layout behind shows through until the
        // page paints.
        mWebView.setBackgroundColor(0); // 背景设置透明
        mWebView.setWebChromeClient(new WebChromeClient());
        String strFormat = "http://fanyi.baidu.com/translate?query=%@&keyfrom=baidu&smartresult=dict&lang=auto2zh#zh/en/%@";
        // Both "%@" placeholders get the URL-encoded query text. For example,
        // "cat" fills both spots.
        String url = strFormat.replace("%@", Uri.encode(query));
        // Returning true keeps every followed link inside this WebView; each one is loaded through
        // Tracker.loadUrl, the same call used for the first page.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Tracker.loadUrl(view, url);
                //使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                return true;
            }
        });
        // Loading starts only after both clients are set, so links on the first page already go
        // through the override above.
        Tracker.loadUrl(mWebView, url);// 加载需要显示的网页
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
