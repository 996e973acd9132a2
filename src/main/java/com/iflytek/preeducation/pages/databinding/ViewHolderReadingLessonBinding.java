/*
 * Binds a layout whose root is a ConstraintLayout and which holds nine required child views. These
 * are several ImageViews, a Material ShapeableImageView, a Lottie LottieAnimationView, a nested
 * ConstraintLayout and a TextView. The inflate overloads create the root unattached, add it to a
 * parent on request, and then call bind. bind resolves all nine ids in a fixed order and builds
 * the binding only if every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id, so an instance never holds a null field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.iflytek.preeducation.pages.R;

/**
 * A view binding class for the layout.
 */
public final class ViewHolderReadingLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView freeMark;

  /**
   * Typed as ShapeableImageView, so the view under this id must be that class or a subclass of it.
   */
  @NonNull
  public final ShapeableImageView lessonImg;

  @NonNull
  public final ImageView ratingCover;

  @NonNull
  public final ImageView ratingTop;

  /**
   * Typed as the Lottie animation view, so the layout must declare that class under this id.
   */
  @NonNull
  public final LottieAnimationView shineView;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout television;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tvBg;

  @NonNull
  public final ImageView vip;

  private ViewHolderReadingLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView freeMark, @NonNull ShapeableImageView lessonImg,
      @NonNull ImageView ratingCover, @NonNull ImageView ratingTop,
      @NonNull LottieAnimationView shineView, @NonNull ConstraintLayout television,
      @NonNull TextView title, @NonNull ImageView tvBg, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.freeMark = freeMark;
    this.lessonImg = lessonImg;
    this.ratingCover = ratingCover;
    this.ratingTop = ratingTop;
    this.shineView = shineView;
    this.television = television;
    this.title = title;
    this.tvBg = tvBg;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderReadingLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderReadingLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, inflate returns the layout's root ConstraintLayout. Adding
    // it to parent is done explicitly below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_reading_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is freeMark, lessonImg, ratingCover, ratingTop, shineView, television, title, tvBg, vip.
   * If both ratingTop and vip are missing, the exception names ratingTop, because the labeled
   * block is left at the first null.
   */
  @NonNull
  public static ViewHolderReadingLessonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.freeMark;
      // Each lookup's result type comes from the assignment target. A view of the wrong class
      // under an id therefore raises a ClassCastException here, not the missing-id exception.
      ImageView freeMark = ViewBindings.findChildViewById(rootView, id);
      if (freeMark == null) {
        break missingId;
      }

      id = R.id.lessonImg;
      ShapeableImageView lessonImg = ViewBindings.findChildViewById(rootView, id);
      if (lessonImg == null) {
        break missingId;
      }

      id = R.id.ratingCover;
      ImageView ratingCover = ViewBindings.findChildViewById(rootView, id);
      if (ratingCover == null) {
        break missingId;
      }

      id = R.id.ratingTop;
      ImageView ratingTop = ViewBindings.findChildViewById(rootView, id);
      if (ratingTop == null) {
        break missingId;
      }

      id = R.id.shineView;
      LottieAnimationView shineView = ViewBindings.findChildViewById(rootView, id);
      if (shineView == null) {
        break missingId;
      }

      id = R.id.television;
      ConstraintLayout television = ViewBindings.findChildViewById(rootView, id);
      if (television == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBg;
      ImageView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views. The root cast requires a
      // ConstraintLayout.
      return new ViewHolderReadingLessonBinding((ConstraintLayout) rootView, freeMark, lessonImg,
          ratingCover, ratingTop, shineView, television, title, tvBg, vip);
    }
    // The id left from the failed step is turned into its resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
