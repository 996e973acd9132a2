/*
 * Lays out a sentence horizontally, one child per character, built from a Data pair of a character
 * string and a numbered-pinyin string. Data.getWords splits them into per-character WordView.Data,
 * and inflateSentence turns each into a WordView or a holder view. setProgress and markError then
 * only flip the checked state of Checkable descendants. setData or setHolderData must come first;
 * both rebuild every child and reset the progress.
 */
package com.iflytek.preeducation.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.core.view.get
import com.iflytek.predu.core.ext.printStackTraceWhenDebug
import com.iflytek.preeducation.pages.R

class SentenceView : LinearLayout {
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        val styledAttr = context.obtainStyledAttributes(attrs, R.styleable.SentenceView)
        _wordLayout = styledAttr.getResourceId(
            R.styleable.SentenceView_wordView,
            R.layout.word_view_layout
        )
        _holderLayout = styledAttr.getResourceId(
            R.styleable.SentenceView_holderView,
            R.layout.default_holder_view_layout
        )
        val defaultMargin = 0f
        // The margin is halved because it is applied as both start and end margin, so neighbouring
        // words end up the full attribute value apart.
        _wordMargin = styledAttr.getDimension(
            R.styleable.SentenceView_wordMargin,
            defaultMargin
        ) / 2
        val defaultWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        // Without the attribute the default is WRAP_CONTENT as a float, -2f, which toInt turns
        // back into -2, so words wrap their content.
        _wordWidth = styledAttr.getDimension(
            R.styleable.SentenceView_wordWidth,
            defaultWidth.toFloat()
        ).toInt()
        styledAttr.recycle()
        orientation = HORIZONTAL
    }

    private val _wordLayout: Int
    private val _holderLayout: Int
    private val _wordMargin: Float
    private val _wordWidth: Int

    /**
     * -1 means nothing is checked, since no child index is below it.
     */
    private var _progress = -1

    /***
     * 设置进度
     */
    fun setProgress(progress: Int) {
        _progress = progress
        updateProgress()
    }

    /**
     * 将指定位置的字标记为错误
     */
    fun markError(index: Int) {
        try {
            // The index counts only non-punctuation WordViews, so in "你好，世界" index 2 is 世, child
            // 3; an out-of-range index is caught and nothing changes.
            val view = getWordViews()[index]
            updateViewTree(view, true)
        } catch (e: Exception) {
            e.printStackTraceWhenDebug()
        }
    }

    private fun getWordViews(): Array<WordView> {
        return mutableListOf<WordView>().apply {
            (0 until childCount)
                .map { this@SentenceView[it] }
                .forEach {
                    if (it is WordView) {
                        val word = it.data?.word
                        if (word != null && !marks.contains(word)) {
                            add(it)
                        }
                    }
                }
        }.toTypedArray()
    }

    companion object {
        val marks = setOf('。', '？', '，', '！')
    }

    private var _data: Data? = null
    private var _holderStyle = false

    /**
     * 更新整体视图
     */
    fun setData(content: Data, holderStyle: Boolean = false) {
        _data = content
        _holderStyle = holderStyle
        inflateSentence()
    }

    fun setHolderData(newWord: WordView.Data?) {
        // Every '*' in the words and every "*" in the spells is replaced by the new word and
        // spell; a null newWord leaves them as '*'. The rebuilt view is never in holder style, and
        // with no data set this does nothing.
        _data?.also { old ->
            val words = old.words?.replace('*', newWord?.word ?: '*')
            val spells = old.spells?.replace("*", newWord?.spell ?: "*")
            setData(Data(spells, words), false)
        }
    }

    fun showContent() {
        _holderStyle = false
        inflateSentence()
    }

    val data: Data?
        get() = _data

    val text: String?
        get() = _data?.words

    private fun showAsWordView(wordData: WordView.Data): Boolean {
        // Punctuation is always a WordView; otherwise '*' is always a holder, and in holder style
        // every other character is a holder too.
        return if (marks.contains(wordData.word)) true else '*' != wordData.word && !_holderStyle
    }

    private fun inflateSentence() {
        removeAllViews()
        // Each new child is explicitly unchecked before it is added.
        _data?.getWords()?.forEach { item ->
            (if (showAsWordView(item)) genWordView(item) else genHolderView())
                .also { updateViewTree(it, false) }
                .also { addView(it, newLayoutParams(marks.contains(item.word))) }
        }
        _progress = -1
    }

    /**
     * 按当前进度更新各子视图的选中状态
     */
    private fun updateProgress() {
        (0 until childCount)
            .map { getChildAt(it) to it }
            .forEach {
                // Unlike markError, this counts all children, punctuation and holders included:
                // progress 3 checks children 0–2 and unchecks the rest.
                updateViewTree(it.first, it.second < _progress)
            }

    }

    private fun updateViewTree(view: View, checked: Boolean) {
        // A view that is both a ViewGroup and Checkable takes the first branch, so only its
        // descendants change; non-Checkable leaves are left alone.
        when (view) {
            is ViewGroup -> {
                (0 until view.childCount)
                    .map { view.getChildAt(it) }
                    .forEach {
                        updateViewTree(it, checked)
                    }
            }
            is Checkable -> {
                view.isChecked = checked
            }
        }
    }

    private fun genWordView(wordData: WordView.Data): WordView {
        return inflate(context, _wordLayout, null).run {
            // The inflated root must be a ViewGroup, or the cast throws.
            WordView(context, this as ViewGroup).also {
                it.data = wordData
            }
        }
    }

    private fun genHolderView(): View {
        return inflate(context, _holderLayout, null)
    }

    private fun newLayoutParams(isMark: Boolean): LayoutParams {
        // Punctuation gets a fixed 30dp, which is 90px at density 3, instead of the configured
        // word width.
        val wordWidth = if (isMark) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            30f,
            resources.displayMetrics
        ).toInt()
        else _wordWidth
        return LayoutParams(wordWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                marginStart = _wordMargin.toInt()
                marginEnd = _wordMargin.toInt()
                gravity = Gravity.BOTTOM
            }
    }

    data class Data(
        val spells: String?,
        val words: String?
    ) {
        private val regex by lazy {
            "[a-zA-Zü]+[0-9]".toRegex()
        }

        fun getWords(): Array<WordView.Data> {
            // Blank or null words give an empty array; blank or null spells give every character
            // an empty spell.
            return words?.takeIf { it.isNotBlank() }?.let { ws ->
                var spellList: MutableList<String>? = spells?.takeIf { it.isNotBlank() }?.let { sp ->
                    regex
                        .findAll(sp)
                        .map { it.value }
                        .toMutableList()
                        .apply {
                            // Only the first '*' gets an empty spell inserted, at its index among
                            // the non-mark characters.
                            ws.indexOf('*').takeIf { it >= 0 }?.also { idx ->
                                //将*对应得到字符索引和spell对齐
                                add(ws.take(idx).count { c -> !marks.contains(c) }, "")
                            }
                        }
                }
                // Syllables are letters ending in one tone digit. For words "你*，好" and spells
                // "ni3hao3", the list ["ni3","hao3"] gets "" at index 1, the count of
                // non-punctuation characters before '*'. That gives 你=ni3, *="", ，="", 好=hao3. If
                // there are fewer syllables than that count, add throws.
                var spellIndex = 0
                ws
                    .toCharArray()
                    .map {
                        // Punctuation takes no syllable; once the list runs out, the remaining
                        // characters get "".
                        WordView.Data(
                            if (marks.contains(it)) "" else (spellList?.takeIf { it.size > spellIndex }
                                ?.get(spellIndex++) ?: ""),
                            it
                        )
                    }
            }?.toTypedArray() ?: arrayOf()
        }
    }
}
