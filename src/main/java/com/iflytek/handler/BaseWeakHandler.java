package com.iflytek.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Holds the Activity weakly, so pending messages do not keep it alive. A message that arrives
 * after the Activity is collected is dropped without reaching handlerMessage.
 */
public abstract class BaseWeakHandler extends Handler {

    private WeakReference<Activity> weakReference;

    public BaseWeakHandler(Activity activity) {
        weakReference = new WeakReference<Activity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        Activity activity = weakReference.get();
        if (activity == null) return;

        handlerMessage(msg);
    }

    public abstract void handlerMessage(Message msg);
}
