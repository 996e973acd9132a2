/*
 * Binds a small layout with an image view and two text views over a ConstraintLayout root. bind
 * resolves ivNap, tvClose and tvTime in that order. It either returns a binding whose three fields
 * are all non-null or throws a NullPointerException carrying the resource name of the first id it
 * could not find. Both inflate overloads end in bind.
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

import com.iflytek.preeducation.pages.R;

public final class FragmentNapLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNap;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private FragmentNapLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNap,
                                   @NonNull TextView tvClose, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivNap = ivNap;
    this.tvClose = tvClose;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNapLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned, then attached by hand when asked. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nap_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNapLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block to the shared error path, with id naming the
    // failed lookup.
    missingId: {
      id = R.id.ivNap;
      ImageView ivNap = ViewBindings.findChildViewById(rootView, id);
      if (ivNap == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout.
      return new FragmentNapLayoutBinding((ConstraintLayout) rootView, ivNap, tvClose, tvTime);
    }
    // Example: with ivNap found but tvClose missing, the second check breaks and id is
    // R.id.tvClose. The message names tvClose even if tvTime is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
