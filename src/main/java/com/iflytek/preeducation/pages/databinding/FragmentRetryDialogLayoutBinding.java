/*
 * Holds direct references to the confirm button and message text of the
 * fragment_retry_dialog_layout layout. inflate creates the tree and passes the root to bind, which
 * requires both views and throws with the resource name of whichever is missing first; otherwise
 * it returns a binding whose fields are never null.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

public final class FragmentRetryDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvMsg;

  private FragmentRetryDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no parent to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below rather than by the inflater; a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_retry_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetryDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks btnConfirm before tvMsg, so if both are missing the error names btnConfirm.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentRetryDialogLayoutBinding((ConstraintLayout) rootView, btnConfirm, tvMsg);
    }
    // id still holds the failing lookup's id, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
