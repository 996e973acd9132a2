/*
 * Caches the device's long and short screen sides once and uses them to make resources and the WX
 * bridge report portrait or landscape dimensions on demand. Either init overload fills MAX_SIZE
 * and MIN_SIZE through calcSize and sets FORCE_LANDSCAPE. fixLandscapeResource rewrites a
 * Resources object's DisplayMetrics. fixDeviceSize updates WXBridgeManager's device parameters
 * and, when given an instance id, that instance's display. The fix methods read the cached sizes,
 * so init has to run first or they write -1.
 */
package app.jaltero.framework.activity;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.taobao.weex.bridge.WXBridgeManager;
import com.taobao.weex.bridge.WXParams;
import com.taobao.weex.utils.WXViewUtils;

/**
 * 横屏适配
 */
public class LandscapeFixer {

    //设备宽度与高度
    public static int MAX_SIZE = -1;
    /**
     * Both stay -1 until a calcSize call succeeds. calcSize treats values above zero in both
     * fields as already computed and returns early.
     */
    public static int MIN_SIZE = -1;
    public static boolean FORCE_LANDSCAPE = false;

    public static void init(Application application) {
        //计算设备真正的大小
        calcSize(application);
        // Set to true whatever calcSize returned.
        FORCE_LANDSCAPE = true;
    }

    public static void init(AppCompatActivity activity) {
        //计算设备真正的大小
        LandscapeFixer.calcSize(activity);
        FORCE_LANDSCAPE = true;
    }

    public static void fixLandscapeResource(Resources resources, boolean portrait) {
        LandscapeFixer.fixResource(resources, portrait);
    }

    //计算设备的宽高
    private static boolean calcSize(Application application) {
        //计算过了返回true, 避免重复计算
        if (MAX_SIZE > 0 && MIN_SIZE > 0) {
            return true;
        }
        if (application == null) {
            return false;
        }

        //获取设备宽度
        Resources resources = application.getResources();
        // Uses the resources' display metrics, while the activity overload uses the display's real
        // metrics. Whichever overload runs first fixes the cached values, because later calls
        // return early.
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // Example: 1080 x 2400 in either orientation gives MAX_SIZE 2400 and MIN_SIZE 1080.
        MAX_SIZE = Math.max(widthPixels, heightPixels);
        MIN_SIZE = Math.min(widthPixels, heightPixels);
        return MAX_SIZE > 0 && MIN_SIZE > 0;
    }

    /**
     * Same as the Application overload, but it measures the whole display through getMetrics.
     */
    private static boolean calcSize(AppCompatActivity appCompatActivity) {
        //计算过了返回true, 避免重复计算
        if (MAX_SIZE > 0 && MIN_SIZE > 0) {
            return true;
        }
        if (appCompatActivity == null) {
            return false;
        }

        //获取设备宽度
        DisplayMetrics displayMetrics = getMetrics(appCompatActivity);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        MAX_SIZE = Math.max(widthPixels, heightPixels);
        MIN_SIZE = Math.min(widthPixels, heightPixels);
        return MAX_SIZE > 0 && MIN_SIZE > 0;
    }

    /**
     * Writes into the DisplayMetrics instance owned by resources, so everything that reads those
     * metrics afterwards sees the new sizes.
     */
    private static void fixResource(Resources resources, boolean portrait) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (portrait) {
            displayMetrics.widthPixels = MIN_SIZE;
            // The long side is capped at 5000. With cached sizes 2400 and 1080, portrait gives
            // 1080 x 2400 and landscape gives 2400 x 1080.
            displayMetrics.heightPixels = Math.min(MAX_SIZE, 5000);
        } else {
            displayMetrics.widthPixels = Math.min(MAX_SIZE, 5000);
            displayMetrics.heightPixels = MIN_SIZE;
        }

        // Keeps the WX screen width in step with the rewritten width.
        WXViewUtils.setScreenWidth(displayMetrics.widthPixels);
    }

    public static void fixDeviceSize(AppCompatActivity activity, boolean portrait) {
        // Without an instance id, only the global init parameters and the screen width are
        // updated.
        fixDeviceSize(null, activity, portrait);
    }

    public static void fixDeviceSize(String instanceId, AppCompatActivity activity, boolean portrait) {

        WXParams initParams = WXBridgeManager.getInstance().getInitParams();
        // Nothing changes when the bridge has no init parameters yet.
        if (initParams != null) {
            int width;
            int height;
            if (portrait) {
                width = LandscapeFixer.MIN_SIZE;
                height = LandscapeFixer.MAX_SIZE;
            } else {
                width = LandscapeFixer.MAX_SIZE;
                height = LandscapeFixer.MIN_SIZE;
            }

            float screenDensity = WXViewUtils.getScreenDensity(activity);
            initParams.setDeviceWidth(String.valueOf(width));
            initParams.setDeviceHeight(String.valueOf(height));
            // A status bar height of zero or less is passed on as null.
            String statusBarHeight = WXViewUtils.getStatusBarHeight(activity) > 0 ? String.valueOf(WXViewUtils.getStatusBarHeight(activity)) : null;
            WXBridgeManager.getInstance().updateInitDeviceParams(initParams.getDeviceWidth(), initParams.getDeviceHeight(), Float.toString(screenDensity), statusBarHeight);


            // finalWidth and finalHeight are copies that the lambda can capture. The per-instance
            // update is queued through WXBridgeManager.post rather than run here.
            if (instanceId != null) {
                int finalWidth = width;
                int finalHeight = height;
                WXBridgeManager.getInstance().post(() ->
                        WXBridgeManager.getInstance().setDeviceDisplay(instanceId, finalWidth, finalHeight, screenDensity)
                );

            }

            // Unlike fixResource, this path does not cap the long side at 5000.
            WXViewUtils.setScreenWidth(width);
        }
    }

    /**
     * getRealMetrics covers the full display, including the areas taken by system bars.
     */
    public static DisplayMetrics getMetrics(AppCompatActivity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }
}
