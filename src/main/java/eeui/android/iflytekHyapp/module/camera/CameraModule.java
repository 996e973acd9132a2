package eeui.android.iflytekHyapp.module.camera;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import eeui.android.iflytekHyapp.module.web.prewebmodule.CameraWebModule;

/**
 * The camera for Weex pages, as WebCameraModule is for H5 pages.
 */
public class CameraModule extends WXModule {

    @JSMethod
    public void startCamera(String savePath, JSCallback jsCallback) {
        CameraWebModule.getInstance().startCamera(savePath, jsCallback, mWXSDKInstance.getContext());
    }
}
