/*
 * Binds a layout with a FrameLayout root holding a RecyclerView and a SwipeRefreshLayout, both
 * required. Inflation always goes through bind, which looks the two children up in order and
 * throws on the first one missing.
 */
package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.R;

public final class CustomLayoutRecylerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView vRecyler;

  @NonNull
  public final SwipeRefreshLayout vSwipeRefresh;

  private CustomLayoutRecylerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView vRecyler, @NonNull SwipeRefreshLayout vSwipeRefresh) {
    this.rootView = rootView;
    this.vRecyler = vRecyler;
    this.vSwipeRefresh = vSwipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutRecylerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutRecylerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation and is attached to only when
    // attachToParent is true, which then requires it to be non-null; the returned view is the
    // FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.custom_layout_recyler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutRecylerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so a break reports the right view: if the recycler is found
    // but the refresh layout is not, the message names v_swipeRefresh.
    missingId: {
      id = R.id.v_recyler;
      RecyclerView vRecyler = ViewBindings.findChildViewById(rootView, id);
      if (vRecyler == null) {
        break missingId;
      }

      id = R.id.v_swipeRefresh;
      SwipeRefreshLayout vSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vSwipeRefresh == null) {
        break missingId;
      }

      return new CustomLayoutRecylerBinding((FrameLayout) rootView, vRecyler, vSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
