/*
 * Binds the downloading dialog's layout to typed fields. inflate builds the view tree from the
 * layout and passes it to bind, which looks up the close icon, close container, progress bar and
 * progress text by id, and getRoot returns the root. bind fails at once, naming the first view it
 * cannot find.
 */
package com.iflytek.library_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.library_common.R;

public final class CommonDialogDownloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout closeRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  private CommonDialogDownloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull FrameLayout closeRoot, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.closeRoot = closeRoot;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params apply, then adds the view
    // itself when asked; a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.common_dialog_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogDownloadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labelled block leaves id
    // on the missing view, and the message names that resource, for example close_root when only
    // that child is absent.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }
      id = R.id.close_root;
      FrameLayout closeRoot = ViewBindings.findChildViewById(rootView, id);
      if (closeRoot == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CommonDialogDownloadingBinding((ConstraintLayout) rootView, closeIv, closeRoot,
          progressBar, progressTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
