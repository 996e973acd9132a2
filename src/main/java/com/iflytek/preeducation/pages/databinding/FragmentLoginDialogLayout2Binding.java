/*
 * Binds a dialog layout with two buttons and one text view, all three required, over a
 * ConstraintLayout root. Either inflate overload feeds bind, which looks up btnCancel, btnConfirm
 * and tvMsg in that order. It builds the binding only if all three exist and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentLoginDialogLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private FragmentLoginDialogLayout2Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLoginDialogLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginDialogLayout2Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so the returned view is the layout root rather than the
    // parent. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_dialog_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginDialogLayout2Binding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the id just looked up, which the code after the block reports.
    missingId: {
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

      // The cast requires the bound root to be a ConstraintLayout.
      return new FragmentLoginDialogLayout2Binding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, tvMsg);
    }
    // Example: with btnCancel and btnConfirm present but tvMsg absent, id is R.id.tvMsg here and
    // the message ends with its resource entry name tvMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
