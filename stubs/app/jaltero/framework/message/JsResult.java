// Stands in for the eeui framework's result of an audio call (the framework is not served): a
// code, the text or path it concerns, and a number (a status, a volume or a length).
package app.jaltero.framework.message;

import com.alibaba.fastjson.JSONObject;

public class JsResult {
    private final int code;
    private final String data;
    private final int value;

    public JsResult(int code, String data, int value) {
        this.code = code;
        this.data = data;
        this.value = value;
    }

    public String toJSONStr() {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("data", data);
        json.put("value", value);
        return json.toJSONString();
    }
}
