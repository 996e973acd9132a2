/*
 * Holds the root ConstraintLayout of the notification-handler layout without any child references.
 * inflate produces the view and bind wraps it after a null check.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.iflytek.preeducation.pages.R;

import java.util.Objects;

public final class ActivityNotificationHandlerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityNotificationHandlerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationHandlerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationHandlerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only to get layout params; whether to attach is decided
        // separately by attachToParent.
        View root = inflater.inflate(R.layout.activity_notification_handler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationHandlerBinding bind(@NonNull View rootView) {
        // Objects.requireNonNull throws a NullPointerException whose message is "rootView", before
        // the cast runs.
        Objects.requireNonNull(rootView, "rootView");

        // The cast assumes the layout's root element is a ConstraintLayout; any other root type
        // throws ClassCastException.
        return new ActivityNotificationHandlerBinding((ConstraintLayout) rootView);
    }
}
