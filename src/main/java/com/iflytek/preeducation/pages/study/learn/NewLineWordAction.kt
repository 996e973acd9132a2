/*
 * Colours a line's words by their evaluation results. Marks only increase markCount. Other words
 * map to a result by position, and a result matching the character gets one colour pair for
 * perrMsg 0 and a single shared colour otherwise. Both IntRefs belong to the caller, so their
 * counts persist between calls.
 */
package com.iflytek.preeducation.pages.study.learn

import android.graphics.Color

import com.iflytek.preeducation.data.Word
import com.iflytek.preeducation.view.PhoneticTextView

import kotlin.jvm.internal.Ref

internal class NewLineWordAction(
    private val markCount: Ref.IntRef,
    private val isaResultWords: List<Word>?,
    private val wordIndex: Ref.IntRef
) : ((PhoneticTextView.Word, Int) -> Unit) {
    override fun invoke(word: PhoneticTextView.Word, index: Int) {
        // Punctuation marks have no evaluation result, so they shift the result index
        if (PhoneticTextView.MARKS.contains(word.hz)) {
            markCount.element++
            return
        }
        // For example, wordIndex 10, index 3 and one earlier mark give result index 12.
        val newIndex = wordIndex.element + index - markCount.element
        // getOrNull and the safe call leave the word unchanged when the list is null or the index
        // falls outside it.
        val isaResultWord = isaResultWords?.getOrNull(newIndex)
        // If the result's content differs from the character, the word keeps its current colours.
        if (isaResultWord?.content == word.hz.toString()) {
            when (isaResultWord.perrMsg) {
                0 -> {
                    word.hzTextColor = Color.parseColor("#3E4449")
                    word.pyTextColor = Color.parseColor("#A3B0BA")
                }
                else -> {
                    word.hzTextColor = Color.argb(255, 0xff, 0x6e, 0x5f)
                    word.pyTextColor = word.hzTextColor
                }
            }
        }
    }
}
