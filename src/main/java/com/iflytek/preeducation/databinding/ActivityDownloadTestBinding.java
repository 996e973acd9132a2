/*
 * Holds typed references to the three Button views of the activity_download_test layout and its
 * ConstraintLayout root. Either inflate overload builds the view tree and hands it to bind. bind
 * can also be called directly on a tree inflated elsewhere; it finds each child by id and builds
 * an immutable holder, or throws if any is absent.
 */
package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.R;

public final class ActivityDownloadTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button jumpBtn;

  @NonNull
  public final Button startDownload;

  @NonNull
  public final Button stopDownload;

  private ActivityDownloadTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button jumpBtn,
      @NonNull Button startDownload, @NonNull Button stopDownload) {
    this.rootView = rootView;
    this.jumpBtn = jumpBtn;
    this.startDownload = startDownload;
    this.stopDownload = stopDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater makes no parent-based layout params for the root until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps inflate returning this layout's own root rather than the
    // parent, so bind gets the right tree. A requested attach is then done by addView, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_download_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.jump_btn;
      Button jumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (jumpBtn == null) {
        break missingId;
      }

      id = R.id.start_download;
      Button startDownload = ViewBindings.findChildViewById(rootView, id);
      if (startDownload == null) {
        break missingId;
      }

      id = R.id.stop_download;
      Button stopDownload = ViewBindings.findChildViewById(rootView, id);
      if (stopDownload == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityDownloadTestBinding((ConstraintLayout) rootView, jumpBtn, startDownload,
          stopDownload);
    }
    // getResourceName gives the full package:type/entry name. If both start_download and
    // stop_download are absent, start_download is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
