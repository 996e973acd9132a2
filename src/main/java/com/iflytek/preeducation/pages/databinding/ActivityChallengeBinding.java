/*
 * Wraps the root ConstraintLayout of the challenge screen layout so callers can inflate it or
 * adopt an existing view. No child views are looked up, so binding only checks the root for null
 * and casts it.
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

/**
 * 闯关
 */
public final class ActivityChallengeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityChallengeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root gets no layout params derived from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_challenge, parent, false);
        if (attachToParent) {
            // Attachment happens here rather than in the inflater call, so passing true with a
            // null parent fails on this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChallengeBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        return new ActivityChallengeBinding((ConstraintLayout) rootView);
    }
}
