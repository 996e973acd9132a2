package eeui.android.iflytekHyapp.component.webview;

import android.content.Context;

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
}
