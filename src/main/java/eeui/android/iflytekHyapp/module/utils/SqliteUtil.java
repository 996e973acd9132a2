/*
 * Runs SQL sent as JSON parameters against a database from DatabaseManager, opening the named
 * database at version 1 when isOpen reports that it is not open. Batches run inside one
 * transaction, single statements run directly, and queries return a JSON array of row objects.
 * Every method catches and prints its exceptions instead of throwing them, so callers see a
 * failure only as a null query result or as no effect.
 */
package eeui.android.iflytekHyapp.module.utils;

import android.content.Context;
import android.database.Cursor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import eeui.android.iflytekHyapp.module.sqllite.DatabaseManager;

public class SqliteUtil {
    public static final String DBNAME_STR = "dbName";
    public static final String SQL_STR = "sql";
    public static final Integer DB_VERSION = 1;

    // 创建或打开指定的数据库文件
    public static void createDatabase(Context context, JSONObject params) {
        try {
            String dbName = params.getString(DBNAME_STR);
            DatabaseManager.getInstance().createDatabase(context, dbName, DB_VERSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 执行普通的SQL
    public static void execSQL(Context context, JSONObject params) {
        try {
            String dbName = params.getString(DBNAME_STR);
            // The name decides only whether createDatabase runs; the statements below go to
            // getDatabase(), which takes no name.
            if (!DatabaseManager.getInstance().isOpen(context, dbName)) {
                DatabaseManager.getInstance().createDatabase(context, dbName, DB_VERSION);
            }
            // The sql parameter is a JSON array string such as ["CREATE TABLE t(a)", "INSERT INTO
            // t VALUES(1)"], and its elements run in that order.
            JSONArray sql = JSONArray.parseArray(params.getString(SQL_STR));
            try {
                // 开启一个非独占事务
                DatabaseManager.getInstance().getDatabase().beginTransactionNonExclusive();
                if (sql != null && sql.size() > 0) {
                    for (int j = 0; j < sql.size(); j++) {
                        DatabaseManager.getInstance().getDatabase().execSQL(sql.getString(j));
                    }
                }
                // 成功执行事务
                DatabaseManager.getInstance().getDatabase().setTransactionSuccessful();
            } catch (Exception e) {
                // A failing statement skips setTransactionSuccessful, so endTransaction rolls back
                // every statement in the batch.
                e.printStackTrace();
            } finally {
                // 关闭事务
                DatabaseManager.getInstance().getDatabase().endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 执行单条的SQL
    public static void execOneSQL(Context context, JSONObject params) {
        try {
            String dbName = params.getString(DBNAME_STR);
            if (!DatabaseManager.getInstance().isOpen(context, dbName)) {
                DatabaseManager.getInstance().createDatabase(context, dbName, DB_VERSION);
            }
            String sql = params.getString(SQL_STR);
            // This runs without an explicit transaction, and SQLiteDatabase.execSQL takes one
            // statement, not a semicolon-separated batch.
            DatabaseManager.getInstance().getDatabase().execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 执行查询数据
    public static JSONArray selectSQL(Context context, JSONObject params) {
        Cursor cursor = null;
        try {
            String dbName = params.getString(DBNAME_STR);
            if (!DatabaseManager.getInstance().isOpen(context, dbName)) {
                DatabaseManager.getInstance().createDatabase(context, dbName, DB_VERSION);
            }
            String sql = params.getString(SQL_STR);
            cursor = DatabaseManager.getInstance().getDatabase().rawQuery(sql, null);
            JSONArray jsonArray = new JSONArray();
            while (cursor.moveToNext()) {
                JSONObject jsonObject = new JSONObject();
                if (cursor.getColumnCount() > 0) {
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Every value is read as a string, so the row (id=1, name='a') becomes
                        // {"id":"1","name":"a"}; if a column name repeats, the later value wins.
                        jsonObject.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                }
                jsonArray.add(jsonObject);
            }
            // A query with no matching rows gives an empty array, while any failure returns null
            // after finally closes the cursor.
            return jsonArray;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

}
