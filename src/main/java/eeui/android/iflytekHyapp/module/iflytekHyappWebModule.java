/*
 * Provides the same toast, confirm dialog and echo as the Weex module, as static methods that take
 * the calling ExtendWebView, whose context hosts the toast and dialog.
 */
package eeui.android.iflytekHyapp.module;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;

import com.bytedance.applog.tracker.Tracker;

public class iflytekHyappWebModule {

    public static void simple(ExtendWebView webView, String msg) {
        Toast.makeText(webView.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A JsCallbackException raised while delivering the answer is printed and not rethrown, so the
     * click handler still finishes normally.
     */
    public static void call(final ExtendWebView webView, final String msg, final JsCallback callback) {
        //弹出信息
        AlertDialog.Builder dialog = new AlertDialog.Builder(webView.getContext());
        dialog.setTitle("demo");
        dialog.setMessage(msg);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Tracker.onClick(dialog, which);
                if (callback != null) {
                    try {
                        callback.apply("返回：" + msg);
                    } catch (JsCallback.JsCallbackException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        dialog.setCancelable(false).create().show();
    }

    public static String retMsg(ExtendWebView webView, String msg) {
        return "返回：" + msg;
    }

}
