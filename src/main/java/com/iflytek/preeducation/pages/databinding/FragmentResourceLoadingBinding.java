/*
 * Holds direct references to the back button, download button, stars image and two text views of
 * the fragment_resource_loading layout. inflate creates the tree and passes the root to bind,
 * which looks up all five views and fails fast with the resource name of the first one that is
 * absent. A returned binding has no null fields.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;
import com.iflytek.preeducation.view.DownloadButton;

public final class FragmentResourceLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final ImageView stars;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private, so only bind creates instances, and every argument has already passed its null check.
   */
  private FragmentResourceLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull DownloadButton download, @NonNull ImageView stars,
      @NonNull TextView titleView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.backView = backView;
    this.download = download;
    this.stars = stars;
    this.titleView = titleView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is left to the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_resource_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceLoadingBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the throw after a break reports the view that failed.
    int id;
    // A break jumps out of the block before the constructor call; lookups run in field order, so
    // with both download and tvLabel absent only download is reported.
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.download;
      DownloadButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.stars;
      ImageView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentResourceLoadingBinding((ConstraintLayout) rootView, backView, download,
          stars, titleView, tvLabel);
    }
    // Builds the message from the resource name of the failing id and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
