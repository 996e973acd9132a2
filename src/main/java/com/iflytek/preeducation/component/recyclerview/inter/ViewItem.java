package com.iflytek.preeducation.component.recyclerview.inter;

import android.view.View;

/**
 * One item of the list: a child's ready-made view, which the adapter hosts as it is.
 */
public class ViewItem {
    private final View view;

    public ViewItem(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
