// Stands in for the eeui framework's page activity, which hosts one Weex page (the framework and
// Weex are not served). A plain stand-in for the page itself: no page script runs, so the page
// shows its title and address. The activity keeps the page's options and its Weex instance, lays
// the page out in landscape, hands its lifecycle and results to the page's modules and components
// (the permission results that HydraProxyActivity broadcasts, to its modules), runs the back
// handlers the page's components set, and tells the opener's callback when the page is created
// and destroyed.
package app.jaltero.framework.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.jaltero.framework.extend.bean.PageBean;
import app.jaltero.framework.extend.integration.statusbarutil.StatusBarUtil;
import app.jaltero.framework.extend.module.eeuiPage;

import com.taobao.weex.WXSDKInstance;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PageActivity extends AppCompatActivity {

    public interface OnBackPressed {
        /** True when the handler dealt with the back press. */
        boolean onBackPressed();
    }

    public WXSDKInstance mWXSDKInstance;
    private PageBean pageInfo;
    private final Map<String, OnBackPressed> backHandlers = new LinkedHashMap<>();
    private final BroadcastReceiver permissionResult = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mWXSDKInstance.onRequestPermissionsResult(intent.getIntExtra(HydraProxyActivity.EXTRA_REQUEST_CODE, -1),
                    intent.getStringArrayExtra(HydraProxyActivity.EXTRA_PERMISSIONS),
                    intent.getIntArrayExtra(HydraProxyActivity.EXTRA_GRANT_RESULTS));
        }
    };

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
        root.addView(page, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        mWXSDKInstance = new WXSDKInstance(this);
        mWXSDKInstance.setContainerView(root);
        if (pageInfo.isHideBottomUIMenu()) {
            hideBottomUIMenu();
        }
        initStatusBar();
        fixSizeWith();
        LocalBroadcastManager.getInstance(this).registerReceiver(permissionResult,
                new IntentFilter(HydraProxyActivity.ACTION_PERMISSION_RESULT));
        callback("create");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWXSDKInstance.onActivityResume();
    }

    @Override
    protected void onPause() {
        mWXSDKInstance.onActivityPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mWXSDKInstance.onActivityStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(permissionResult);
        mWXSDKInstance.onActivityDestroy();
        callback("destroy");
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mWXSDKInstance.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mWXSDKInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Sets the back handler under key, or removes it when handler is null. */
    public void setOnBackPressed(String key, OnBackPressed handler) {
        if (handler == null) {
            backHandlers.remove(key);
        } else {
            backHandlers.put(key, handler);
        }
    }

    @Override
    public void onBackPressed() {
        for (OnBackPressed handler : backHandlers.values()) {
            if (handler.onBackPressed()) {
                return;
            }
        }
        if (!mWXSDKInstance.onActivityBack()) {
            super.onBackPressed();
        }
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

    /** The status bar as the page's options give it: hidden when fullscreen, else coloured. */
    public void initStatusBar() {
        if ("fullscreen".equals(pageInfo.getStatusBarType())) {
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            try {
                StatusBarUtil.setColor(this, Color.parseColor(pageInfo.getStatusBarColor()), pageInfo.getStatusBarAlpha());
            } catch (RuntimeException e) {
                // a colour the page wrote wrongly leaves the bar as it is
            }
        }
    }

    public void hideBottomUIMenu() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
