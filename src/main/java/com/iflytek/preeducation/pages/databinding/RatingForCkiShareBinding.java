/*
 * Binds a three-image layout on a ConstraintLayout root with start, center and end images. bind
 * resolves the center, end and start images by id in that order and throws for the first one
 * absent. Each inflate overload passes its inflated root straight to bind.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

public final class RatingForCkiShareBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  /**
   * Takes the children in center, end, start order to match the lookups in bind, which is its only
   * caller.
   */
  private RatingForCkiShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCenter, @NonNull ImageView ivEnd, @NonNull ImageView ivStart) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingForCkiShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingForCkiShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is left to the check below, so the returned
    // binding wraps this root rather than the parent.
    View root = inflater.inflate(R.layout.rating_for_cki_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingForCkiShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the message when several images are missing: ivCenter is checked before
    // ivEnd and ivStart, so it is the one reported.
    missingId: {
      id = R.id.ivCenter;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      return new RatingForCkiShareBinding((ConstraintLayout) rootView, ivCenter, ivEnd, ivStart);
    }
    // Reached only through a break. id holds the missing image's id, which becomes a resource name
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
