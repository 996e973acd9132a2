/*
 * Styles title words with 16 sp characters and 7 sp pinyin, moved 10 dp down. Square brackets
 * shift left, 4 dp for '[' and 3.5 dp for ']'.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.preeducation.view.PhoneticTextView

internal object TitleWordLineAction : (PhoneticTextView.Word, Int) -> Unit {
    override fun invoke(word: PhoneticTextView.Word, index: Int) {
        word.hzTextSizeSP = 16f
        word.pyTextSizeSP = 7f
        if (word.hz == '[') {
            word.hzOffsetXDP = -4f
        }
        if (word.hz == ']') {
            word.hzOffsetXDP = -3.5f
        }
        word.hzOffsetYDP = 10f
    }
}
