/*
 * Wraps the views of the privacy compliance layout so callers reach them as typed fields instead
 * of repeated ID lookups. Both inflate overloads end in bind, which looks up six required child
 * views in a fixed order and either builds the binding or throws naming the first missing ID. The
 * root is kept private and is exposed only through getRoot, typed as LinearLayout.
 */
package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.R;

public final class ActivityPrivacyComplianceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbPersonalInfoCollection;

  @NonNull
  public final RadioButton rbThirdPartySharing;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WebView webView;

  private ActivityPrivacyComplianceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbPersonalInfoCollection, @NonNull RadioButton rbThirdPartySharing,
      @NonNull TextView titleTextView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.radioGroup = radioGroup;
    this.rbPersonalInfoCollection = rbPersonalInfoCollection;
    this.rbThirdPartySharing = rbThirdPartySharing;
    this.titleTextView = titleTextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent; that root is what bind casts, and attaching is done separately. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_privacy_compliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyComplianceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id pointing at the first view that was not found; the order here decides which ID is
    // reported when several are missing.
    missingId: {
      id = R.id.back_image_view;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_personal_info_collection;
      RadioButton rbPersonalInfoCollection = ViewBindings.findChildViewById(rootView, id);
      if (rbPersonalInfoCollection == null) {
        break missingId;
      }

      id = R.id.rb_third_party_sharing;
      RadioButton rbThirdPartySharing = ViewBindings.findChildViewById(rootView, id);
      if (rbThirdPartySharing == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPrivacyComplianceBinding((LinearLayout) rootView, backImageView,
          radioGroup, rbPersonalInfoCollection, rbThirdPartySharing, titleTextView, webView);
    }
    // getResourceName gives the full package:type/entry name, so a missing radio group yields a
    // message ending in id/radio_group rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
