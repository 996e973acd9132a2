// Stands in for the screen helper that the eeui framework embeds (not served): the orientation,
// the real screen width and the navigation bar's height.
package app.jaltero.framework.extend.integration.swipebacklayout;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class UIUtil {

    public static boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int getRealScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getNavigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
