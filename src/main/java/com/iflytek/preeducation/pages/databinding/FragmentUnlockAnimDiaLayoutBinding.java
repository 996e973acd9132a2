/*
 * Wraps a ConstraintLayout tree holding a Button and a LottieAnimationView, both required and
 * exposed as public final fields. inflate creates the tree and hands it to bind, which verifies
 * the two ids in order and throws with the first missing name. This class does not start or stop
 * the animation itself.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.iflytek.preeducation.pages.R;

/**
 * <p>This class holds references to views from view hierarchy of the android resource file
 * <b>R.layout.fragment_unlock_anim_dia_layout</b>.
 */
public final class FragmentUnlockAnimDiaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGotoLearn;

  @NonNull
  public final LottieAnimationView lottieView;

  private FragmentUnlockAnimDiaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGotoLearn, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.btnGotoLearn = btnGotoLearn;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockAnimDiaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are generated and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockAnimDiaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root is attached at most once, by
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_unlock_anim_dia_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockAnimDiaLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnGotoLearn;
      // If both views are missing, only btnGotoLearn is reported, because its check comes first.
      Button btnGotoLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoLearn == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentUnlockAnimDiaLayoutBinding((ConstraintLayout) rootView, btnGotoLearn,
          lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
