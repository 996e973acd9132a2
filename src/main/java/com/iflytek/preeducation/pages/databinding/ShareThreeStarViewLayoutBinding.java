/*
 * Wraps a layout that exposes no child views, only its root. inflate adds the layout's contents
 * into the given non-null parent and binds that parent as the root.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.iflytek.preeducation.pages.R;

import java.util.Objects;

/**
 * A view binding class for the layout.
 */
public final class ShareThreeStarViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShareThreeStarViewLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareThreeStarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because inflate has no other place to put the layout's
    // views.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.share_three_star_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ShareThreeStarViewLayoutBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so the only failure bind can report is a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShareThreeStarViewLayoutBinding(rootView);
  }
}
