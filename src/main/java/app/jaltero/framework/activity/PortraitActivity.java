/*
 * Forces a PageActivity into portrait. It requests portrait orientation, sets the WX
 * vertical-screen setting, and swaps the resource display metrics when they report a landscape
 * shape. land() runs in onCreate and again on each onResume. Each resume then hides the navigation
 * UI at once and again at 300 and 500 ms. The fixSize hooks pass portrait dimensions to
 * LandscapeFixer, optionally scoped to the current WX instance.
 */
package app.jaltero.framework.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.taobao.weex.WXEnvironment;

public class PortraitActivity extends PageActivity {

    private static final String TAG = "PortraitActivity";



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //隐藏标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        land();
    }

    @Override
    public void onResume() {
        super.onResume();
        land();
        hideBottomUIMenu();


        //延迟再次隐藏导航栏并初始化状态栏
        new Handler().postDelayed(() -> {
            hideBottomUIMenu();
            initStatusBar();
        }, 300);

        new Handler().postDelayed(() -> {

            hideBottomUIMenu();
            initStatusBar();


        }, 500);


    }

    private void ime() {
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        decorView.setSystemUiVisibility(option);
    }

    @Override
    public void land() {
        WXEnvironment.SETTING_FORCE_VERTICAL_SCREEN = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Resources res = getResources();
        int screenWidth = res.getDisplayMetrics().widthPixels;
        int screenHeight = res.getDisplayMetrics().heightPixels;
        // Example: metrics of 2400 x 1080 become width 1080 and height 2400. The change is made in
        // place on the shared DisplayMetrics object.
        if (screenHeight < screenWidth) {
            Log.d(TAG, "onCreate: 高度小于宽度，互换值 ");
            Log.d(TAG, "onCreate: 互换前： mScreenWidth = " + screenWidth);
            Log.d(TAG, "onCreate: 互换前： mScreenHeight = " + screenHeight);
            res.getDisplayMetrics().heightPixels = screenWidth;
            res.getDisplayMetrics().widthPixels = screenHeight;
            Log.d(TAG, "onCreate: 互换后： res.getDisplayMetrics().widthPixels = " + res.getDisplayMetrics().widthPixels);
            Log.d(TAG, "onCreate: 互换后： res.getDisplayMetrics().heightPixels = " + res.getDisplayMetrics().heightPixels);
        } else {
            Log.d(TAG, "land: 高度大于宽度值，不需要处理");
            Log.d(TAG, "onCreate: mScreenWidth = " + screenWidth);
            Log.d(TAG, "onCreate: mScreenHeight = " + screenHeight);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void fixSize() {
        Log.d(TAG, "fixSize: 子类大小调整");
        LandscapeFixer.fixDeviceSize(PortraitActivity.this, true);
    }

    @Override
    public void fixSizeWith() {
        // Passes the current instance's id when one exists, so that instance's display is updated
        // too. Otherwise it behaves like fixSize.
        LandscapeFixer.fixDeviceSize(mWXSDKInstance != null ? mWXSDKInstance.getInstanceId() : null, PortraitActivity.this, true);
    }
}
