/*
 * Binds the reading screen and exposes its fragment container and an optional text view alongside
 * the root. bind requires the nav_host_fragment child and throws if it is absent. The pad lookup
 * may yield null, so callers must null-check pad before using it.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

/**
 * 阅读
 */
public final class ActivityReadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    /**
     * Null when the bound hierarchy has no view with the pad ID; every other field is guaranteed
     * non-null.
     */
    @Nullable
    public final TextView pad;

    private ActivityReadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostFragment, @Nullable TextView pad) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
        this.pad = pad;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reading, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // nav_host_fragment is the only required lookup, so it is the only ID that can appear
            // in the error message below.
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // pad is optional in this layout
            TextView pad = ViewBindings.findChildViewById(rootView, R.id.pad);

            return new ActivityReadingBinding((ConstraintLayout) rootView, navHostFragment, pad);
        }
        // Reached only through the break above, where id still holds the nav_host_fragment ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
