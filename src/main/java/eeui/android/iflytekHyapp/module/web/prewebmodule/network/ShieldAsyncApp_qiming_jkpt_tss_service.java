package eeui.android.iflytekHyapp.module.web.prewebmodule.network;

import android.content.Context;

import com.iflytek.fsp.shield.android.sdk.enums.Method;
import com.iflytek.fsp.shield.android.sdk.http.ApiCallback;
import com.iflytek.fsp.shield.android.sdk.http.ApiRequest;

import eeui.android.iflytekHyapp.module.http.WeexGatewayApp;

import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The gateway's app for the qiming_jkpt_tss service: a request to a path of the gateway by
 * method, with the page's parameters ({"name", "value"} each) in the query for GET and as a JSON
 * object body otherwise, signed as every gateway request is.
 */
public class ShieldAsyncApp_qiming_jkpt_tss_service {
    private final Context context;

    public ShieldAsyncApp_qiming_jkpt_tss_service(Context context) {
        this.context = context;
    }

    public void apiRequest(ShieldAsyncApp_qiming_jkpt_tss_service app, String scheme, Method method, String path,
                           int isEncrypt, String groupId, JSONArray params, Integer timeout,
                           ApiCallback<Object> callback) throws Exception {
        HttpUrl url = HttpUrl.get(WeexGatewayApp.address(path));
        if (scheme != null && !scheme.isEmpty()) {
            url = url.newBuilder().scheme(scheme.toLowerCase()).build();
        }
        JSONObject body = new JSONObject();
        HttpUrl.Builder query = url.newBuilder();
        for (int i = 0; params != null && i < params.length(); i++) {
            JSONObject param = params.getJSONObject(i);
            if (method == Method.GET) {
                query.addQueryParameter(param.getString("name"), param.optString("value"));
            } else {
                body.put(param.getString("name"), param.opt("value"));
            }
        }
        ApiRequest request = new ApiRequest(method, query.build().toString(),
                body.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        WeexGatewayApp.getInstance(app.context).send(request, timeout == null ? 0 : timeout, callback, app);
    }
}
