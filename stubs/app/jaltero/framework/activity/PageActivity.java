// Stands in for the eeui framework's page activity, which hosts one Weex page (the framework and
// Weex are not served). A plain stand-in for the page itself: no page script runs, so the page
// shows its title and address; the activity keeps the page's options, its Weex instance, the
// landscape screen, and tells the opener's callback when the page is created and destroyed.
package app.jaltero.framework.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.jaltero.framework.extend.bean.PageBean;
import app.jaltero.framework.extend.module.eeuiPage;

import com.taobao.weex.WXSDKInstance;

import java.util.HashMap;
import java.util.Map;

public class PageActivity extends AppCompatActivity {

    public WXSDKInstance mWXSDKInstance;
    private PageBean pageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageInfo = eeuiPage.getPageBean(getIntent().getStringExtra("name"));
        if (pageInfo == null) {
            pageInfo = new PageBean();
            pageInfo.setUrl(getIntent().getStringExtra("url"));
        }
        pageInfo.setContext(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (LandscapeFixer.FORCE_LANDSCAPE) {
            land();
        }
        FrameLayout root = new FrameLayout(this);
        try {
            root.setBackgroundColor(Color.parseColor(pageInfo.getBackgroundColor()));
        } catch (RuntimeException e) {
            root.setBackgroundColor(Color.WHITE);
        }
        TextView page = new TextView(this);
        page.setTextColor(Color.DKGRAY);
        page.setGravity(Gravity.CENTER);
        String title = pageInfo.getPageTitle();
        page.setText(TextUtils.isEmpty(title) ? pageInfo.getUrl() : title + "\n" + pageInfo.getUrl());
        root.addView(page, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
        mWXSDKInstance = new WXSDKInstance(this);
        if (pageInfo.isHideBottomUIMenu()) {
            hideBottomUIMenu();
        }
        fixSizeWith();
        callback("create");
    }

    @Override
    protected void onDestroy() {
        callback("destroy");
        super.onDestroy();
    }

    private void callback(String status) {
        if (pageInfo.getCallback() != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("pageName", pageInfo.getPageName());
            data.put("status", status);
            pageInfo.getCallback().invokeAndKeepAlive(data);
        }
    }

    public PageBean getPageInfo() {
        return pageInfo;
    }

    public void land() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void fixSize() {
        LandscapeFixer.fixDeviceSize(this, false);
    }

    public void fixSizeWith() {
        LandscapeFixer.fixDeviceSize(mWXSDKInstance != null ? mWXSDKInstance.getInstanceId() : null, this, false);
    }

    public void hideBottomUIMenu() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
