/*
 * Checks through one shared instance that the app holds every permission the evaluators need.
 */
package com.iflytek.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 权限检查 of the evaluators: recording needs the microphone.
 */
public class PermissionUtils {
    /**
     * Any permission added here is also required by hasAllPermissions.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
    private static final PermissionUtils instance = new PermissionUtils();

    public static PermissionUtils getInstance() {
        return instance;
    }

    public boolean hasAllPermissions(Context context) {
        for (String permission : PERMISSIONS) {
            // Returns at the first permission not granted; an empty list would count as all
            // granted.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
