/*
 * Binds a word cell laid out as a LinearLayout holding a SpellView and a CheckedTextView. inflate
 * builds the layout and passes its root to bind. bind finds both children by id and wraps them, or
 * throws a NullPointerException naming the first id not found.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iflytek.preeducation.pages.R;
import com.iflytek.preeducation.view.SpellView;

public final class IdiomSingleWordViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpellView tvSpell;

  @NonNull
  public final CheckedTextView tvWord;

  /**
   * Only bind calls this, with both children already checked non-null.
   */
  private IdiomSingleWordViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SpellView tvSpell, @NonNull CheckedTextView tvWord) {
    this.rootView = rootView;
    this.tvSpell = tvSpell;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdiomSingleWordViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdiomSingleWordViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to supply layout params. The root is added to it below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.idiom_single_word_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdiomSingleWordViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // tvSpell is looked up first, so if both children are missing the error names tvSpell.
    missingId: {
      id = R.id.tvSpell;
      SpellView tvSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvSpell == null) {
        break missingId;
      }

      id = R.id.tvWord;
      CheckedTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a LinearLayout.
      return new IdiomSingleWordViewLayoutBinding((LinearLayout) rootView, tvSpell, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
