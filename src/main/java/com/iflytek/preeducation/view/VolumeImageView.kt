/*
 * Draws a volume indicator on top of an ordinary image. Styled attributes set the indicator's
 * colour, width, count, scale, animation length, maximum and padding, and onMeasure builds a
 * RecordView.VolumeDrawable from them. onDraw paints that drawable after the image. The view
 * registers itself as the drawable's callback, so the drawable's invalidations become redraws of
 * this view. setVolume stores the level and pushes it to the drawable, and the stored value lets a
 * drawable built by a later measure start from the same level.
 */
package com.iflytek.preeducation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.pages.R

class VolumeImageView(ctx: Context, attrs: AttributeSet) : AppCompatImageView(ctx, attrs),
    Drawable.Callback {

    private var _volumeDrawable: RecordView.VolumeDrawable? = null

    private val _volumeIndicatorColor: Int
    private val _volumeIndicatorWidth: Float
    private val _volumeIndicatorCount: Int
    private val _volumeIndicatorScale: Float
    private val _volumeAnimatorDurationMs: Int
    private val _volumeMax: Int
    private val _volumePaddingLeft: Float
    private val _volumePaddingRight: Float


    init {
        // Attributes come from the RecordView styleable, so the same XML attribute names configure
        // this view. Each has a default, for example six indicators and a maximum of 10.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RecordView)
        _volumeIndicatorColor = ta.getColor(R.styleable.RecordView_r_volumeColor, Color.WHITE)
        _volumeIndicatorWidth = ta.getDimension(R.styleable.RecordView_r_volumeWidth, 10f)
        _volumeIndicatorCount = ta.getInt(R.styleable.RecordView_r_volumeCount, 6)
        _volumeIndicatorScale = ta.getFloat(R.styleable.RecordView_r_volumeIndicatorScale, 0.5f)
        _volumeAnimatorDurationMs = ta.getInt(R.styleable.RecordView_r_volumeAnimatorDurationMs, 150)
        _volumeMax = ta.getInt(R.styleable.RecordView_r_volumeMax, 10)
        _volumePaddingLeft = ta.getDimension(R.styleable.RecordView_r_volumePaddingLeft, 0f)
        _volumePaddingRight = ta.getDimension(R.styleable.RecordView_r_volumePaddingRight, 0f)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A new drawable is built on every measure pass, sized to the measured width and height.
        // It is given the last recorded volume, since setVolume only forwards changes.
        _volumeDrawable = RecordView.VolumeDrawable(measuredWidth, measuredHeight).apply {
            setBounds(0,0,0,0)
            mIndicatorColor = _volumeIndicatorColor
            mIndicatorWidth = _volumeIndicatorWidth
            mIndicatorCount = _volumeIndicatorCount
            setAnimatorDuration(_volumeAnimatorDurationMs.toLong())
            mMaxVolume = _volumeMax
            mScale = _volumeIndicatorScale
            paddingLeft = _volumePaddingLeft
            paddingRight = _volumePaddingRight
            callback = this@VolumeImageView
            setData(_preVolume)
        }
    }

    private var fixAnim: Boolean = false

    override fun invalidateDrawable(who: Drawable) {
        // The redraw is deferred to the next animation frame rather than done immediately.
        postInvalidateOnAnimation()
        fixAnim = true
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        "invalidateDrawable".print()
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        "invalidateDrawable".print()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        _volumeDrawable?.apply {
            draw(canvas)
            // Setting the callback again on each draw keeps the drawable's invalidations routed to
            // this view even if something else has reassigned it.
            if(callback != this@VolumeImageView)
                callback = this@VolumeImageView
        }
    }

    private var _preVolume: Int = 0

    fun setVolume(volume: Int) {
        // Equal values return early. Before the first measure the drawable is null, so the level
        // is only stored here and is applied in onMeasure.
        if (_preVolume == volume) return
        _preVolume = volume
        _volumeDrawable?.setData(volume)
        _volumeDrawable?.invalidateSelf()
    }

}
