/*
 * Gives Weex pages the sqlite calls. Each takes the page's {"dbName", "sql"} arguments and passes
 * them, with the page's context, to SqliteUtil, which H5 pages also use.
 */
package eeui.android.iflytekHyapp.module.sqllite;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import eeui.android.iflytekHyapp.module.utils.SqliteUtil;

/**
 * The pages' sqlite database for Weex pages, as WebSqliteModule is for H5 pages: each call takes
 * {"dbName", "sql"}.
 */
public class WeexSqliteModule extends WXModule {

    /**
     * With uiThread = false, the database work runs off the UI thread.
     */
    @JSMethod(uiThread = false)
    public void createDatabase(JSONObject args) {
        SqliteUtil.createDatabase(mWXSDKInstance.getContext(), args);
    }

    @JSMethod(uiThread = false)
    public void execSQL(JSONObject args) {
        SqliteUtil.execSQL(mWXSDKInstance.getContext(), args);
    }

    @JSMethod(uiThread = false)
    public void execOneSQL(JSONObject args) {
        SqliteUtil.execOneSQL(mWXSDKInstance.getContext(), args);
    }

    /**
     * The only call that returns a value: the selected rows, given straight back to the page.
     */
    @JSMethod(uiThread = false)
    public JSONArray selectSQL(JSONObject args) {
        return SqliteUtil.selectSQL(mWXSDKInstance.getContext(), args);
    }
}
