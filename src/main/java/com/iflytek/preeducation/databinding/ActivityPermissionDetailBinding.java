/*
 * Binds the activity_permission_detail layout, resolving one ImageView and five TextViews under a
 * LinearLayout root into public final fields. Both inflate overloads end in bind, which can also
 * be used on a tree inflated elsewhere. bind checks back_image_view, description_text_view,
 * last_request_time_text_view, permission_name_text_view, request_count_text_view and
 * title_text_view in that order. Any missing id aborts with a NullPointerException, so a returned
 * instance never holds null fields.
 */
package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.R;

public final class ActivityPermissionDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies ViewBinding while giving callers of
   * this class the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView lastRequestTimeTextView;

  @NonNull
  public final TextView permissionNameTextView;

  @NonNull
  public final TextView requestCountTextView;

  @NonNull
  public final TextView titleTextView;

  private ActivityPermissionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageView, @NonNull TextView descriptionTextView,
      @NonNull TextView lastRequestTimeTextView, @NonNull TextView permissionNameTextView,
      @NonNull TextView requestCountTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.descriptionTextView = descriptionTextView;
    this.lastRequestTimeTextView = lastRequestTimeTextView;
    this.permissionNameTextView = permissionNameTextView;
    this.requestCountTextView = requestCountTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent; the
    // parent, if given, still supplies layout params. Attaching is left to addView.
    View root = inflater.inflate(R.layout.activity_permission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_image_view;
      // Each lookup is assigned to a typed local, so a view of another type found under the id
      // throws ClassCastException here instead of giving null.
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.last_request_time_text_view;
      TextView lastRequestTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastRequestTimeTextView == null) {
        break missingId;
      }

      id = R.id.permission_name_text_view;
      TextView permissionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionNameTextView == null) {
        break missingId;
      }

      id = R.id.request_count_text_view;
      TextView requestCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestCountTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new ActivityPermissionDetailBinding((LinearLayout) rootView, backImageView,
          descriptionTextView, lastRequestTimeTextView, permissionNameTextView, requestCountTextView,
          titleTextView);
    }
    // With several views missing, only the earliest in lookup order is named, e.g.
    // description_text_view before title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
