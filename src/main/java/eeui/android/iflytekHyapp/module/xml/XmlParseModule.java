package eeui.android.iflytekHyapp.module.xml;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import eeui.android.iflytekHyapp.module.web.prewebmodule.XmlWebModule;

/**
 * XML files of the pages' folder for Weex pages, as WebXmlModule is for H5 pages.
 */
public class XmlParseModule extends WXModule {

    @JSMethod
    public void getXmlString(String xmlPath, JSCallback jsCallback) {
        XmlWebModule.getInstance().getXmlString(xmlPath, jsCallback, mWXSDKInstance.getContext());
    }
}
