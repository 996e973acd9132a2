// Stands in for the eeui framework's application registry (the framework is not served): the
// application and the activities that are open, oldest first.
package app.jaltero.framework.extend.module;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public class eeui_2 {
    private static Application application;
    private static final LinkedList<Activity> activityList = new LinkedList<>();

    public static void init(Application app) {
        if (application == app) {
            return;
        }
        application = app;
        activityList.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static Application getApplication() {
        return application;
    }

    /** The open activities, oldest first. */
    public static LinkedList<Activity> getActivityList() {
        return new LinkedList<>(activityList);
    }
}
