/*
 * Binds an answer cell whose LinearLayout root holds a SpellView and a CheckedTextView. The
 * inflate overloads inflate the cell, optionally add it to a parent, and pass the root to bind.
 * bind returns a holder only after both children are found by id.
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

public final class PoemWordAnswerLayoutBinding implements ViewBinding {
  /**
   * The cell root, the same view passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpellView tvSpell;

  @NonNull
  public final CheckedTextView tvWord;

  private PoemWordAnswerLayoutBinding(@NonNull LinearLayout rootView, @NonNull SpellView tvSpell,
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
  public static PoemWordAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoemWordAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches, because attaching inside
    // inflate would return the parent instead of this root.
    View root = inflater.inflate(R.layout.poem_word_answer_layout, parent, false);
    // A non-null parent is required whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoemWordAnswerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break lands after this block, where id still names that child,
    // so the exception reports tvSpell or tvWord accordingly.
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

      // Reached only when both lookups succeed. The cast fails with a ClassCastException for a
      // root that is not a LinearLayout.
      return new PoemWordAnswerLayoutBinding((LinearLayout) rootView, tvSpell, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
