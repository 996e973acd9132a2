/*
 * A checkable vertical cell that shows a spelling above a single character. Its content either
 * comes from a passed-in ViewGroup or is inflated from a layout chosen by attribute. After that,
 * the two text views are looked up by id and the character gets a font loaded from assets. Setting
 * data fills both texts. The checked flag feeds a checked drawable state and, when the word view
 * is a CheckedTextView, that view's own checked mark.
 */
package com.iflytek.preeducation.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.iflytek.preeducation.pages.R

class WordView : LinearLayout, Checkable {

    private var mChecked = false
    private val tvWord: TextView
    private val tvSpell: SpellView

    private val CHECKED_STATE_SET = intArrayOf(
        android.R.attr.state_checked
    )

    /**
     * A null value blanks both texts instead of leaving old content showing.
     */
    var data: Data? = null
        set(value) {
            field = value
            tvSpell.setSpellData(value?.spell ?: "")
            tvWord.text = value?.word?.toString() ?: ""
        }

    data class Data(val spell: String, val word: Char)

    constructor(context: Context, content: ViewGroup) : super(context) {
        orientation = VERTICAL
        /**
         * The supplied content must contain tvSpell and tvWord, since both are looked up right
         * after it is added.
         */
        addView(content)
        tvSpell = findViewById(R.id.tvSpell)
        tvWord = findViewById(R.id.tvWord)
        initFont()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        val ta = context.obtainStyledAttributes(attrs, R.styleable.WordView)
        inflate(context , ta.getResourceId(R.styleable.WordView_layout , R.layout.word_view_layout) , this)
        ta.recycle()
        tvSpell = findViewById(R.id.tvSpell)
        tvWord = findViewById(R.id.tvWord)
        initFont()
    }

    private fun initFont() {
        val typeface = Typeface.createFromAsset(resources.assets, "fzktjw_local_new.ttf")
        tvWord.typeface = typeface
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that mergeDrawableStates has room for state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        if (mChecked != checked) {
            mChecked = checked
            refreshDrawableState()
        }

        if (tvWord is CheckedTextView ) {
            (tvWord as CheckedTextView).setChecked(isChecked)
        }
    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun toggle() {
        isChecked = !mChecked
        refreshDrawableState()
    }

}
