/*
 * Styles title characters in a PhoneticTextView. All of them are raised; circled numerals ①②③ get
 * 20sp and a left shift, and every other character gets 26sp.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.preeducation.view.PhoneticTextView

/**
 * 标题样式
 */
internal object TitleWordLineStyle : (PhoneticTextView.Word, Int) -> Unit {
    override fun invoke(word: PhoneticTextView.Word, index: Int) {
        word.hzOffsetYDP = -8f
        word.pyOffsetYDP = -2f
        if (arrayOf('①', '②', '③').contains(word.hz)) {
            word.hzTextSizeSP = 20f
            word.hzOffsetYDP = - 5f
            word.hzOffsetXDP = -3f
        } else {
            word.hzTextSizeSP = 26f
        }
    }


}
