package eeui.android.iflytekHyapp.module.sync.execute;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import eeui.android.iflytekHyapp.module.utils.SqliteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A synchronisation task over the pages' database (the one that the pages' sqlite module has
 * open): rows read as the task's entity, statements run.
 *
 * @param <T> the entity of the task's rows
 */
public abstract class BaseExecuteService<T> {

    protected abstract Class<T> getEntityClass();

    private static JSONObject params(String sql) {
        JSONObject params = new JSONObject();
        params.put(SqliteUtil.SQL_STR, sql);
        return params;
    }

    /** The rows of the query as entities; none when the query fails. */
    protected List<T> selectSQL(Context context, String sql) {
        JSONArray rows = SqliteUtil.selectSQL(context, params(sql));
        return rows == null ? new ArrayList<>() : rows.toJavaList(getEntityClass());
    }

    protected void execOneSQL(Context context, String sql) {
        SqliteUtil.execOneSQL(context, params(sql));
    }

    /** The signed-in user's row (tb_user) as JSON text, or null. */
    protected String getUser(Context context) {
        JSONArray rows = SqliteUtil.selectSQL(context, params("select * from tb_user limit 1"));
        return rows == null || rows.isEmpty() ? null : rows.getJSONObject(0).toJSONString();
    }
}
