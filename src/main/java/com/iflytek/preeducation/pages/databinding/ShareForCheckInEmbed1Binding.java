/*
 * Binds the views of a layout whose contents are inflated straight into a parent that the caller
 * supplies. inflate adds the layout's views to that parent and then hands the parent to bind. bind
 * looks up one ConstraintLayout and six TextViews beneath it by id. The parent itself becomes the
 * root, so getRoot returns the ViewGroup the caller passed in rather than a newly created view.
 * bind throws as soon as any id is missing, so every public field of a constructed instance holds
 * a view.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

import java.util.Objects;

/**
 * A view binding class for the embed.
 */
public final class ShareForCheckInEmbed1Binding implements ViewBinding {
  /**
   * Holds whatever view was given to bind; when built through inflate, this is the caller's
   * parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout tabGroup1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvLearnDuration;

  @NonNull
  public final TextView tvPersistent;

  @NonNull
  public final TextView tvSpeakCount;

  private ShareForCheckInEmbed1Binding(@NonNull View rootView,
      @NonNull ConstraintLayout tabGroup1, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvLearnDuration, @NonNull TextView tvPersistent,
      @NonNull TextView tvSpeakCount) {
    this.rootView = rootView;
    this.tabGroup1 = tabGroup1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvLearnDuration = tvLearnDuration;
    this.tvPersistent = tvPersistent;
    this.tvSpeakCount = tvSpeakCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag: the layout's views always go into parent, which is why parent
   * must be non-null and is then used as the binding root.
   */
  @NonNull
  public static ShareForCheckInEmbed1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.share_for_check_in_embed_1, parent);
    return bind(parent);
  }

  /**
   * Looks up the seven ids in a fixed order, from tabGroup1 through tvSpeakCount. Each step first
   * stores its id in id, so a missing view leaves id holding exactly the id that failed.
   */
  @NonNull
  public static ShareForCheckInEmbed1Binding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and lands on the error path. On
    // success, the block only ever exits through the return.
    missingId: {
      id = R.id.tabGroup1;
      ConstraintLayout tabGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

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

      id = R.id.tvLearnDuration;
      TextView tvLearnDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnDuration == null) {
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

      return new ShareForCheckInEmbed1Binding(rootView, tabGroup1, tv1, tv2, tv3, tvLearnDuration,
          tvPersistent, tvSpeakCount);
    }
    // Turns the numeric id into its resource name so that the exception message says which view is
    // missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
