// Stands in for the permission helper of the utility library that the eeui framework embeds (not
// served). It checks the permissions asked for (a group name stands for the group's permissions),
// asks for the missing ones through HydraProxyActivity, and answers from the broadcast that
// activity sends back.
package app.jaltero.framework.extend.module.utilcode.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.jaltero.framework.activity.HydraProxyActivity;
import app.jaltero.framework.extend.module.eeui_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionUtils {
    private static int requests = 100;

    public interface FullCallback {
        void onGranted(List<String> granted);

        void onDenied(List<String> deniedForever, List<String> denied);
    }

    public interface ShouldRequest {
        void again(boolean again);
    }

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);
    }

    private final List<String> permissions;
    private FullCallback callback;
    private OnRationaleListener rationale;

    /**
     * Groups are expanded, but nothing is checked against the manifest; AndroidUtilCode's
     * PermissionUtils keeps only the permissions the app declares in its manifest and drops the
     * rest.
     */
    private PermissionUtils(String... permissions) {
        Set<String> all = new LinkedHashSet<>();
        for (String permission : permissions) {
            all.addAll(expand(permission));
        }
        this.permissions = new ArrayList<>(all);
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    private static List<String> expand(String permission) {
        switch (permission) {
            case Manifest.permission_group.STORAGE:
                return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            case Manifest.permission_group.MICROPHONE:
                return Arrays.asList(Manifest.permission.RECORD_AUDIO);
            case Manifest.permission_group.CAMERA:
                return Arrays.asList(Manifest.permission.CAMERA);
            case Manifest.permission_group.LOCATION:
                return Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            // This stub maps PHONE to READ_PHONE_STATE alone and CONTACTS to READ_CONTACTS alone,
            // and it passes other groups, such as SMS or CALENDAR, through unchanged as names.
            // AndroidUtilCode maps each of these groups to several permissions, such as CALL_PHONE
            // and WRITE_CONTACTS.
            case Manifest.permission_group.PHONE:
                return Arrays.asList(Manifest.permission.READ_PHONE_STATE);
            case Manifest.permission_group.CONTACTS:
                return Arrays.asList(Manifest.permission.READ_CONTACTS);
            default:
                return Arrays.asList(permission);
        }
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        rationale = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        request(eeui_2.getActivityList().isEmpty() ? eeui_2.getApplication() : eeui_2.getActivityList().getLast());
    }

    public void request(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted(permissions);
            }
            return;
        }
        if (rationale != null && context instanceof Activity && shouldShowRationale((Activity) context, missing)) {
            rationale.rationale(again -> {
                if (again) {
                    ask(context, missing);
                } else if (callback != null) {
                    callback.onDenied(new ArrayList<>(), missing);
                }
            });
            return;
        }
        ask(context, missing);
    }

    private static boolean shouldShowRationale(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private void ask(Context context, List<String> missing) {
        int requestCode = ++requests;
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getIntExtra(HydraProxyActivity.EXTRA_REQUEST_CODE, -1) != requestCode) {
                    return;
                }
                broadcasts.unregisterReceiver(this);
                String[] asked = intent.getStringArrayExtra(HydraProxyActivity.EXTRA_PERMISSIONS);
                int[] results = intent.getIntArrayExtra(HydraProxyActivity.EXTRA_GRANT_RESULTS);
                boolean forever = !intent.getBooleanExtra(HydraProxyActivity.EXTRA_RATIONALE_PERMISSIONS, true);
                List<String> granted = new ArrayList<>(permissions);
                List<String> denied = new ArrayList<>();
                for (int i = 0; asked != null && results != null && i < asked.length; i++) {
                    if (results[i] != PackageManager.PERMISSION_GRANTED) {
                        granted.remove(asked[i]);
                        denied.add(asked[i]);
                    }
                }
                if (callback == null) {
                    return;
                }
                if (denied.isEmpty()) {
                    callback.onGranted(granted);
                } else {
                    // One flag from the result sends every denied permission to the same list.
                    // AndroidUtilCode instead checks each denied permission's rationale state on
                    // its own, so one answer can fill both lists.
                    callback.onDenied(forever ? denied : new ArrayList<>(), forever ? new ArrayList<>() : denied);
                }
            }
        }, new IntentFilter(HydraProxyActivity.ACTION_PERMISSION_RESULT));
        Intent intent = new Intent(HydraProxyActivity.ACTION_PERMISSION_RESULT);
        intent.setClass(context, HydraProxyActivity.class);
        intent.putExtra(HydraProxyActivity.EXTRA_REQUEST_CODE, requestCode);
        intent.putExtra(HydraProxyActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The permissions asked for, groups expanded. */
    public List<String> permissions() {
        return permissions;
    }

    /** Tells the user why the permissions are needed, then asks again or not. */
    public static void showRationaleDialog(Context context, ShouldRequest shouldRequest, String what) {
        new AlertDialog.Builder(context)
                .setMessage("需要" + what + "权限才能继续使用")
                .setPositiveButton("继续", (dialog, which) -> shouldRequest.again(true))
                .setNegativeButton("取消", (dialog, which) -> shouldRequest.again(false))
                .setCancelable(false)
                .show();
    }

    /** Tells the user to open the permissions in the app's settings. */
    public static void showOpenAppSettingDialog(Context context, String what) {
        new AlertDialog.Builder(context)
                .setMessage(what + "权限已被禁止，请在设置中打开")
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(HydraProxyActivity.ACTION_PERMISSION_FAKE);
                    intent.setClass(context, HydraProxyActivity.class);
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
