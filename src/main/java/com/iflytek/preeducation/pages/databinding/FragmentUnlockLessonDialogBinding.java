/*
 * Wraps a ConstraintLayout tree with two required ImageViews and a nested ConstraintLayout,
 * exposed as public final fields. Creation goes through inflate into bind, or through bind alone
 * for an existing tree. bind checks the three ids in a fixed order and throws on the first one
 * absent, naming it by its resource name.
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

/**
 * <p>This class holds references to views from view hierarchy of the android resource file
 * <b>R.layout.fragment_unlock_lesson_dialog</b>.
 */
public final class FragmentUnlockLessonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView confirmButton;

  /**
   * A ConstraintLayout nested inside the tree, separate from rootView, which only getRoot exposes.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  private FragmentUnlockLessonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView confirmButton,
      @NonNull ConstraintLayout constraintLayout2) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.constraintLayout2 = constraintLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockLessonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockLessonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is left to the addView below so the root is added once.
    // A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_unlock_lesson_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockLessonDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      // Both buttons are ImageViews, so the assignment's implicit cast cannot tell them apart;
      // only the id distinguishes confirmButton from closeButton.
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      // If confirmButton and constraintLayout2 are both missing, id is R.id.confirmButton at the
      // break and constraintLayout2 is never searched.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      return new FragmentUnlockLessonDialogBinding((ConstraintLayout) rootView, closeButton,
          confirmButton, constraintLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
