// Stands in for the toast helper of the utility library that the eeui framework embeds (not
// served): a toast on the application that the framework holds, shown on the main thread
// whichever thread asks.
package app.jaltero.framework.extend.module.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.jaltero.framework.extend.module.eeui_2;

public class ToastUtils {

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(eeui_2.getApplication().getText(resId), Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(eeui_2.getApplication(), text, duration).show());
    }
}
