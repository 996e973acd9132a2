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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads for the pages and the game: a file at an address saved to a path (a relative path
 * lies in the pages' folder), with its progress in percent; the answer is the saved file's path.
 * And GETs of a text (WeChat's web API).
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
        Request.Builder request;
        try {
            request = new Request.Builder().url(url).tag(tag);
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
            return;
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
}
