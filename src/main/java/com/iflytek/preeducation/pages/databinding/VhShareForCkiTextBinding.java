/*
 * Binds a layout whose root is a FrameLayout containing a single TextView, looked up under the id
 * tv. The inflate overloads create the root unattached, add it to the parent only on request, and
 * then bind it. Binding fails with a NullPointerException naming the id if that view is absent.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;

/**
 * A view binding class for the layout.
 */
public final class VhShareForCkiTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tv;

  private VhShareForCkiTextBinding(@NonNull FrameLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhShareForCkiTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root free to be added elsewhere
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhShareForCkiTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the FrameLayout itself; the explicit addView that follows is
    // the only step that attaches it to parent.
    View root = inflater.inflate(R.layout.vh_share_for_cki_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhShareForCkiTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required id, so the error path can only ever report this one.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast assumes rootView is a FrameLayout; any other root type throws a
      // ClassCastException instead of the missing-id error.
      return new VhShareForCkiTextBinding((FrameLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
