/*
 * Wraps a layout that is only a FrameLayout root with no id-bound children, so binding reduces to
 * a null check and a cast.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.iflytek.preeducation.pages.R;

public final class SampleSentenceViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds just the root, since there are no child fields to fill.
   */
  private SampleSentenceViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleSentenceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleSentenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params, and the root joins it only through the addView below.
    // That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sample_sentence_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleSentenceViewBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the parameter name as its message, before the
    // cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SampleSentenceViewBinding((FrameLayout) rootView);
  }
}
