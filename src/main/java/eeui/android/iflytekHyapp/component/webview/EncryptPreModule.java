/*
 * Reads a file named by a path from the web view's JavaScript and returns its content through the
 * bridge callback. Both static methods post their work to the web view, so the read and the reply
 * run on that view's thread. loadEncryImage hands the path to ModuleHelp's loadImage64 and returns
 * whatever it yields. loadJsonString reads the raw bytes itself and returns them as a string.
 * Replies use invokeAndKeepAlive, so the same callback can answer again.
 */
package eeui.android.iflytekHyapp.component.webview;

import android.util.Log;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.message.MessageCreater;
import app.jaltero.framework.ui.eeui_2;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import eeui.android.iflytekHyapp.component.webview.utils.ModuleHelp;

import java.io.FileInputStream;
import java.io.InputStream;

public class EncryptPreModule extends WXModule {
    private static final String TAG = "EncryptModule";

    /**
     * 加载加密图片
     */
    @JSMethod
    public static void loadEncryImage(ExtendWebView extendWebView, String path, JsCallback callback) {
        extendWebView.post(new Runnable() {
            @Override
            public void run() {
                // Code 10001 is sent whatever loadImage64 returns; its result travels unchanged as
                // the message data.
                eeui_2.MCallback(callback).invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", ModuleHelp.MODULE_HELP.loadImage64(path)));
            }
        });
    }

    /**
     *  读取Json 文件内容
     */
    @JSMethod
    public static void  loadJsonString(ExtendWebView extendWebView, String path, JsCallback callback){
        extendWebView.post(() -> {
            String result = null;
            try  {
                InputStream is = new FileInputStream(path);
                // The buffer size comes from available(), the bytes the stream reports it can read
                // without blocking.
                int size = is.available();

                // Read the entire file into a local byte buffer.
                byte[] buffer = new byte[size];
                // A single read call fills the buffer.
                is.read(buffer);
                is.close();

                // Convert the buffer into a string.
                result = new String(buffer);
            } catch (Exception e) {
                // Any exception, such as a missing file, leaves result null.
                e.printStackTrace();
            }

            final String resultRes;
            if (result == null) {
                resultRes = "调用失败";
            } else {
                resultRes = "调用成功";
            }
            Log.i("EncryptPreModule",resultRes);

            // The code is 10001 on success and failure alike. Only the message text differs, and
            // the data is null after a failed read.
            eeui_2.MCallback(callback).invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", resultRes, result));
        });
    }
}
