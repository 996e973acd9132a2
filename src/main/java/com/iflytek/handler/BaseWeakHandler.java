package com.iflytek.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Holds the Context (an Activity, or the application's) weakly, so pending messages do not keep
 * it alive. A message that arrives after the Context is collected is dropped without reaching
 * handlerMessage.
 */
public abstract class BaseWeakHandler extends Handler {

    private WeakReference<Context> weakReference;

    public BaseWeakHandler(Context context) {
        weakReference = new WeakReference<Context>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        Context context = weakReference.get();
        if (context == null) return;

        handlerMessage(msg);
    }

    public abstract void handlerMessage(Message msg);
}
