/*
 * Binds the exit confirmation layout, whose ConstraintLayout root holds a continue ImageView and
 * an exit ImageView. Either inflate overload produces the tree and calls bind; bind looks up the
 * continue view first, then the exit view, and builds the holder only if both are present. The
 * fields are final, so one binding refers to one inflated tree for its whole life.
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

public final class FragmentExitAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivExit;

  private FragmentExitAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContinue, @NonNull ImageView ivExit) {
    this.rootView = rootView;
    this.ivContinue = ivContinue;
    this.ivExit = ivExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exit_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checking order sets which id the error names: with both views absent the message reports
      // ivContinue, since ivExit is never looked up.
      id = R.id.ivContinue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      return new FragmentExitAlertDialogBinding((ConstraintLayout) rootView, ivContinue, ivExit);
    }
    // getResourceName converts the numeric id into its full package:type/name text for the
    // message, and itself throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
