/*
 * Wraps the wx_check_in_view_layout layout, whose root FrameLayout is exposed both as getRoot and
 * as the public container field. inflate inflates detached, attaches only on request, and passes
 * the root to bind, which rejects null and casts.
 */
package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.iflytek.preeducation.R;

import java.util.Objects;

public final class WxCheckInViewLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Refers to the same FrameLayout object that getRoot returns, not to a separate child.
     */
    public final FrameLayout container;

    private WxCheckInViewLayoutBinding(final FrameLayout rootView, final FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WxCheckInViewLayoutBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WxCheckInViewLayoutBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // false keeps the inflated root as the return value; attaching, if requested, happens via
        // addView.
        final View root = inflater.inflate(R.layout.wx_check_in_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WxCheckInViewLayoutBinding bind(final View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The root doubles as container, so the layout needs a FrameLayout root; any other type
        // fails this cast with ClassCastException.
        final FrameLayout container = (FrameLayout) rootView;
        return new WxCheckInViewLayoutBinding((FrameLayout) rootView, container);
    }
}
