// Stands in for the Cocos2d-x engine's helper, which is not served. A plain stand-in: the current
// game activity is the one the engine's activity stand-in registered, and work for the GL thread
// runs on the game activity's main thread, one task after another.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    private static Activity sActivity;
    private static final Handler glThread = new Handler(Looper.getMainLooper());

    public static Activity getActivity() {
        return sActivity;
    }

    public static void setActivity(Activity activity) {
        sActivity = activity;
    }

    public static void runOnGLThread(Runnable runnable) {
        glThread.post(runnable);
    }
}
