/*
 * Styles each word of a display line. Circled digits one to three get 22 sp and move 3 dp down and
 * 4 dp left, and other characters get 30 sp. Pinyin is raised 6 dp in every case.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.preeducation.view.PhoneticTextView

internal object DisplayWordLineAction : (PhoneticTextView.Word, Int) -> Unit {
    override fun invoke(word: PhoneticTextView.Word, index: Int) {
        when {
            word.hz in arrayOf('①', '②', '③') -> {
                word.hzTextSizeSP = 22f
                word.hzOffsetYDP = 3f
                word.hzOffsetXDP = -4f
            }
            else -> {
                word.hzTextSizeSP = 30f
            }
        }
        word.pyOffsetYDP = -6f
    }
}
