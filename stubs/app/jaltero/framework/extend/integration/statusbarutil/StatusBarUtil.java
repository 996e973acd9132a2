// Stands in for the status bar helper that the eeui framework embeds (not served): the status
// bar's colour, blended with black by alpha (0 to 255).
package app.jaltero.framework.extend.integration.statusbarutil;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        float colorShare = 1 - statusBarAlpha / 255f;
        int blended = Color.argb(255, (int) (Color.red(color) * colorShare), (int) (Color.green(color) * colorShare), (int) (Color.blue(color) * colorShare));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(blended);
    }
}
