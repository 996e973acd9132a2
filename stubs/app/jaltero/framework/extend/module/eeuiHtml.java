// Stands in for the eeui framework's URL helper (the framework is not served): the query of a URL
// as a JSON object, each value decoded.
package app.jaltero.framework.extend.module;

import android.net.Uri;

import com.alibaba.fastjson.JSONObject;

public class eeuiHtml {

    public static JSONObject getUrlQuery(String url) {
        JSONObject query = new JSONObject();
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                query.put(name, uri.getQueryParameter(name));
            }
        }
        return query;
    }
}
