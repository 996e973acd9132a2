// Stands in for HMS JOS (HMS is not served): the app's HMS init, which succeeds, and the app
// update check of the app store, which has nothing newer than this app.
package com.huawei.hms.jos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class JosApps {
    /** The update check's status when the store has no newer version. */
    public static final int NO_UPGRADE_INFO = 3;

    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }

    public static class JosAppsClient {
        public Task<Void> init(AppParams params) {
            return Task.succeeded(null);
        }
    }

    public static class AppUpdateClient {
        public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
            callBack.onUpdateInfo(new Intent().putExtra("status", NO_UPGRADE_INFO));
        }

        public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        }
    }
}
