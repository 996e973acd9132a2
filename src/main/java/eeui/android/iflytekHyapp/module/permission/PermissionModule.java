/*
 * Exposes permission checks, permission requests and a jump to the settings page to Weex
 * JavaScript. Requests are handed to HydraProxyActivity as intents with extras, and outcomes come
 * back as local broadcasts. An inner receiver catches those broadcasts, marks each listed
 * permission as requested in shared preferences, and answers the stored JS callback with a code
 * and message. The receiver is registered lazily, at most once, before any launch and is
 * unregistered when the activity is destroyed. The jsCallback and settingCallback fields hold only
 * the latest callback of each kind.
 */
package eeui.android.iflytekHyapp.module.permission;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.jaltero.framework.activity.HydraProxyActivity;
import app.jaltero.framework.message.MessageCreater;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限获取jsbridge
 */
public class PermissionModule extends WXModule {

    /**
     * Maps short names to full Android permission strings; it is public, static and mutable, and
     * is filled once when the class loads.
     */
    public static Map<String,String> permissionMap=new HashMap<>();

    static {
        permissionMap.put("RECORD_AUDIO", Manifest.permission.RECORD_AUDIO);
        permissionMap.put("WRITE_EXTERNAL_STORAGE", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionMap.put("READ_EXTERNAL_STORAGE", Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionMap.put("CAMERA", Manifest.permission.CAMERA);
    }

    private JSCallback jsCallback;
    private JSCallback settingCallback;

    /**
     * 判断是否有权限
     */
    @JSMethod(uiThread = false)
    public void hasPermisson(String permission,JSCallback jsCallback){
        // permission must be the full string, such as android.permission.CAMERA; the answer is
        // sent as the text "true" or "false".
        boolean granted = ActivityCompat
                .checkSelfPermission(mWXSDKInstance.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
        jsCallback.invoke(MessageCreater.createInvokeMessage("10001", permission, granted+""));
    }

    /**
     * 返回该权限是否曾经申请过
     */
    @JSMethod
    public void shouldShowRequestPermissionRationale(String permission,JSCallback jsCallback){
        // Reads a local flag rather than asking the system: it is true only after some result
        // broadcast has listed this permission, and false by default.
        boolean requestedBefore = (Boolean) new WeexSharePreferenHelper(mWXSDKInstance.getContext()).getSharedPreference(permission +"_first",false);
        jsCallback.invoke(MessageCreater.createInvokeMessage("10001", permission, requestedBefore+""));
    }

    /**
     * 请求权限
     */
    @JSMethod
    public void requestPermissions(String[] permissions, JSCallback jsCallback) {
        // Without an orientation the request goes out with portrait off, since 0 is not 1.
        requestPermissions(permissions, 0, jsCallback);
    }

    /**
     * 请求权限，orientation为1时竖屏
     */
    @JSMethod
    public void requestPermissions(String[] permissions, int orientation ,JSCallback jsCallback) {
        // Only the latest callback is kept; a second request made before the result arrives
        // replaces it, so the first caller gets no answer.
        this.jsCallback = jsCallback;
        // The request code 201 is passed to the proxy activity; the receiver does not check it.
        requestPermissions(201, orientation == 1, permissions);
    }

    /**
     * 转到权限设置页面
     */
    @JSMethod
    public void goPermissionSettingPage(JSCallback jsCallback) {
        // The receiver is registered before the activity starts, so the return broadcast cannot
        // arrive unheard.
        registerBroadcast();
        this.settingCallback = jsCallback;
        Intent intent = new Intent("hydra.action.permission.fake");
        intent.putExtra("extra_request_code", 201);
        intent.setClass(mWXSDKInstance.getContext(), HydraProxyActivity.class);
        // If the proxy activity is already running, no new one is launched, but the stored
        // callback is still answered by the next matching broadcast.
        if(!HydraProxyActivity.isRunning()) {
            mWXSDKInstance.getContext().startActivity(intent);
        }
    }

    public void requestPermissions(int requestCode, boolean portrait, String[] permissions){
        registerBroadcast();
        Intent intent = new Intent("hydra.action.permission.result");
        intent.putExtra("extra_request_code", requestCode);
        intent.putExtra("extra_permissions", permissions);
        intent.putExtra("extra_portrait", portrait);
        intent.setClass(mWXSDKInstance.getContext(), HydraProxyActivity.class);
        if(!HydraProxyActivity.isRunning()) {
            mWXSDKInstance.getContext().startActivity(intent);
        }
    }
    private boolean isRegistered;
    private LocalBroadcastManager localBroadcastManager;
    private MyBroadcastReceiver broadcastReceiver;

    private synchronized void registerBroadcast() {
        // This guard keeps a single receiver per module, so repeated requests do not stack
        // duplicate deliveries.
        if (isRegistered)
            return;
        localBroadcastManager = LocalBroadcastManager.getInstance(mWXSDKInstance.getContext());
        broadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("hydra.action.permission.result");
        filter.addAction("hydra.action.permission.fake");
        localBroadcastManager.registerReceiver(broadcastReceiver, filter);
        isRegistered = true;
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int[] grantResults = intent.getIntArrayExtra("extra_grant_results");
            String[] permissions = intent.getStringArrayExtra("extra_permissions");
            if (permissions != null) {
                WeexSharePreferenHelper wspHelper = new WeexSharePreferenHelper(context);
                for (String permission : permissions) {
                    // Marks each listed permission as requested;
                    // shouldShowRequestPermissionRationale reads this flag.
                    wspHelper.put(permission +"_first",true);
                }
            }
            // A missing flag counts as true, so a denial is reported as an ordinary one unless the
            // proxy says otherwise.
            boolean isRationale = intent.getBooleanExtra("extra_rationale_permissions", true);
            if ("hydra.action.permission.result".equals(action)){
                // An empty result array sends no callback at all.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = null;
                    // Grant results line up by index with permissions. For example, [CAMERA,
                    // RECORD_AUDIO] with grants [0, -1] yields denied [RECORD_AUDIO].
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            if (deniedPermissions == null)
                                deniedPermissions = new ArrayList<String>();
                            deniedPermissions.add(permissions[i]);
                        }
                    }

                    if (deniedPermissions == null || deniedPermissions.isEmpty()) {
                        sendCallback(jsCallback, MessageCreater.createInvokeMessage("10001","调用成功，权限全部已经授权", "60666"));
                    } else {
                        if(!isRationale) {
                            sendCallback(jsCallback, MessageCreater.createInvokeMessage("10002", "调用成功，有权限被拒绝并且勾选了不在询问", "60668"));
                        }else{
                            sendCallback(jsCallback, MessageCreater.createInvokeMessage("10001", "调用成功，有权限被拒绝", "60667"));
                        }
                    }
                }
            }else if("hydra.action.permission.fake".equals(action) && settingCallback != null){
                // settingCallback is not cleared, so it answers each later return from the
                // settings page as well.
                sendCallback(settingCallback, MessageCreater.createInvokeMessage("10001", "调用成功，从权限设置页返回应用", ""));
            }
        }
    }

    private void sendCallback(JSCallback callback, Map<String, Object> data) {
        if(callback == null) {
            return;
        }
        try {
            callback.invoke(data);
        } catch (Exception e) {
            e.printStackTrace();
            // If delivering the data throws, a generic 10002 error is sent on the same callback;
            // an exception from that second call is not caught.
            if(callback != null)
                callback.invoke(MessageCreater.createInvokeMessage("10002", "调用异常", null));
        }
    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // The manager is only set once registerBroadcast has run, so this check skips
        // unregistering when nothing was registered.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }

}
