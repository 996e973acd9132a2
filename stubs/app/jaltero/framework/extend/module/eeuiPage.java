// Stands in for the eeui framework's page opener (the framework is not served). A small working
// replacement: each page's options are kept under its page name, and the page opens in the home
// activity when it is the first page, else in a page activity.
package app.jaltero.framework.extend.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.jaltero.framework.activity.HomeActivity;
import app.jaltero.framework.activity.PageActivity;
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
        Intent intent = new Intent(context, bean.isFirstPage() ? HomeActivity.class : PageActivity.class);
        intent.putExtra("name", bean.getPageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static PageBean getPageBean(String name) {
        synchronized (pages) {
            return name == null ? null : pages.get(name);
        }
    }
}
