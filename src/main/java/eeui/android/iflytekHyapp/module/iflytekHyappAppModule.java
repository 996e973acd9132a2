/*
 * Gives Weex JavaScript a toast, an XML-to-JSON conversion, a confirm dialog whose button answers
 * a callback, and a synchronous echo. The methods marked uiThread = false return their value
 * straight to the JS caller.
 */
package eeui.android.iflytekHyapp.module;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import app.jaltero.framework.extend.base.WXModuleBase;

import com.bytedance.applog.tracker.Tracker;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import net.sf.json.JSONObject;
import net.sf.json.xml.XMLSerializer;

public class iflytekHyappAppModule extends WXModuleBase {

    @JSMethod
    public void simple(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @JSMethod(uiThread = false)
    public String xml2json(String xml) {
        try {
            return JSONObject.fromObject(new XMLSerializer().read(xml).toString()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @JSMethod
    public void call(final String msg, final JSCallback callback) {
        //弹出信息
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle("demo");
        dialog.setMessage(msg);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Tracker.onClick(dialog, which);
                if (callback != null) {
                    callback.invoke("返回：" + msg);
                }
            }
        });
        dialog.setCancelable(false).create().show();
    }

    @JSMethod(uiThread = false)
    public String retMsg(String msg) {
        return "返回：" + msg;
    }

}
