/*
 * Gives typed access to the viewholder_combo_card2_layout layout: a ConstraintLayout root, two
 * LinearLayout rows for title and price, a nested ConstraintLayout and five text views, all
 * required. inflate builds the tree and passes its root to bind; bind can also wrap a view
 * inflated elsewhere from the same layout. Lookups run in a fixed order, and the first missing
 * view aborts binding with a NullPointerException.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

public final class ViewholderComboCard2LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContent;

  /**
   * Declared as a LinearLayout, so bind's typed lookup fails with ClassCastException if the layout
   * uses a different type for this ID.
   */
  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout titleParent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Required like every other child; a layout without tvSubjectMark cannot be bound at all.
   */
  @NonNull
  public final TextView tvSubjectMark;

  @NonNull
  public final TextView tvTitle;

  private ViewholderComboCard2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContent, @NonNull LinearLayout priceContainer,
      @NonNull LinearLayout titleParent, @NonNull TextView tvLabel, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvSubjectMark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.priceContainer = priceContainer;
    this.titleParent = titleParent;
    this.tvLabel = tvLabel;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvSubjectMark = tvSubjectMark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderComboCard2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderComboCard2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns this layout's root, which bind must receive; attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_combo_card2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderComboCard2LayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then holds its ID.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found;
    // a missing tvSubjectMark reports that ID, since the six views before it were found.
    missingId: {
      id = R.id.itemContent;
      ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.titleParent;
      LinearLayout titleParent = ViewBindings.findChildViewById(rootView, id);
      if (titleParent == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubjectMark;
      TextView tvSubjectMark = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectMark == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all eight children found; the root cast requires a ConstraintLayout.
      return new ViewholderComboCard2LayoutBinding((ConstraintLayout) rootView, itemContent,
          priceContainer, titleParent, tvLabel, tvOldPrice, tvPrice, tvSubjectMark, tvTitle);
    }
    // getResourceName turns the ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
