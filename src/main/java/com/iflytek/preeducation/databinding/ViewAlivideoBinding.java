/*
 * Wraps the view_alivideo layout and exposes its single AliyunVodPlayerView child beside the
 * ConstraintLayout root. inflate inflates detached, attaches on request, and calls bind. bind
 * either returns a binding with a non-null player view or throws, naming the missing ID.
 */
package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.iflytek.preeducation.R;

public final class ViewAlivideoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AliyunVodPlayerView videoView;

    private ViewAlivideoBinding(final ConstraintLayout rootView,
            final AliyunVodPlayerView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewAlivideoBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewAlivideoBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // false keeps the returned view as the inflated root; the parent, when given, only
        // supplies layout params until addView runs.
        final View root = inflater.inflate(R.layout.view_alivideo, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewAlivideoBinding bind(final View rootView) {
        // With a single required child, a plain null check replaces the labeled block used by
        // bindings with several children.
        final int id = R.id.video_view;
        final AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
        if (videoView == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a ConstraintLayout.
        return new ViewAlivideoBinding((ConstraintLayout) rootView, videoView);
    }
}
