/*
 * Holds typed references to the eleven views of the fragment_learn layout, including a
 * TextureView, a GestureView, two CheckableImageViews, a SeekBar, a ProgressBar and a
 * StudyToolbar, under a ConstraintLayout root. inflate always inflates detached, optionally adds
 * the root to a parent, then calls bind. bind resolves every child by id in field order and
 * creates the holder only after all eleven are found; the first missing one ends the search and is
 * named in a NullPointerException.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.view.gesture.GestureView;
import com.iflytek.preeducation.pages.R;
import com.iflytek.preeducation.view.CheckableImageView;
import com.iflytek.preeducation.view.StudyToolbar;

public final class FragmentLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView controlBg;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final GestureView gestureView;

  @NonNull
  public final CheckableImageView lockView;

  @NonNull
  public final CheckableImageView playView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final SeekBar seekView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final StudyToolbar toolbarView;

  @NonNull
  public final TextView videoTime;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; all fields are
   * final and stay tied to that one inflated tree.
   */
  private FragmentLearnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView controlBg,
      @NonNull ImageView coverView, @NonNull GestureView gestureView,
      @NonNull CheckableImageView lockView, @NonNull CheckableImageView playView,
      @NonNull ProgressBar progressView, @NonNull SeekBar seekView, @NonNull TextView skipView,
      @NonNull TextureView textureView, @NonNull StudyToolbar toolbarView,
      @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.controlBg = controlBg;
    this.coverView = coverView;
    this.gestureView = gestureView;
    this.lockView = lockView;
    this.playView = playView;
    this.progressView = progressView;
    this.seekView = seekView;
    this.skipView = skipView;
    this.textureView = textureView;
    this.toolbarView = toolbarView;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching is a separate addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id; since lookups follow
    // field order, with controlBg and videoTime both missing the message names controlBg.
    missingId: {
      id = R.id.controlBg;
      // findChildViewById searches below rootView, not rootView itself, and the found view is cast
      // to the local's type, so a view with this id but another class throws ClassCastException
      // here.
      ImageView controlBg = ViewBindings.findChildViewById(rootView, id);
      if (controlBg == null) {
        break missingId;
      }

      id = R.id.coverView;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.gestureView;
      GestureView gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.lockView;
      CheckableImageView lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.playView;
      CheckableImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.seekView;
      SeekBar seekView = ViewBindings.findChildViewById(rootView, id);
      if (seekView == null) {
        break missingId;
      }

      id = R.id.skipView;
      TextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      StudyToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.videoTime;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here, after all children were found.
      return new FragmentLearnBinding((ConstraintLayout) rootView, controlBg, coverView,
          gestureView, lockView, playView, progressView, seekView, skipView, textureView,
          toolbarView, videoTime);
    }
    // getResourceName turns the int id into package:type/name text for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
