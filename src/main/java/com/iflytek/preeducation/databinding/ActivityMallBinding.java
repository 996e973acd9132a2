/*
 * Wraps the FrameLayout root of the activity_mall layout. The layout names no child views, so
 * binding is only a null check and a cast.
 */
package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.iflytek.preeducation.R;

import java.util.Objects;

public final class ActivityMallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityMallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root. A requested attach is done
    // afterwards by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message "rootView"; a root that is not a
    // FrameLayout throws ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new ActivityMallBinding((FrameLayout) rootView);
  }
}
