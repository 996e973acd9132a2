/*
 * Binding for view_three_star_view_layout that holds no child references, only a root view.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.iflytek.preeducation.pages.R;

public final class ViewThreeStarViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewThreeStarViewLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThreeStarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the binding's root is
    // parent itself rather than a new view; both methods reject null arguments with a
    // NullPointerException naming the parameter.
    inflater.inflate(R.layout.view_three_star_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewThreeStarViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewThreeStarViewLayoutBinding(rootView);
  }
}
