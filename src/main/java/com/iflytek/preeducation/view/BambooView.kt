package com.iflytek.preeducation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.iflytek.preeducation.pages.databinding.BambooViewLayoutBinding

/**
 * The bamboo count of a study page: setBamboo shows the total the backend keeps, addBamboo adds
 * the ones just earned, showing "+n" for a moment when animated, then calls back.
 */
class BambooView(ctx: Context, attrs: AttributeSet?) : LinearLayout(ctx, attrs) {
    private val binding = BambooViewLayoutBinding.inflate(LayoutInflater.from(ctx), this)
    private var total = 0

    init {
        orientation = HORIZONTAL
        show()
    }

    fun setBamboo(points: Int) {
        total = points
        show()
    }

    fun addBamboo(count: Int, score: Float = 0f, animate: Boolean = true, onEnd: () -> Unit = {}) {
        total += count
        show()
        if (!animate || count <= 0) {
            onEnd()
            return
        }
        binding.newBambooCount.visibility = View.VISIBLE
        binding.newBambooCount.contentDescription = "+$count"
        postDelayed({
            binding.newBambooCount.visibility = View.GONE
            onEnd()
        }, 1000)
    }

    private fun show() {
        binding.bambooText.text = total.toString()
        binding.emptyHolder.visibility = if (total == 0) View.VISIBLE else View.GONE
        binding.newBambooCount.visibility = View.GONE
    }
}
