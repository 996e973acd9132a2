/*
 * Binding for a layout whose root view is a RadioButton and which has no child views to look up.
 * The inflate overloads create the view unattached, optionally add it to a parent, and then pass
 * it to bind. bind casts the root to RadioButton, which is why getRoot can return that type.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.iflytek.preeducation.pages.R;

/**
 * A view binding class for the layout.
 */
public final class StudyHomeTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private StudyHomeTabLayoutBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater only creates the view, and attaching happens
    // separately through addView below, so that root is always the inflated RadioButton rather
    // than the parent.
    View root = inflater.inflate(R.layout.study_home_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyHomeTabLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires rootView to actually be a RadioButton; any other view type fails with a
    // ClassCastException.
    return new StudyHomeTabLayoutBinding((RadioButton) rootView);
  }
}
