/*
 * Binds a layout that exposes only its root view and has no child ids to resolve. The inflate
 * overloads create the root unattached, add it to the given parent only when attachToParent is
 * true, and pass it to bind. bind just wraps whatever view it receives, after a null check.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.iflytek.preeducation.pages.R;

/**
 * A view binding class for the layout.
 */
public final class ViewHolderLessonHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewHolderLessonHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLessonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLessonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which is the view that gets
    // wrapped. addView below performs any attaching.
    View root = inflater.inflate(R.layout.view_holder_lesson_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLessonHeaderBinding bind(@NonNull View rootView) {
    // A null argument is the only failure here, because there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHolderLessonHeaderBinding(rootView);
  }
}
