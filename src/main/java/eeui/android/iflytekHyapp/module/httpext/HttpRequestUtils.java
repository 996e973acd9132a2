package eeui.android.iflytekHyapp.module.httpext;

import android.content.Context;

import com.iflytek.fsp.shield.android.sdk.http.ApiCallback;

import eeui.android.iflytekHyapp.module.http.WeexGatewayApp;

import org.json.JSONException;

/**
 * A request through the app's gateway (the Shield client), as the pages' HTTP module sends it: the
 * answer's text to the callback; a body that isn't JSON is an exception to it.
 */
public class HttpRequestUtils {

    public static void startRequest(Context context, String url, String requestBody, ApiCallback<String> callback) {
        try {
            WeexGatewayApp.getInstance(context).commonGetWay(url, requestBody, callback);
        } catch (JSONException e) {
            callback.onException(e);
        }
    }
}
