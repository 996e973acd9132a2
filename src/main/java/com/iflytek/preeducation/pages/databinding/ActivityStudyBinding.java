/*
 * Binds the study screen, whose root ConstraintLayout holds one required fragment container.
 * inflate creates the view tree and bind finds nav_host_fragment beneath the root. A missing
 * container throws, so a returned binding always has it.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

/**
 * 学习
 */
public final class ActivityStudyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Container for fragments placed in this layout; the binding only holds the reference and
     * performs no fragment transactions.
     */
    @NonNull
    public final FragmentContainerView navHostFragment;

    private ActivityStudyBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for detached inflation with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_study, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStudyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the same ID the reading layout uses for its container; each binding resolves
            // it only within its own root.
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            return new ActivityStudyBinding((ConstraintLayout) rootView, navHostFragment);
        }
        // The message carries the full resource name of nav_host_fragment, the only ID checked
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
