/*
 * Routes a click to a shared Listener, tagged with the sourceId given at construction, so one
 * Listener can tell many views apart.
 */
package com.iflytek.preeducation.pages.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId)  {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        // The click is reported to the app-log tracker before the listener runs.
        com.bytedance.applog.tracker.Tracker.onClick(view);
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    // Listener Interface 
    public static interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
