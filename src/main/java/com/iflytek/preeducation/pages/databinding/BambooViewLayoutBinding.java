/*
 * Binds the bamboo view layout into an existing parent instead of creating a standalone root.
 * inflate adds the layout's views directly to the given parent and then binds that parent, so
 * getRoot returns the caller's own ViewGroup. bind finds the five children beneath the root and
 * throws on the first one missing.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

import java.util.Objects;

/**
 * 竹板
 */
public final class BambooViewLayoutBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever parent was passed in, not a view declared
     * by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout bambooContainer;

    @NonNull
    public final ImageView bambooImg;

    @NonNull
    public final TextView bambooText;

    @NonNull
    public final ImageView emptyHolder;

    @NonNull
    public final ImageView newBambooCount;

    private BambooViewLayoutBinding(@NonNull View rootView,
            @NonNull LinearLayout bambooContainer, @NonNull ImageView bambooImg,
            @NonNull TextView bambooText, @NonNull ImageView emptyHolder,
            @NonNull ImageView newBambooCount) {
        this.rootView = rootView;
        this.bambooContainer = bambooContainer;
        this.bambooImg = bambooImg;
        this.bambooText = bambooText;
        this.emptyHolder = emptyHolder;
        this.newBambooCount = newBambooCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes no attach flag: the parent is required, and the layout's views always end up inside
     * it.
     */
    @NonNull
    public static BambooViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails with a NullPointerException whose message is "parent" before inflating. With a
        // null root, the two-argument inflate call would return the layout's own root instead of
        // attaching it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.bamboo_view_layout, parent);
        // Binds the parent, not the value returned by inflate. Lookups then search everything
        // under the parent, including any views it held before.
        return bind(parent);
    }

    @NonNull
    public static BambooViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bambooContainer;
            LinearLayout bambooContainer = ViewBindings.findChildViewById(rootView, id);
            if (bambooContainer == null) {
                break missingId;
            }

            id = R.id.bambooImg;
            ImageView bambooImg = ViewBindings.findChildViewById(rootView, id);
            if (bambooImg == null) {
                break missingId;
            }

            id = R.id.bambooText;
            TextView bambooText = ViewBindings.findChildViewById(rootView, id);
            if (bambooText == null) {
                break missingId;
            }

            id = R.id.emptyHolder;
            ImageView emptyHolder = ViewBindings.findChildViewById(rootView, id);
            if (emptyHolder == null) {
                break missingId;
            }

            id = R.id.newBambooCount;
            ImageView newBambooCount = ViewBindings.findChildViewById(rootView, id);
            if (newBambooCount == null) {
                break missingId;
            }

            // No cast is applied to rootView, so any View type is accepted as root.
            return new BambooViewLayoutBinding(rootView, bambooContainer, bambooImg, bambooText,
                    emptyHolder, newBambooCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
