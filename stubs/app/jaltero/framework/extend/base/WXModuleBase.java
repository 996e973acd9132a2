// Stands in for the eeui framework's module base (the framework is not served): a module's context
// and its permission requests, which go through HydraProxyActivity and come back as a broadcast.
package app.jaltero.framework.extend.base;

import android.content.Context;

import app.jaltero.framework.extend.module.utilcode.util.PermissionUtils;

import com.taobao.weex.common.WXModule;

import java.util.ArrayList;
import java.util.List;

public abstract class WXModuleBase extends WXModule {

    public interface PermissionCallback {
        /** permissionInfos: every permission that was asked for. */
        void onResult(boolean granted, List<String> grantedPermissions, List<String> deniedPermissions,
                      List<String> permissionInfos);
    }

    public Context getContext() {
        return mWXSDKInstance.getContext();
    }

    /** Asks for the permissions, or for every permission of a group such as permission_group.STORAGE. */
    public void requestPermission(PermissionCallback callback, String... permissions) {
        PermissionUtils request = PermissionUtils.permission(permissions);
        request.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                callback.onResult(true, granted, new ArrayList<>(), request.permissions());
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                List<String> all = new ArrayList<>(denied);
                all.addAll(deniedForever);
                List<String> granted = new ArrayList<>(request.permissions());
                granted.removeAll(all);
                callback.onResult(false, granted, all, request.permissions());
            }
        }).request(getContext());
    }
}
