/*
 * Binds a layout whose root is a LinearLayout holding two ImageViews that are looked up by id. The
 * inflate overloads create the view without attaching it, add it to the parent only when asked,
 * and then call bind. bind resolves backView, then sectionView, and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

/**
 * A view binding class for the layout.
 */
public final class StudyToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView sectionView;

  private StudyToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
      @NonNull ImageView sectionView) {
    this.rootView = rootView;
    this.backView = backView;
    this.sectionView = sectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout's own root view. This is the
    // view that bind casts to LinearLayout, whether or not it is added to parent afterwards.
    View root = inflater.inflate(R.layout.study_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyToolbarLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path below can name whichever one was
    // missing.
    int id;
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.sectionView;
      ImageView sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. The cast assumes the root of the inflated
      // layout, or of any view passed to bind, is a LinearLayout.
      return new StudyToolbarLayoutBinding((LinearLayout) rootView, backView, sectionView);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
