/*
 * Binds a dialog layout with a confirm button, title, subtitle and a nested ConstraintLayout. bind
 * looks up the four children in order beneath the root and throws, naming the first one missing.
 * Otherwise it wraps them together with the root cast to ConstraintLayout. Callers reach the views
 * through the public final fields after inflate or bind returns.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

/**
 * 弹框
 */
public final class DialogNativeLockLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnConfirm;

    /**
     * A nested layout found by ID, separate from the root held in rootView above.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    private DialogNativeLockLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnConfirm, @NonNull ConstraintLayout constraintLayout2,
            @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.constraintLayout2 = constraintLayout2;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build the root's layout params.
     */
    @NonNull
    public static DialogNativeLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNativeLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_native_lock_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNativeLockLayoutBinding bind(@NonNull View rootView) {
        int id;
        // On any failed lookup, break skips the constructor call and leaves the failing ID in id.
        missingId: {
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            // title is checked last, so if both subTitle and title were absent, the error names
            // subTitle.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Argument order follows the constructor. subTitle and title are both TextView, so
            // swapping them would still compile.
            return new DialogNativeLockLayoutBinding((ConstraintLayout) rootView, btnConfirm,
                    constraintLayout2, subTitle, title);
        }
        // Resolves the ID to its package-qualified resource name to build the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
