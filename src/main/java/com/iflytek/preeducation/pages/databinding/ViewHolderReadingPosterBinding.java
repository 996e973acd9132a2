/*
 * Binds a layout whose root is a ConstraintLayout holding an ImageView, iv, and a TextView,
 * titleView. The inflate overloads create the root unattached, add it to the parent only when
 * attachToParent is true, and then call bind. bind checks iv first and then titleView, and throws
 * a NullPointerException naming the first one missing.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

/**
 * A view binding class for the layout.
 */
public final class ViewHolderReadingPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView titleView;

  private ViewHolderReadingPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iv = iv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderReadingPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller controls where the view is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderReadingPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false yields the layout's own ConstraintLayout as root. The addView call that
    // follows is the only way it joins parent.
    View root = inflater.inflate(R.layout.view_holder_reading_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderReadingPosterBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can report exactly which view was
    // absent.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ViewHolderReadingPosterBinding((ConstraintLayout) rootView, iv, titleView);
    }
    // Maps the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
