// Stands in for the eeui framework's callback into an H5 page (the framework is not served): apply
// hands values back to the page's function, by the id the page gave it, through the web view. The
// values are kept too, in order, for a run to read.
package app.jaltero.framework.extend.view.webviewBridge;

import app.jaltero.framework.extend.view.ExtendWebView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class JsCallback {
    private final ExtendWebView webView;
    private final String id;
    public final List<Object> results = Collections.synchronizedList(new ArrayList<>());

    public JsCallback(ExtendWebView webView, String id) {
        this.webView = webView;
        this.id = id;
    }

    public void apply(Object... args) throws JsCallbackException {
        if (webView == null) {
            throw new JsCallbackException("the page is gone");
        }
        Object value = args.length == 1 ? args[0] : Arrays.asList(args);
        results.add(value);
        String script = "javascript:window.__eeui_callback && window.__eeui_callback('" + id + "', " + JSON.toJSONString(value) + ")";
        webView.post(() -> webView.loadUrl(script));
    }

    public static class JsCallbackException extends Exception {
        public JsCallbackException(String message) {
            super(message);
        }
    }
}
