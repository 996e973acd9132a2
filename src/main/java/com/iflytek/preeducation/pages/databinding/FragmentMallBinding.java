/*
 * Binds a large layout of twenty-seven child views over a ConstraintLayout root. The views include
 * nested layouts, text and image views, a button, a checkbox, a RecyclerView, two Guidelines and
 * three custom view classes. Either inflate overload hands the inflated root to bind, which
 * resolves each id in field order and stops at the first null, reporting that id through a
 * NullPointerException. There is no optional view here, so every field, the guidelines included,
 * is non-null once an instance exists. The header field is a second ConstraintLayout found below
 * the root.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;
import com.iflytek.preeducation.pages.mall.BuyButton;
import com.iflytek.preeducation.pages.mall.CompatScrollView;
import com.iflytek.preeducation.view.RatioImageView;

public final class FragmentMallBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot; not the same object as header, although both are
   * ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout assetsLayout;

  @NonNull
  public final LinearLayout assetsViewGroup;

  @NonNull
  public final FrameLayout autoPay;

  /**
   * Typed as the project's RatioImageView, so the view with this id must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RatioImageView autoPayBg;

  @NonNull
  public final TextView autoPayContent;

  @NonNull
  public final TextView autoPayTitle;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout btnExchangeCode;

  /**
   * Like autoPayBg, a custom view type; the layout must declare a BuyButton or subclass for this
   * id.
   */
  @NonNull
  public final BuyButton buyBtn;

  @NonNull
  public final CheckBox cbConfirm;

  @NonNull
  public final LinearLayout combo;

  @NonNull
  public final RecyclerView comboList;

  @NonNull
  public final ImageView comboNew;

  @NonNull
  public final TextView confirmLabel;

  @NonNull
  public final ImageView goTop;

  /**
   * A nested ConstraintLayout distinct from rootView. Since both have the same type, use getRoot
   * for the root and this field for the inner one.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivDetail;

  /**
   * A Guideline is a View, so it is looked up and null-checked like any visible child. Removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline left;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout nullAssetsViewGroup;

  @NonNull
  public final Guideline right;

  @NonNull
  public final LinearLayout scrollContent;

  /**
   * Custom CompatScrollView type, subject to the same class check as the other custom views when
   * bound.
   */
  @NonNull
  public final CompatScrollView scrollView;

  @NonNull
  public final TextView tvBuyNotice;

  /**
   * Parameter order must match the call in bind exactly. Many neighbours share a type, such as
   * LinearLayout, ImageView or TextView, so a swapped argument would still compile and silently
   * bind the wrong view to a field.
   */
  private FragmentMallBinding(@NonNull ConstraintLayout rootView,
                              @NonNull RelativeLayout assetsLayout, @NonNull LinearLayout assetsViewGroup,
                              @NonNull FrameLayout autoPay, @NonNull RatioImageView autoPayBg,
                              @NonNull TextView autoPayContent, @NonNull TextView autoPayTitle,
                              @NonNull ImageView backView, @NonNull LinearLayout btnExchangeCode,
                              @NonNull BuyButton buyBtn, @NonNull CheckBox cbConfirm,
                              @NonNull LinearLayout combo, @NonNull RecyclerView comboList,
                              @NonNull ImageView comboNew, @NonNull TextView confirmLabel,
                              @NonNull ImageView goTop, @NonNull ConstraintLayout header,
                              @NonNull ImageView ivCar, @NonNull ImageView ivDetail,
                              @NonNull Guideline left, @NonNull LinearLayout ll,
                              @NonNull Button loginBtn, @NonNull LinearLayout loginLayout,
                              @NonNull LinearLayout nullAssetsViewGroup, @NonNull Guideline right,
                              @NonNull LinearLayout scrollContent, @NonNull CompatScrollView scrollView,
                              @NonNull TextView tvBuyNotice) {
    this.rootView = rootView;
    this.assetsLayout = assetsLayout;
    this.assetsViewGroup = assetsViewGroup;
    this.autoPay = autoPay;
    this.autoPayBg = autoPayBg;
    this.autoPayContent = autoPayContent;
    this.autoPayTitle = autoPayTitle;
    this.backView = backView;
    this.btnExchangeCode = btnExchangeCode;
    this.buyBtn = buyBtn;
    this.cbConfirm = cbConfirm;
    this.combo = combo;
    this.comboList = comboList;
    this.comboNew = comboNew;
    this.confirmLabel = confirmLabel;
    this.goTop = goTop;
    this.header = header;
    this.ivCar = ivCar;
    this.ivDetail = ivDetail;
    this.left = left;
    this.ll = ll;
    this.loginBtn = loginBtn;
    this.loginLayout = loginLayout;
    this.nullAssetsViewGroup = nullAssetsViewGroup;
    this.right = right;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.tvBuyNotice = tvBuyNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is left to the next step so the inflater
    // returns the layout root that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the shared error path after the labeled block knows which id
    // failed.
    int id;
    missingId: {
      // First of twenty-seven checks. If assetsLayout and a later view are both missing, only
      // assetsLayout is reported.
      id = R.id.assetsLayout;
      RelativeLayout assetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsLayout == null) {
        break missingId;
      }

      id = R.id.assetsViewGroup;
      LinearLayout assetsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (assetsViewGroup == null) {
        break missingId;
      }

      id = R.id.autoPay;
      FrameLayout autoPay = ViewBindings.findChildViewById(rootView, id);
      if (autoPay == null) {
        break missingId;
      }

      id = R.id.autoPayBg;
      RatioImageView autoPayBg = ViewBindings.findChildViewById(rootView, id);
      if (autoPayBg == null) {
        break missingId;
      }

      id = R.id.autoPayContent;
      TextView autoPayContent = ViewBindings.findChildViewById(rootView, id);
      if (autoPayContent == null) {
        break missingId;
      }

      id = R.id.autoPayTitle;
      TextView autoPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoPayTitle == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.btnExchangeCode;
      LinearLayout btnExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (btnExchangeCode == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      // The generic lookup is cast to BuyButton on assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      BuyButton buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.cbConfirm;
      CheckBox cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.combo;
      LinearLayout combo = ViewBindings.findChildViewById(rootView, id);
      if (combo == null) {
        break missingId;
      }

      id = R.id.comboList;
      RecyclerView comboList = ViewBindings.findChildViewById(rootView, id);
      if (comboList == null) {
        break missingId;
      }

      id = R.id.comboNew;
      ImageView comboNew = ViewBindings.findChildViewById(rootView, id);
      if (comboNew == null) {
        break missingId;
      }

      id = R.id.confirmLabel;
      TextView confirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmLabel == null) {
        break missingId;
      }

      id = R.id.goTop;
      ImageView goTop = ViewBindings.findChildViewById(rootView, id);
      if (goTop == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivCar;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.left;
      // Guideline lookups go through the same null check, so a layout without the left or right
      // guideline cannot be bound.
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.nullAssetsViewGroup;
      LinearLayout nullAssetsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (nullAssetsViewGroup == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Same assignment cast as the other custom types, here to CompatScrollView.
      CompatScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBuyNotice;
      TextView tvBuyNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNotice == null) {
        break missingId;
      }

      // Reached only after all twenty-seven checks pass; the cast requires the bound root to be a
      // ConstraintLayout.
      return new FragmentMallBinding((ConstraintLayout) rootView, assetsLayout, assetsViewGroup,
          autoPay, autoPayBg, autoPayContent, autoPayTitle, backView, btnExchangeCode, buyBtn,
          cbConfirm, combo, comboList, comboNew, confirmLabel, goTop, header, ivCar, ivDetail, left,
          ll, loginBtn, loginLayout, nullAssetsViewGroup, right, scrollContent, scrollView,
          tvBuyNotice);
    }
    // Example: if every view but tvBuyNotice exists, twenty-six checks pass and id ends as
    // R.id.tvBuyNotice. The message then ends with the entry name tvBuyNotice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
