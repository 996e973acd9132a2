/*
 * Image view that accepts touches only inside a caller-defined path and can outline that path for
 * debugging. setClickRegion stores a block that fills the path; each measure pass resets the path,
 * reruns the block and rebuilds a Region from it, and dispatchTouchEvent tests every event against
 * that Region.
 */
package com.iflytek.preeducation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

class PandaView @JvmOverloads constructor(ctx: Context, attr: AttributeSet) : ImageView(ctx, attr) {

    /** 点击区域路径 */
    private val pandaFacePath = Path()

    /** 点击区域路径的边界 */
    private val bindRectF = RectF()

    private val _paint = Paint().apply {
        color = Color.RED
        strokeWidth = 5f
        style = Paint.Style.STROKE
    }

    private var showClickArea = false

    private var mRegion = Region()


    /**
     * The block is applied only in onMeasure, so a new region takes effect on the next measure
     * pass.
     */
    fun setClickRegion(pathBlock:(Path)->Unit){
        pathUpdateBlock = pathBlock
    }

    private var pathUpdateBlock:((Path)->Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        pandaFacePath.reset()
        // With no block set the path and region stay empty, so every ACTION_DOWN is refused.
        pathUpdateBlock?.invoke(pandaFacePath)

        pandaFacePath.computeBounds(bindRectF,true)

        // The Region is clipped to the path's bounds rounded outward to whole pixels, which
        // setPath needs in order to turn the path into a pixel area.
        mRegion.setPath(pandaFacePath, Region( Rect().also { bindRectF.roundOut(it) } ))
    }

    fun showClickArea(show: Boolean) {
        this.showClickArea = show
        if (!show) setBackgroundColor(Color.TRANSPARENT)
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (showClickArea) {
            setBackgroundColor(Color.parseColor("#30ff0000"))
            canvas?.drawPath(pandaFacePath, _paint)
        }
    }


    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only touches that start inside the region, which is in view-local coordinates, reach the
        // view's own handling; a release outside the region is delivered as a cancel.
        val contains = mRegion.contains(event.x.toInt(), event.y.toInt())
        if (event.actionMasked == MotionEvent.ACTION_DOWN && !contains) return false
        val dispatchEvent = if (event.actionMasked == MotionEvent.ACTION_UP && !contains)
            MotionEvent.obtain(event).also { it.action = MotionEvent.ACTION_CANCEL } else event
        val handled = super.dispatchTouchEvent(dispatchEvent)
        // Only the copy from obtain is recycled; the original event stays owned by the caller.
        if (dispatchEvent !== event) dispatchEvent.recycle()

        return handled
    }
}
