/*
 * Binds the weex check-in layout, rooted at a ConstraintLayout, to nineteen required child views:
 * twelve TextViews, two ImageViews, two nested ConstraintLayouts, two Guidelines and a ViewPager2.
 * Both inflate overloads create the tree and forward it to bind. bind searches for each id in
 * declaration order and returns a populated binding, or throws a NullPointerException naming the
 * first id that is absent. All fields are final and assigned once by the private constructor, so
 * each instance is tied to exactly one view tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.iflytek.preeducation.pages.R;

/**
 * Obtained only through bind or inflate; the private constructor stores whatever it is given,
 * relying on bind to have rejected nulls first.
 */
public final class FragmentCheckInWeexLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout, matching the cast performed in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ConstraintLayout banner;

  /**
   * One of two Guidelines along with centerLine. Both are required, and bind looks up barrage
   * first, so a layout lacking both reports barrage in its exception.
   */
  @NonNull
  public final Guideline barrage;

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
   * Held only as a reference; this class attaches no adapter and sets no page.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCheckInWeexLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull ConstraintLayout banner, @NonNull Guideline barrage,
      @NonNull Guideline centerLine, @NonNull ConstraintLayout goCheckIn,
      @NonNull ImageView ivGift, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvBabyInfo, @NonNull TextView tvCheckIn,
      @NonNull TextView tvChecked, @NonNull TextView tvDate, @NonNull TextView tvLearnChar,
      @NonNull TextView tvPlan, @NonNull TextView tvSpeak, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalLearn, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.banner = banner;
    this.barrage = barrage;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInWeexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the inflated root has no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInWeexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params here. The actual attach
    // is the addView below, taken only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_check_in_weex_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate call ends in bind, so inflated trees and trees bound directly go through the
    // same required-view checks.
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInWeexLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups follow field order, backView through viewPager. id is set before each search, so
      // on a break it identifies the view that was just missed, not one found earlier.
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

      id = R.id.barrage;
      Guideline barrage = ViewBindings.findChildViewById(rootView, id);
      if (barrage == null) {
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

      // Reached only when all nineteen lookups returned non-null. The cast expects the layout's
      // root to be a ConstraintLayout; another root class throws ClassCastException instead of the
      // missing-view error.
      return new FragmentCheckInWeexLayoutBinding((ConstraintLayout) rootView, backView, banner,
          barrage, centerLine, goCheckIn, ivGift, tv1, tv2, tv3, tvBabyInfo, tvCheckIn, tvChecked,
          tvDate, tvLearnChar, tvPlan, tvSpeak, tvTitle, tvTotalLearn, viewPager);
    }
    // Example: if everything through tvPlan is found but tvSpeak is not, id holds R.id.tvSpeak at
    // the break, and the message ends with its resource name, of the form package:id/tvSpeak.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
