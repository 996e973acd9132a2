// Stands in for the eeui framework's page opener (the framework is not served). A small working
// replacement: each page's options are kept under its page name, and the page opens in the
// activity its options ask for: the home activity for the first page, a portrait activity, one of
// the three Pre activities, else a page activity. Page addresses are made absolute the way pages
// write them.
package app.jaltero.framework.extend.module;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import app.jaltero.framework.activity.HomeActivity;
import app.jaltero.framework.activity.PageActivity;
import app.jaltero.framework.activity.PortraitActivity;
import app.jaltero.framework.activity.PreOneActivity;
import app.jaltero.framework.activity.PreThreeActivity;
import app.jaltero.framework.activity.PreTwoActivity;
import app.jaltero.framework.extend.bean.PageBean;

import java.util.HashMap;
import java.util.Map;

public class eeuiPage {
    private static final Map<String, PageBean> pages = new HashMap<>();
    private static int opened;

    public static void openWin(Context context, PageBean bean) {
        if (TextUtils.isEmpty(bean.getPageName())) {
            bean.setPageName("NewPage-" + (++opened));
        }
        synchronized (pages) {
            pages.put(bean.getPageName(), bean);
        }
        Intent intent = new Intent(context, activityFor(bean));
        intent.putExtra("name", bean.getPageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Class<? extends PageActivity> activityFor(PageBean bean) {
        if (bean.isFirstPage()) {
            return HomeActivity.class;
        } else if (bean.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return PortraitActivity.class;
        } else if (bean.isPreOne()) {
            return PreOneActivity.class;
        } else if (bean.isPreTwo()) {
            return PreTwoActivity.class;
        } else if (bean.isPreThree()) {
            return PreThreeActivity.class;
        }
        return PageActivity.class;
    }

    public static PageBean getPageBean(String name) {
        synchronized (pages) {
            return name == null ? null : pages.get(name);
        }
    }

    /**
     * The address made absolute: "root://x" is the bundled "file://assets/eeui/x"; a path without a
     * scheme is taken from the folder of the page that shows the view (or of the context's page), a
     * path from "/" from the page's host, or from the eeui root on a local page.
     */
    public static String rewriteUrl(View view, String url) {
        return rewriteUrl(view.getContext(), url);
    }

    public static String rewriteUrl(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        if (url.startsWith("root://")) {
            return "file://assets/eeui/" + url.substring("root://".length());
        }
        if (url.contains("://") || url.startsWith("data:")) {
            return url;
        }
        while (context instanceof ContextWrapper && !(context instanceof PageActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        String page = context instanceof PageActivity ? ((PageActivity) context).getPageInfo().getUrl() : null;
        if (page == null || !page.contains("/")) {
            return url;
        }
        String folder = page.substring(0, page.lastIndexOf('/') + 1);
        if (!url.startsWith("/")) {
            return folder + url;
        } else if (page.startsWith("file://")) {
            return rewriteUrl(context, "root:/" + url);
        }
        int path = page.indexOf('/', page.indexOf("://") + 3);
        return (path < 0 ? page : page.substring(0, path)) + url;
    }
}
