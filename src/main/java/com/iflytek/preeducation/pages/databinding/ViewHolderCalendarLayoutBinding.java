/*
 * Binds a layout whose root is a ConstraintLayout containing a Guideline, three ImageViews and a
 * CheckedTextView. Four of these are required and one, pad, may be absent. The inflate overloads
 * create the root unattached, add it to a parent only on request, and then call bind. bind checks
 * the required ids in order and throws a NullPointerException naming the first one missing. pad is
 * looked up without a check, so the binding is built even when pad is absent.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

/**
 * A view binding class for the layout.
 */
public final class ViewHolderCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final ImageView left;

  /**
   * Unlike the other fields, this may be null after bind, so callers must check it before use.
   */
  @Nullable
  public final ImageView pad;

  @NonNull
  public final ImageView right;

  @NonNull
  public final CheckedTextView tv;

  private ViewHolderCalendarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerLine, @NonNull ImageView left, @Nullable ImageView pad,
      @NonNull ImageView right, @NonNull CheckedTextView tv) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.left = left;
    this.pad = pad;
    this.right = right;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is centerLine, left, pad, right, tv. Only the four required ids are stored in id
   * before their lookup.
   */
  @NonNull
  public static ViewHolderCalendarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.centerLine;
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // pad is optional in this layout
      ImageView pad = ViewBindings.findChildViewById(rootView, R.id.pad);

      // id is reassigned here, so a missing right is reported by its own name. The pad lookup did
      // not touch id, so after pad, id still held left's id.
      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv;
      // The lookup is typed as CheckedTextView, so a view of a different class under this id fails
      // with a ClassCastException rather than being treated as missing.
      CheckedTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // pad is passed through as is, possibly null, while every other argument has already been
      // checked as non-null.
      return new ViewHolderCalendarLayoutBinding((ConstraintLayout) rootView, centerLine, left, pad,
          right, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
