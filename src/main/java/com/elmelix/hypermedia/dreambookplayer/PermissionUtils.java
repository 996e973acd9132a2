/*
 * Requests one permission under request code 0 when the activity doesn't hold it yet; the answer
 * arrives through that activity's onRequestPermissionsResult.
 */
package com.elmelix.hypermedia.dreambookplayer;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 权限工具包
 * 简化权限申请
 */
public class PermissionUtils {
    public static void requestPermissions(Activity act, String manifestPermission) {
//当前 Activity 没有权限时申请权限
        if (ContextCompat.checkSelfPermission(act, manifestPermission) != PackageManager.PERMISSION_GRANTED) {
//调取弹窗申请权限
            ActivityCompat.requestPermissions(act, new String[]{manifestPermission}, 0);
        }
    }
}
