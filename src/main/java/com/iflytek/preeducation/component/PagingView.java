/*
 * A LottieView subclass whose no-argument JS play method runs the bundled
 * lottie/flip/page_flip.json animation through the inherited play(String).
 */
package com.iflytek.preeducation.component;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

public class PagingView extends LottieView {

    public PagingView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @JSMethod
    public void play(){
        this.play("lottie/flip/page_flip.json");
    }
}
