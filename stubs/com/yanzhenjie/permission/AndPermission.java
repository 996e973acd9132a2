// Stands in for AndPermission (the library is not served): a small working replacement of its
// runtime request, handed on to the eeui framework's permission request (which asks Android through
// its proxy activity and answers at once when all are granted).
package com.yanzhenjie.permission;

import android.content.Context;

import app.jaltero.framework.extend.module.utilcode.util.PermissionUtils;

import java.util.List;

public class AndPermission {
    private final Context context;

    private AndPermission(Context context) {
        this.context = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public Request runtime() {
        return new Request(context);
    }

    /** Asks for the permissions, then tells the granted action or the denied one. */
    public static class Request {
        private final Context context;
        private String[] permissions = {};
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Request(Context context) {
            this.context = context;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    if (granted != null) {
                        granted.onAction(permissionsGranted);
                    }
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    if (denied != null) {
                        denied.onAction(permissionsDenied);
                    }
                }
            }).request(context);
        }
    }
}
