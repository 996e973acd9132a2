/*
 * Binds a dialog layout holding two buttons and a text view, exposing them as non-null fields over
 * a ConstraintLayout root. The view set, lookup order and failure handling match the second login
 * dialog binding; only the inflated layout resource differs. bind throws a NullPointerException
 * with the resource name of the first absent id rather than return a partial binding.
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

public final class FragmentLoginDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so the only way to get an instance is through bind once all three views are found.
   */
  private FragmentLoginDialogLayoutBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull Button btnCancel, @NonNull Button btnConfirm,
                                           @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent then adds the root to parent, which must not be
    // null in that case.
    View root = inflater.inflate(R.layout.fragment_login_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so a break leaves it naming the view that was not
      // found.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      // Casting assumes the bound root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentLoginDialogLayoutBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, tvMsg);
    }
    // If btnCancel is missing, the first check breaks and the message names btnCancel even when
    // the other two are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
