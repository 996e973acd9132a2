/*
 * Image button that paints a circular progress ring over its own image and can run a frame
 * animation. Layout attributes configure the nested drawable once in init; setMax and setProgress
 * store the values, onMeasure sizes the ring from the measured height, and onDraw turns the values
 * into a sweep angle. startAnim and stopAnim swap the background along with starting or stopping
 * the animated drawable.
 */
package com.iflytek.preeducation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.iflytek.preeducation.pages.R

class DownloadButton @JvmOverloads constructor(ctx: Context, attr: AttributeSet) :
    AppCompatImageButton(ctx, attr) {

    private val progressDrawable = CircularProgressDrawable()

    private var maxValue = 0L
    private var progressValue = 0L

    /**
     * Padding defaults to 0, stroke width to 1 and colour to white; the typed array is recycled
     * straight after reading.
     */
    init {
        context.obtainStyledAttributes(attr, R.styleable.DownloadButton).also {
            progressDrawable.apply {
                mPadding = it.getDimension(R.styleable.DownloadButton_d_progressPadding, 0F)
                mStrokeColor =
                    it.getColor(R.styleable.DownloadButton_d_progressColor, Color.WHITE)
                mStrokeWidth =
                    it.getDimension(R.styleable.DownloadButton_d_progressWidth, 1F)
            }
        }.recycle()
    }

    /**
     * Does not invalidate, so a new maximum shows only on the next setProgress or other redraw.
     */
    fun setMax(value: Long) {
        this.maxValue = value
    }

    fun setProgress(value: Long) {
        this.progressValue = value
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The ring size follows the measured height only; the width does not affect it.
        progressDrawable.mSize = measuredHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.let {
            progressDrawable.run {
                // Until maxValue is positive no arc is swept. For example, max 200 with progress 50
                // gives a 90° sweep, and full progress gives 360°.
                mSweptAngle = if (maxValue > 0) 360F / maxValue * progressValue else 0F
                draw(it)
            }
        }
    }

    fun startAnim() {
        // Nothing happens unless the current image is an AnimationDrawable, and an animation
        // already running is neither restarted nor given a new background.
        if (this.drawable !is AnimationDrawable) return
        if ((this.drawable as AnimationDrawable).isRunning) return
        setBackgroundResource(R.drawable.shape_native_down_btn_pressed_bg)
        (this.drawable as AnimationDrawable).start()
    }

    fun stopAnim() {
        if (this.drawable !is AnimationDrawable) return
        // The background is swapped back only when an animation was running, matching the guard in
        // startAnim.
        if ((this.drawable as AnimationDrawable).isRunning) {
            setBackgroundResource(R.mipmap.ic_download_button_bg)
            (this.drawable as AnimationDrawable).stop()
        }
    }

    class CircularProgressDrawable(var mSize: Float = 0F) : Drawable() {

        /**
         * -90° puts the start of the arc at the top, since Canvas angles count clockwise from the
         * positive x axis.
         */
        var mStartAngle = -90F
        var mSweptAngle = 0F

        /**
         * 进度圆边距
         */
        var mPadding = 0F

        /**
         * 进度圆线条宽度
         */
        var mStrokeWidth = 0F

        /**
         * 进度圆颜色
         */
        var mStrokeColor = 0

        /**
         * Computed once on first draw, so padding, stroke width and size must be set by then. The
         * inset of half the stroke plus padding keeps the stroke inside the square: size 100,
         * stroke 4 and padding 2 give an inset of 4 and a rect from 4 to 96.
         */
        private val mRectF: RectF by lazy {
            val value = mStrokeWidth / 2 + mPadding
            RectF(value, value, mSize - value, mSize - value)
        }

        private val mPaint: Paint by lazy {
            Paint().also {
                it.isAntiAlias = true
                it.style = Paint.Style.STROKE
                it.strokeCap = Paint.Cap.ROUND
                it.strokeWidth = mStrokeWidth
                it.color = mStrokeColor
            }
        }

        private val mPath: Path by lazy {
            Path()
        }

        override fun draw(canvas: Canvas) {
            val bounds = bounds
            mPath.reset()
            mPath.addArc(mRectF, mStartAngle, mSweptAngle)
            // The arc is built at the origin and then shifted to the top-left corner of the
            // drawable's bounds.
            mPath.offset(bounds.left.toFloat(), bounds.top.toFloat())
            canvas.drawPath(mPath, mPaint)
        }

        override fun setAlpha(alpha: Int) {

        }

        override fun setColorFilter(colorFilter: ColorFilter?) {

        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int {
            return 1
        }

    }

}
