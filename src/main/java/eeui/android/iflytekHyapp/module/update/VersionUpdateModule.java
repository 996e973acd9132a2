/*
 * Asks the backend whether a newer app version exists. checkVersionUpdate builds a JSON body from
 * the page's parameters, adds the check type and the installed version, and posts it through
 * WeexGatewayApp's shared client. The callback then gets 10001 with the answer's text, or 10002
 * with the failure body or the error message. checkUpdate is the same call with no page
 * parameters.
 */
package eeui.android.iflytekHyapp.module.update;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.jaltero.framework.message.MessageCreater;
import app.jaltero.framework.ui.eeui_2;

import com.iflytek.fsp.shield.android.sdk.http.ApiCallback;
import com.iflytek.fsp.shield.android.sdk.http.ApiProgress;
import com.iflytek.fsp.shield.android.sdk.http.ApiResponse;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import eeui.android.iflytekHyapp.module.http.WeexGatewayApp;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Asks the backend, through the gateway, whether a newer version of the app is out: the request
 * carries the page's parameters with the kind of check ("type") and the installed version
 * ("versionCode", "versionName"); the answer is the backend's, 10001 with its body or 10002.
 * Pages call it, and so does the game (without a page).
 */
public class VersionUpdateModule extends WXModule {

    @JSMethod
    public void checkVersionUpdate(String url, String params, JSCallback callback, String type) {
        // The application context is used instead of the page's instance, so the call also works
        // when no page is attached.
        Context context = eeui_2.getApplication();
        try {
            // A null or empty params becomes "{}". Text that is not a JSON object throws here and
            // is answered with 10002 by the catch below.
            JSONObject body = new JSONObject(params == null || params.isEmpty() ? "{}" : params);
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A type from the page wins over the argument. For example, params {"type":"a"} with
            // type "b" sends "a".
            if (!body.has("type")) {
                body.put("type", type);
            }
            // The installed version always overwrites any versionCode or versionName that the page
            // sent.
            body.put("versionCode", info.versionCode);
            body.put("versionName", info.versionName);
            WeexGatewayApp.getInstance(context).commonGetWay(url, body.toString(), new ApiCallback<String>() {
                @Override
                public void onSuccess(ApiResponse apiResponse, String response) {
                    callback.invoke(MessageCreater.createInvokeMessage("10001", "调用成功", response));
                }

                @Override
                public void onFailed(ApiResponse apiResponse) {
                    // The failure body, as UTF-8 text, is passed back to the page. A response with
                    // no body gives "".
                    byte[] bytes = apiResponse.getBody();
                    callback.invoke(MessageCreater.createInvokeMessage("10002", "调用失败",
                            bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8)));
                }

                @Override
                public void onException(Exception exception) {
                    callback.invoke(MessageCreater.createInvokeMessage("10002", "调用异常", exception.getMessage()));
                }

                // Download progress and the end of the call are not passed on to the page.
                @Override
                public void onDownloadProgress(ApiProgress apiProgress) {
                }

                @Override
                public void onHttpDone() {
                }
            });
        } catch (Exception e) {
            callback.invoke(MessageCreater.createInvokeMessage("10002", "调用异常", e.getMessage()));
        }
    }

    /** 检测当前app是否有可用的升级版本 */
    @JSMethod
    public void checkUpdate(JSCallback callback, String url, String type) {
        // The body sent is just the type and the installed version. Note that this method takes
        // its parameters in a different order from checkVersionUpdate.
        checkVersionUpdate(url, "{}", callback, type);
    }
}
