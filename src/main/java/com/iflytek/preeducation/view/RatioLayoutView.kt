package com.iflytek.preeducation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.iflytek.preeducation.pages.R

/**
 * 设置view 的宽高比
 *
 * 需要搭配一下属性使用
 * <declare-styleable name="RatioLayoutView">
 *      <attr name="rl_ratioHeight" />
 *      <attr name="rl_ratioWidth" />
 * </declare-styleable>
 *
 */
class RatioLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val rationH: Float
    private val rationW: Float

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RatioLayoutView).also {
            // Both values are read as dimensions, so they are scaled the same way and their ratio
            // is unchanged. The defaults give 1:1.
            rationH = it.getDimension(R.styleable.RatioLayoutView_rl_ratioHeight, 1F)
            rationW = it.getDimension(R.styleable.RatioLayoutView_rl_ratioWidth, 1F)
        }.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val wHegiht = MeasureSpec.getSize(heightMeasureSpec)
        val wWidth = MeasureSpec.getSize(widthMeasureSpec)
        val hegiht = wHegiht.toFloat()
        val width = wWidth.toFloat()
        val ration = rationH / rationW
        // Grows one side so the result covers the spec size. For example, a 9:16 ratio with a
        // 1600x1000 spec gives 1777x1000. Children keep the sizes that super measured.
        if (hegiht / width > ration) {
            setMeasuredDimension((hegiht / ration).toInt(), wHegiht)
        } else {
            setMeasuredDimension(wWidth, (ration * width).toInt())
        }
    }

}
