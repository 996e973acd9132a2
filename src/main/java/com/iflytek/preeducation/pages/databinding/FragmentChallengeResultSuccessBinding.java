/*
 * Binds the challenge-result-success layout to three required ImageViews under a ConstraintLayout
 * root. Both inflate overloads create the view tree and pass it to bind. bind looks up each view
 * by id and wraps them with the root in one object whose fields never change. So inflating a new
 * tree and binding an existing one fail in the same way when an id is absent.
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

public final class FragmentChallengeResultSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgain;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivResult;

  private FragmentChallengeResultSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAgain, @NonNull ImageView ivFinish, @NonNull ImageView ivResult) {
    this.rootView = rootView;
    this.ivAgain = ivAgain;
    this.ivFinish = ivFinish;
    this.ivResult = ivResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params;
    // attaching is done by the explicit addView below. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_challenge_result_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeResultSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.ivAgain;
      ImageView ivAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivAgain == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout; any other root class throws ClassCastException here instead of the
      // missing-view error.
      return new FragmentChallengeResultSuccessBinding((ConstraintLayout) rootView, ivAgain,
          ivFinish, ivResult);
    }
    // Reached only through a break, so id still holds the id that was just missed. Example: if
    // ivAgain is found but ivFinish is not, the message ends with ivFinish's resource name, of the
    // form package:id/ivFinish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
