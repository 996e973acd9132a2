/*
 * Builds an OkHttp request from a page's URL, method, JSON data and JSON headers, and sends it
 * asynchronously on a shared client; the response goes to the caller's Callback. GET puts each
 * data field into the query string, and every other method sends the whole object as the JSON
 * body.
 */
package eeui.android.iflytekHyapp.module.web.prewebmodule.network;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Plain HTTP requests of the pages: GET with the data in the query, any other type with the data
 * as a JSON body; the headers as given; the timeout in milliseconds.
 */
public class OkhttpClientHelper {
    /**
     * One client whose connection pool and dispatcher every call shares. newBuilder derives a
     * per-call copy with its own timeout from it.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void doRequestAsyn(String url, String requestType, JSONObject data, JSONObject headers,
                                     Integer timeout, Callback callback) {
        // A null type means GET, and any letter case is accepted, so post becomes POST.
        String method = requestType == null ? "GET" : requestType.toUpperCase();
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // header replaces any earlier value of the same name. optString gives each value's
                // string form, so 5 becomes "5".
                builder.header(key, headers.optString(key));
            }
        }
        if ("GET".equals(method)) {
            // HttpUrl.get throws IllegalArgumentException on a malformed URL, before anything is
            // sent.
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            if (data != null) {
                for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    query.addQueryParameter(key, data.optString(key));
                }
            }
            builder.url(query.build()).get();
        } else {
            // A null data object still sends {}, so methods that need a body always have one.
            String body = data == null ? "{}" : data.toString();
            builder.url(url).method(method, RequestBody.create(body, MediaType.parse("application/json;charset=UTF-8")));
        }
        // timeout is unboxed here, so it must not be null; a value of 0 leaves the call without a
        // call timeout.
        CLIENT.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build()
                .newCall(builder.build()).enqueue(callback);
    }
}
