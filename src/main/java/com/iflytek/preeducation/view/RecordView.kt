/*
 * A square record button runs one timed recording pass, drawing a circular progress arc that fills
 * over a fixed duration and a row of volume bars, then returning to idle and calling a callback
 * supplied by the caller. startRecording switches to RECORDING and starts recordAnim, whose
 * updates advance the arc and enable clicks. setVolume hands levels to VolumeDrawable, which
 * passes each target to VolumeAnimator to ease the bars from their last settled values. onMeasure
 * rebuilds both drawables on every measure pass, and onDraw paints them only while recording.
 * resetState or detaching from the window cancels the pass without calling the callback.
 */
package com.iflytek.preeducation.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageButton
import com.iflytek.preeducation.pages.R
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

class RecordView(ctx: Context, attrs: AttributeSet) : AppCompatImageButton(ctx, attrs) {

    enum class State {
        RECORDING,
        IDLE
    }

    /**
     * Carries endBlock, the completion callback that startRecording sets and that the end handler
     * or resetState clears.
     */
    private class RecordAnimator : ValueAnimator() {
        var endBlock: (() -> Unit)? = null

        companion object {
            fun ofInt(vararg values: Int) = RecordAnimator().apply {
                setIntValues(*values)
            }
        }
    }

    /**
     * The setter swaps the image before storing the state: btn_mic_off for IDLE, shape_blank_bg
     * for RECORDING.
     */
    private var _state: State = State.IDLE
        set(value) {
            when (value) {
                State.IDLE -> {
                    setImageResource(R.drawable.btn_mic_off)
                }
                State.RECORDING -> {
                    setImageResource(R.drawable.shape_blank_bg)
                }
            }
            field = value
        }

    private var _progressDrawable: CircularProgressDrawable? = null
    private var _volumeDrawable: VolumeDrawable? = null
    /**
     * The last level passed to the bars, so repeating the same level does not start a new
     * animation step.
     */
    private var _preVolume: Int = 0
    /**
     * The latest animator value, in 0.._progressMax, which drawProgress turns into a sweep angle.
     */
    private var _progressCurrent: Int = 0
    private val _srcDrawable: Drawable

    private val _progressMax: Int
    private val _progressPadding: Int
    private val _progressWidth: Float
    private val _progressColor: Int
    private val _progressDurationMs: Int
    private val _progressStartAngle: Float

    private val _volumeIndicatorColor: Int
    private val _volumeIndicatorWidth: Float
    private val _volumeIndicatorCount: Int
    private val _volumeIndicatorScale: Float
    private val _volumeAnimatorDurationMs: Int
    private val _volumeMax: Int
    private val _volumePaddingLeft: Float
    private val _volumePaddingRight: Float

    init {
        // Only android:src is read here, and the !! throws if the layout gives no src drawable.
        _srcDrawable = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src)).run {
            getDrawable(0)!!.also {
                recycle()
            }
        }
        // With the defaults, the arc moves through 100 steps over 1000 ms, starting at -90
        // degrees, which is the top because Canvas angles run clockwise from 3 o'clock.
        context.obtainStyledAttributes(attrs, R.styleable.RecordView).run {
            this.getInt(R.styleable.RecordView_r_progressMax, 100).also { _progressMax = it }
            this.getDimension(R.styleable.RecordView_r_progressPadding, 0f).toInt().also { _progressPadding = it }
            this.getDimension(R.styleable.RecordView_r_progressWidth, 4f).also { _progressWidth = it }
            this.getColor(R.styleable.RecordView_r_progressColor, Color.RED).also { _progressColor = it }
            this.getInt(R.styleable.RecordView_r_progressDurationMs, 1000).also { _progressDurationMs = it }
            this.getFloat(R.styleable.RecordView_r_progressStartAngle, -90f).also { _progressStartAngle = it }

            this.getColor(R.styleable.RecordView_r_volumeColor, Color.WHITE).also { _volumeIndicatorColor = it }
            this.getDimension(R.styleable.RecordView_r_volumeWidth, 10f).also { _volumeIndicatorWidth = it }
            this.getInt(R.styleable.RecordView_r_volumeCount, 6).also { _volumeIndicatorCount = it }
            this.getFloat(R.styleable.RecordView_r_volumeIndicatorScale, 0.5f).also { _volumeIndicatorScale = it }
            this.getInt(R.styleable.RecordView_r_volumeAnimatorDurationMs, 150).also { _volumeAnimatorDurationMs = it }
            this.getInt(R.styleable.RecordView_r_volumeMax, 10).also { _volumeMax = it }
            this.getDimension(R.styleable.RecordView_r_volumePaddingLeft, 0f).also { _volumePaddingLeft = it }
            this.getDimension(R.styleable.RecordView_r_volumePaddingRight, 0f).also { _volumePaddingRight = it }
            recycle()
        }
    }

    /**
     * This is declared after the init block, so _progressMax and _progressDurationMs are already
     * read when this initializer runs, because Kotlin runs initializers in declaration order.
     */
    private val recordAnim = RecordAnimator.ofInt(0, _progressMax).apply {
        duration = _progressDurationMs.toLong()
        interpolator = LinearInterpolator()

        addUpdateListener {
            if (isRunning) {
                _progressCurrent = it.animatedValue as Int
                // Clicks are enabled only once progress passes 10. With the defaults (100 steps,
                // linear, 1000 ms), that happens just over 100 ms in.
                isEnabled = _progressCurrent > 10
                invalidate()
            }
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // The state goes back to IDLE before the callback, so the callback sees isRecording()
            // as false. Afterwards the button is disabled and the callback dropped.
            override fun onAnimationEnd(animation: Animator) {
                _state = State.IDLE
                endBlock?.also {
                    it()
                }
                isEnabled = false
                endBlock = null
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions use the smaller spec size, so a 300x200 spec measures 200x200.
        if (MeasureSpec.getSize(widthMeasureSpec) > MeasureSpec.getSize(heightMeasureSpec)) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
        // Arc diameter inside the padding, for example 200 - 10 * 2 = 180. Only the left and top
        // bounds matter, because the drawable offsets its path by them.
        val size = max(measuredHeight, measuredWidth) - _progressPadding * 2

        _progressDrawable = CircularProgressDrawable(size.toFloat()).apply {
            setBounds(_progressPadding, _progressPadding, _progressPadding, _progressPadding)
            mStrokeWidth = _progressWidth
            mStrokeColor = _progressColor
            mStartAngle = _progressStartAngle
        }

        // The drawables are rebuilt on every measure pass. mIndicatorCount must be assigned before
        // setAnimatorDuration, because its setter creates the animator that the duration is
        // applied to. The callback turns invalidateSelf into a redraw of this view.
        _volumeDrawable = VolumeDrawable(measuredWidth, measuredHeight).apply {
            setBounds(0, 0, 0, 0)
            mIndicatorColor = _volumeIndicatorColor
            mIndicatorWidth = _volumeIndicatorWidth
            mIndicatorCount = _volumeIndicatorCount
            setAnimatorDuration(_volumeAnimatorDurationMs.toLong())
            mMaxVolume = _volumeMax
            mScale = _volumeIndicatorScale
            paddingLeft = _volumePaddingLeft
            paddingRight = _volumePaddingRight

            callback = object : Drawable.Callback {
                override fun invalidateDrawable(who: Drawable) {
                    invalidate()
                }

                override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {

                }

                override fun unscheduleDrawable(who: Drawable, what: Runnable) {

                }
            }
        }
    }

    fun isRecording() = _state == State.RECORDING

    /**
     * Progress and bars are drawn before super.onDraw, so the button image is painted over them.
     */
    override fun onDraw(canvas: Canvas) {
        when (_state) {
            State.RECORDING -> {
                drawProgress(canvas)
                _volumeDrawable?.draw(canvas)
            }
            State.IDLE -> {

            }
        }
        super.onDraw(canvas)
    }

    /**
     * endBlock is cleared before cancel because ValueAnimator.cancel also reports onAnimationEnd,
     * which would otherwise run the callback. That end handler also disables the button.
     */
    fun resetState() {
        _state = State.IDLE
        recordAnim.endBlock = null
        recordAnim.cancel()
        invalidate()
    }

    /**
     * Levels are ignored while idle and when they equal the previous level.
     */
    fun setVolume(volume: Int) {
        if (_preVolume != volume && _state == State.RECORDING) {
            _preVolume = volume
            _volumeDrawable?.setData(volume)
        }
    }

    /**
     * Calls made outside IDLE are ignored, so a pass in progress is not restarted.
     */
    fun startRecording(endBlock: () -> Unit) {
        if (_state != State.IDLE)
            return
        recordAnim.endBlock = endBlock
        _state = State.RECORDING
        recordAnim.start()
    }

    /**
     * Cancels the arc animation without the callback, then stops any running bar animation.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetState()
        _volumeDrawable?.release()
    }

    private fun drawProgress(canvas: Canvas) {
        // The animator runs 0.._progressMax. With the default max of 100, a
        // value of 50 gives 3.6 * 50 = 180 degrees.
        val sweepAngle = 360f / _progressMax * _progressCurrent
        _progressDrawable?.also {
            it.mSweptAngle = sweepAngle
            it.draw(canvas)
        }
    }

    /**
     * Draws mIndicatorCount bars spaced evenly across drawableWidth. Each bar's height is
     * drawableHeight times its entry in mIndicatorData, which VolumeAnimator writes.
     */
    class VolumeDrawable(val drawableWidth: Int, val drawableHeight: Int) : Drawable() {
        private lateinit var _animator: VolumeAnimator

        /**
         * Each assignment builds a new animator, so setAnimatorDuration only affects the animator
         * made by the latest assignment.
         */
        var mIndicatorCount: Int = 0
            set(value) {
                field = value
                _animator = VolumeAnimator(this, value)
            }
        var mIndicatorWidth: Float = 0f
        var mMaxVolume: Int = 0
        var paddingLeft: Float = 0f
        var paddingRight: Float = 0f
        var mScale: Float = 1.0f

        var mIndicatorColor: Int = Color.WHITE
        /**
         * Sized from mIndicatorCount when first accessed.
         */
        val mIndicatorData: FloatArray by lazy {
            FloatArray(mIndicatorCount)
        }

        /**
         * Stroke width and color are captured on first draw, so later changes to those fields are
         * not applied.
         */
        private val _paint: Paint by lazy {
            Paint().also {
                it.isAntiAlias = true
                it.strokeCap = Paint.Cap.ROUND
                it.style = Paint.Style.STROKE
                it.strokeWidth = mIndicatorWidth
                it.color = mIndicatorColor
            }
        }

        /**
         * A no-op callback stays in place until RecordView installs its own in onMeasure.
         */
        init {
            callback = object : Callback {
                override fun invalidateDrawable(who: Drawable) {

                }

                override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {

                }

                override fun unscheduleDrawable(who: Drawable, what: Runnable) {

                }
            }
        }

        override fun getOpacity() = 1


        override fun draw(canvas: Canvas) {
            // Each bar is centred in an equal slot. For example, width 200, no padding and 6 bars
            // give a step of about 33.3 and the first bar at x of about 16.7.
            var step = (drawableWidth - paddingLeft - paddingRight) / mIndicatorCount
            val midHeight = drawableHeight
            mIndicatorData.forEachIndexed { index, it ->
                val height = midHeight * it
                val offsetX = index * step + paddingLeft + step / 2f
                // Centres the bar vertically. With height 200 and a value of 0.5, the bar is 100
                // tall and runs from y 50 to y 150. A zero value draws a single point at y 100.
                val offsetY = (midHeight - height) / 2f
                if (height <= 0) {
                    canvas.drawPoint(offsetX, offsetY, _paint)
                } else {
                    canvas.drawLine(offsetX, offsetY, offsetX, offsetY + height, _paint)
                }
            }
        }

        override fun setAlpha(alpha: Int) {

        }

        override fun setColorFilter(colorFilter: ColorFilter?) {

        }

        /**
         * Each bar gets its own random value from the same level, with the level clamped to
         * mMaxVolume first.
         */
        fun setData(volume: Int) {
            val data = FloatArray(mIndicatorCount).apply {
                for (index in indices) {
                    set(index, ((computeVolume(min(volume, mMaxVolume))) * mScale))
                }
            }
            _animator.animateToVolume(data)
        }

        /**
         * With mMaxVolume 10 and a level of 5, top is 7 and bottom is 3. Random.nextInt(3, 7)
         * gives 3 to 6, so the value is 0.3 to 0.6 before mScale is applied.
         */
        private fun computeVolume(volume: Int): Float {
            if (volume == 0)
                return 0f
            val top = computeTopVolume(volume)
            val bottom = computeBottomVolume(volume)
            val vMin = min(bottom, top)
            return if (vMin == top) {
                vMin.toFloat()
            } else {
                Random.nextInt(vMin, top).toFloat() / mMaxVolume
            }
        }

        private fun computeTopVolume(volume: Int): Int {
            var mTopVolume = (volume + 2)
            return min(mMaxVolume, mTopVolume)
        }

        private fun computeBottomVolume(volume: Int): Int {
            var mBottomVolume = (volume - 2)
            return max(0, mBottomVolume)
        }

        /**
         * The animator is cancelled only if it is running.
         */
        fun release() {
            if (_animator.isRunning)
                _animator.cancel()
        }

        fun setAnimatorDuration(durationMs: Long) {
            _animator.duration = durationMs
        }
    }

    /**
     * Moves the bars from their last settled heights toward new targets in steps that run from 0
     * to 1.
     */
    private class VolumeAnimator(val drawable: VolumeDrawable, val size: Int) : ValueAnimator() {
        init {
            duration = 150L
            interpolator = LinearInterpolator()
            setFloatValues(0F, 1F)
        }

        /**
         * The heights the bars settled at after the last finished step, used as the start point of
         * the next step.
         */
        private val cachedVolumes: FloatArray by lazy {
            FloatArray(size)
        }

        private val queuedJob: MutableList<FloatArray> = mutableListOf()

        fun animateToVolume(newVolumes: FloatArray) {
            // Only the latest target that arrives while a step is animating is kept and played next.
            if (isStarted && isRunning) {
                queuedJob.clear()
                queuedJob += newVolumes
                return
            }
            // Listeners are attached on each call and removed when the step finishes, so only this
            // call's newVolumes closure writes to the bars.
            addUpdateListener {
                val interpolator = it.animatedValue as Float
                // At a fraction of 0 the bars would still be at their cached heights, so the
                // update is skipped.
                if (interpolator == 0f)
                    return@addUpdateListener
                cachedVolumes.forEachIndexed { index, volume ->
                    drawable.mIndicatorData[index] = (newVolumes[index] - volume) * interpolator + volume
                }
                drawable.invalidateSelf()
            }
            addListener(object : AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    cleanListener()
                    // The settled heights become the start point for the next step.
                    drawable.mIndicatorData.copyInto(cachedVolumes)
                    // 继续播放缓存队列
                    if (queuedJob.isNotEmpty()) {
                        animateToVolume(queuedJob.removeFirst())
                    }
                }

                // A cancelled step leaves cachedVolumes and the queue unchanged.
                override fun onAnimationCancel(animation: Animator) {
                    cleanListener()
                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
            start()
        }

        private fun cleanListener() {
            removeAllListeners()
            removeAllUpdateListeners()
        }
    }

    /**
     * Draws the progress arc from mStartAngle through mSweptAngle inside a square of side mSize.
     */
    internal class CircularProgressDrawable(var mSize: Float) : Drawable() {
        /**
         * The rectangle is inset by half the stroke so the stroke stays inside mSize. For example,
         * size 180 with stroke 4 gives 2..178. It is computed on first draw.
         */
        private val mRectF: RectF by lazy {
            val left = mStrokeWidth / 2
            val top = mStrokeWidth / 2
            RectF(left, top, mSize - left, mSize - top)
        }
        private val mPath: Path by lazy {
            Path()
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
        var mStartAngle: Float = -90f
        var mSweptAngle: Float = 0f

        var mStrokeWidth: Float = 0f
        var mStrokeColor: Int = 0

        override fun getOpacity() = 1

        override fun setAlpha(alpha: Int) {

        }

        override fun setColorFilter(colorFilter: ColorFilter?) {

        }

        override fun draw(canvas: Canvas) {
            val rect = bounds
            mPath.reset()
            mPath.addArc(mRectF, mStartAngle, mSweptAngle)
            // Shifts the arc by the bounds' left and top, which RecordView sets to the progress
            // padding.
            mPath.offset(rect.left.toFloat(), rect.top.toFloat())
            canvas.drawPath(mPath, mPaint)
        }
    }

}
