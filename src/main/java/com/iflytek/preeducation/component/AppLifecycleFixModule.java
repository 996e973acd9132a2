/*
 * Lets Weex pages subscribe to the app becoming active or going inactive. Pages call
 * regisabcListener with one of two event names. Each callback goes into a map shared by every
 * module instance and also into a per-instance list, so onActivityDestroy can remove just that
 * page's callbacks. The static StatusListener turns lifecycle resume and pause into those two
 * events and calls every callback stored for the event; resume also runs the child-mode check.
 */
package com.iflytek.preeducation.component;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.jaltero.framework.extend.module.eeui_2;

import com.iflytek.preeducation.component.utils.ModuleHelp;
import com.iflytek.preeducation.logic.ChildManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppLifecycleFixModule extends WXModule {

    /**
     * Static lifecycle observer; it publishes only while something has added it to a lifecycle.
     */
    public static final LifecycleObserver instance = new StatusListener();
    /**
     * Static, so callbacks are kept until the page that registered them is destroyed, and every
     * registered callback gets every event. Not synchronized.
     */
    private static final Map<String, List<JSCallback>> cbMap = new HashMap<>();
    /**
     * Callbacks registered through this instance, so destroying the page removes only its own
     * entries from the shared map.
     */
    private final List<JSCallback> ownCallbacks = new ArrayList<>();
    private static final Set<String> targetEventFilter = new HashSet<>(Arrays.asList("WXApplicationDidBecomeActiveEvent",
            "WXApplicationWillResignActiveEvent"));

    @JSMethod
    public void regisabcListener(String action, JSCallback callback) {
        if (callback == null) {
            return;
        }
        if (isTargetAction(action)) {
            List<JSCallback> cbs = cbMap.get(action);
            if (cbs == null) {
                cbs = new ArrayList<>();
                cbMap.put(action, cbs);
            }
            // Registering the same callback twice stores it twice, so it is called twice per
            // event; removeAll on destroy drops every copy.
            cbs.add(callback);
            ownCallbacks.add(callback);
        }
    }

    @Override
    public void onActivityDestroy() {
        for (List<JSCallback> cbs : cbMap.values()) {
            cbs.removeAll(ownCallbacks);
        }
        ownCallbacks.clear();
    }

    private boolean isTargetAction(String action) {
        // Any name outside the two filter entries is ignored without error, both on register and
        // on remove.
        return !TextUtils.isEmpty(action) && targetEventFilter.contains(action);
    }

    @JSMethod
    public void removeabcListener(String action) {
        if (isTargetAction(action)) {
            // Drops the whole list for the action, including callbacks registered by other pages.
            cbMap.remove(action);
        }
    }

    private static class StatusListener implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onForeground() {
            publishEvent("WXApplicationDidBecomeActiveEvent");
            ChildManager.INSTANCE.checkAndStartChildMode(eeui_2.getApplication());
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onBackground() {
            publishEvent("WXApplicationWillResignActiveEvent");
        }

        private void publishEvent(final String event) {
            final List<JSCallback> cbs = cbMap.get(event);
            if (cbs == null) {
                return;
            }
            for (JSCallback callback : cbs) {
                try {
                    ModuleHelp.MODULE_HELP.sendSuccessContent(callback, "com.iflytek.preeducation");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
