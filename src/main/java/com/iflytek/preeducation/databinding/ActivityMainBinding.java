/*
 * Binds the activity_main layout: a LinearLayout root holding a FrameLayout with id container, a
 * TextView with id index_tip and a ProgressBar with id progress. inflate creates the tree and
 * passes it to bind, which finds the three children by id and returns only once all are found.
 */
package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id container must be a FrameLayout; a view of another type found under that id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView indexTip;

  @NonNull
  public final ProgressBar progress;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView indexTip, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.container = container;
    this.indexTip = indexTip;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, not the parent, so bind sees
    // the right view. Attaching is done by addView, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.index_tip;
      TextView indexTip = ViewBindings.findChildViewById(rootView, id);
      if (indexTip == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, container, indexTip, progress);
    }
    // Only the first missing id is reported, in the order container, index_tip, progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
