// Stands in for the eeui framework's registry of the classes that H5 pages may call (the framework
// is not served): a name, and the class whose methods the page calls through ExtendWebView.
package app.jaltero.framework.extend.bean;

import java.util.HashMap;
import java.util.Map;

public class WebCallBean {
    private static final Map<String, Class<?>> classes = new HashMap<>();

    public static synchronized void addClassData(String name, Class<?> clazz) {
        classes.put(name, clazz);
    }

    public static synchronized Class<?> getClassData(String name) {
        return classes.get(name);
    }
}
