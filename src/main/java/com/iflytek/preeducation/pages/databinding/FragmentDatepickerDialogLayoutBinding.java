/*
 * Exposes the single DatePickerView of the date picker dialog layout, along with its
 * ConstraintLayout root. inflate creates the tree, optionally adds it to a parent, and hands it to
 * bind; bind returns the holder only when a view with the date_picker_view id exists below the
 * root, otherwise it throws a NullPointerException naming that id.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

import eeui.android.iflytekHyapp.component.picker.DatePickerView;

public final class FragmentDatepickerDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePickerView datePickerView;

  private FragmentDatepickerDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePickerView datePickerView) {
    this.rootView = rootView;
    this.datePickerView = datePickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatepickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatepickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters at this point, because attaching is
    // deferred to the addView call below.
    View root = inflater.inflate(R.layout.fragment_datepicker_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatepickerDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_picker_view;
      // The lookup searches the descendants of rootView, not rootView itself; a match of another
      // class fails with ClassCastException at this assignment.
      DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      return new FragmentDatepickerDialogLayoutBinding((ConstraintLayout) rootView, datePickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
