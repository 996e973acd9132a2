/*
 * Opens a URL as an eeui page window. A PageBean is filled with fixed display settings plus the
 * Bundle's entries as JSON parameters, then passed to eeuiPage.openWin.
 */
package com.iflytek.preeducation.util;

import android.content.Context;
import android.os.Bundle;

import app.jaltero.framework.extend.bean.PageBean;
import app.jaltero.framework.extend.module.eeuiPage;

import com.alibaba.fastjson.JSONObject;

public class RouteUtil {

    /**
     * The private constructor keeps the class static-only.
     */
    private RouteUtil() {
    }

    /**
     * 以eeui页面打开指定地址，Bundle中的值作为页面参数
     */
    public static void openUrl(Context context, String url, Bundle params) {
        // A null or empty URL makes the call a no-op. Otherwise params must be non-null, because
        // its keys are iterated.
        if (url != null && !url.isEmpty()) {
            PageBean pageBean = new PageBean();
            pageBean.setUrl(url);
            pageBean.setPageName("pushPage");
            pageBean.setPageTitle("");
            pageBean.setPageType("app");
            JSONObject jsonObject = new JSONObject();
            for (String key : params.keySet()) {
                // Entries with a null key are skipped, and every other value goes into the JSON
                // object under the same key. For example, a Bundle holding "id" = 5 becomes
                // {"id":5}.
                if (key != null) {
                    Object value = params.get(key);
                    jsonObject.put(key, value);
                }
            }
            pageBean.setParams(jsonObject);
            pageBean.setCache(0L);
            pageBean.setLoading(true);
            pageBean.setLoadingBackground(false);
            pageBean.setSwipeBack(true);
            pageBean.setSwipeFullBack(false);
            pageBean.setSwipeColorBack(true);
            pageBean.setStatusBarType("immersion");
            pageBean.setStatusBarColor("#3EB4FF");
            pageBean.setStatusBarAlpha(0);
            pageBean.setSoftInputMode("auto");
            pageBean.setBackgroundColor("#ffffff");
            pageBean.setFirstPage(false);
            eeuiPage.openWin(context, pageBean);
        }
    }
}
