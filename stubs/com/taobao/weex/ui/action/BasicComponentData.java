// Stands in for the Weex SDK's description of a component in a page (the SDK is not served): its
// reference, its type, and the attributes the page gives it.
package com.taobao.weex.ui.action;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class BasicComponentData<T extends View> {
    private final String ref;
    private final String componentType;
    private final String parentRef;
    public final Map<String, Object> attrs = new HashMap<>();

    public BasicComponentData(String ref, String componentType, String parentRef) {
        this.ref = ref;
        this.componentType = componentType;
        this.parentRef = parentRef;
    }

    public String getRef() {
        return ref;
    }

    public String getComponentType() {
        return componentType;
    }

    public String getParentRef() {
        return parentRef;
    }
}
