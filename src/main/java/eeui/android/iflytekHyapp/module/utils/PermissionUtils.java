/*
 * Runs a runtime permission request through a separate proxy activity and reports the outcome by
 * callback. A Builder first registers a local broadcast receiver for the result action, then
 * starts the proxy activity with the request code and permission names. When the result broadcast
 * arrives, the receiver unregisters itself, splits the permissions into granted and denied lists
 * and calls RequestCallback. Registering before starting the activity means the broadcast cannot
 * arrive ahead of the receiver.
 */
package eeui.android.iflytekHyapp.module.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.jaltero.framework.activity.HydraProxyActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtils {
    private Context mContext;
    private static PermissionUtils sInstance;

    private PermissionUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Only the context from the first call is stored; later calls return that instance whatever
     * context they pass.
     */
    public static PermissionUtils init(Context context) {
        if (sInstance == null) {
            synchronized (PermissionUtils.class) {
                if (sInstance == null) {
                    sInstance = new PermissionUtils(context);
                }
            }
        }
        return sInstance;
    }

    public Builder permissions(String... permissions) {
        return permissions(Arrays.asList(permissions));
    }

    public Builder permissions(List<String> permissions) {
        // Each call makes a new Builder, so separate requests keep separate callbacks and
        // receivers.
        return new Builder(mContext, permissions);
    }

    public interface RequestCallback {
        void onResult(boolean allGranted, boolean isNeverShowHintStatus, List<String> grantedList, List<String> deniedList);
    }

    public static class Builder {
        private Context context;
        private List<String> permissions;
        private RequestCallback requestCallback;
        private LocalBroadcastManager localBroadcastManager;
        private MyBroadcastReceiver broadcastReceiver;

        public Builder(Context context, List<String> permissions) {
            this.context = context;
            this.permissions = permissions;
        }

        //申请权限
        public void request(RequestCallback requestCallback) {
            this.requestCallback = requestCallback;
            // The request code is fixed at 201, and the list becomes an array because the intent
            // extra takes a String array.
            requestPermissions(201, permissions.toArray(new String[0]));
        }

        /**
         * 跳转到权限申请
         */
        public void requestPermissions(int requestCode, String[] permissions) {
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
            broadcastReceiver = new MyBroadcastReceiver();
            //注册权限结果广播
            IntentFilter intentFilter = new IntentFilter("hydra.action.permission.result");
            //绑定
            localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
            //新建弹窗意图
            Intent intent = new Intent("hydra.action.permission.result");
            //添加参数
            intent.putExtra("extra_request_code", requestCode);
            intent.putExtra("extra_permissions", permissions);
            intent.setClass(context, HydraProxyActivity.class);
            //若该界面不存在
            if (!HydraProxyActivity.isRunning()) {
                // Reached only when the proxy activity is not already running; otherwise nothing
                // is started, but the receiver stays registered and waits for the next result
                // broadcast.
                context.startActivity(intent);
            }

        }

        //广播接收器
        private class MyBroadcastReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                //1.关闭广播
                localBroadcastManager.unregisterReceiver(broadcastReceiver);
                //2.读取用户权限处理
                String action = intent.getAction();
                int[] grantResults = intent.getIntArrayExtra("extra_grant_results");
                String[] permissions = intent.getStringArrayExtra("extra_permissions");
                // The rationale flag defaults to true when the extra is absent, which keeps
                // isNeverShowHintStatus false for denials.
                boolean isShowHintStatus = intent.getBooleanExtra("extra_rationale_permissions", true);
                //3.判断该消息是否为业务消息
                if ("hydra.action.permission.result".equals(action)) {
                    boolean allGranted = true;
                    //是否提示不再显示
                    boolean isNeverShowHintStatus = false;
                    List<String> grantedList = new ArrayList<>();
                    List<String> deniedList = new ArrayList<>();
                    if (grantResults.length > 0) {
                        for (int i = 0; i < grantResults.length; i++) {
                            if (PackageManager.PERMISSION_GRANTED != grantResults[i]) {
                                // Names and results are paired by index, so the permission array
                                // must be in the same order as the result array.
                                deniedList.add(permissions[i]);
                            } else {
                                grantedList.add(permissions[i]);
                            }
                        }
                        if (!deniedList.isEmpty()) {
                            allGranted = false;
                            // For example, results [GRANTED, DENIED] for permissions [A, B] give
                            // granted [A], denied [B] and allGranted false, with never-show true
                            // only if the rationale extra was false.
                            isNeverShowHintStatus = !isShowHintStatus;
                        }
                    } else {
                        // An empty result array counts as not granted, and both lists stay empty.
                        allGranted = false;
                    }
                    // The receiver is already unregistered at this point, so this Builder reports
                    // only this one result.
                    requestCallback.onResult(allGranted, isNeverShowHintStatus, grantedList, deniedList);
                }
            }
        }
    }
}
