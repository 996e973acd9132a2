// Stands in for the eeui framework's web view with its H5 bridge (the framework is not served). An
// H5 page calls a class registered with WebCallBean: its static method of that name, with this
// view first, the page's arguments converted to the method's types, and a JsCallback for each
// function the page passes ({"__callback": id}). The result goes back to the page as JSON text.
package app.jaltero.framework.extend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.jaltero.framework.extend.bean.WebCallBean;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ExtendWebView extends WebView {

    public ExtendWebView(Context context) {
        this(context, null);
    }

    public ExtendWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "__eeui_js__");
    }

    @JavascriptInterface
    public String call(String className, String methodName, String argsJson) {
        Class<?> clazz = WebCallBean.getClassData(className);
        if (clazz == null) {
            throw new IllegalArgumentException("no class registered as " + className);
        }
        JSONArray args = argsJson == null || argsJson.isEmpty() ? new JSONArray() : JSON.parseArray(argsJson);
        for (Method method : clazz.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!Modifier.isStatic(method.getModifiers()) || !method.getName().equals(methodName)
                    || types.length != args.size() + 1 || types[0] != ExtendWebView.class) {
                continue;
            }
            Object[] values = new Object[types.length];
            values[0] = this;
            for (int i = 1; i < types.length; i++) {
                values[i] = convert(args.get(i - 1), types[i]);
            }
            try {
                Object result = method.invoke(null, values);
                return result == null ? null : result instanceof String ? (String) result : JSON.toJSONString(result);
            } catch (Exception e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        }
        throw new IllegalArgumentException("no method " + methodName + " with " + args.size() + " arguments on " + className);
    }

    private Object convert(Object value, Class<?> type) {
        if (type == JsCallback.class) {
            String id = value instanceof JSONObject ? ((JSONObject) value).getString("__callback") : String.valueOf(value);
            return new JsCallback(this, id);
        }
        if (value == null || type.isInstance(value)) {
            return value;
        }
        String text = value instanceof String ? (String) value : JSON.toJSONString(value);
        if (type == String.class) {
            return text;
        } else if (type == int.class || type == Integer.class) {
            return (int) Double.parseDouble(text);
        } else if (type == long.class || type == Long.class) {
            return (long) Double.parseDouble(text);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(text);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(text);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(text);
        } else if (type == JSONObject.class) {
            return JSON.parseObject(text);
        } else if (type == JSONArray.class) {
            return JSON.parseArray(text);
        }
        return JSON.parseObject(text, type);
    }
}
