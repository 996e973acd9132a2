/*
 * Binds a word layout whose LinearLayout root contains a SpellView and a CheckedTextView, and
 * requires both. Inflation and binding share one path: each inflate overload ends in bind. bind
 * checks the children by id and either wraps them with the root or throws.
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

public final class PoemWordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpellView tvSpell;

  @NonNull
  public final CheckedTextView tvWord;

  /**
   * Callable only from bind, so an instance always holds the root and both looked-up children.
   */
  private PoemWordLayoutBinding(@NonNull LinearLayout rootView, @NonNull SpellView tvSpell,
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
  public static PoemWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoemWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.poem_word_layout, parent, false);
    // Adds the new root as a child only after inflation, and only when asked. parent must not be
    // null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoemWordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a break reaches the code after the block with it still
    // set. For example, it holds R.id.tvWord when tvSpell was found but tvWord was not.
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

      return new PoemWordLayoutBinding((LinearLayout) rootView, tvSpell, tvWord);
    }
    // getResourceName turns that numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
