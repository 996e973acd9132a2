/*
 * Forwards network requests from web pages to three native clients and reports each outcome to the
 * page's JSCallback as a MessageCreater message, with code 10001 for success and 10002 for any
 * failure. The first startRequest passes a URL and a parameter string to the WeexGatewayApp
 * gateway. The second reads scheme, method, path, groupId, an encryption flag and a params array
 * from a JSON string and sends them through ShieldAsyncApp_qiming_jkpt_tss_service.
 * appNetworkRequest sends a plain request through OkhttpClientHelper and completes relative URLs
 * with getRootUrl. The last two wrap their payload as {"data": ...} in a fastjson object and turn
 * a socket timeout into data {statusCode: 10012, message}. Replies use invokeAndKeepAlive, so the
 * page's callback stays usable after a reply.
 */
package eeui.android.iflytekHyapp.module.web.prewebmodule;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.jaltero.framework.message.MessageCreater;

import com.alibaba.fastjson.JSONObject;
import com.iflytek.fsp.shield.android.sdk.enums.Method;
import com.iflytek.fsp.shield.android.sdk.http.ApiCallback;
import com.iflytek.fsp.shield.android.sdk.http.ApiProgress;
import com.iflytek.fsp.shield.android.sdk.http.ApiResponse;
import com.taobao.weex.bridge.JSCallback;

import eeui.android.iflytekHyapp.R;
import eeui.android.iflytekHyapp.module.http.WeexGatewayApp;
import eeui.android.iflytekHyapp.module.web.prewebmodule.network.OkhttpClientHelper;
import eeui.android.iflytekHyapp.module.web.prewebmodule.network.ShieldAsyncApp_qiming_jkpt_tss_service;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

public class HttpWebRequestModule {

    private static final String TAG = "HttpWebRequestModule";
    /**
     * Created lazily by getInstance on first use and reused after that. The class has no other
     * state, so each request works only from its arguments.
     */
    private static HttpWebRequestModule sInstance;

    public static HttpWebRequestModule getInstance() {
        if (sInstance == null) {
            sInstance = new HttpWebRequestModule();
        }
        return sInstance;
    }

    /**
     * 公共网关网络请求
     */
    public void startRequest(String url, String params, final JSCallback jsCallback, final Context context) {
        try {
            // commonGetWay can throw JSONException synchronously, which is handled by the catch
            // below as 调用失败. Otherwise the outcome arrives later through one of these ApiCallback
            // methods.
            WeexGatewayApp.getInstance(context).commonGetWay(url, params, new ApiCallback<String>() {
                @Override
                public void onSuccess(ApiResponse apiResponse, String response) {
                    Log.d(TAG, "startRequest#onSuccess#apiResponse:" + apiResponse);

                    try {
                        if (jsCallback != null) {
                            // The raw response string is sent unchanged as the payload. If
                            // building or delivering the message throws, the catch sends a 10002
                            // 调用异常 message with no payload instead.
                            jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", response));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "startRequest#onSuccess#apiResponse:" + e.getMessage());
                        e.printStackTrace();
                        if (jsCallback != null) {
                            jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用异常", null));
                        }
                    }
                }

                @Override
                public void onFailed(ApiResponse apiResponse) {
                    Log.e(TAG, "startRequest#onFailed#apiResponse:" + apiResponse);
                    // Starts as an empty string, so a response without a body leaves an empty
                    // reason phrase.
                    String errorBody = "";
                    if (apiResponse != null && apiResponse.getBody() != null) {
                        errorBody = new String(apiResponse.getBody());
                    }
                    // The body is cleared and its text is stored in the status reason phrase
                    // before apiResponse.toString() is sent to the page.
                    apiResponse.setBody(null);
                    apiResponse.setStatusReasonPhrase(errorBody);
                    try {
                        if (jsCallback != null) {
                            jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用失败", apiResponse.toString()));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "startRequest#onException#apiResponse:" + e.getMessage());
                        if (jsCallback != null) {
                            jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用异常", e.getMessage()));
                        }
                    }
                }

                @Override
                public void onException(Exception exception) {
                    Log.e(TAG, "startRequest#onException#apiResponse:" + exception.getMessage());
                    if (jsCallback != null) {
                        // Only the exception message is sent, and Exception.getMessage() may be
                        // null.
                        jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用异常", exception.getMessage()));
                    }
                }

                // Progress and completion events are ignored. The page hears only about success,
                // failure or an exception.
                @Override
                public void onDownloadProgress(ApiProgress apiProgress) {

                }

                @Override
                public void onHttpDone() {

                }
            });
        } catch (JSONException e) {
            Log.e(TAG, "startRequest#onException#apiResponse:" + e.getMessage());
            if (jsCallback != null) {
                jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用失败", e.getMessage()));
            }
        }
    }

    public void startRequest(String paramsJson, final JSCallback jsCallback, final Context context) {
        // The early exits and every callback share this one result object. Whichever path runs
        // puts its payload under "data", and {} is sent when nothing was put.
        final com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();

        // Null or empty input gets a 10002 reply carrying {}, and no request is made.
        if (TextUtils.isEmpty(paramsJson)) {
            if (jsCallback != null) {
                jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用失败", result.toJSONString()));
            }
            return;
        }
        // If parsing fails, paramsObj stays null. The first has() call below then throws, and the
        // outer catch replies 10002 with {}.
        org.json.JSONObject paramsObj = null;
        try {
            paramsObj = new org.json.JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            String scheme = paramsObj.has("scheme") ? paramsObj.getString("scheme") : null;
            String methodName = paramsObj.has("method") ? paramsObj.getString("method") : null;
            String path = paramsObj.has("path") ? paramsObj.getString("path") : null;
            String groupId = paramsObj.has("groupId") ? paramsObj.getString("groupId") : null;
            // Missing keys become null, except isEncrypt, which defaults to false. It is later
            // passed as 1 for true and 0 for false.
            boolean isEncrypt =  paramsObj.has("isEncrypt") ? paramsObj.getBoolean("isEncrypt") : false;
            // params is read as a string and parsed as a JSON array. Text that is not an array
            // throws and ends in the catch below.
            JSONArray array = paramsObj.has("params") ? new JSONArray(paramsObj.getString("params")) : null;
            // Fixed at 6000 (6*1000) for this route, and the input JSON cannot change it.
            Integer timeOut  = 6*1000;
            // A new client is built with the given context on every call.
            ShieldAsyncApp_qiming_jkpt_tss_service asyncApp = new ShieldAsyncApp_qiming_jkpt_tss_service(context);
            // methodName must exactly match a constant of the SDK Method enum. Otherwise,
            // including when it is null, valueOf throws and the catch reports 10002.
            Method method = Method.valueOf(methodName);
            asyncApp.apiRequest(asyncApp,scheme,method,path,isEncrypt?1:0,groupId,array,timeOut, new ApiCallback<Object>() {
                @Override
                public void onSuccess(ApiResponse apiResponse, Object body) {
                    // The body is put under data as it was received and serialised along with the
                    // whole result, giving {"data": body}.
                    result.put("data",body);
                    if (jsCallback != null) {
                        jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", result.toJSONString()));
                    }
                }

                @Override
                public void onFailed(ApiResponse apiResponse) {
                    // The failure body is decoded with the platform default charset. With no
                    // response or no body, data is an empty string.
                    String body = (apiResponse != null && apiResponse.getBody() != null) ? new String(apiResponse.getBody()) : "";
                    result.put("data",body);
                    if (jsCallback != null) {
                        jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用失败", result.toJSONString()));
                    }
                }

                @Override
                public void onException(Exception exception) {
                    // A timeout gives data
                    // {"statusCode":10012,"message":"java.net.SocketTimeoutException..."}, while
                    // any other exception puts its toString() text in data. Both replies use code
                    // 10002.
                    if (exception instanceof SocketTimeoutException) {
                        Map<String,Object> errMap = new HashMap<>();
                        errMap.put("statusCode",10012);
                        errMap.put("message",exception.toString());
                        result.put("data",errMap);
                        if (jsCallback != null) {
                            jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用失败", result.toJSONString()));
                        }
                    } else {
                        result.put("data", exception.toString());
                        if (jsCallback != null) {
                            jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用失败", result.toJSONString()));
                        }
                    }
                }

                @Override
                public void onDownloadProgress(ApiProgress apiProgress) {

                }

                @Override
                public void onHttpDone() {

                }
            });
        } catch (Exception e) {
            // This catch covers parse failures, an unknown method, bad params and anything thrown
            // while starting the request. The page gets 10002 with whatever result holds, which is
            // {} in these cases.
            e.printStackTrace();
            if (jsCallback != null) {
                jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用失败", result.toJSONString()));
            }
        }
    }
    /**
     * App网络请求接口
     */
    public void appNetworkRequest(String paramsJson, final JSCallback jsCallback, final Context context) {
        // Uses the same reply shape as the JSON startRequest: one shared result, the payload under
        // data, and code 10001 or 10002.
        final com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();

        if (TextUtils.isEmpty(paramsJson)) {
            if (jsCallback != null) {
                jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用失败", result.toJSONString()));
            }
            return;
        }
        org.json.JSONObject paramsObj = null;
        try {
            paramsObj = new org.json.JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // url stays null when the key is absent, and it is passed to OkhttpClientHelper as
            // null.
            String url = null;
            if (paramsObj.has("url")) {
                url = paramsObj.getString("url");
                if (url.indexOf("http") != 0) { //补充url 没有传整url 时候
                    if ("/".equals(url.substring(0, 1))) {
                        url = getRootUrl(context) + url;
                    } else {
                        url = getRootUrl(context) + "/" + url;
                    }
                }
            }
            String requestType = paramsObj.has("type") ? paramsObj.getString("type") : null;
            // timeout defaults to 10000 when absent. It is passed to OkhttpClientHelper unchanged,
            // together with type, data and headers.
            Integer timeout = paramsObj.has("timeout") ? paramsObj.getInt("timeout") : 10000;
            // headers and data must be JSON objects when present. Any other type throws, and the
            // catch replies 10002.
            org.json.JSONObject headerMap = paramsObj.has("headers") ? paramsObj.getJSONObject("headers") : null;
            org.json.JSONObject dataMap = paramsObj.has("data") ? paramsObj.getJSONObject("data") : null;

            OkhttpClientHelper.doRequestAsyn(url, requestType, dataMap, headerMap, timeout, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Uses the same mapping as the Shield route: a timeout becomes {statusCode
                    // 10012, message}, and any other IOException becomes its toString() text. Both
                    // reply 10002.
                    if (e instanceof SocketTimeoutException) {
                        Map<String,Object> errMap = new HashMap<>();
                        errMap.put("statusCode",10012);
                        errMap.put("message",e.toString());
                        result.put("data",errMap);
                        if (jsCallback != null) {
                            jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用失败", result.toJSONString()));
                        }
                    } else {
                        result.put("data", e.toString());
                        if (jsCallback != null) {
                            jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用失败", result.toJSONString()));
                        }
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Every HTTP response is reported as success, whatever its status code. The
                    // body is read once as a string and placed under data.
                    result.put("data", response.body().string());
                    if (jsCallback != null) {
                        jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", result.toJSONString()));
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            if (jsCallback != null) {
                jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用失败", result.toJSONString()));
            }
        }

    }

    public String getRootUrl(Context context) {
        String rootUrl = "http://";
        String networkSwitch = context.getResources().getString(R.string.gateway_network_request_switch);
        if ("product".equals(networkSwitch))
            rootUrl += context.getResources().getString(R.string.gateway_network_request_product_host);
        if ("develop".equals(networkSwitch))
            rootUrl += context.getResources().getString(R.string.gateway_network_request_develop_host);
        if ("test".equals(networkSwitch))
            rootUrl += context.getResources().getString(R.string.gateway_network_request_test_host);
        Log.i("scsc", "getRootUrl: "+rootUrl);
        return rootUrl;
    }
}
