package com.iflytek.preeducation.pages.challenge

import android.view.SoundEffectConstants
import android.view.View

/**
 * A click that sounds the system click before it runs the block.
 */
class SoundClickListener(private val block: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        v.playSoundEffect(SoundEffectConstants.CLICK)
        block(v)
    }
}
