/*
 * Wraps one inflated view_holder_reading_section_collapse layout and keeps direct references to
 * its child views, so callers skip repeated ID lookups. The inflate overloads create the view tree
 * and hand it to bind. bind looks up each child by ID, throws on a missing required one and builds
 * the instance through the private constructor. Two roots are kept: the outer ConstraintLayout
 * returned by getRoot and an inner one bound under the rootView ID. The pad text view is the one
 * optional child and may be null.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.iflytek.preeducation.pages.R;

public final class ViewHolderReadingSectionCollapseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ShapeableImageView coverView;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final ShapeableImageView ivPoint;

  /**
   * Null when the layout has no view with the pad ID, so callers must check it before use.
   */
  @Nullable
  public final TextView pad;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  private ViewHolderReadingSectionCollapseBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ShapeableImageView coverView, @NonNull ShapeableImageView ivContent,
      @NonNull ShapeableImageView ivPoint, @Nullable TextView pad,
      @NonNull ConstraintLayout rootView, @NonNull TextView titleView) {
    this.rootView_ = rootView_;
    this.coverView = coverView;
    this.ivContent = ivContent;
    this.ivPoint = ivPoint;
    this.pad = pad;
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewHolderReadingSectionCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderReadingSectionCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step so bind gets the layout's own root; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_holder_reading_section_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderReadingSectionCollapseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then holds its ID.
    int id;
    missingId: {
      id = R.id.coverView;
      ShapeableImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      ShapeableImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout.
      TextView pad = ViewBindings.findChildViewById(rootView, R.id.pad);

      id = R.id.rootView;
      ConstraintLayout innerRootView = ViewBindings.findChildViewById(rootView, id);
      if (innerRootView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the outer view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ViewHolderReadingSectionCollapseBinding((ConstraintLayout) rootView, coverView,
          ivContent, ivPoint, pad, innerRootView, titleView);
    }
    // Reports only the first missing ID in check order: if ivContent and titleView are both
    // absent, the message names ivContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
