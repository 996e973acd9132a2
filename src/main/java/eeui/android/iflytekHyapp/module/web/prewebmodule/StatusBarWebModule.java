/*
 * Sets the status bar colour of an activity from a colour string supplied by a web page, using
 * StatusBarUtil.
 */
package eeui.android.iflytekHyapp.module.web.prewebmodule;

import android.app.Activity;
import android.graphics.Color;

import app.jaltero.framework.extend.integration.statusbarutil.StatusBarUtil;

public class StatusBarWebModule {

    private static StatusBarWebModule sInstance;

    public static StatusBarWebModule getInstance() {
        if (sInstance == null) {
            sInstance = new StatusBarWebModule();
        }
        return sInstance;
    }

    public void setStatusBarColor(String color, Activity activity) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". An unrecognised string
        // throws IllegalArgumentException to the caller.
        int desColor = Color.parseColor(color);
        StatusBarUtil.setColor(activity, desColor, 0);
    }
}
