/*
 * Sets per-character sizes and offsets for a PhoneticTextView line. Every word gets base values
 * first, and square brackets are then shrunk and shifted.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.preeducation.view.PhoneticTextView

internal object AuthorWordLineStyle : (PhoneticTextView.Word, Int) -> Unit {
    override fun invoke(word: PhoneticTextView.Word, index: Int) {
        word.pyTextSizeSP = 7f
        word.hzOffsetYDP = 10f
        word.hzTextSizeSP = 16f
        // Only the hanzi character picks the case. Brackets get 14sp, sit 2dp below the 10dp base
        // and are nudged left.
        when (word.hz) {
            '[' -> {
                word.hzTextSizeSP = 14f
                word.hzOffsetYDP = 12f
                word.hzOffsetXDP = -4f
            }
            ']' -> {
                word.hzTextSizeSP = 14f
                word.hzOffsetYDP = 12f
                word.hzOffsetXDP = -3.5f
            }
        }
    }


}
