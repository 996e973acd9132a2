package com.iflytek.preeducation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the program as Android would under Robolectric: the launcher activity from the manifest,
 * then each activity that the program starts, with results handed back to the activity that asked.
 */
public class AppRunner {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /** The activities that are stopped, off screen. */
    private final java.util.Set<ActivityController<?>> stopped = new java.util.HashSet<>();

    private static Application started;
    private static AppRunner running;

    /**
     * Starts the launcher activity that the manifest names, after the manifest's content
     * providers, which Android creates at start and Robolectric does not.
     */
    public static AppRunner launch() {
        Application app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity that the intent names, as Android starts one that another app opens. */
    public static AppRunner launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        AppRunner runner = new AppRunner();
        if (running != null) {
            running.close();
        }
        running = runner;
        if (started != app) {
            started = app;
            // Android names the app's process after its package; Robolectric leaves the name out
            // when the application has meta-data, and WorkManager then runs no work here.
            if (app.getApplicationInfo().processName == null) {
                app.getApplicationInfo().processName = app.getPackageName();
            }
            runner.onMain(() -> {
                try {
                    // A new process: FileProvider's static folders of each authority were an earlier run's.
                    java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
                    roots.setAccessible(true);
                    ((java.util.Map<?, ?>) roots.get(null)).clear();
                    for (ProviderInfo provider : app.getPackageManager()
                            .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                        Class.forName(provider.name).asSubclass(ContentProvider.class).getDeclaredConstructor()
                                .newInstance().attachInfo(app, provider);
                    }
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        }
        runner.onMain(() -> runner.start(intent, -1));
        return runner;
    }

    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the action on the main thread and waits for it. */
    public void onMain(Runnable action) {
        ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).postSync(action);
    }

    /** Runs the main thread's queued work, then follows started and finished activities. */
    public Activity settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Activity[] result = new Activity[1];
            onMain(() -> result[0] = step());
            if (result[0] != null) {
                return result[0];
            }
        }
        throw new AssertionError("the program keeps starting activities");
    }

    /** Follows one started or finished activity; the top activity once there is nothing to follow. */
    private Activity step() {
        {
            Activity top = current();
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                start(next.intent, next.requestCode);
            } else if (top.isFinishing() && stack.size() > 1) {
                finishTop();
            } else if (finishingBelow() >= 0) {
                int below = finishingBelow();
                requestCodes.remove(below);
                destroy(stack.remove(below));
            } else {
                return top;
            }
        }
        return null;
    }

    private int finishingBelow() {
        for (int i = 0; i < stack.size() - 1; i++) {
            if (stack.get(i).get().isFinishing()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Waits up to the given time for background work to make the condition true; the device's
     * clock runs on with real time meanwhile.
     */
    public void await(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).idleFor(java.time.Duration.ofMillis(20));
            settle();
        }
    }

    /** The top dialog that the current activity shows, if any. */
    public Dialog dialog() {
        Dialog top = null;
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && ownerOf(dialog) == current() && dialog.getWindow().getDecorView() == root) {
                    top = dialog;
                }
            }
        }
        return top;
    }

    private static Activity ownerOf(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The texts shown on screen: the current activity's, then its dialog's. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current().getWindow().getDecorView(), texts);
        Dialog dialog = dialog();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Taps the view with the given id in the dialog, or else in the activity. */
    public Activity click(int id) {
        Dialog dialog = dialog();
        View view = dialog != null ? dialog.findViewById(id) : null;
        if (view == null) {
            view = current().findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("no view " + current().getResources().getResourceName(id) + " on screen");
        }
        View target = view;
        onMain(target::performClick);
        return settle();
    }

    private void start(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        // Another app's screen (WeChat's, say) is not the program's to run.
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // A clearing start, or one of a single-task activity, brings back the running one.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || launchMode(component) == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = 0; i < stack.size(); i++) {
                if (type.isInstance(stack.get(i).get())) {
                    while (stack.size() > i + 1) {
                        finishTop();
                    }
                    stack.get(i).newIntent(intent);
                    return;
                }
            }
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
        requestCodes.add(requestCode);
        if (below != null) {
            below.stop();
            stopped.add(below);
        }
    }

    private static int launchMode(ComponentName component) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    private void destroy(ActivityController<? extends Activity> controller) {
        if (!stopped.remove(controller)) {
            controller.pause().stop();
        }
        controller.destroy();
    }

    /**
     * Ends the program's activities, as when its process ends; a launch closes the one before, so
     * each test starts from no activity.
     */
    public void close() {
        onMain(() -> {
            // A reading still heard ends with the process, before its pages.
            com.iflytek.library_ai.Evaluaton.INSTANCE.cancel(null);
            while (!stack.isEmpty()) {
                requestCodes.remove(requestCodes.size() - 1);
                destroy(stack.remove(stack.size() - 1));
            }
            // The pooled sound players end with the process too; a later run's would be its own.
            com.iflytek.preeducation.media.Sound.Companion.releaseAll();
        });
        ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Closes the last launched run while its test still holds the main looper: after the test,
     * Robolectric clears the looper's queue, and a window whose layout was still due could not
     * end cleanly at the next launch.
     */
    public static void closeRunning() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    /** The app goes to the background: its screen stops, as when the user leaves it. */
    public void background() {
        onMain(() -> {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            top.pause().stop();
            stopped.add(top);
        });
        ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The app comes back to the foreground. */
    public void foreground() {
        onMain(() -> {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            stopped.remove(top);
            top.restart().resume();
        });
        settle();
    }

    private void finishTop() {
        ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
        int requestCode = requestCodes.remove(requestCodes.size() - 1);
        ShadowActivity shadow = shadowOf(top.get());
        if (!stopped.remove(top)) {
            top.pause();
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.get().isFinishing()) {
            stopped.remove(below);
            below.restart();
            if (requestCode >= 0) {
                shadowOf(below.get()).receiveResult(top.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            }
            below.resume();
        }
        top.stop().destroy();
    }
}
