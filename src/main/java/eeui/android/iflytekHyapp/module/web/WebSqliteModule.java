/*
 * Passes database requests from a web page straight to SqliteUtil, along with the web view's
 * context and the caller's JSON arguments. Unlike the neighbouring web modules, these calls run
 * synchronously on the calling thread, with no posting and no callback. Only selectSQL hands data
 * back, as a JSONArray.
 */
package eeui.android.iflytekHyapp.module.web;

import app.jaltero.framework.extend.view.ExtendWebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import eeui.android.iflytekHyapp.module.utils.SqliteUtil;

public class WebSqliteModule {



        /**
         * 创建数据库
         */
        public static void createDatabase(ExtendWebView mExtendWebView,   JSONObject args) {
            SqliteUtil.createDatabase(mExtendWebView.getContext(), args);
        }
        /**
         * 执行sqlite语句
         */
        public static void execSQL(ExtendWebView mExtendWebView, JSONObject args) {
            SqliteUtil.execSQL(mExtendWebView.getContext(), args);
        }

        /**
         * Same pass-through as execSQL, but routed to SqliteUtil.execOneSQL.
         */
        public static void execOneSQL(ExtendWebView mExtendWebView, JSONObject args) {
            SqliteUtil.execOneSQL(mExtendWebView.getContext(), args);
        }


        /**
         * 查询sqlite语句
         */
        public static JSONArray selectSQL(ExtendWebView mExtendWebView, JSONObject args) {
            return SqliteUtil.selectSQL(mExtendWebView.getContext(), args);
        }



}
