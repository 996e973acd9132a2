// Stands in for the eeui framework's map helper (the framework is not served): a callback's data
// as a map, whether it came as a map or as JSON text.
package app.jaltero.framework.extend.module;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class eeuiMap {

    @SuppressWarnings("unchecked")
    public static Map<String, Object> objectToMap(Object obj) {
        if (obj instanceof Map) {
            return new HashMap<>((Map<String, Object>) obj);
        }
        if (obj instanceof String) {
            try {
                return new HashMap<>(JSON.parseObject((String) obj));
            } catch (Exception e) {
                // not JSON: no entries
            }
        }
        return new HashMap<>();
    }
}
