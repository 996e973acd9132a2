/*
 * Binds a FrameLayout-rooted layout that holds a single required ImageView. inflate creates the
 * root, and bind looks up imageView under it and casts the root to FrameLayout. If imageView is
 * absent, bind throws with its resource name.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

public final class DefaultHolderViewLayoutBinding implements ViewBinding {
    /**
     * The root is typed FrameLayout, so getRoot returns that type without a cast at call sites.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    private DefaultHolderViewLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DefaultHolderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefaultHolderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout params only; attachment is the addView step
        // below, when requested.
        View root = inflater.inflate(R.layout.default_holder_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefaultHolderViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Reached only when imageView was found; a root that is not a FrameLayout throws
            // ClassCastException at this cast.
            return new DefaultHolderViewLayoutBinding((FrameLayout) rootView, imageView);
        }
        // id can only be the imageView ID here, since it is the single lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
