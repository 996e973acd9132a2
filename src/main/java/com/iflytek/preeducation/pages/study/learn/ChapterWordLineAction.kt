/*
 * Styles each word of a chapter line. Pinyin is raised 2 dp. Circled digits one to three get 20 sp
 * and shift 3 dp left, and every other character gets 26 sp.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.preeducation.view.PhoneticTextView

internal object ChapterWordLineAction : (PhoneticTextView.Word, Int) -> Unit {
    override fun invoke(word: PhoneticTextView.Word, index: Int) {
        word.pyOffsetYDP = -2f
        when {
            word.hz in arrayOf('①', '②', '③') -> {
                word.hzTextSizeSP = 20f
                word.hzOffsetXDP = -3f
            }
            else -> {
                word.hzTextSizeSP = 26f
            }
        }
    }
}
