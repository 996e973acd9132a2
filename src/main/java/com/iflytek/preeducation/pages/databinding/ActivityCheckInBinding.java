/*
 * Gives typed access to the check-in screen's root view. Both inflate paths end in bind, which
 * requires a non-null root and casts it to ConstraintLayout.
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

public final class ActivityCheckInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityCheckInBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets the inflater build layout
        // params for that parent without adding the view yet.
        View root = inflater.inflate(R.layout.activity_check_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckInBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a ConstraintLayout throws ClassCastException here, after the null
        // check above has passed.
        return new ActivityCheckInBinding((ConstraintLayout) rootView);
    }
}
