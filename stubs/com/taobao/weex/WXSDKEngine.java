// Stands in for the Weex SDK's engine (the SDK is not served). It keeps the modules and
// components that the app registers, by name; no page script runs, so the host's part is done by
// calling a module's or component's @JSMethod by name, as a page's script would, and by placing a
// component of a registered type with its attributes.
package com.taobao.weex;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> modules = new HashMap<>();
    private static final Map<String, Class<? extends WXComponent>> components = new HashMap<>();
    private static int refs;

    public static synchronized boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (moduleName == null || moduleClass == null) {
            throw new WXException("module name or class is null");
        }
        modules.put(moduleName, moduleClass);
        return true;
    }

    public static synchronized boolean registerComponent(String type, Class<? extends WXComponent> clazz) throws WXException {
        if (type == null || clazz == null) {
            throw new WXException("component type or class is null");
        }
        components.put(type, clazz);
        return true;
    }

    /** The module class registered under that name, or null. */
    public static synchronized Class<? extends WXModule> moduleClass(String name) {
        return modules.get(name);
    }

    /** Calls a module's method by name for the page's instance, as the page's script would. */
    public static Object callModuleMethod(WXSDKInstance instance, String module, String method, Object... args) {
        WXModule target = instance.getModule(module);
        if (target == null) {
            throw new IllegalArgumentException("no module registered as " + module);
        }
        return invoke(target, method, args);
    }

    /** Places a component of a registered type in the page's root, with the page's attributes. */
    public static WXComponent createComponent(WXSDKInstance instance, String type, Map<String, Object> attrs, String... events) {
        Class<? extends WXComponent> clazz;
        synchronized (WXSDKEngine.class) {
            clazz = components.get(type);
        }
        if (clazz == null) {
            throw new IllegalArgumentException("no component registered as " + type);
        }
        return onUiThread(() -> {
            BasicComponentData data = new BasicComponentData(String.valueOf(++refs), type, null);
            WXComponent component;
            try {
                component = clazz.getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class)
                        .newInstance(instance, instance.getRootComponent(), data);
            } catch (NoSuchMethodException e) {
                component = clazz.getConstructor(WXSDKInstance.class, WXVContainer.class, boolean.class, BasicComponentData.class)
                        .newInstance(instance, instance.getRootComponent(), false, data);
            }
            for (String event : events) {
                component.addEvent(event);
            }
            instance.getRootComponent().addChild(component);
            component.updateProperties(attrs);
            instance.addComponent(component);
            return component;
        });
    }

    /** Calls a component's method by name, as the page's script would. */
    public static Object callComponentMethod(WXComponent component, String method, Object... args) {
        return invoke(component, method, args);
    }

    private static Object invoke(Object target, String name, Object[] args) {
        for (Method method : target.getClass().getMethods()) {
            JSMethod mark = method.getAnnotation(JSMethod.class);
            if (mark == null || method.getParameterCount() != args.length
                    || !(name.equals(method.getName()) || name.equals(mark.alias()))) {
                continue;
            }
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                values[i] = convert(args[i], method.getParameterTypes()[i]);
            }
            if (mark.uiThread()) {
                return onUiThread(() -> method.invoke(target, values));
            }
            try {
                return method.invoke(target, values);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException("no @JSMethod " + name + " with " + args.length + " arguments on " + target.getClass());
    }

    /** A value from page script, made the type the method takes, as Weex's bridge converts it. */
    private static Object convert(Object value, Class<?> type) {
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
        } else if (type == JSONObject.class || type == Map.class) {
            return JSON.parseObject(text);
        } else if (type == JSONArray.class) {
            return JSON.parseArray(text);
        }
        return JSON.parseObject(text, type);
    }

    interface Work<T> {
        T run() throws Exception;
    }

    static <T> T onUiThread(Work<T> work) {
        FutureTask<T> task = new FutureTask<>(work::run);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
        try {
            return task.get();
        } catch (Exception e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }
}
