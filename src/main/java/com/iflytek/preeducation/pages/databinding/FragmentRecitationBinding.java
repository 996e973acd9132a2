/*
 * Holds direct references to the views of the fragment_recitation layout, including the toolbar,
 * progress bar, record and volume views, and the show-answer controls. inflate creates the view
 * tree and passes its root to bind, or a caller can bind a root it already has. bind looks up
 * eleven child views by id in a fixed order and throws on the first one that is absent. It builds
 * an instance only when all of them are found, so no field of a returned binding is ever null.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;
import com.iflytek.preeducation.view.CheckableImageView;
import com.iflytek.preeducation.view.PhoneticTextView;
import com.iflytek.preeducation.view.StudyToolbar;
import com.iflytek.preeducation.view.VolumeImageView;

public final class FragmentRecitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView handView;

  @NonNull
  public final PhoneticTextView phoneticView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ImageView recordView;

  @NonNull
  public final ImageView ringView;

  @NonNull
  public final CheckableImageView showAnswer;

  @NonNull
  public final TextView showAnswerTips;

  @NonNull
  public final LinearLayout showBtn;

  @NonNull
  public final StudyToolbar toolbarView;

  @NonNull
  public final LinearLayout volumeGroup;

  @NonNull
  public final VolumeImageView volumeView;

  /**
   * Private, so only bind creates instances, after checking that every view exists; the argument
   * order must match the order of the fields.
   */
  private FragmentRecitationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView handView,
      @NonNull PhoneticTextView phoneticView, @NonNull ProgressBar progressView,
      @NonNull ImageView recordView, @NonNull ImageView ringView,
      @NonNull CheckableImageView showAnswer, @NonNull TextView showAnswerTips,
      @NonNull LinearLayout showBtn, @NonNull StudyToolbar toolbarView,
      @NonNull LinearLayout volumeGroup, @NonNull VolumeImageView volumeView) {
    this.rootView = rootView;
    this.handView = handView;
    this.phoneticView = phoneticView;
    this.progressView = progressView;
    this.recordView = recordView;
    this.ringView = ringView;
    this.showAnswer = showAnswer;
    this.showAnswerTips = showAnswerTips;
    this.showBtn = showBtn;
    this.toolbarView = toolbarView;
    this.volumeGroup = volumeGroup;
    this.volumeView = volumeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecitationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so the addView call below is the only
    // attach and the view is never added twice.
    View root = inflater.inflate(R.layout.fragment_recitation, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecitationBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error after a break names that id.
    int id;
    // Each failed lookup jumps past the return to the throw at the end; a successful run never
    // leaves the block except by returning.
    missingId: {
      id = R.id.handView;
      ImageView handView = ViewBindings.findChildViewById(rootView, id);
      if (handView == null) {
        break missingId;
      }

      id = R.id.phoneticView;
      // The lookup's result type is inferred from the variable, so a view of another class under
      // this id fails with ClassCastException rather than a null result.
      PhoneticTextView phoneticView = ViewBindings.findChildViewById(rootView, id);
      if (phoneticView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recordView;
      ImageView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.ringView;
      ImageView ringView = ViewBindings.findChildViewById(rootView, id);
      if (ringView == null) {
        break missingId;
      }

      id = R.id.showAnswer;
      CheckableImageView showAnswer = ViewBindings.findChildViewById(rootView, id);
      if (showAnswer == null) {
        break missingId;
      }

      id = R.id.showAnswerTips;
      TextView showAnswerTips = ViewBindings.findChildViewById(rootView, id);
      if (showAnswerTips == null) {
        break missingId;
      }

      id = R.id.showBtn;
      LinearLayout showBtn = ViewBindings.findChildViewById(rootView, id);
      if (showBtn == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      StudyToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.volumeGroup;
      LinearLayout volumeGroup = ViewBindings.findChildViewById(rootView, id);
      if (volumeGroup == null) {
        break missingId;
      }

      id = R.id.volumeView;
      VolumeImageView volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child
      // view was found.
      return new FragmentRecitationBinding((ConstraintLayout) rootView, handView, phoneticView,
          progressView, recordView, ringView, showAnswer, showAnswerTips, showBtn, toolbarView,
          volumeGroup, volumeView);
    }
    // Only the first missing id is reported; if handView and volumeView are both absent, the
    // message names handView, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
