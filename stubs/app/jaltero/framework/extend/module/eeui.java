// Stands in for the eeui framework's module of app-level calls (the framework is not served): a
// toast, going to the launcher, closing pages back to one, the app's version, page variables.
package app.jaltero.framework.extend.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import app.jaltero.framework.activity.PageActivity;
import app.jaltero.framework.ui.eeui_2;

import java.util.LinkedList;

public class eeui {

    public void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Leaves the app for the launcher; the app keeps running. */
    public void goDesktop(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(home);
    }

    /** Closes the pages opened after the page named pageName (the newest first). */
    public void closePageTo(Context context, String pageName) {
        LinkedList<Activity> activities = app.jaltero.framework.extend.module.eeui_2.getActivityList();
        boolean found = false;
        for (Activity activity : activities) {
            found |= activity instanceof PageActivity && pageName.equals(((PageActivity) activity).getPageInfo().getPageName());
        }
        if (!found) {
            return;
        }
        for (Activity activity = activities.pollLast(); activity != null; activity = activities.pollLast()) {
            if (activity instanceof PageActivity && pageName.equals(((PageActivity) activity).getPageInfo().getPageName())) {
                return;
            }
            activity.finish();
        }
    }

    /** The app's version code, 0 when unknown. */
    public int getLocalVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public void setVariate(String key, Object value) {
        new eeui_2().setVariate(key, value);
    }

    public Object getVariate(String key, Object defaultVal) {
        return new eeui_2().getVariate(key, defaultVal);
    }
}
