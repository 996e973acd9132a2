// Stands in for the eeui framework's JSON helper (the framework is not served): parsing that never
// throws, and typed reads with a fallback.
package app.jaltero.framework.extend.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class eeuiJson {

    public static JSONObject parseObject(Object obj) {
        if (obj instanceof JSONObject) {
            return (JSONObject) obj;
        }
        try {
            JSONObject json = obj instanceof String ? JSON.parseObject((String) obj) : (JSONObject) JSON.toJSON(obj);
            return json != null ? json : new JSONObject();
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static JSONArray parseArray(Object obj) {
        try {
            JSONArray array = obj instanceof String ? JSON.parseArray((String) obj) : (JSONArray) JSON.toJSON(obj);
            return array != null ? array : new JSONArray();
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public static String getString(JSONObject json, String key, String defaultVal) {
        return json != null && json.get(key) != null ? json.getString(key) : defaultVal;
    }

    public static int getInt(JSONObject json, String key, int defaultVal) {
        return json != null && json.get(key) != null ? eeuiParse.parseInt(json.get(key)) : defaultVal;
    }

    public static float getFloat(JSONObject json, String key, float defaultVal) {
        try {
            return json != null && json.get(key) != null ? Float.parseFloat(json.getString(key)) : defaultVal;
        } catch (NumberFormatException e) {
            return defaultVal;
        }
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultVal) {
        return json != null ? eeuiParse.parseBool(json.get(key), defaultVal) : defaultVal;
    }
}
