/*
 * Looks up a rendered Weex component by instance id and ref through the SDK's render manager, and
 * can also return that component's host Android View.
 */
package com.iflytek.hyarmor.utils;

import android.view.View;

import com.taobao.weex.WXSDKManager;
import com.taobao.weex.ui.component.WXComponent;

public class WXModuleUtils {

    private WXModuleUtils() {

    }

    /**
     * 通过ref属性查找对应控件的宿主View
     *
     * @param instanceId Weex实例id
     * @param ref ref属性所声明的关键字
     * @return ref属性所声明的控件的宿主View, 找不到时为null
     */

    public static View findViewByRef(String instanceId, String ref) {
        // When no component matches, this returns null instead of calling getHostView on null.
        WXComponent component = findComponentByRef(instanceId, ref);
        return component == null ? null : component.getHostView();
    }

    public static WXComponent findComponentByRef(String instanceId, String ref) {
        return WXSDKManager.getInstance().getWXRenderManager().getWXComponent(instanceId, ref);
    }
}
