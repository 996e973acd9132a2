/*
 * Binds four TextViews from a layout that is inflated directly into a caller-supplied parent. As
 * with the other embed binding, the parent is the root returned by getRoot, and bind resolves
 * every id before building the instance. The first id that cannot be found aborts the binding with
 * a NullPointerException naming that resource.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

import java.util.Objects;

/**
 * A view binding class for the embed.
 */
public final class ShareForCheckInEmbed2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvPersistent;

  @NonNull
  public final TextView tvSpeakCount;

  private ShareForCheckInEmbed2Binding(@NonNull View rootView, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvPersistent, @NonNull TextView tvSpeakCount) {
    this.rootView = rootView;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvPersistent = tvPersistent;
    this.tvSpeakCount = tvSpeakCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Adds the layout's views to parent and then binds parent itself, so the returned binding's root
   * is the caller's ViewGroup. A null parent fails at requireNonNull before inflation.
   */
  @NonNull
  public static ShareForCheckInEmbed2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.share_for_check_in_embed_2, parent);
    return bind(parent);
  }

  /**
   * Checks tv2, tv3, tvPersistent and tvSpeakCount in that order. Because id is updated before
   * each lookup, the error path reports the first one missing; if both tv3 and tvSpeakCount were
   * absent, only tv3 would be named.
   */
  @NonNull
  public static ShareForCheckInEmbed2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvPersistent;
      TextView tvPersistent = ViewBindings.findChildViewById(rootView, id);
      if (tvPersistent == null) {
        break missingId;
      }

      id = R.id.tvSpeakCount;
      TextView tvSpeakCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakCount == null) {
        break missingId;
      }

      return new ShareForCheckInEmbed2Binding(rootView, tv2, tv3, tvPersistent, tvSpeakCount);
    }
    // getResourceName maps the int id back to its name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
