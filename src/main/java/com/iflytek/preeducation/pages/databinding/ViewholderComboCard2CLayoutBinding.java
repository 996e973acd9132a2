/*
 * Keeps references to the ten required child views of viewholder_combo_card2_c_layout under its
 * ConstraintLayout root: an image label, two nested ConstraintLayouts, a LinearLayout title row
 * and six text views. The inflate overloads create the tree and pass it to bind. bind looks up
 * each child by ID and throws a NullPointerException naming the first missing one. A built
 * instance therefore has all fields non-null.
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

public final class ViewholderComboCard2CLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView comboLabel;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final LinearLayout titleParent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOldPriceLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ViewholderComboCard2CLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView comboLabel, @NonNull ConstraintLayout itemContent,
      @NonNull ConstraintLayout priceContainer, @NonNull LinearLayout titleParent,
      @NonNull TextView tvLabel, @NonNull TextView tvOldPrice, @NonNull TextView tvOldPriceLabel,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.comboLabel = comboLabel;
    this.itemContent = itemContent;
    this.priceContainer = priceContainer;
    this.titleParent = titleParent;
    this.tvLabel = tvLabel;
    this.tvOldPrice = tvOldPrice;
    this.tvOldPriceLabel = tvOldPriceLabel;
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
  public static ViewholderComboCard2CLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a parent: no parent-derived layout params are created
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderComboCard2CLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns this layout's root rather than parent; attachToParent
    // then decides whether it is added, and parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.viewholder_combo_card2_c_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderComboCard2CLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then holds its ID.
    int id;
    // The labeled block acts as an early exit: any failed lookup breaks out with id set to that
    // view's ID, skipping the constructor call.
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

      // tvOldPriceLabel is checked after tvOldPrice, so if both are missing the error names
      // tvOldPrice.
      id = R.id.tvOldPriceLabel;
      TextView tvOldPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPriceLabel == null) {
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

      // All ten lookups passed; the outer view must be a ConstraintLayout for this cast to
      // succeed.
      return new ViewholderComboCard2CLayoutBinding((ConstraintLayout) rootView, comboLabel,
          itemContent, priceContainer, titleParent, tvLabel, tvOldPrice, tvOldPriceLabel, tvPrice,
          tvTitle, tvUnit);
    }
    // The NullPointerException message carries the full resource name of the missing ID, so the
    // layout lacking it can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
