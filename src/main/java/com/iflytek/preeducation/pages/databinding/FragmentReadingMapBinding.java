/*
 * Holds direct references to the views of the fragment_reading_map layout so callers can use them
 * without looking each one up. Callers either call inflate, which creates the view tree and passes
 * its root to bind, or call bind on a root they already have. bind searches under the root for
 * each view by id and stops at the first required one it cannot find, throwing with that id's
 * resource name. When every lookup succeeds it builds an instance whose fields are final and never
 * change; only pad may hold null.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.iflytek.preeducation.pages.R;
import com.iflytek.preeducation.view.PandaView;

public final class FragmentReadingMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final View bottomBgView;

  @Nullable
  public final TextView pad;

  @NonNull
  public final PandaView panda;

  @NonNull
  public final View popBgView;

  @NonNull
  public final RecyclerView rlvLessons;

  @NonNull
  public final RecyclerView rlvSeries;

  @NonNull
  public final ShapeableImageView seriesBgView;

  @NonNull
  public final View seriesContainer;

  @NonNull
  public final LinearLayout seriesHandle;

  @NonNull
  public final TextView seriesHandleTitle;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final ImageView tipsBoard;

  /**
   * Private, so instances only come from bind, which has already null-checked every argument
   * except pad.
   */
  private FragmentReadingMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
      @NonNull View bottomBgView, @Nullable TextView pad, @NonNull PandaView panda,
      @NonNull View popBgView, @NonNull RecyclerView rlvLessons, @NonNull RecyclerView rlvSeries,
      @NonNull ShapeableImageView seriesBgView, @NonNull View seriesContainer,
      @NonNull LinearLayout seriesHandle, @NonNull TextView seriesHandleTitle,
      @NonNull ImageView tips, @NonNull ImageView tipsBoard) {
    this.rootView = rootView;
    this.backView = backView;
    this.bottomBgView = bottomBgView;
    this.pad = pad;
    this.panda = panda;
    this.popBgView = popBgView;
    this.rlvLessons = rlvLessons;
    this.rlvSeries = rlvSeries;
    this.seriesBgView = seriesBgView;
    this.seriesContainer = seriesContainer;
    this.seriesHandle = seriesHandle;
    this.seriesHandleTitle = seriesHandleTitle;
    this.tips = tips;
    this.tipsBoard = tipsBoard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and the caller must add getRoot()
    // to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops it from
    // attaching; the explicit addView below does that instead.
    View root = inflater.inflate(R.layout.fragment_reading_map, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingMapBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // A missing required view breaks out of this labelled block, skipping the constructor and
    // reaching the throw below; lookups run in field order, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottomBgView;
      View bottomBgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgView == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      id = R.id.pad;
      // There is no null check here, so a layout without this view still binds and pad stays null.
      TextView pad = ViewBindings.findChildViewById(rootView, id);

      id = R.id.panda;
      PandaView panda = ViewBindings.findChildViewById(rootView, id);
      if (panda == null) {
        break missingId;
      }

      id = R.id.popBgView;
      View popBgView = ViewBindings.findChildViewById(rootView, id);
      if (popBgView == null) {
        break missingId;
      }

      id = R.id.rlvLessons;
      RecyclerView rlvLessons = ViewBindings.findChildViewById(rootView, id);
      if (rlvLessons == null) {
        break missingId;
      }

      id = R.id.rlvSeries;
      RecyclerView rlvSeries = ViewBindings.findChildViewById(rootView, id);
      if (rlvSeries == null) {
        break missingId;
      }

      id = R.id.seriesBgView;
      ShapeableImageView seriesBgView = ViewBindings.findChildViewById(rootView, id);
      if (seriesBgView == null) {
        break missingId;
      }

      id = R.id.seriesContainer;
      View seriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (seriesContainer == null) {
        break missingId;
      }

      id = R.id.seriesHandle;
      LinearLayout seriesHandle = ViewBindings.findChildViewById(rootView, id);
      if (seriesHandle == null) {
        break missingId;
      }

      id = R.id.seriesHandleTitle;
      TextView seriesHandleTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesHandleTitle == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tipsBoard;
      ImageView tipsBoard = ViewBindings.findChildViewById(rootView, id);
      if (tipsBoard == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentReadingMapBinding((ConstraintLayout) rootView, backView, bottomBgView, pad,
          panda, popBgView, rlvLessons, rlvSeries, seriesBgView, seriesContainer, seriesHandle,
          seriesHandleTitle, tips, tipsBoard);
    }
    // Turns the numeric id into its package:type/name form, so a missing tipsBoard gives a message
    // ending in id/tipsBoard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
