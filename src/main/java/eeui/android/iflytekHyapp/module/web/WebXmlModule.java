/*
 * Fetches XML text for a web page by posting a request to the shared XmlWebModule on the UI
 * thread. The result reaches the page only through its callback, wrapped by eeui_2.MCallback.
 */
package eeui.android.iflytekHyapp.module.web;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.ui.eeui_2;

import eeui.android.iflytekHyapp.module.web.prewebmodule.XmlWebModule;

public class WebXmlModule {


    public static void getXmlString(final ExtendWebView mExtendWebView, final String xmlPath, final JsCallback jsCallback) {
        mExtendWebView.post(new Runnable() {
            @Override
            public void run() {
                XmlWebModule.getInstance().getXmlString(xmlPath, eeui_2.MCallback(jsCallback), mExtendWebView.getContext());
            }
        });
    }

    

}
