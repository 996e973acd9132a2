package com.iflytek.preeducation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The parent gate's slide to unlock: the thumb must be dragged to the end. Let go earlier and it
 * slides back; at the end the listener is called once and the slider stays there.
 */
class LockView(ctx: Context, attrs: AttributeSet?) : AppCompatSeekBar(ctx, attrs) {
    private var unlockListener: (() -> Unit)? = null

    init {
        max = 100
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (progress >= max) {
                    isEnabled = false
                    unlockListener?.invoke()
                } else {
                    progress = 0
                }
            }
        })
    }

    fun setUnlockListener(listener: () -> Unit) {
        unlockListener = listener
    }
}
