package eeui.android.iflytekHyapp.module.httpext;

import app.jaltero.framework.extend.utils.EeuiPathFileUtils;
import app.jaltero.framework.ui.eeui_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads for the pages and the game: a file at an address saved to a path (a relative path
 * lies in the pages' folder), with its progress in percent; the answer is the saved file's path.
 * A download under way can be cancelled by its address. And GETs of a text (WeChat's web API), and
 * the upload of an audio file with the credentials that the backend gave for it.
 */
public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);

        public void onProgress(int progress) {
        }
    }

    /** What a successful answer's body becomes: the value the callback gets. */
    private interface Body {
        Object read(ResponseBody body) throws Exception;
    }

    /** Sends the request; an HTTP error status, or a body that can't be read, is a failure (after the clean-up). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void enqueue(String url, Map<String, String> headers, Object tag, ResultCallback callback,
                                Body reader, Runnable cleanUp) {
        enqueue(url, null, headers, tag, callback, reader, cleanUp);
    }

    /** The same, posting the body when there is one. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void enqueue(String url, RequestBody post, Map<String, String> headers, Object tag,
                                ResultCallback callback, Body reader, Runnable cleanUp) {
        Request.Builder request;
        try {
            request = new Request.Builder().url(url).tag(tag);
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
            return;
        }
        if (post != null) {
            request.post(post);
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    callback.onSuccess(reader.read(body));
                } catch (Exception e) {
                    cleanUp.run();
                    callback.onFailure(e);
                }
            }
        });
    }

    /** GETs the address; the answer is the body's text. */
    public static void get(String url, final ResultCallback callback, Map<String, String> headers, Object tag) {
        enqueue(url, headers, tag, callback, ResponseBody::string, () -> { });
    }

    /**
     * @param headers headers to send, or null
     * @param tag     marks the request
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void download(String url, String filePath, final ResultCallback callback, Map<String, String> headers, Object tag) {
        final File target = new File(filePath).isAbsolute() ? new File(filePath)
                : new File(EeuiPathFileUtils.getFilePath(eeui_2.getApplication(), "jscache/", filePath));
        enqueue(url, headers, tag, callback, body -> {
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        callback.onProgress((int) (done * 100 / total));
                    }
                }
            }
            return target.getAbsolutePath();
        }, target::delete);
    }

    /** The download that the pages' fileDownload9 asks for: the same as download. */
    @SuppressWarnings("rawtypes")
    public static void download9(String url, String filePath, final ResultCallback callback, Map<String, String> headers, Object tag) {
        download(url, filePath, callback, headers, tag);
    }

    /** Cancels the downloads from that address that are waiting or under way: each one fails. */
    public static void fileDownloadCancel(String url) {
        HttpUrl address = url == null ? null : HttpUrl.parse(url);
        for (Call call : CLIENT.dispatcher().queuedCalls()) {
            if (call.request().url().equals(address)) {
                call.cancel();
            }
        }
        for (Call call : CLIENT.dispatcher().runningCalls()) {
            if (call.request().url().equals(address)) {
                call.cancel();
            }
        }
    }

    /**
     * Posts the audio file to the upload address as a form: the credentials (appKey, expires,
     * filePath, token) and the file under its name; the answer is the body's text.
     */
    @SuppressWarnings("rawtypes")
    public static void uploadAudioFile(final ResultCallback callback, String actionUrl, String appKey, String expiredTime,
                                       String fileName, String token, File file, String audioName) {
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("appKey", appKey).addFormDataPart("expires", expiredTime)
                .addFormDataPart("filePath", fileName).addFormDataPart("token", token)
                .addFormDataPart("file", audioName, RequestBody.create(MediaType.parse("audio/*"), file))
                .build();
        enqueue(actionUrl, form, null, null, callback, ResponseBody::string, () -> { });
    }
}
