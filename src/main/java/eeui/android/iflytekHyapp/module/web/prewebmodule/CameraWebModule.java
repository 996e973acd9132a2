/*
 * Runs the camera app through the Activity Result API and answers the page once through its
 * callback. startCamera creates the target's folder, turns the file into a file-provider content
 * URI, registers a one-shot TakePicture launcher on the calling activity's registry, and launches
 * it. The result callback unregisters the launcher and reports the path with 10001, or an empty
 * 10002. The module is a lazily built singleton shared by every caller.
 */
package eeui.android.iflytekHyapp.module.web.prewebmodule;

import android.content.Context;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import app.jaltero.framework.message.MessageCreater;

import com.taobao.weex.bridge.JSCallback;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Takes a photo with the device's camera app into the given path (shared with the camera through
 * the app's file provider); the answer is the path, or 10002 when no photo was taken.
 */
public class CameraWebModule {
    private static CameraWebModule sInstance;
    /**
     * Gives each registration its own key, so two pending photos don't replace each other's
     * callbacks: the first key is camera1, the next camera2.
     */
    private final AtomicInteger requests = new AtomicInteger();

    public static synchronized CameraWebModule getInstance() {
        if (sInstance == null) {
            sInstance = new CameraWebModule();
        }
        return sInstance;
    }

    public void startCamera(String savePath, JSCallback callback, Context context) {
        try {
            File file = new File(savePath);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            // The context must be a ComponentActivity. Any other context throws
            // ClassCastException, which the catch below reports as 10002.
            ComponentActivity activity = (ComponentActivity) context;
            // A one-element array lets the result lambda reach the launcher, which is only
            // assigned once register returns.
            ActivityResultLauncher<Uri>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("camera" + requests.incrementAndGet(),
                    new ActivityResultContracts.TakePicture(), taken -> {
                        // Unregistering comes first, so the key's registry entry is freed even
                        // when no callback was given.
                        launcher[0].unregister();
                        if (callback == null) {
                            return;
                        }
                        // The camera's result alone is not enough; the file must also exist at the
                        // path.
                        if (Boolean.TRUE.equals(taken) && file.exists()) {
                            callback.invoke(MessageCreater.createInvokeMessage("10001", "拍照成功", file.getAbsolutePath()));
                        } else {
                            callback.invoke(MessageCreater.createInvokeMessage("10002", "拍照失败", ""));
                        }
                    });
            launcher[0].launch(uri);
        } catch (Exception e) {
            if (callback != null) {
                callback.invoke(MessageCreater.createInvokeMessage("10002", "拍照失败", e.toString()));
            }
        }
    }
}
