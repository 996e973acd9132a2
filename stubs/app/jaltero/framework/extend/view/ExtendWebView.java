// Stands in for the eeui framework's web view with its H5 bridge (the framework is not served). An
// H5 page calls a class registered with WebCallBean, or else the module registered with Weex under
// that name: its method of that name, with this view for each parameter of the view's type, the
// page's arguments in order for the others, converted to their types, and a JsCallback (or a Weex
// JSCallback, which answers through one) for each function the page passes ({"__callback": id}).
// A static method is called statically, an instance method on the class's one instance. The
// result goes back to the page as JSON text.
package app.jaltero.framework.extend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.jaltero.framework.extend.bean.WebCallBean;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.ui.eeui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.bridge.JSCallback;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtendWebView extends WebView {
    private static final Map<Class<?>, Object> instances = new HashMap<>();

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
            clazz = WXSDKEngine.moduleClass(className);
        }
        if (clazz == null) {
            throw new IllegalArgumentException("no class registered as " + className);
        }
        JSONArray args = argsJson == null || argsJson.isEmpty() ? new JSONArray() : JSON.parseArray(argsJson);
        for (Method method : clazz.getMethods()) {
            List<Class<?>> types = List.of(method.getParameterTypes());
            if (!method.getName().equals(methodName)
                    || types.size() - types.stream().filter(type -> type == ExtendWebView.class).count() != args.size()) {
                continue;
            }
            Object[] values = new Object[types.size()];
            for (int i = 0, next = 0; i < values.length; i++) {
                values[i] = types.get(i) == ExtendWebView.class ? this : convert(args.get(next++), types.get(i));
            }
            try {
                Object target = Modifier.isStatic(method.getModifiers()) ? null : instance(clazz);
                Object result = method.invoke(target, values);
                return result == null ? null : result instanceof String ? (String) result : JSON.toJSONString(result);
            } catch (Exception e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        }
        throw new IllegalArgumentException("no method " + methodName + " with " + args.size() + " arguments on " + className);
    }

    private static synchronized Object instance(Class<?> clazz) throws ReflectiveOperationException {
        Object instance = instances.get(clazz);
        if (instance == null) {
            instance = clazz.getDeclaredConstructor().newInstance();
            instances.put(clazz, instance);
        }
        return instance;
    }

    private Object convert(Object value, Class<?> type) {
        if (type == JsCallback.class) {
            String id = value instanceof JSONObject ? ((JSONObject) value).getString("__callback") : String.valueOf(value);
            return new JsCallback(this, id);
        } else if (type == JSCallback.class) {
            return eeui.MCallback((JsCallback) convert(value, JsCallback.class));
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
