/*
 * Binds the word_view_layout view tree to typed fields. inflate creates the views and hands the
 * root to bind. bind finds the SpellView and CheckedTextView children by id and builds the
 * binding, or throws if either one is absent. Callers read tvSpell and tvWord directly and use
 * getRoot as the view to display.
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

public final class WordViewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SpellView tvSpell;

    @NonNull
    public final CheckedTextView tvWord;

    /**
     * Private, so instances come only from bind, after both child views have been found non-null.
     */
    private WordViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull SpellView tvSpell,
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
    public static WordViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the root is added by hand instead. So parent
     * must be non-null whenever attachToParent is true; when it is false, parent only supplies
     * layout params.
     */
    @NonNull
    public static WordViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.word_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordViewLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so after a break out of the labelled block it holds the id
        // that was not found, and the exception names that resource. For example, if tvSpell is
        // found but tvWord is not, the message reports the tvWord id.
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

            // The root is cast to LinearLayout, so a root of any other type fails here with a
            // ClassCastException.
            return new WordViewLayoutBinding((LinearLayout) rootView, tvSpell, tvWord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
