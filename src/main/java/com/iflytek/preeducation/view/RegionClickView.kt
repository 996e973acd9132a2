/*
 * Limits a Lottie animation view's clicks to a polygon inside its bounds. onMeasure rebuilds the
 * polygon from the measured size and turns it into a Region. onTouchEvent tests each finger-up
 * point against that Region and calls the listener given to setOnClickListener only on a hit.
 * setOnClickListener makes the view its own platform listener, whose onClick reports to Tracker,
 * and keeps the caller's listener for those hits.
 */
package com.iflytek.preeducation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.applog.tracker.Tracker
import com.iflytek.predu.core.ext.print

/**
 * 指定区域响应点击
 */
class RegionClickView : LottieAnimationView, View.OnClickListener {
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {

    }

    private var mRegion: Region
    private val _paint = Paint().also {
        it.color = Color.RED
        it.strokeWidth = 5f
        it.style = Paint.Style.STROKE
    }
    private val ovalPath = Path()
    private var _clickListener: OnClickListener? = null

    init {
        // Starts empty, so contains() is false for every point until the first onMeasure.
        mRegion = Region()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The hit shape, made anew from the size just measured, is inset 10px and runs from
        // bottom-left to bottom-right, up to top-right, then to (w/2, h/3). For a 200×300 view
        // that is (10,290), (190,290), (190,10), (100,100).
        with(ovalPath) {
            reset()
            //逆时针绘制点击区域路径
            moveTo(10f, measuredHeight.toFloat() - 10)//移动至起始坐标
            lineTo(measuredWidth.toFloat() - 10, measuredHeight.toFloat() - 10)//与点2连城一条直线
            lineTo(measuredWidth.toFloat() - 10, 10f)//与点3连城一条直线
            lineTo(measuredWidth / 2f, measuredHeight / 3f)//与点4连城一条直线
            close() //闭合路径
        }
        val rectF = RectF()//计算区域的确切位置
        // The exact path bounds are (10,10)-(190,290) in the 200×300 example; setPath clips the
        // region to this rectangle, which leaves just the polygon's area.
        ovalPath.computeBounds(rectF, true)
        //设置点击区域
        mRegion.setPath(
            ovalPath,
            Region(
                rectF.left.toInt(),
                rectF.top.toInt(),
                rectF.right.toInt(),
                rectF.bottom.toInt()
            )
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_UP is tested, and the float coordinates are truncated, so (99.8, 40.6) is
        // checked as (99, 40).
        if (event?.action == MotionEvent.ACTION_UP) {
            //获取手指抬起的坐标
            val x = event.x
            val y = event.y
            //contains方法是判断touch点在不在这个区域内
            val isIn = mRegion.contains(x.toInt(), y.toInt())
            "x:$x,y:$y,isIn:$isIn".print()
            if (isIn) {
                _clickListener?.onClick(this)
            } else {
                "这个位置我不响应巴拉巴拉~".print()
            }
        }
        // This runs for every event, hit or not, so the superclass's own click handling and the
        // Tracker report still follow their usual rules.
        return super.onTouchEvent(event)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Even with a null listener the view registers itself; the caller's listener is reached
        // only through a region hit in onTouchEvent.
        super.setOnClickListener(this)
        _clickListener = listener
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
    }
}
