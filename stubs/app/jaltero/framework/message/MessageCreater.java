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

    /** A value as JSON text: text that is JSON stays as it is, other text becomes a JSON string. */
    public static String createNormalJson(String json) {
        try {
            if (JSON.parse(json) != null) {
                return json;
            }
        } catch (Exception e) {
            // not JSON: quoted below
        }
        return JSON.toJSONString(json);
    }

    /** Keys and their values, in pairs, as the text of a JSON object. */
    public static String createContentJson(Object... keysAndValues) {
        JSONObject content = new JSONObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            content.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return content.toJSONString();
    }
}
