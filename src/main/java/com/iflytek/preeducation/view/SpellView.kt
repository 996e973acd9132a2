/*
 * Renders numbered pinyin such as "hao3" as tone-marked pinyin "hǎo" in a font loaded from assets.
 * setSpellData reads the final character as the tone, and getTonePosition picks the letter to mark
 * using getPriority. toneMap swaps that letter for its marked form, and the digit is dropped.
 */
package com.iflytek.preeducation.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.iflytek.preeducation.pages.R

class SpellView : AppCompatCheckedTextView {

    /**
     * The index is the tone digit: 0 gives the plain vowel and 1–4 the marked forms; 'v' maps onto
     * the ü forms.
     */
    private val toneMap = mapOf<Char, Array<Char>>(
        'a' to arrayOf('a', 'ā', 'á', 'ǎ', 'à'),
        'e' to arrayOf('e', 'ē', 'é', 'ě', 'è'),
        'o' to arrayOf('o', 'ō', 'ó', 'ǒ', 'ò'),
        'i' to arrayOf('i', 'ī', 'í', 'ǐ', 'ì'),
        'u' to arrayOf('u', 'ū', 'ú', 'ǔ', 'ù'),
        'ü' to arrayOf('ü', 'ǖ', 'ǘ', 'ǚ', 'ǜ'),
        //处理ü输入为v的情况
        'v' to arrayOf('ü', 'ǖ', 'ǘ', 'ǚ', 'ǜ'),
    )

    private fun getPriority(c: Char?): Int {
        return when (c) {
            'a' -> 5
            'e' -> 4
            'o' -> 3
            'i' -> 2
            'u', 'ü', 'v' -> 1
            else -> 0
        }
    }

    private var originData: String? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attr: AttributeSet?) {
        context.obtainStyledAttributes(attr, R.styleable.SpellView).apply {
            recycle()
        }
        typeface = Typeface.createFromAsset(resources.assets, "XFPinYinHei.ttf")
    }

    fun setSpellData(data: String?) {
        this.originData = data
        if (data.isNullOrEmpty()) {
            text = ""
            return
        }
        val chs = data.toCharArray()
        if (chs.isEmpty()) {
            text = data
            return
        }
        //末位数字为声调
        val tone = try {
            // A non-digit last character throws here, so "hao" gets tone -1 and is shown
            // unchanged.
            chs.last().toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        if (tone < 0) {
            text = data
            return
        }
        val tonePosition = getTonePosition(chs)
        if (tonePosition >= 0) {
            val c = chs[tonePosition]
            // A tone above 4, or a letter missing from toneMap, leaves the character as it was;
            // the last character, the digit, is removed either way.
            chs[tonePosition] = toneMap[c]?.getOrNull(tone) ?: c
        }
        text = String(chs, 0, chs.size - 1)
    }

    /***
     * 获取音调应该放在哪个位置
     */
    private fun getTonePosition(spell: CharArray): Int {
        var markChar: Char? = null
        var skippedUi = false
        //从后往前找优先级最高的字母，u、i只取最靠后的一个
        for (index in spell.size - 1 downTo 0) {
            // The first character seen, the tone digit itself, seeds markChar with priority 0. In
            // "liu2" u replaces the digit, then i is skipped because a u or i was already taken,
            // giving "liú". In "gui4" i wins and u's lower priority keeps it out, giving "guì".
            val current = markChar
            if (current == null) {
                markChar = spell[index]
            } else {
                val c = spell[index]
                if (getPriority(c) > getPriority(current)) {
                    if (arrayOf('u', 'i').contains(c)) {
                        if (!skippedUi) {
                            markChar = spell[index]
                            skippedUi = true
                        }
                    } else {
                        markChar = spell[index]
                    }
                }
            }
        }
        // The index returned is that of the first occurrence of the chosen character.
        return markChar?.let { spell.indexOf(it) } ?: -1
    }
}
