/*
 * An image view that draws its buy-button text into a bitmap. setText renders the currency sign,
 * price, optional discount and label on the IO dispatcher and then sets the result as the image on
 * the main thread. On tablets every size is multiplied by scaleRate. A scale animation starts when
 * the view is attached, and detaching cancels the coroutine scope. The two paints are shared,
 * mutable state, and drawing happens only while textPaint is locked.
 */
package com.iflytek.preeducation.pages.mall

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatImageView
import com.iflytek.preeducation.ext.dp
import com.iflytek.preeducation.ext.dpInt
import com.iflytek.preeducation.ext.isTablet
import com.iflytek.preeducation.ext.sp
import com.iflytek.preeducation.pages.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("AppCompatCustomView")
class BuyButton(ctx: Context, attrs: AttributeSet) : AppCompatImageView(ctx, attrs) {

    private var debug = false

    private val isPad = resources.isTablet()
    private val deviceHeight = resources.displayMetrics.ydpi
    /**
     * This is the tablet scale factor: a ydpi of 300 gives 0.8, which turns the 25sp price into
     * 20sp. Phones ignore it.
     */
    private val scaleRate = deviceHeight / 375.0f
    private val unitTextSize = sp(if (isPad) 16.0f * scaleRate else 16.0f)//￥ 符号
    private val priceTextSize = sp(if (isPad) 25.0f * scaleRate else 25.0f)//价格
    private val labelTextSize = sp(if (isPad) 18.0f * scaleRate else 18.0f)//立即购买
    private val discountTextSize = sp(if (isPad) 12.5f * scaleRate else 12.5f)//折扣
    private val unitText = "￥"

    private val viewScope = MainScope()

    @UiThread
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_scale_for_mall))
    }

    @UiThread
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any render still running so it does not set a bitmap after detach.
        viewScope.cancel()
    }

    /**
     * Returns the render Job so callers can cancel or await it; overlapping calls are not
     * cancelled, so whichever finishes last sets the image.
     */
    fun setText(label: String, price: String? = null, discountText: String? = null): Job {
        return viewScope.launch(Dispatchers.IO) {
            // Drawing changes both paints' text sizes, so the lock keeps concurrent renders from
            // overwriting each other's sizes.
            val bmp = synchronized(textPaint) { createTextBitmap(label, price, discountText) }
            withContext(Dispatchers.Main) {
                setImageBitmap(bmp)
            }
        }
    }

    private val textPaint = Paint().also {
        it.isAntiAlias = true
        it.color = Color.WHITE
        it.typeface = Typeface.DEFAULT_BOLD
    }

    private val discountTextPaint = Paint().also {
        it.isAntiAlias = true
        it.color = Color.parseColor("#FFEA97")
        it.typeface = Typeface.DEFAULT
    }

    private fun createTextBitmap(label: String, price: String?, discountText: String?): Bitmap {
        // The width is 190dp without a discount and 250dp with one, scaled on tablets, and the
        // height is 35dp.
        var width = if (discountText.isNullOrEmpty()) 190.0f else 250.0f
        width *= if (isPad) scaleRate else 1.0f
        val height = if (isPad) 35.0f * scaleRate else 35.0f
        val bgBmp = Bitmap.createBitmap(dpInt(width), dpInt(height), Bitmap.Config.ARGB_8888)
        val bgCanvas = Canvas(bgBmp)
        bgCanvas.drawColor(if (debug) Color.parseColor("#33ff0000") else Color.TRANSPARENT)

        val rawY = dp(1f)

        val centerY = bgCanvas.height / 2f

        if (price == null) {
            //只有label
            textPaint.textSize = labelTextSize
            // With no price, the label is centred horizontally and its baseline sits half a text
            // size below the middle, raised by 1dp.
            val labelWidth = textPaint.measureText(label)
            bgCanvas.drawText(
                label,
                (bgCanvas.width - labelWidth) / 2f,
                centerY + labelTextSize / 2f - rawY,
                textPaint
            )
        } else {
            //"￥"
            //"价格"
            //"立即购买"
            //"折扣"
            val unitStartPosition = if (discountText.isNullOrEmpty()) dp(0.0f) else dp(8.0f)
            val baseLineY = centerY + priceTextSize / 2f - rawY

            textPaint.textSize = unitTextSize
            bgCanvas.drawText(unitText, unitStartPosition, baseLineY, textPaint)

            // The price starts 2dp after the currency sign, which is measured while unitTextSize
            // is still set.
            val priceStartPosition =
                unitStartPosition + textPaint.measureText(unitText) + dp(2.0f)

            textPaint.textSize = priceTextSize
            bgCanvas.drawText(price, priceStartPosition, baseLineY, textPaint)

            var labelSpan: Float
            if (discountText?.isNotEmpty() == true) {
                labelSpan = if (isPad) dp(3.0f) else dp(5.0f)
                // Measured at priceTextSize, so the discount follows the price by 3dp on tablets
                // or 5dp on phones.
                val discountStartPosition = priceStartPosition + textPaint.measureText(price) + labelSpan

                // A price of 4 or more characters together with a discount of 8 or more (for
                // example "1999" and an 8-character discount) drops the discount to 11sp, or 11.5
                // × scaleRate on tablets.
                val discountTextSize = if (price.length >= 4 && discountText.length >= 8) {
                    if (isPad) sp(scaleRate * 11.5f) else sp(11.0f)
                } else {
                    discountTextSize
                }

                discountTextPaint.textSize = discountTextSize
                // On phones the discount sits 2dp above the price baseline; on tablets it shares
                // that baseline.
                bgCanvas.drawText(
                    discountText,
                    discountStartPosition,
                    baseLineY - if (isPad) dp(0.0f) else dp(2.0f),
                    discountTextPaint
                )
            }

            //"立即购买"
            textPaint.textSize = labelTextSize
            val labelTextY = centerY + labelTextSize / 2f - rawY

            // The label's x position is 130dp without a discount or 160dp with one, both scaled on
            // tablets.
            labelSpan = if (discountText.isNullOrEmpty()) {
                if (isPad) dp(scaleRate * 130.0f) else dp(130.0f)
            } else {
                if (isPad) dp(scaleRate * 160.0f) else dp(160.0f)
            }
            val labelTextWidth: Float = textPaint.measureText(label)
            // An overflowing label is right-aligned with a 5dp margin instead: on a phone with a
            // discount, a label wider than 90dp triggers this.
            bgCanvas.drawText(
                label,
                if ((labelSpan + labelTextWidth) > bgCanvas.width) bgCanvas.width - labelTextWidth - dp(5.0f) else labelSpan,
                labelTextY,
                textPaint
            )
        }
        return bgBmp
    }

}
