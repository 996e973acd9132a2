/*
 * Binds the check-in layout, rooted at a FrameLayout, to typed references for nineteen required
 * child views: twelve TextViews, two ImageViews, two nested ConstraintLayouts, a Guideline, a
 * LottieAnimationView and a ViewPager2. Both inflate overloads build the tree and forward it to
 * bind. bind resolves each id in declaration order and returns a fully populated binding, or it
 * throws a NullPointerException that names the first id it could not find. Every field is final
 * and set once in the private constructor, so an instance refers only to the tree it was built
 * from. Binding a different tree requires another call to bind.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.iflytek.preeducation.pages.R;

/**
 * Instances come only from bind, because the constructor is private and does no checks of its own;
 * it relies on bind having rejected every null lookup before it is called.
 */
public final class FragmentCheckInLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed FrameLayout because bind casts the root
   * it receives to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ConstraintLayout banner;

  /**
   * A Guideline only positions sibling views inside a ConstraintLayout, yet it is still a required
   * id here: removing it from the layout makes bind throw like any other absent view.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final ConstraintLayout goCheckIn;

  @NonNull
  public final ImageView ivGift;

  /**
   * Looked up with the same generic id search as the plain views; bind treats it as required, so
   * the layout must keep this id for binding to succeed.
   */
  @NonNull
  public final LottieAnimationView lottieBreath;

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
   * Held as a plain reference; this class sets no adapter and no current page on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCheckInLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView backView,
      @NonNull ConstraintLayout banner, @NonNull Guideline centerLine,
      @NonNull ConstraintLayout goCheckIn, @NonNull ImageView ivGift,
      @NonNull LottieAnimationView lottieBreath, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvBabyInfo, @NonNull TextView tvCheckIn,
      @NonNull TextView tvChecked, @NonNull TextView tvDate, @NonNull TextView tvLearnChar,
      @NonNull TextView tvPlan, @NonNull TextView tvSpeak, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalLearn, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.banner = banner;
    this.centerLine = centerLine;
    this.goCheckIn = goCheckIn;
    this.ivGift = ivGift;
    this.lottieBreath = lottieBreath;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the returned root has no parent layout params and is not in any
    // hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from the
    // parent without attaching. The attach happens just below, and only when asked. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_check_in_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so freshly inflated trees get the same required-view checks
    // as trees handed straight to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in field order, from backView through viewPager. id is reassigned before each
      // search so that, at any break, it names the view that was just missed rather than an
      // earlier one that was found.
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

      id = R.id.lottieBreath;
      LottieAnimationView lottieBreath = ViewBindings.findChildViewById(rootView, id);
      if (lottieBreath == null) {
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

      // Reached only when all nineteen lookups returned non-null. The cast assumes the layout's
      // root is a FrameLayout; any other root class throws ClassCastException instead of the
      // missing-view error.
      return new FragmentCheckInLayoutBinding((FrameLayout) rootView, backView, banner, centerLine,
          goCheckIn, ivGift, lottieBreath, tv1, tv2, tv3, tvBabyInfo, tvCheckIn, tvChecked, tvDate,
          tvLearnChar, tvPlan, tvSpeak, tvTitle, tvTotalLearn, viewPager);
    }
    // Example: if every view through tvDate is present but tvLearnChar is not, id still holds
    // R.id.tvLearnChar, and the exception message ends with its full resource name, of the form
    // package:id/tvLearnChar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
