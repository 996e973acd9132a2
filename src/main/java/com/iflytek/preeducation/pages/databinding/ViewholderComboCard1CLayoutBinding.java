/*
 * Holds typed references to the eight required child views of the viewholder_combo_card1_c_layout
 * layout, which has a ConstraintLayout root. Callers either inflate, which builds the tree and
 * passes its root to bind, or call bind directly on a view already inflated from this layout. bind
 * checks each ID in turn and throws on the first one not found, so every field of a built instance
 * is non-null. No child is optional here.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

public final class ViewholderComboCard1CLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView comboLabel;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ViewholderComboCard1CLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView comboLabel, @NonNull ConstraintLayout itemContent,
      @NonNull ConstraintLayout priceContainer, @NonNull TextView tvLabel,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.comboLabel = comboLabel;
    this.itemContent = itemContent;
    this.priceContainer = priceContainer;
    this.tvLabel = tvLabel;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderComboCard1CLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no parent-derived layout params for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderComboCard1CLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs; it is
    // then added to parent by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_combo_card1_c_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderComboCard1CLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then holds its ID.
    int id;
    // Each lookup sets id first so that, on break, the code after the block knows which view was
    // missing.
    missingId: {
      id = R.id.comboLabel;
      ImageView comboLabel = ViewBindings.findChildViewById(rootView, id);
      if (comboLabel == null) {
        break missingId;
      }

      id = R.id.itemContent;
      ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast needs the passed view to be a
      // ConstraintLayout.
      return new ViewholderComboCard1CLayoutBinding((ConstraintLayout) rootView, comboLabel,
          itemContent, priceContainer, tvLabel, tvOldPrice, tvPrice, tvTitle, tvUnit);
    }
    // Turns the numeric ID into its resource name for the message; a missing tvUnit, the last
    // check, still means every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
