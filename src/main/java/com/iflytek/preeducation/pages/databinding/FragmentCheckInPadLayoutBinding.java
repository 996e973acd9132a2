/*
 * Binds the pad check-in layout, whose root is a LinearLayout, to eighteen required child views:
 * twelve TextViews, two ImageViews, two nested ConstraintLayouts, a Guideline and a ViewPager2.
 * inflate builds the tree and forwards it to bind. bind resolves every id in a fixed order and
 * either returns the populated binding or throws a NullPointerException naming the first absent
 * id. The references are set once in the private constructor and never reassigned, so a binding
 * stays tied to the tree passed to bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.iflytek.preeducation.pages.R;

/**
 * Constructed only by bind, which guarantees that every argument reaching the private constructor
 * is non-null.
 */
public final class FragmentCheckInPadLayoutBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind, so getRoot hands callers that type without a
   * further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ConstraintLayout banner;

  /**
   * A Guideline positions other views and is not drawn, but it is still a required id: bind throws
   * if the layout drops it.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final ConstraintLayout goCheckIn;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBabyInfo;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvChecked;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLearnChar;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalLearn;

  /**
   * Held only as a reference; this class sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCheckInPadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backView, @NonNull ConstraintLayout banner, @NonNull Guideline centerLine,
      @NonNull ConstraintLayout goCheckIn, @NonNull ImageView ivGift, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvBabyInfo,
      @NonNull TextView tvCheckIn, @NonNull TextView tvChecked, @NonNull TextView tvDate,
      @NonNull TextView tvLearnChar, @NonNull TextView tvPlan, @NonNull TextView tvSpeak,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalLearn, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.banner = banner;
    this.centerLine = centerLine;
    this.goCheckIn = goCheckIn;
    this.ivGift = ivGift;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBabyInfo = tvBabyInfo;
    this.tvCheckIn = tvCheckIn;
    this.tvChecked = tvChecked;
    this.tvDate = tvDate;
    this.tvLearnChar = tvLearnChar;
    this.tvPlan = tvPlan;
    this.tvSpeak = tvSpeak;
    this.tvTitle = tvTitle;
    this.tvTotalLearn = tvTotalLearn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInPadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInPadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater only reads layout params from parent.
    // Attaching is done explicitly below, and only when attachToParent is true, which also
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_check_in_pad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths converge on bind, so a tree from this layout and an externally supplied
    // tree pass the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInPadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Views are searched for in field order, backView first and viewPager last. id is updated
      // before each search, so a break leaves it naming the one view that was just missed.
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.banner;
      ConstraintLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.centerLine;
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.goCheckIn;
      ConstraintLayout goCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (goCheckIn == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvBabyInfo;
      TextView tvBabyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyInfo == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvChecked;
      TextView tvChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvChecked == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLearnChar;
      TextView tvLearnChar = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnChar == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvSpeak;
      TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalLearn;
      TextView tvTotalLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLearn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast requires the root to be a
      // LinearLayout; any other root class raises ClassCastException here rather than the
      // missing-view error.
      return new FragmentCheckInPadLayoutBinding((LinearLayout) rootView, backView, banner,
          centerLine, goCheckIn, ivGift, tv1, tv2, tv3, tvBabyInfo, tvCheckIn, tvChecked, tvDate,
          tvLearnChar, tvPlan, tvSpeak, tvTitle, tvTotalLearn, viewPager);
    }
    // Example: if backView, banner and centerLine are found but goCheckIn is not, id equals
    // R.id.goCheckIn at the break, and the message ends with a resource name of the form
    // package:id/goCheckIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
