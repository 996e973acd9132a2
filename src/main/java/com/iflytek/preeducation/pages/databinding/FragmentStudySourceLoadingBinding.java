/*
 * Wraps a ConstraintLayout tree holding a DownloadButton and a StudyToolbar, both required.
 * inflate builds the tree, and bind verifies the two ids in order before constructing, throwing
 * with the first missing id's name.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;
import com.iflytek.preeducation.view.DownloadButton;
import com.iflytek.preeducation.view.StudyToolbar;

/**
 * <p>This class holds references to views from view hierarchy of the android resource file
 * <b>R.layout.fragment_study_source_loading</b>.
 */
public final class FragmentStudySourceLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadButton downloadButton;

  /**
   * FragmentStudyHomeLayoutBinding binds the same id constant toolbarView as a ConstraintLayout.
   * Here it must be a StudyToolbar, which the cast in bind enforces.
   */
  @NonNull
  public final StudyToolbar toolbarView;

  private FragmentStudySourceLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadButton downloadButton, @NonNull StudyToolbar toolbarView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudySourceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudySourceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. When attachToParent is true, the addView below attaches the
    // root once, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_study_source_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudySourceLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If downloadButton is missing, id stays R.id.downloadButton and toolbarView is never
      // searched, so only the first gap is reported.
      id = R.id.downloadButton;
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      StudyToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new FragmentStudySourceLoadingBinding((ConstraintLayout) rootView, downloadButton,
          toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
