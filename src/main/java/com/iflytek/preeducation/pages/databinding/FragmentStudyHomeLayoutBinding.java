/*
 * Wraps an inflated tree whose ConstraintLayout root contains a nested ConstraintLayout, a
 * RadioGroup, a ViewPager2 and two other views, keeping each as a non-null public field. Creation
 * runs through inflate into bind, or straight into bind for an existing tree. bind resolves each
 * id in turn and throws on the first one not found, so a returned object always has all five
 * references.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.iflytek.preeducation.pages.R;

/**
 * <p>This class holds references to views from view hierarchy of the android resource file
 * <b>R.layout.fragment_study_home_layout</b>.
 */
public final class FragmentStudyHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleView;

  /**
   * A second ConstraintLayout inside the tree, distinct from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout toolbarView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentStudyHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RadioGroup radioGroup, @NonNull TextView titleView,
      @NonNull ConstraintLayout toolbarView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.radioGroup = radioGroup;
    this.titleView = titleView;
    this.toolbarView = toolbarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_study_home_layout, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in inflate so the root is added exactly once. A null
      // parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyHomeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // findChildViewById is generic, so the assignment inserts a cast. A view with this id but of
      // another type throws ClassCastException rather than breaking out.
      ConstraintLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentStudyHomeLayoutBinding((ConstraintLayout) rootView, ivBack, radioGroup,
          titleView, toolbarView, viewPager);
    }
    // If the titleView lookup failed, for example, id is still R.id.titleView, and the message
    // carries that id's full resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
