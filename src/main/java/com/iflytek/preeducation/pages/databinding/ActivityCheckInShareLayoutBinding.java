/*
 * Binds the check-in share layout and exposes its share button, close icon and share container as
 * public final fields. inflate builds the root view and hands it to bind, which looks up each
 * required child by ID beneath the root. If any child is absent, bind fails at once, so a returned
 * instance holds non-null references for every field.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

public final class ActivityCheckInShareLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final FrameLayout shareContainer;

    private ActivityCheckInShareLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnShare, @NonNull ImageView ivClose,
            @NonNull FrameLayout shareContainer) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.ivClose = ivClose;
        this.shareContainer = shareContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckInShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckInShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_check_in_share_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckInShareLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path below, with id
        // still set to the view that was not found.
        missingId: {
            id = R.id.btnShare;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.shareContainer;
            FrameLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareContainer == null) {
                break missingId;
            }

            // Only reached when all three lookups succeeded.
            return new ActivityCheckInShareLayoutBinding((ConstraintLayout) rootView, btnShare,
                    ivClose, shareContainer);
        }
        // getResourceName turns the numeric ID into its full package, type and entry name, so the
        // message names the missing view. Lookups run in field order, so only the first missing
        // view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
