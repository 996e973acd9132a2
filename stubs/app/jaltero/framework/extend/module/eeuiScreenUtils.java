// Stands in for the eeui framework's screen helpers (the framework is not served): a page's sizes
// are in Weex pixels, 750 to the screen's width.
package app.jaltero.framework.extend.module;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.utils.WXViewUtils;

public class eeuiScreenUtils {
    public static int weexPx2dp(WXSDKInstance instance, Object value, int defaultValue) {
        String text = eeuiParse.parseStr(value, "").replace("px", "").trim();
        if (text.isEmpty()) {
            return defaultValue;
        }
        float px = Float.parseFloat(text) * WXViewUtils.getScreenWidth(instance.getContext()) / 750f;
        return Math.round(px / WXViewUtils.getScreenDensity(instance.getContext()));
    }
}
