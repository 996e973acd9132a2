/*
 * Holds typed references to two Button views, btn2_open and btn_open, from the activity_game_demo
 * layout, plus its LinearLayout root. inflate builds the tree and passes it to bind. bind looks up
 * both children and throws if either is absent, so a returned instance always has non-null fields.
 */
package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.R;

public final class ActivityGameDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn2Open;

  @NonNull
  public final Button btnOpen;

  private ActivityGameDemoBinding(@NonNull LinearLayout rootView, @NonNull Button btn2Open,
      @NonNull Button btnOpen) {
    this.rootView = rootView;
    this.btn2Open = btn2Open;
    this.btnOpen = btnOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent; the
    // parent only supplies layout params. Attaching is the separate addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_game_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDemoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btn2_open is checked before btn_open, so if both are missing the error names btn2_open.
      id = R.id.btn2_open;
      Button btn2Open = ViewBindings.findChildViewById(rootView, id);
      if (btn2Open == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityGameDemoBinding((LinearLayout) rootView, btn2Open, btnOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
