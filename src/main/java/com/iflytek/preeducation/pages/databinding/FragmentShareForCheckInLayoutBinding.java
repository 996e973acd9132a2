/*
 * Holds direct references to the views of the fragment_share_for_check_in_layout layout: four
 * constraint groups, lesson and user images, a rating view, a list and many text views. Unlike the
 * other layouts here, its root is a LinearLayout. inflate creates the tree and passes the root to
 * bind, which looks up twenty-two views in a fixed order and throws on the first missing one,
 * giving its resource name. A returned binding therefore has every field set to a non-null view,
 * and the fields never change after construction.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.iflytek.preeducation.pages.R;
import com.iflytek.preeducation.view.RatingForCkiShare;

public final class FragmentShareForCheckInLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout group1;

  @NonNull
  public final ConstraintLayout group2;

  @NonNull
  public final ConstraintLayout group3;

  @NonNull
  public final ConstraintLayout group4;

  @NonNull
  public final ShapeableImageView ivLessonImg;

  @NonNull
  public final ImageView ivSection;

  @NonNull
  public final RatingForCkiShare rating;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final ShapeableImageView sivUserLogo;

  @NonNull
  public final LinearLayout tvGroup;

  @NonNull
  public final TextView tvHitRate;

  @NonNull
  public final TextView tvLearnCharCount;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvPracticeCount;

  @NonNull
  public final TextView tvPracticeLabel;

  @NonNull
  public final TextView tvRateLabel;

  @NonNull
  public final TextView tvTestDuration;

  @NonNull
  public final TextView tvTestLabel;

  @NonNull
  public final TextView tvTextUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserFlag;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, with twenty-three parameters whose order must match the arguments in bind; many share
   * the TextView type, so swapping two would compile but wire views to the wrong fields.
   */
  private FragmentShareForCheckInLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout group1, @NonNull ConstraintLayout group2,
      @NonNull ConstraintLayout group3, @NonNull ConstraintLayout group4,
      @NonNull ShapeableImageView ivLessonImg, @NonNull ImageView ivSection,
      @NonNull RatingForCkiShare rating, @NonNull RecyclerView rlv,
      @NonNull ShapeableImageView sivUserLogo, @NonNull LinearLayout tvGroup,
      @NonNull TextView tvHitRate, @NonNull TextView tvLearnCharCount,
      @NonNull TextView tvLessonName, @NonNull TextView tvPracticeCount,
      @NonNull TextView tvPracticeLabel, @NonNull TextView tvRateLabel,
      @NonNull TextView tvTestDuration, @NonNull TextView tvTestLabel,
      @NonNull TextView tvTextUnit, @NonNull TextView tvTitle, @NonNull TextView tvUserFlag,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.ivLessonImg = ivLessonImg;
    this.ivSection = ivSection;
    this.rating = rating;
    this.rlv = rlv;
    this.sivUserLogo = sivUserLogo;
    this.tvGroup = tvGroup;
    this.tvHitRate = tvHitRate;
    this.tvLearnCharCount = tvLearnCharCount;
    this.tvLessonName = tvLessonName;
    this.tvPracticeCount = tvPracticeCount;
    this.tvPracticeLabel = tvPracticeLabel;
    this.tvRateLabel = tvRateLabel;
    this.tvTestDuration = tvTestDuration;
    this.tvTestLabel = tvTestLabel;
    this.tvTextUnit = tvTextUnit;
    this.tvTitle = tvTitle;
    this.tvUserFlag = tvUserFlag;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareForCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareForCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_share_for_check_in_layout, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareForCheckInLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Every lookup that returns null breaks here, skipping the constructor and reaching the throw
    // after the block; there is no optional view, so all twenty-two must exist.
    missingId: {
      id = R.id.group1;
      // The lookup searches the view tree under rootView, and the variable's type sets the cast,
      // so a view of the wrong class fails with ClassCastException rather than returning null.
      ConstraintLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      ConstraintLayout group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      ConstraintLayout group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group4;
      ConstraintLayout group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.ivLessonImg;
      ShapeableImageView ivLessonImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLessonImg == null) {
        break missingId;
      }

      id = R.id.ivSection;
      ImageView ivSection = ViewBindings.findChildViewById(rootView, id);
      if (ivSection == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingForCkiShare rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.sivUserLogo;
      ShapeableImageView sivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (sivUserLogo == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      // tvGroup is bound as a LinearLayout, not a TextView, so it must be a LinearLayout in the
      // layout or the cast fails.
      LinearLayout tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvHitRate;
      TextView tvHitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHitRate == null) {
        break missingId;
      }

      id = R.id.tvLearnCharCount;
      TextView tvLearnCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnCharCount == null) {
        break missingId;
      }

      id = R.id.tvLessonName;
      TextView tvLessonName = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonName == null) {
        break missingId;
      }

      id = R.id.tvPracticeCount;
      TextView tvPracticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeCount == null) {
        break missingId;
      }

      id = R.id.tvPracticeLabel;
      TextView tvPracticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeLabel == null) {
        break missingId;
      }

      id = R.id.tvRateLabel;
      TextView tvRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLabel == null) {
        break missingId;
      }

      id = R.id.tvTestDuration;
      TextView tvTestDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDuration == null) {
        break missingId;
      }

      id = R.id.tvTestLabel;
      TextView tvTestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTestLabel == null) {
        break missingId;
      }

      id = R.id.tvTextUnit;
      TextView tvTextUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTextUnit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserFlag;
      TextView tvUserFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFlag == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentShareForCheckInLayoutBinding((LinearLayout) rootView, group1, group2,
          group3, group4, ivLessonImg, ivSection, rating, rlv, sivUserLogo, tvGroup, tvHitRate,
          tvLearnCharCount, tvLessonName, tvPracticeCount, tvPracticeLabel, tvRateLabel,
          tvTestDuration, tvTestLabel, tvTextUnit, tvTitle, tvUserFlag, tvUserName);
    }
    // Only the first failure in lookup order is reported; if both group3 and tvUserName are
    // missing, the message ends in id/group3, because group3 is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
