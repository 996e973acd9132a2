/*
 * Collects a Button, an ImageView and two TextView children of the activity_launch_ad layout,
 * under its ConstraintLayout root, into one immutable holder. Callers either inflate the layout
 * here, which forwards the new tree to bind, or call bind on an existing tree. bind checks
 * btnDetail, ivAd, tvAdMark and tvCountdown in that order and fails on the first one absent.
 */
package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.R;

public final class ActivityLaunchAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvAdMark;

  @NonNull
  public final TextView tvCountdown;

  private ActivityLaunchAdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDetail,
      @NonNull ImageView ivAd, @NonNull TextView tvAdMark, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.ivAd = ivAd;
    this.tvAdMark = tvAdMark;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no parent-based layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps inflate returning the layout root rather than the parent,
    // so bind always receives this layout's own tree. Attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_launch_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDetail;
      Button btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.ivAd;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tvAdMark;
      TextView tvAdMark = ViewBindings.findChildViewById(rootView, id);
      if (tvAdMark == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityLaunchAdBinding((ConstraintLayout) rootView, btnDetail, ivAd, tvAdMark,
          tvCountdown);
    }
    // The message carries the full resource name of the failing id; for example, a tree lacking
    // both ivAd and tvCountdown reports ivAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
