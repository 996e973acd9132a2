/*
 * Holds typed references to a word layout whose LinearLayout root contains a SpellView and a
 * CheckedTextView. Each inflate overload feeds its freshly inflated root into bind. bind checks
 * for both children by id and returns a holder only when each one is present.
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

public final class IdiomWordViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpellView tvSpell;

  @NonNull
  public final CheckedTextView tvWord;

  /**
   * Private, so every instance comes from bind, whose checks guarantee the fields are non-null.
   */
  private IdiomWordViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull SpellView tvSpell,
      @NonNull CheckedTextView tvWord) {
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
  public static IdiomWordViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdiomWordViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.idiom_word_view_layout, parent, false);
    // Attaching is done here rather than by the inflater, because inflating with attachment
    // returns the parent, and bind must see the layout root itself. A null parent with this flag
    // set throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdiomWordViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips construction and falls through to the throw, with id set to
    // the child just looked up.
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

      return new IdiomWordViewLayoutBinding((LinearLayout) rootView, tvSpell, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
