/*
 * Shows Chinese text with a pinyin label painted above each character. Callers supply Word
 * objects, either directly or grouped into WordLine rows. Every change to the shared mWords list
 * ends in updateText, which rebuilds the text one character per Word and attaches color, size and
 * offset spans to each character. onDraw then walks the laid-out lines and centres each Word's
 * tone-marked pinyin over its character, relying on text index i being mWords[i]. The line spacing
 * and top padding set in init reserve the vertical room the pinyin needs.
 */
package com.iflytek.preeducation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.iflytek.library_common.utils.TypefaceHelper
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.ext.dp
import com.iflytek.preeducation.ext.dpInt
import com.iflytek.preeducation.ext.sp
import com.iflytek.preeducation.ext.spInt
import com.iflytek.preeducation.pages.R
import kotlin.math.max
import kotlin.math.min

class PhoneticTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    companion object {
        /**
         * Newline Word placed between rows. The same instance is reused, so styling it through an
         * editor affects every break.
         */
        val BREAK_LINE_WORD = Word('\n')

        // 拼音，末尾可带声调数字
        private val regex by lazy { Regex("[a-zA-Zü]+[0-4]?") }

        /**
         * Characters treated as punctuation: WordLine gives them no pinyin slot, and no pinyin is
         * drawn over them.
         */
        val MARKS = arrayOf(
            //半角
            '[', ']', '(', ')',
            //全角
            '（', '）', '【', '】',
            //感叹号
            '!', '！',
            //句号、问号
            '.', '。', '？', '?',
            //逗号、空格
            '，', ',', ' ',
            //带圈数字
            '①', '②', '③',
            //双引号
            '“', '”',
            //书名号
            '》', '《',
            //居中点
            '·',
            //空格
            ' '
        )
    }

    /**
     * One displayed character with optional pinyin and nullable style overrides; a null override
     * falls back to the view's defaults when text is built and drawn.
     */
    class Word(
        val hz: Char,
        val py: String? = null,
        var hzTextColor: Int? = null,
        var hzTextSizeSP: Float? = null,
        var pyTextColor: Int? = null,
        var pyTextSizeSP: Float? = null,
        var hzOffsetYDP: Float? = null,
        var hzOffsetXDP: Float? = null,
        var pyOffsetYDP: Float? = null
    ) {
        /**
         * 元音到各声调字符的映射，下标为声调数字
         */
        private val toneMap = mapOf(
            'a' to arrayOf('a', 'ā', 'á', 'ǎ', 'à'),
            'e' to arrayOf('e', 'ē', 'é', 'ě', 'è'),
            'o' to arrayOf('o', 'ō', 'ó', 'ǒ', 'ò'),
            'i' to arrayOf('i', 'ī', 'í', 'ǐ', 'ì'),
            'u' to arrayOf('u', 'ū', 'ú', 'ǔ', 'ù'),
            'v' to arrayOf('ü', 'ǖ', 'ǘ', 'ǚ', 'ǜ'),
            'ü' to arrayOf('ü', 'ǖ', 'ǘ', 'ǚ', 'ǜ')
        )

        /**
         * Converts numbered pinyin to tone-marked form once, at construction. E.g. "hao3": tone is
         * 3, the vowel found is 'a' at index 1, toneMap gives 'ǎ', and the digit is dropped,
         * giving "hǎo". Input such as "hao" fails toInt, so tone is -1 and the text is returned
         * unchanged.
         */
        val phonetic = py?.let { pinyin ->
            return@let if (regex.matches(pinyin)) {
                val toneArray = pinyin.toCharArray()
                val tone = try {
                    toneArray.last().toString().toInt()
                } catch (e: Exception) {
                    -1
                }
                // Tone 0 picks the unmarked vowel, so the digit is removed and no mark is added.
                if (tone >= 0) {
                    //找到字符串中音调的位置
                    val positionTone = getTonePosition(toneArray)
                    if (positionTone >= 0) {
                        //取出原文音调字符
                        val originalChar = toneArray[positionTone]
                        //匹配出音调所对应的字符
                        toneArray[positionTone] = toneMap[originalChar]?.get(tone) ?: originalChar
                    }
                    // Drops the final character, which here is always the tone digit.
                    String(toneArray, 0, toneArray.size - 1)
                } else {
                    pinyin
                }
            } else {
                pinyin
            }
        }

        /**
         * 如果存在a或者e,则不管其他的元音，直接标在a,e上，如果不存在，有i和u时，在i和u上
         * 标记。如果有ou时，o音标记在前面上
         */
        private fun getPriority(c: Char?): Int = when (c) {
            'a' -> 5
            'e' -> 4
            'o' -> 3
            'i' -> 2
            'u', 'ü', 'v' -> 1
            else -> 0
        }

        /**
         * 寻找规则：1、单个元音 2、前a o e 3、iu ui
         * @return 所在索引位置，-1表示没有可以标记为音调的字符
         */
        private fun getTonePosition(spell: CharArray): Int {
            //判断是否为iu,ui,是默认标记在后面
            var bold = false
            // Scans right to left and keeps the highest-priority vowel. Only the first i or u that
            // wins is taken, so "liu2" settles on u ("liú") while "gui4" settles on i ("guì").
            var target: Char? = null
            //因为要判断iu ui的存在，所以只能从spell.size-1到0一个字符一个字符的过
            for (i in spell.size - 1 downTo 0) {
                if (target == null) {
                    target = spell[i]
                    continue
                }

                val nextTarget = spell[i]
                if (getPriority(nextTarget) > getPriority(target)) {
                    //i、u只取第一次遇到的
                    if (nextTarget == 'u' || nextTarget == 'i') {
                        if (!bold) {
                            bold = true
                            target = nextTarget
                        }
                    } else
                        target = nextTarget
                }
            }
            // indexOf returns the first occurrence of the chosen letter, and that position
            // receives the mark.
            return target?.let { spell.indexOf(it) } ?: -1
        }
    }

    /**
     * Pinyin size, color and gap, read from XML attributes in init.
     */
    private var mPhoneticTextSize: Float = 0f
    private var mPhoneticTextColor: Int = 0
    private var mPhoneticPadding: Float = 0f
    /**
     * Character i of the displayed text is mWords[i]; drawing depends on this one-to-one match.
     */
    private val mWords = mutableListOf<Word>()
    /**
     * Its size and color are changed per word while drawing.
     */
    private val mPhoneticPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val mDebugPaint by lazy { Paint().apply { style = Paint.Style.STROKE } }
    /**
     * When true, outline boxes for lines, characters and pinyin are drawn, and words without
     * pinyin show "-".
     */
    var showDebugLayout = false

    /**
     * A row of Words, where each non-mark character is paired with the next pinyin token.
     */
    open class WordLine {

        private val mWords: MutableList<Word> = mutableListOf()

        constructor()

        /**
         * @param text 汉字
         * @param phonetics 拼音，可添加音调
         * @param symbol 整句的结尾
         */
        constructor(text: String, phonetics: String, symbol: Char?) {
            // Tokens come from the same regex, so spaces or other separators between syllables are
            // ignored.
            val phoneticList = regex.findAll(phonetics).map { it.value }.toList()
            val pureText = text.filterTo(StringBuilder()) { !MARKS.contains(it) }.toString()

            var phoneticIndex = 0
            var markCount = 0
            text.forEach {
                if (MARKS.contains(it)) {
                    mWords.add(Word(it))
                    markCount++
                } else {
                    // phoneticIndex - markCount counts the non-mark characters before this one.
                    // E.g. "你好，" with "ni3 hao3": 你 gets ni3, 好 gets hao3 and the comma becomes a
                    // bare Word. Characters beyond the last token get null pinyin.
                    mWords.add(Word(it, phoneticList.getOrNull(phoneticIndex - markCount)))
                }
                phoneticIndex++
            }
            // The optional sentence-ending symbol is appended as a Word without pinyin.
            symbol?.let { mWords.add(Word(it)) }
        }

        fun addWord(w: Word) {
            mWords.add(w)
        }


        /**
         * Returns the backing list itself, so changes made through it alter this row.
         */
        fun allWords() = mWords

        fun lastWord() = mWords.lastOrNull()

        fun length() = mWords.size

        /**
         * 默认在最后插入
         */
        fun insert(index: Int = -1, w: Word) {
            // -1 appends; any other index must lie within 0..size.
            if (index == -1) mWords.add(w) else mWords.add(index, w)
        }

        /**
         * Mutates and returns this row. plus does the same, so a + b changes a.
         */
        fun append(line: WordLine) = apply { this.mWords.addAll(line.allWords()) }

        operator fun plus(line: WordLine) = this.append(line)

        override fun toString(): String {
            return buildString {
                mWords.forEach {
                    append(it.hz)
                }
            }
        }
    }

    init {
        // Pinyin size defaults to half the character size when the attribute is absent.
        context.obtainStyledAttributes(attrs, R.styleable.PhoneticTextView).apply {
            mPhoneticTextColor = getColor(R.styleable.PhoneticTextView_phoneticTextColor, Color.BLACK)
            mPhoneticTextSize = getDimension(R.styleable.PhoneticTextView_phoneticTextSize, textSize / 2)
            mPhoneticPadding = getDimension(R.styleable.PhoneticTextView_phoneticPadding, 0f)
        }.recycle()
        mPhoneticPaint.apply {
            color = mPhoneticTextColor
            textSize = mPhoneticTextSize
        }
        setTypeface(TypefaceHelper.KAITI, Typeface.NORMAL)
        // Widens each line gap by the pinyin height plus padding above and below, so the next
        // line's pinyin fits.
        setLineSpacing(mPhoneticTextSize + mPhoneticPadding * 2 + lineSpacingExtra, 1f)
        // Adds one text size to the top padding to make room for the first line's pinyin.
        setPadding(paddingLeft, (paddingTop + textSize).toInt(), paddingRight, paddingBottom)
    }

    /**
     * A null list leaves the view empty.
     */
    fun setWords(list: List<Word>?) {
        mWords.clear()
        list?.let { mWords.addAll(list) }
        updateText()
    }

    /**
     * 设置为-1表示最尾部插入
     */
    fun addWord(ws: Word, index: Int = -1) {
        if (index != -1) mWords.add(index, ws) else mWords.add(ws)
        updateText()
    }

    /**
     * A newline is inserted only between rows, never after the last one.
     */
    fun setWordLines(list: List<WordLine>) {
        mWords.clear()
        list.forEachIndexed { index, line ->
            mWords.addAll(line.allWords())
            if (index != list.size - 1)
                mWords.add(BREAK_LINE_WORD)
        }
        updateText()
    }

    fun setWordLine(line: WordLine) {
        mWords.clear()
        mWords.addAll(line.allWords())
        updateText()
    }

    /**
     * Always prepends a break, even when the view is empty.
     */
    fun addWordLine(line: WordLine) {
        mWords.add(BREAK_LINE_WORD)
        mWords.addAll(line.allWords())
        updateText()
    }

    /**
     * Locates the row by its first and last Word objects in mWords. Word does not override equals,
     * so this matches the same instances, and the row must not be empty.
     */
    fun getWords(wl: WordLine) = wl.allWords().let { lw -> getWords(mWords.indexOf(lw.first())..mWords.indexOf(lw.last())) }

    /**
     * Clamps the range to existing indices. The editor receives a subList view of mWords and
     * refreshes the view after each update.
     */
    fun getWords(range: IntRange): WordsEditor {
        val wl = if (mWords.isEmpty()) listOf<Word>()
        else mWords.subList(max(range.first, 0), min(range.last, wordsCount - 1) + 1)
        return WordsEditor(wl) { updateText() }
    }

    fun allWords() = WordsEditor(value = mWords) { updateText() }

    val wordsCount get() = mWords.size

    /**
     * Returns null for an out-of-range position.
     */
    fun getWordOfPosition(position: Int): WordEditor? {
        return mWords.getOrNull(position)?.let { w ->
            WordEditor(w) { updateText() }
        }
    }

    /**
     * Searches each laid-out line on its own, so content that wraps across lines is not found.
     * Returns -1 before layout exists.
     */
    fun getIndexOfContent(content: String?): Int {
        if (content == null) return -1
        layout?.let { l ->
            val count = l.lineCount
            repeat(count) { line ->
                val startIndex = l.getLineStart(line)
                val txt = text.subSequence(startIndex, l.getLineEnd(line)).toString()
                if (txt.contains(content))
                    return startIndex + txt.indexOf(content)
                if (content == "鹅鹅鹅") return getIndexOfContent("鹅，鹅，鹅，")
            }
        }
        return -1
    }

    /**
     * Because each Word adds exactly one char, the span range index..index+1 covers exactly that
     * Word.
     */
    private fun updateText() {
        val chars = mWords.map { it.hz }.toCharArray()
        val spannable = SpannableString(String(chars))
        mWords.forEachIndexed { index, word ->
            val start = index
            val end = start + 1
            word.hzTextColor
                ?.let { spannable.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
            word.hzTextSizeSP?.let {
                spannable.setSpan(
                    AbsoluteSizeSpan(spInt(it)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // The value is negated so a positive dp raises the character. OffsetSpan is built
            // without updateMeasure, so it shifts drawing only and leaves line metrics unchanged.
            word.hzOffsetYDP?.let { spannable.setSpan(OffsetSpan(-dpInt(it)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
            // letterSpacing is measured in ems, so dp is divided by the character's pixel size.
            // E.g. 4dp at density 2 is 8px; with a 32px size the span adds 0.25 em.
            word.hzOffsetXDP?.let { spannable.setSpan(SpacingSpan(dp(it) / (word.hzTextSizeSP?.let { s -> sp(s) } ?: textSize)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
        }
        text = spannable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sets the pinyin typeface when the view is attached.
        mPhoneticPaint.typeface = TypefaceHelper.PINYIN
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Layout is null until the first layout pass.
        if (layout == null) return
        repeat(layout.lineCount) {
            drawPhoneticTextOfLine(canvas, it)
        }
    }

    private fun drawPhoneticTextOfLine(canvas: Canvas, lineIndex: Int) {
        //当前行所在的位置
        Rect().apply {
            // Line bounds are in layout coordinates; adding the padding moves them into view
            // coordinates.
            layout.getLineBounds(lineIndex, this)
        }.let { rect ->
            rect.top += paddingTop
            rect.bottom += paddingTop
            rect.left += paddingStart
            rect.right += paddingStart
            if (showDebugLayout && lineIndex == 0) "第一行：${HttpApiManager.toJSON(rect)}".print()
            // Every line except the last includes lineSpacingExtra below it. Removing it leaves
            // just the character box.
            if (lineIndex < layout.lineCount - 1)
                rect.bottom -= lineSpacingExtra.toInt()

            val lineStartIndex = layout.getLineStart(lineIndex)
            val lineEndIndex = layout.getLineEnd(lineIndex)

            //开启调试后绘制边框
            if (showDebugLayout) {
                mDebugPaint.color = Color.BLUE
                Rect(rect).apply { left = (left + mDebugPaint.strokeWidth).toInt() }
                    .let { canvas.drawRect(it, mDebugPaint) }
                mDebugPaint.color = Color.RED
            }

            // Layout offsets index mWords directly, which holds only when the text was built by
            // updateText.
            mWords.subList(lineStartIndex, lineEndIndex).forEachIndexed { index, word ->

                if (!MARKS.contains(word.hz)) {
                    val wordLocationF = RectF(rect)
                    val start = index + lineStartIndex
                    val end = index + (lineStartIndex + 1)
                    //当前汉字开始和结束的位置
                    wordLocationF.left = paddingStart + layout.getPrimaryHorizontal(start)
                    // The right edge is where the next character starts. The last character on a
                    // line has no next character, so its width is measured and scaled by
                    // letterSpacing instead.
                    wordLocationF.right =
                            if (end < lineEndIndex)
                                paddingStart + layout.getPrimaryHorizontal(end)
                            else
                                wordLocationF.left + ((1 + letterSpacing) * paint.measureText(charArrayOf(word.hz).run { String(this) }))

                    // A larger per-word size raises the box top by the size difference, so the
                    // pinyin clears taller characters. The per-word vertical offset raises it
                    // further.
                    wordLocationF.top -= word.hzTextSizeSP?.let { sp(it) - textSize } ?: 0f
                    wordLocationF.top -= word.hzOffsetYDP?.let { dp(it) } ?: 0f

                    // Words without pinyin still set the paint size, then draw a blank, or "-" in
                    // debug mode.
                    val phoneticTxt = (word.phonetic ?: if (showDebugLayout) "-" else " ").let {
                        val textSize = word.pyTextSizeSP?.run { sp(this) } ?: mPhoneticTextSize
                        mPhoneticPaint.setTextSize(textSize)
                        return@let it
                    }
                    val width = mPhoneticPaint.measureText(phoneticTxt)
                    //拼音在汉字上方居中
                    val paddingStart = wordLocationF.left + (wordLocationF.width() - width) / 2
                    // If the character box extends past the line's right edge, the pinyin x shifts
                    // left by the overflow.
                    val xPadding = wordLocationF.right.let {
                        //说明拼音右侧越界了
                        if (it > rect.right) paddingStart - (it - rect.right) else paddingStart
                    }
                    // The pinyin baseline sits mPhoneticPadding above the top of the character
                    // box.
                    val yPadding = wordLocationF.top - mPhoneticPadding
                    if (showDebugLayout) {
                        canvas.drawRect(wordLocationF, mDebugPaint)

                        val topPadding = word.hzTextSizeSP?.let { (sp(it) - textSize).coerceAtMost(0f) } ?: 0f
                        RectF(wordLocationF).apply {
                            bottom = wordLocationF.top - mPhoneticPadding
                            top = bottom - mPhoneticTextSize
                            right = wordLocationF.right
                        }.let {
                            mDebugPaint.color = Color.GREEN
                            canvas.drawRect(it, mDebugPaint)
                        }
                        mDebugPaint.color = Color.RED
                    }
                    // A per-word color applies to this draw only; it is reset to the default right
                    // after, so it does not carry over to the next word.
                    word.pyTextColor?.let { mPhoneticPaint.color = it }
                    canvas.drawText(phoneticTxt, xPadding, yPadding - dpInt(word.pyOffsetYDP ?: 0f), mPhoneticPaint)
                    mPhoneticPaint.color = mPhoneticTextColor
                }
            }
        }
    }

    /**
     * Builds and configures a Word without adding it to the view.
     */
    fun wordOf(c: Char, block: Word.() -> Unit) = Word(c).apply(block)

    //=================================配置拼音相关======================================
    interface Updatable<T> {
        // Applies an edit block to the held value.
        fun update(data: T.() -> Unit)
    }

    class WordsEditor(private val value: List<Word>, private val refreshBlock: () -> Unit) : Updatable<List<Word>> {
        /**
         * Runs the block on the list, then refreshes. Edits to Word fields appear on screen only
         * because refreshBlock re-runs updateText.
         */
        override fun update(data: List<Word>.() -> Unit) {
            value.data()
            refreshBlock()
        }
    }

    class WordEditor(val value: Word, private val refreshBlock: () -> Unit) : Updatable<Word> {
        /**
         * Runs the block on a single Word, then rebuilds the text through refreshBlock.
         */
        override fun update(data: Word.() -> Unit) {
            value.data()
            refreshBlock()
        }
    }

    /**
     * Shifts the baseline by offset pixels while drawing; measurement is shifted too only when
     * updateMeasure is true.
     */
    class OffsetSpan(private val offset: Int, private val updateMeasure: Boolean = false) : MetricAffectingSpan() {
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.baselineShift += offset
        }

        override fun updateMeasureState(textPaint: TextPaint) {
            if (updateMeasure)
                textPaint.baselineShift += offset
        }
    }

    /**
     * Adds size ems to letterSpacing at draw time. Measurement changes only when updateMeasure is
     * true, and updateText leaves it false.
     */
    class SpacingSpan(private val size: Float, private val updateMeasure: Boolean = false) : MetricAffectingSpan() {
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.letterSpacing += size
        }

        override fun updateMeasureState(textPaint: TextPaint) {
            if (updateMeasure)
                textPaint.letterSpacing += size
        }
    }
}
