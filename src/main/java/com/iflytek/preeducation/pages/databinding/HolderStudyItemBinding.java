/*
 * Binds a list-item layout whose ConstraintLayout root holds a shaped image, a lock container, a
 * rating image and a title text. inflate creates the layout and passes its root to bind. bind
 * resolves the four children by id in a fixed order and either builds the holder or throws, naming
 * the first one absent.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.iflytek.preeducation.pages.R;

public final class HolderStudyItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers reach the item root only through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final RelativeLayout lockView;

  @NonNull
  public final ImageView rating;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, which supplies children it has already checked for null.
   */
  private HolderStudyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iv, @NonNull RelativeLayout lockView, @NonNull ImageView rating,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.lockView = lockView;
    this.rating = rating;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStudyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStudyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root takes its layout params from parent
    // while the addView below stays under the attachToParent flag. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.holder_study_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStudyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the missing child. For
    // example, it holds R.id.rating when iv and lockView were found but rating was not.
    missingId: {
      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lockView;
      RelativeLayout lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.rating;
      ImageView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException at this cast, even after
      // all four lookups succeeded.
      return new HolderStudyItemBinding((ConstraintLayout) rootView, iv, lockView, rating, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
