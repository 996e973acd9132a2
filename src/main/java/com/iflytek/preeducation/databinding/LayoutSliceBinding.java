/*
 * Wraps the layout_slice layout and exposes its LinearLayout root and two ImageViews as final
 * fields. Both inflate overloads end in bind. bind looks up each child by ID and either builds the
 * binding or throws, naming the first ID it could not find. A returned instance therefore always
 * holds non-null views.
 */
package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.R;

public final class LayoutSliceBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivLearned;

    public final ImageView ivPoint;

    private LayoutSliceBinding(final LinearLayout rootView, final ImageView ivLearned,
            final ImageView ivPoint) {
        this.rootView = rootView;
        this.ivLearned = ivLearned;
        this.ivPoint = ivPoint;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutSliceBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSliceBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflation never attaches here. Attaching later with addView keeps root as the inflated
        // view rather than the parent, while a non-null parent still supplies its layout params.
        final View root = inflater.inflate(R.layout.layout_slice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSliceBinding bind(final View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it holding the missing ID. With
        // iv_learned found and iv_point absent, the exception names iv_point.
        missingId: {
            id = R.id.iv_learned;
            final ImageView ivLearned = ViewBindings.findChildViewById(rootView, id);
            if (ivLearned == null) {
                break missingId;
            }

            id = R.id.iv_point;
            final ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivPoint == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new LayoutSliceBinding((LinearLayout) rootView, ivLearned, ivPoint);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
