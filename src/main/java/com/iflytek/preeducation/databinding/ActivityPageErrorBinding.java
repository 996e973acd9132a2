/*
 * Binds the activity_page_error layout to seven typed fields: two LinearLayouts, four TextViews,
 * and vError, which is the RelativeLayout root itself. inflate produces the tree and forwards it
 * to bind. bind finds the six child ids in a fixed order and throws on the first one not found, so
 * a returned instance has every field set.
 */
package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.R;

public final class ActivityPageErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout errorOriginal;

  @NonNull
  public final TextView vBack;

  /**
   * Refers to the same object that getRoot() returns, not to a separate child.
   */
  @NonNull
  public final RelativeLayout vError;

  @NonNull
  public final LinearLayout vErrorCbox;

  @NonNull
  public final TextView vErrorCode;

  @NonNull
  public final TextView vErrorInfo;

  @NonNull
  public final TextView vRefresh;

  private ActivityPageErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout errorOriginal, @NonNull TextView vBack,
      @NonNull RelativeLayout vError, @NonNull LinearLayout vErrorCbox,
      @NonNull TextView vErrorCode, @NonNull TextView vErrorInfo, @NonNull TextView vRefresh) {
    this.rootView = rootView;
    this.errorOriginal = errorOriginal;
    this.vBack = vBack;
    this.vError = vError;
    this.vErrorCbox = vErrorCbox;
    this.vErrorCode = vErrorCode;
    this.vErrorInfo = vErrorInfo;
    this.vRefresh = vRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root instead of the parent. Attaching is
    // done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_page_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.error_original;
      LinearLayout errorOriginal = ViewBindings.findChildViewById(rootView, id);
      if (errorOriginal == null) {
        break missingId;
      }

      id = R.id.v_back;
      TextView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      // vError needs no lookup because it is the root, so id is not updated here and can never be
      // the id reported.
      RelativeLayout vError = (RelativeLayout) rootView;

      id = R.id.v_error_cbox;
      LinearLayout vErrorCbox = ViewBindings.findChildViewById(rootView, id);
      if (vErrorCbox == null) {
        break missingId;
      }

      id = R.id.v_error_code;
      TextView vErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (vErrorCode == null) {
        break missingId;
      }

      id = R.id.v_error_info;
      TextView vErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (vErrorInfo == null) {
        break missingId;
      }

      id = R.id.v_refresh;
      TextView vRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vRefresh == null) {
        break missingId;
      }

      // The root is cast twice, once for vError and once here; a root that is not a RelativeLayout
      // already throws ClassCastException at the first cast.
      return new ActivityPageErrorBinding((RelativeLayout) rootView, errorOriginal, vBack, vError,
          vErrorCbox, vErrorCode, vErrorInfo, vRefresh);
    }
    // getResourceName returns the full package:type/entry name. If both v_error_code and v_refresh
    // are absent, v_error_code is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
