/*
 * Keeps thirteen required views of one inflated layout, rooted at a ConstraintLayout, as public
 * final fields; among them are several custom views, a Guideline and a ShapeableImageView. inflate
 * creates the tree and delegates to bind. bind looks up all thirteen ids in a fixed sequence and
 * throws on the first absent one, so the private constructor only ever sees non-null views.
 * Callers then work with the fields directly and use getRoot as the view to show.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.iflytek.preeducation.pages.R;
import com.iflytek.preeducation.view.BambooView;
import com.iflytek.preeducation.view.CheckableImageView;
import com.iflytek.preeducation.view.PhoneticTextView;
import com.iflytek.preeducation.view.ThreeStarView;

/**
 * <p>This class holds references to views from view hierarchy of the android resource file
 * <b>R.layout.fragment_study_result</b>.
 */
public final class FragmentStudyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final BambooView bambooView;

  /**
   * A Guideline is a ConstraintLayout helper view that takes part in layout without drawing, yet
   * it is looked up and checked like any other child.
   */
  @NonNull
  public final Guideline centerGuideLine;

  @NonNull
  public final ImageView challengeAgain;

  @NonNull
  public final ImageView completeView;

  @NonNull
  public final ShapeableImageView lessonCover;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PhoneticTextView phoneticView;

  @NonNull
  public final RelativeLayout playContainer;

  @NonNull
  public final CheckableImageView playView;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final ThreeStarView threeStarView;

  @NonNull
  public final PhoneticTextView titlePhoneticView;

  /**
   * Parameter order here must match the argument order in bind's final constructor call, because
   * several parameters share a type. Swapping two ImageView arguments, or the two PhoneticTextView
   * ones, would still compile.
   */
  private FragmentStudyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull BambooView bambooView,
      @NonNull Guideline centerGuideLine, @NonNull ImageView challengeAgain,
      @NonNull ImageView completeView, @NonNull ShapeableImageView lessonCover,
      @NonNull LinearLayout linearLayout, @NonNull PhoneticTextView phoneticView,
      @NonNull RelativeLayout playContainer, @NonNull CheckableImageView playView,
      @NonNull ImageView shareView, @NonNull ThreeStarView threeStarView,
      @NonNull PhoneticTextView titlePhoneticView) {
    this.rootView = rootView;
    this.backView = backView;
    this.bambooView = bambooView;
    this.centerGuideLine = centerGuideLine;
    this.challengeAgain = challengeAgain;
    this.completeView = completeView;
    this.lessonCover = lessonCover;
    this.linearLayout = linearLayout;
    this.phoneticView = phoneticView;
    this.playContainer = playContainer;
    this.playView = playView;
    this.shareView = shareView;
    this.threeStarView = threeStarView;
    this.titlePhoneticView = titlePhoneticView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object bind received, typed as ConstraintLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentStudyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are built for the root from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, when given, only supplies layout params for the root,
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_study_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order below, which decides which name the exception reports. If
      // bambooView and shareView are both absent, id is R.id.bambooView at the break and shareView
      // is never searched.
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bambooView;
      BambooView bambooView = ViewBindings.findChildViewById(rootView, id);
      if (bambooView == null) {
        break missingId;
      }

      id = R.id.centerGuideLine;
      Guideline centerGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideLine == null) {
        break missingId;
      }

      id = R.id.challengeAgain;
      ImageView challengeAgain = ViewBindings.findChildViewById(rootView, id);
      if (challengeAgain == null) {
        break missingId;
      }

      id = R.id.completeView;
      ImageView completeView = ViewBindings.findChildViewById(rootView, id);
      if (completeView == null) {
        break missingId;
      }

      id = R.id.lessonCover;
      // The assignment casts to ShapeableImageView, so a plain ImageView under this id throws
      // ClassCastException instead of breaking out of the block.
      ShapeableImageView lessonCover = ViewBindings.findChildViewById(rootView, id);
      if (lessonCover == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.phoneticView;
      // phoneticView and titlePhoneticView share the type PhoneticTextView but use distinct ids,
      // and each is checked on its own.
      PhoneticTextView phoneticView = ViewBindings.findChildViewById(rootView, id);
      if (phoneticView == null) {
        break missingId;
      }

      id = R.id.playContainer;
      RelativeLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.playView;
      CheckableImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.shareView;
      ImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.threeStarView;
      ThreeStarView threeStarView = ViewBindings.findChildViewById(rootView, id);
      if (threeStarView == null) {
        break missingId;
      }

      id = R.id.titlePhoneticView;
      PhoneticTextView titlePhoneticView = ViewBindings.findChildViewById(rootView, id);
      if (titlePhoneticView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast throws ClassCastException
      // if bind receives a view that is not a ConstraintLayout.
      return new FragmentStudyResultBinding((ConstraintLayout) rootView, backView, bambooView,
          centerGuideLine, challengeAgain, completeView, lessonCover, linearLayout, phoneticView,
          playContainer, playView, shareView, threeStarView, titlePhoneticView);
    }
    // Resolved only on failure, so the resource-name lookup costs nothing on the normal path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
