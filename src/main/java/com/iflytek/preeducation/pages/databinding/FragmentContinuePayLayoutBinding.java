/*
 * Holds typed references to the views of the continue-pay layout: a ConstraintLayout root
 * containing a LinearLayout, a close ImageView and a pay TextView. Both inflate overloads build
 * the view tree and pass it to bind, which can also be used on a view inflated elsewhere. bind
 * resolves each child by id and either returns a fully populated, immutable holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

public final class FragmentContinuePayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPay;

  private FragmentContinuePayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivClose, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContinuePayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContinuePayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's own root, which bind
    // casts; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_continue_pay_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true with a null parent; the one-argument overload never
      // reaches this because it pairs null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContinuePayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      return new FragmentContinuePayLayoutBinding((ConstraintLayout) rootView, content, ivClose,
          tvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
