/*
 * Sends HTTP requests asynchronously through one OkHttp client and reports each result to an
 * ICallback on the Android main thread. api turns an ApiRequest into an OkHttp request with
 * RequestUtil and enqueues it. When the response arrives, the body is read into memory while
 * progress is posted, then onHttpDone is posted, followed by onSuccess, onFailed or onException.
 * Every callback goes through one main-looper Handler, so callbacks run in the order they were
 * posted. The tag given to api goes into the request, and cancelRequestForTag matches on it among
 * the client's queued and running calls.
 */
package com.iflytek.fsp.shield.android.sdk.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.iflytek.fsp.shield.android.sdk.util.RequestUtil;
import com.iflytek.fsp.shield.android.sdk.util.ResponseUtil;
import com.iflytek.fsp.shield.android.sdk.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApiClient {

    private final static String TAG = ApiClient.class.getName();

    /**
     * Each callback is posted here, so ICallback methods run on the main thread, not on the OkHttp
     * worker thread that reads the response.
     */
    private Handler mDelivery = new Handler(Looper.getMainLooper());

    private OkHttpClient okHttpClient = null;

    /**
     * The three timeouts are each 60 seconds (60 * 1000 ms). They apply only to the client built
     * in the constructor; a client passed to setOkHttpClient keeps its own settings.
     */
    private static final long DEFAULT_CONN_TIMEOUT_MILLIS = 60 * 1000;
    private static final long DEFAULT_READ_TIMEOUT_MILLS = 60 * 1000;
    private static final long DEFAULT_WRITE_TIMEOUT_MILLS = 60 * 1000;

    public ApiClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONN_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS) // 连接时间
                .readTimeout(DEFAULT_READ_TIMEOUT_MILLS, TimeUnit.MILLISECONDS) // 读取时间
                .writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLS, TimeUnit.MILLISECONDS) // 写时间
                .build();
    }

    /**
     * Returns at once, and the outcome arrives later through callback. callback may be null,
     * because each posted runnable checks it before calling. tag is handed to RequestUtil so
     * cancelRequestForTag can find this call.
     */
    public void api(final ApiRequest apiRequest, final ICallback callback, final Object tag) {
        Request request = RequestUtil.parseToOkRequest(apiRequest, tag);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onHttpDone is posted before the exception, and the Handler runs them in posting
                // order.
                httpDone(apiRequest, callback);
                // Only a non-null exception is forwarded; otherwise the callback receives just
                // onHttpDone.
                if (e != null) {
                    exception(apiRequest, callback, e);
                } else if (!call.isCanceled()) {
                    log("can not cancel request!");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                ByteArrayOutputStream bos = null;

                byte[] buff = new byte[1024];
                int len;
                long current = 0L;
                String transferEncoding = response.header("Transfer-Encoding");
                // Only a header equal to exactly "chunked" counts. In that case total stays 0 and
                // no progress is reported during the read.
                boolean chunked = Util.isNotEmptyString(transferEncoding) && transferEncoding.equals("chunked");
                long total = 0L;
                boolean httpDoneSent = false;
                if(!chunked) {
                    // contentLength() is -1 for a non-chunked body of unknown length, so total can
                    // be -1 here.
                    total = response.body().contentLength();
                }
                try {
                    // For a non-2xx status the body is not streamed; ResponseUtil builds the
                    // ApiResponse for onFailed. The early return still runs the finally block.
                    if (!response.isSuccessful()) {
                        // 错误
                        httpDone(apiRequest, callback);
                        // This flag stops the catch block from posting a second onHttpDone if
                        // parsing or posting fails later.
                        httpDoneSent = true;
                        ApiResponse apiResponse = ResponseUtil.parseToApiResponse(response);
                        failed(apiRequest, callback, apiResponse);
                        return;
                    }
                    is = response.body().byteStream();
                    // contentLength() is -1 when the length is unknown
                    bos = new ByteArrayOutputStream((int) Math.max(total, 0L));
                    // Reads in 1024-byte steps and posts progress after each read. For example, a
                    // 2500-byte body posts 1024, 2048 and then 2500, each out of 2500.
                    while (-1 != (len = is.read(buff))) {
                        bos.write(buff, 0, len);
                        if(!chunked) {
                            current = current + len;
                            downloadProgress(current, total, callback);
                        }
                    }

                    bos.flush();
                    // If the stream ends short, say 2500 of 3000 bytes, a final 3000/3000 progress
                    // is still posted, though the data stays short. When total is -1 this test is
                    // false.
                    if (!chunked && current < total) {
                        // 避免没有取够数据
                        log("excepted: " + total + " but only received: " + current);
                        downloadProgress(total, total, callback);
                    }
                    httpDone(apiRequest, callback);
                    httpDoneSent = true;
                    // The whole body is buffered and passed as bytes, together with the response,
                    // to ResponseUtil.
                    ApiResponse apiResponse = ResponseUtil.parseToApiResponse(response, bos.toByteArray());
                    success(apiRequest, callback, apiResponse);
                } catch (Exception e) {
                    // 失败
                    if (!httpDoneSent) {
                        // Any exception from reading, parsing or posting goes to onException,
                        // preceded by onHttpDone unless that was already posted.
                        httpDone(apiRequest, callback);
                    }
                    exception(apiRequest, callback, e);
                } finally {
                    // Closes the body on every path, including the early return for an
                    // unsuccessful status.
                    response.body().close();
                    Util.closeQuietly(is);
                    Util.closeQuietly(bos);
                }
            }
        });

    }

    //取消同一个tag 的所有请求
    public void cancelRequestForTag(Object tag) {
        // Queued calls are checked first, then running ones. tag must not be null, because equals
        // is called on it, and requests with a null tag never match.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                log("cancel queued call" + " tag =" + tag);
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                log("cancel running call" + " tag =" + tag);
            }
        }
    }

    /**
     * The ApiProgress is built on the worker thread and delivered on the main thread, where the
     * null check on callback happens.
     */
    private void downloadProgress(final long current, final long total, final ICallback callback) {
        final ApiProgress apiProgress = new ApiProgress(current, total);
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if(callback != null) {
                    log("do downloadProgress");
                    callback.onDownloadProgress(apiProgress);
                }
            }
        });
    }

    private void httpDone(final ApiRequest apiRequest, final ICallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    log("do onHttpDone");
                    callback.onHttpDone();
                }
            }
        });
    }

    private void success(final ApiRequest apiRequest, final ICallback callback, final ApiResponse apiResponse) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if(callback != null) {
                    log("do onSuccess");
                    callback.onSuccess(apiResponse);
                }
            }
        });
    }

    private void failed(final ApiRequest apiRequest, final ICallback callback, final ApiResponse apiResponse) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if(callback != null) {
                    log("do onFailed");
                    callback.onFailed(apiResponse);
                }
            }
        });
    }

    private void exception(final ApiRequest apiRequest, final ICallback callback, final Exception e) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if(callback != null) {
                    log("do onException");
                    callback.onException(e);
                }
            }
        });
    }

    private void log(String info) {
        Log.d(TAG, info);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * cancelRequestForTag searches only this client's dispatcher, so calls started on a replaced
     * client are no longer found.
     */
    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

}
