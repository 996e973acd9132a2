/*
 * Binds the activity_policy layout: a LinearLayout root with an ImageView, a RadioGroup, three
 * RadioButtons and a WebView, all held in public final fields. Either inflate overload builds the
 * tree and passes it to bind. bind finds image_view, radio_group, rb_child_policy,
 * rb_privacy_policy, rb_user_policy and web_view in that order and throws on the first one absent.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.R;

public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Held separately from the three RadioButton fields; bind looks each one up from the root, so
   * the group is not used to reach them.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbChildPolicy;

  @NonNull
  public final RadioButton rbPrivacyPolicy;

  @NonNull
  public final RadioButton rbUserPolicy;

  @NonNull
  public final WebView webView;

  private ActivityPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbChildPolicy,
      @NonNull RadioButton rbPrivacyPolicy, @NonNull RadioButton rbUserPolicy,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.radioGroup = radioGroup;
    this.rbChildPolicy = rbChildPolicy;
    this.rbPrivacyPolicy = rbPrivacyPolicy;
    this.rbUserPolicy = rbUserPolicy;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-based layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent. Attaching
    // is done separately by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_child_policy;
      RadioButton rbChildPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rbChildPolicy == null) {
        break missingId;
      }

      id = R.id.rb_privacy_policy;
      RadioButton rbPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rbPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rb_user_policy;
      RadioButton rbUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rbUserPolicy == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityPolicyBinding((LinearLayout) rootView, imageView, radioGroup,
          rbChildPolicy, rbPrivacyPolicy, rbUserPolicy, webView);
    }
    // getResourceName yields the full package:type/entry name. For example, if rb_user_policy and
    // web_view are both absent, rb_user_policy is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
