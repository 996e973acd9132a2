/*
 * Wraps a ConstraintLayout tree with a required ImageView and a required LockView. inflate builds
 * the tree, and bind confirms both ids in order, throwing with the first missing resource name, so
 * the fields are never null.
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
import com.iflytek.preeducation.view.LockView;

/**
 * <p>This class holds references to views from view hierarchy of the android resource file
 * <b>R.layout.fragment_unlock_layout</b>.
 */
public final class FragmentUnlockLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound by the same ivClose id that FragmentStoreRatingLayoutBinding uses, so each layout must
   * define it as an ImageView.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LockView lockView;

  private FragmentUnlockLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LockView lockView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lockView = lockView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below does the attaching, and it throws
    // a NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unlock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when ivClose was found. A missing lockView then leaves id at R.id.lockView
      // for the message.
      id = R.id.lockView;
      LockView lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentUnlockLayoutBinding((ConstraintLayout) rootView, ivClose, lockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
