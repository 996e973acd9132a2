// Stands in for the eeui framework's page calls (the framework is not served). A small working
// replacement: page variables shared by all pages, and opening a page from its JSON options.
package app.jaltero.framework.ui;

import android.app.Application;
import android.content.Context;

import app.jaltero.framework.extend.bean.PageBean;
import app.jaltero.framework.extend.module.eeuiPage;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

public class eeui_2 {
    private static final Map<String, Object> variates = new HashMap<>();

    public static JSCallback MCallback(app.jaltero.framework.extend.view.webviewBridge.JsCallback callback) {
        return eeui.MCallback(callback);
    }

    public static Application getApplication() {
        return app.jaltero.framework.extend.module.eeui_2.getApplication();
    }

    public void setVariate(String key, Object value) {
        synchronized (variates) {
            variates.put(key, value);
        }
    }

    public Object getVariate(String key, Object defaultVal) {
        synchronized (variates) {
            return variates.containsKey(key) ? variates.get(key) : defaultVal;
        }
    }

    /** Closes the page named pageName, or the page of the context when pageName is null. */
    public void closePage(Context context, String pageName) {
        for (android.app.Activity activity : app.jaltero.framework.extend.module.eeui_2.getActivityList()) {
            boolean named = activity instanceof app.jaltero.framework.activity.PageActivity && pageName != null
                    && pageName.equals(((app.jaltero.framework.activity.PageActivity) activity).getPageInfo().getPageName());
            if (named || (pageName == null && activity == context)) {
                activity.finish();
            }
        }
    }

    public void openPage(Context context, String json, JSCallback callback) {
        PageBean bean = JSON.parseObject(json, PageBean.class);
        bean.setCallback(callback);
        eeuiPage.openWin(context, bean);
    }
}
