/*
 * Reads a text file from the app's jscache directory and returns its contents to a web page,
 * asking for storage permission first when needed. getXmlString rejects names that contain a ".."
 * segment and resolves the path with EeuiPathFileUtils. When permission is missing, it starts
 * HydraProxyActivity and waits for a local broadcast carrying the grant results.
 * MyBroadcastReceiver then either calls getXmlString again with the stored path or replies 没有存储权限.
 * The shared instance keeps the context, callback and path of the latest call in fields, and the
 * receiver reads them when the result arrives.
 */
package eeui.android.iflytekHyapp.module.web.prewebmodule;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.jaltero.framework.activity.HydraProxyActivity;
import app.jaltero.framework.extend.utils.EeuiPathFileUtils;
import app.jaltero.framework.message.MessageCreater;
import app.jaltero.framework.ui.eeui_2;

import com.taobao.weex.bridge.JSCallback;

import java.io.File;
import java.io.FileInputStream;

public class XmlWebModule {

    private static XmlWebModule sInstance;

    /**
     * Request code sent with the permission intent and matched in MyBroadcastReceiver to decide
     * which read to resume.
     */
    private final int REQUEST_CODE_XML = 10001;
    Context context;

    public static XmlWebModule getInstance() {
        if (sInstance == null) {
            sInstance = new XmlWebModule();
        }
        return sInstance;
    }

    private JSCallback jsCallback;
    private LocalBroadcastManager localBroadcastManager;
    private MyBroadcastReceiver broadcastReceiver;
    private IntentFilter intentFilter;
    /**
     * Resolved path of the latest request, kept for the retry once permission is granted.
     */
    String xmlPath;

    public void getXmlString(String xmlString, JSCallback jsCallback, Context context) {
        this.context = context;
        this.jsCallback = jsCallback;
        // Names containing a parent segment are refused before any path is built. For example,
        // "a/../b.xml" fails while "a..b.xml" passes.
        if (hasParentSegment(xmlString)) {
            if (jsCallback != null) {
                jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "获取失败", ""));
            }
            return;
        }
        xmlPath = EeuiPathFileUtils.getFilePath(eeui_2.getApplication(), "jscache/", xmlString);
        // When permission is missing, the read is deferred: this call returns without replying,
        // and the reply comes from the broadcast receiver.
        if (requestPermission(REQUEST_CODE_XML)) return;
        try {
            File file = new File(xmlPath);
            if (!file.exists()) {
                if (jsCallback != null) {
                    jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "获取失败", ""));
                }
                return;
            }
            FileInputStream inputStream = new FileInputStream(file);
            // The whole file is read into one buffer sized from available() and decoded with the
            // platform default charset.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            xmlString = new String(buffer);
            inputStream.close();

            if (jsCallback != null) {
                jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "获取成功", xmlString));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (jsCallback != null) {
                jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "获取失败", ""));
            }

        }

    }

    private static boolean hasParentSegment(String name) {
        if (name == null) {
            return false;
        }
        // Splits on both forward and back slashes and trims each segment, so " .. " also counts as
        // a parent segment.
        for (String segment : name.split("[/\\\\]")) {
            if ("..".equals(segment.trim())) {
                return true;
            }
        }
        return false;
    }

    private boolean requestPermission(int requestCode) {
        // Returns false when both storage permissions are already granted, which lets the caller
        // continue. Otherwise it starts the request and returns true.
        boolean writeAccepted = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean readAccepted = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (writeAccepted && readAccepted) {
            return false;
        } else {
            requestPermissions(requestCode, permission);
            return true;
        }
    }

    public void requestPermissions(int requestCode, String[] permissions) {
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // The previous receiver is unregistered first, so repeated requests do not stack listeners
        // on the same action.
        if (broadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        broadcastReceiver = new XmlWebModule.MyBroadcastReceiver();
        intentFilter = new IntentFilter("hydra.action.permission.result");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
        Intent intent = new Intent("hydra.action.permission.result");
        intent.putExtra("extra_request_code", requestCode);
        intent.putExtra("extra_permissions", permissions);
        intent.setClass(context, HydraProxyActivity.class);
        // If the proxy activity is already running, the intent is not started, but the newly
        // registered receiver still listens for result broadcasts.
        if (!HydraProxyActivity.isRunning()) {
            context.startActivity(intent);
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int[] grantResults = intent.getIntArrayExtra("extra_grant_results");
            // Defaults to -1 when the extra is absent, and the switch below ignores that value.
            int requestCode = intent.getIntExtra("extra_request_code", -1);

            if ("hydra.action.permission.result".equals(action)) {
                // Only the first entry of the grant results decides whether the read is retried.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    switch (requestCode) {
                        case REQUEST_CODE_XML:
                            // Retries with the path saved in xmlPath and the callback from the
                            // original call.
                            getXmlString(xmlPath,jsCallback,context);
                            break;
                        default:

                            break;
                    }
                } else {
                    if (jsCallback != null) {
                        // The denial reply uses invoke, not invokeAndKeepAlive.
                        jsCallback.invoke(MessageCreater.createInvokeMessage("10002", "没有存储权限", "没有存储权限"));
                    }
                }

            }
        }
    }
}
