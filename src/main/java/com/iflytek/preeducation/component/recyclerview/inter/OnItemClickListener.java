/*
 * Callback contract for item taps, receiving the adapter position of the tapped item.
 */
package com.iflytek.preeducation.component.recyclerview.inter;

public interface OnItemClickListener {

    void onClick(int position);

    void onLongClick(int position);
}
