// Stands in for the eeui framework's message helper (the framework is not served): the maps that
// modules hand back to page script, {"code", "msg", "content"}.
package app.jaltero.framework.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MessageCreater {

    /** A call's answer: its code ("10001" for success), a message and the content. */
    public static Map<String, Object> createInvokeMessage(String code, String msg, Object content) {
        Map<String, Object> message = new HashMap<>();
        message.put("code", code);
        message.put("msg", msg);
        message.put("content", content);
        return message;
    }

    /** JSON text as an object; text that is not a JSON object stays text. */
    public static Object createNormalJson(String json) {
        try {
            Object parsed = JSON.parse(json);
            return parsed != null ? parsed : json;
        } catch (Exception e) {
            return json;
        }
    }

    /** One key and its value as a JSON object. */
    public static JSONObject createContentJson(String key, Object value) {
        JSONObject content = new JSONObject();
        content.put(key, value);
        return content;
    }
}
