/*
 * LinearLayout whose own measured size is forced to the height-to-width ratio from its attributes,
 * after super has measured the children with the original specs.
 */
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

    private val ratioHeight: Float
    private val ratioWidth: Float

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RatioLayoutView).also {
            ratioHeight = it.getDimension(R.styleable.RatioLayoutView_rl_ratioHeight, 1F)
            ratioWidth = it.getDimension(R.styleable.RatioLayoutView_rl_ratioWidth, 1F)
        }.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the spec sizes are read; the measure mode is ignored.
        val specHeight = MeasureSpec.getSize(heightMeasureSpec)
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)
        val height = specHeight.toFloat()
        val width = specWidth.toFloat()
        // With ratioHeight 1 and ratioWidth 2 (ratio 0.5), specs 400 wide by 300 high give 0.75 >
        // 0.5, so the width becomes 600 and the height stays 300; 400 by 100 gives 0.25, so the
        // height becomes 200.
        val ratio = ratioHeight / ratioWidth
        if (height / width > ratio) {
            setMeasuredDimension((height / ratio).toInt(), specHeight)
        } else {
            setMeasuredDimension(specWidth, (ratio * width).toInt())
        }
    }

}
