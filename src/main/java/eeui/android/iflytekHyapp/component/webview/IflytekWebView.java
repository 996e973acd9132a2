package eeui.android.iflytekHyapp.component.webview;

import android.content.Context;

import app.jaltero.framework.extend.module.eeuiPage;
import app.jaltero.framework.extend.module.eeuiParse;
import app.jaltero.framework.extend.view.ExtendWebView;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * The page component registered as "encryptionWebview": a web view whose H5 page can call the
 * registered native classes.
 */
public class IflytekWebView extends WXComponent<ExtendWebView> {

    public IflytekWebView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected ExtendWebView initComponentHostView(Context context) {
        return new ExtendWebView(context);
    }

    /** src: the H5 page's address, made absolute from the page that places the view, is loaded. */
    @Override
    protected boolean setProperty(String key, Object param) {
        if ("src".equals(key)) {
            getHostView().loadUrl(eeuiPage.rewriteUrl(getContext(), eeuiParse.parseStr(param, "")));
            return true;
        }
        return super.setProperty(key, param);
    }
}
