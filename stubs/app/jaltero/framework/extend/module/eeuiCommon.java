// Stands in for the eeui framework's common helpers (the framework is not served): the page
// variables, handed on to the ones that every page shares.
package app.jaltero.framework.extend.module;

import app.jaltero.framework.ui.eeui_2;

public class eeuiCommon {
    public static void setVariate(String key, Object value) {
        new eeui_2().setVariate(key, value);
    }

    public static Object getVariate(String key, Object defaultVal) {
        return new eeui_2().getVariate(key, defaultVal);
    }
}
