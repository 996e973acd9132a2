/*
 * Wraps the view_test layout, whose binding exposes only its LinearLayout root. inflate inflates
 * detached, optionally attaches it to the parent, and passes it to bind, which only checks for
 * null and casts.
 */
package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.iflytek.preeducation.R;

import java.util.Objects;

public final class ViewTestBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ViewTestBinding(final LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewTestBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewTestBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating with attach false returns the root itself, which bind then wraps.
        final View root = inflater.inflate(R.layout.view_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewTestBinding bind(final View rootView) {
        // No children are looked up, so a null root is the only failure caught. It throws
        // NullPointerException with the message "rootView", and a root of another view type fails
        // at the cast.
        Objects.requireNonNull(rootView, "rootView");
        return new ViewTestBinding((LinearLayout) rootView);
    }
}
