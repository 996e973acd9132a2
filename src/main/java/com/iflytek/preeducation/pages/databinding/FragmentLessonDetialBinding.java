/*
 * Wraps one inflated lesson detail layout, whose root must be a ConstraintLayout, and exposes its
 * child views as final fields so callers need no repeated lookups. Both inflate overloads end in
 * bind. bind finds each child by id and checks the required ones in field order. It then either
 * builds the immutable binding through the private constructor or throws a NullPointerException
 * naming the first absent id. The pad text view is the only child allowed to be null; every other
 * field is non-null once construction succeeds.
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
import com.iflytek.preeducation.pages.R;
import com.iflytek.preeducation.view.CheckableImageView;
import com.iflytek.preeducation.view.RegionClickView;

public final class FragmentLessonDetialBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final CheckableImageView bookView;

  @NonNull
  public final LottieAnimationView lottieBreath;

  @NonNull
  public final LottieAnimationView lottieLine;

  /**
   * Null when the bound layout has no view with the pad id, so callers must check it before use.
   */
  @Nullable
  public final TextView pad;

  @NonNull
  public final CheckableImageView pictureView;

  @NonNull
  public final RegionClickView readTogetherView;

  @NonNull
  public final CheckableImageView reportView;

  @NonNull
  public final CheckableImageView speakerView;

  @NonNull
  public final ImageView startView;

  @NonNull
  public final TextView titleView;

  private FragmentLessonDetialBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView backView, @NonNull CheckableImageView bookView,
                                      @NonNull LottieAnimationView lottieBreath,
                                      @NonNull LottieAnimationView lottieLine, @Nullable TextView pad,
                                      @NonNull CheckableImageView pictureView,
                                      @NonNull RegionClickView readTogetherView,
                                      @NonNull CheckableImageView reportView,
                                      @NonNull CheckableImageView speakerView, @NonNull ImageView startView,
                                      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backView = backView;
    this.bookView = bookView;
    this.lottieBreath = lottieBreath;
    this.lottieLine = lottieLine;
    this.pad = pad;
    this.pictureView = pictureView;
    this.readTogetherView = readTogetherView;
    this.reportView = reportView;
    this.speakerView = speakerView;
    this.startView = startView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static FragmentLessonDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonDetialBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // by hand below because inflating with attach set to true would return the parent instead of
    // the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_lesson_detial, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonDetialBinding bind(@NonNull View rootView) {
    // Assigned before each required lookup so that, after a break out of the labeled block, it
    // holds the id of the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several required views are absent the error names the
      // first. A view with the right id but an incompatible class fails the assignment with a
      // ClassCastException.
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bookView;
      CheckableImageView bookView = ViewBindings.findChildViewById(rootView, id);
      if (bookView == null) {
        break missingId;
      }

      id = R.id.lottieBreath;
      LottieAnimationView lottieBreath = ViewBindings.findChildViewById(rootView, id);
      if (lottieBreath == null) {
        break missingId;
      }

      id = R.id.lottieLine;
      LottieAnimationView lottieLine = ViewBindings.findChildViewById(rootView, id);
      if (lottieLine == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      TextView pad = ViewBindings.findChildViewById(rootView, R.id.pad);

      // The pad lookup leaves id at lottieLine's value, which is harmless because no break can
      // happen between the two.
      id = R.id.pictureView;
      CheckableImageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.readTogetherView;
      RegionClickView readTogetherView = ViewBindings.findChildViewById(rootView, id);
      if (readTogetherView == null) {
        break missingId;
      }

      id = R.id.reportView;
      CheckableImageView reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.speakerView;
      CheckableImageView speakerView = ViewBindings.findChildViewById(rootView, id);
      if (speakerView == null) {
        break missingId;
      }

      id = R.id.startView;
      ImageView startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when every required view was found; the cast assumes the view passed to bind
      // is a ConstraintLayout.
      return new FragmentLessonDetialBinding((ConstraintLayout) rootView, backView, bookView,
          lottieBreath, lottieLine, pad, pictureView, readTogetherView, reportView, speakerView,
          startView, titleView);
    }
    // Example: if only titleView is absent, all earlier checks pass and id ends as R.id.titleView.
    // The message then carries its full package:type/entry name, ending in id/titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
