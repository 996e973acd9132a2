package eeui.android.iflytekHyapp.module.http;

import android.content.Context;

import com.iflytek.fsp.shield.android.sdk.enums.Method;
import com.iflytek.fsp.shield.android.sdk.http.ApiCallback;
import com.iflytek.fsp.shield.android.sdk.http.ApiClient;
import com.iflytek.fsp.shield.android.sdk.http.ApiProgress;
import com.iflytek.fsp.shield.android.sdk.http.ApiRequest;
import com.iflytek.fsp.shield.android.sdk.http.ApiResponse;
import com.iflytek.fsp.shield.android.sdk.http.ICallback;
import com.iflytek.predu.core.net.GatewayInterceptor;
import com.iflytek.predu.core.net.HttpApiManager;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pages' client of the app's gateway: a request to a path of the backend, with the pages'
 * parameters as its body, signed as the app signs its own requests (the gateway's credentials
 * from HttpApiManager). Answers come on the main thread.
 */
public class WeexGatewayApp {
    private static WeexGatewayApp sInstance;
    private final ApiClient apiClient = new ApiClient();

    private WeexGatewayApp() {
        apiClient.setOkHttpClient(apiClient.getOkHttpClient().newBuilder()
                .addInterceptor(new GatewayInterceptor(HttpApiManager.INSTANCE.getMConfig()))
                .build());
    }

    public static synchronized WeexGatewayApp getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WeexGatewayApp();
        }
        return sInstance;
    }

    /** The address of a backend path; a full address stays as it is. */
    public static String address(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return HttpApiManager.INSTANCE.getBaseUrl() + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * Posts the parameters (a JSON object's text) to the path; a success hands on the body as text.
     *
     * @throws JSONException when the parameters are not a JSON object
     */
    public void commonGetWay(String url, String params, final ApiCallback<String> callback) throws JSONException {
        String body = new JSONObject(params == null || params.isEmpty() ? "{}" : params).toString();
        ApiRequest request = new ApiRequest(Method.POST, address(url), body.getBytes(StandardCharsets.UTF_8),
                "application/json;charset=UTF-8");
        send(request, 0, callback, new Object());
    }

    /** Sends a request; a timeout above 0 bounds the whole call, in milliseconds. */
    public <T> void send(ApiRequest request, int timeoutMillis, final ApiCallback<T> callback, Object tag) {
        ApiClient client = apiClient;
        if (timeoutMillis > 0) {
            client = new ApiClient();
            client.setOkHttpClient(apiClient.getOkHttpClient().newBuilder()
                    .callTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build());
        }
        client.api(request, new ICallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(ApiResponse apiResponse) {
                byte[] bytes = apiResponse.getBody();
                callback.onSuccess(apiResponse, (T) (bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8)));
            }

            @Override
            public void onFailed(ApiResponse apiResponse) {
                callback.onFailed(apiResponse);
            }

            @Override
            public void onException(Exception exception) {
                callback.onException(exception);
            }

            @Override
            public void onDownloadProgress(ApiProgress apiProgress) {
                callback.onDownloadProgress(apiProgress);
            }

            @Override
            public void onHttpDone() {
                callback.onHttpDone();
            }
        }, tag);
    }
}
