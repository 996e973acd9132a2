/*
 * Wraps the ConstraintLayout root of the activity_jump_test layout. The layout exposes no child
 * views, so bind does no id lookups.
 */
package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.iflytek.preeducation.R;

import java.util.Objects;

public final class ActivityJumpTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityJumpTestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJumpTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJumpTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning this layout's root. The parent only supplies
    // layout params; attaching is the addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_jump_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJumpTestBinding bind(@NonNull View rootView) {
    // This null check is the only validation: a null root throws NullPointerException with message
    // "rootView", and a root that is not a ConstraintLayout throws ClassCastException on the cast.
    Objects.requireNonNull(rootView, "rootView");
    return new ActivityJumpTestBinding((ConstraintLayout) rootView);
  }
}
