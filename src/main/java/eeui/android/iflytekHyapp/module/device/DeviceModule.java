/*
 * Exposes device facts and vibration control to Weex JavaScript. Every call reads the context of
 * the owning Weex instance, and the width and status-bar calls cast it to an Activity, so they
 * need a page hosted in one. getMac and isPad skip a null callback and send raw values with
 * invokeAndKeepAlive, while the others wrap their result in a MessageCreater message with code
 * "10001".
 */
package eeui.android.iflytekHyapp.module.device;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.Display;

import app.jaltero.framework.extend.base.WXModuleBase;
import app.jaltero.framework.extend.integration.swipebacklayout.UIUtil;
import app.jaltero.framework.message.MessageCreater;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

import java.lang.reflect.Method;

public class DeviceModule extends WXModuleBase {
    @JSMethod()
    public void getMac(JSCallback jsCallback) {
        if (jsCallback != null) {
            jsCallback.invokeAndKeepAlive(getMacAddress());
        }
    }

    @JSMethod()
    public void isPad(JSCallback callback) {
        if (callback != null) {
            callback.invokeAndKeepAlive(isTablet());
        }
    }

    /**
     * Masks the size bits of screenLayout and counts large or extra-large as a tablet. A normal
     * phone layout (2) is below LARGE (3), so it yields false.
     */
    private boolean isTablet() {
        return ((mWXSDKInstance.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    /**
     * 震动
     *
     * @param duration 震动时长（单位毫秒）
     */
    @JSMethod()
    public void vibrate(long duration) {
        // Only an exact zero is replaced, giving a 500 ms buzz.
        if (duration == 0) {
            duration = 500;
        }
        AudioManager audioManager = (AudioManager) mWXSDKInstance.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Vibration is skipped only in silent ringer mode. Normal and vibrate modes both vibrate.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
            Vibrator vibrator = (Vibrator) mWXSDKInstance.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(duration);
        }

    }

    /**
     * 取消震动
     */
    @JSMethod()
    public void cancelVibration() {
        Vibrator vibrator = (Vibrator) mWXSDKInstance.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }


    @JSMethod()
    public void getDeviceId(JSCallback jsCallback) {
        // Reads the "did" shared-preference entry, falling back to the default when it was never
        // stored.
        String did = (String) new WeexSharePreferenHelper(mWXSDKInstance.getContext()).getSharedPreference("did", "");
        jsCallback.invoke(MessageCreater.createInvokeMessage("10001", "调用成功", did));
    }

    /**
     * 获取全面屏宽度
     */
    @JSMethod()
    public void getFullScreenWidth(JSCallback callback) {
        Activity activity = ((Activity) mWXSDKInstance.getContext());
        int screenWidth = 0;
        if (activity != null) {
            boolean isPortrait = UIUtil.isPortrait(activity);
            // In landscape the navigation bar height is added to the real width. In portrait the
            // real width is returned alone. A null activity leaves the width at 0, which is still
            // sent as a string.
            if (isPortrait) {
                screenWidth = UIUtil.getRealScreenWidth(activity);
            } else {
                screenWidth = UIUtil.getRealScreenWidth(activity) + UIUtil.getNavigationBarHeight(activity);
            }
        }
        callback.invoke(MessageCreater.createInvokeMessage("10001", "调用成功", screenWidth + ""));
    }

    /**
     * 获取状态栏高度，存在虚拟导航栏时返回0
     */
    @JSMethod()
    public void statusBarHeight(JSCallback callback) {
        callback.invoke(MessageCreater.createInvokeMessage("10001", "调用成功", getStatusBarHeight() + ""));
    }

    /**
     * Returns 0 whenever hasOnScreenSystemBar reports a bar, or when getIdentifier finds no
     * status_bar_height dimension. Otherwise it returns the pixel size of that system dimension.
     */
    public int getStatusBarHeight() {
        int result = 0;
        if (!hasOnScreenSystemBar()) {
            int resourceId = mWXSDKInstance.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = mWXSDKInstance.getContext().getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    private boolean hasOnScreenSystemBar() {
        Display display = ((Activity) mWXSDKInstance.getContext()).getWindowManager().getDefaultDisplay();
        //获取屏幕的真实高度
        int rawHeight = 0;
        // getRawHeight is looked up by reflection. If the lookup or call fails, rawHeight stays 0,
        // the difference is negative, and no bar is reported. Example: raw 1920 and usable 1794
        // give 126 > 0, so true.
        try {
            Method getRawHeight = Display.class.getMethod("getRawHeight");
            rawHeight = (Integer) getRawHeight.invoke(display);
        } catch (Exception e) {
        }
        return rawHeight - display.getHeight() > 0;
    }

    public String getMacAddress() {
        return "";
    }
}
