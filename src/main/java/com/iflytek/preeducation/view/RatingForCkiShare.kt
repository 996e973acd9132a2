/*
 * Shows a three-star rating from a fixed layout, lighting the first count stars.
 */
package com.iflytek.preeducation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.iflytek.preeducation.pages.R

class RatingForCkiShare(context: Context, attrs: AttributeSet):FrameLayout(context, attrs){

    /**
     * Kotlin runs init blocks in declaration order, so inflation must stay above the block that
     * looks up the three images.
     */
    init {
        inflate(context, R.layout.rating_for_cki_share,this)
    }

    private val start1: ImageView;
    private val start2: ImageView;
    private val start3: ImageView;

    init {
        start1 = findViewById(R.id.ivStart)
        start2 = findViewById(R.id.ivCenter)
        start3 = findViewById(R.id.ivEnd)
    }

    /**
     * All three are first reset to the start2 image so a lower count clears stars left by an
     * earlier call; 1 and 2 light that many, and any other value, 0 or negative included, lights
     * all three.
     */
    fun setStart(count:Int){
        start1.setImageResource(R.drawable.icon_native_rating_cki_share_start2)
        start2.setImageResource(R.drawable.icon_native_rating_cki_share_start2)
        start3.setImageResource(R.drawable.icon_native_rating_cki_share_start2)
        when(count){
            1 -> {
                start1.setImageResource(R.drawable.icon_native_rating_cki_share_start)
            }
            2 -> {
                start1.setImageResource(R.drawable.icon_native_rating_cki_share_start)
                start2.setImageResource(R.drawable.icon_native_rating_cki_share_start)
            }
            else ->{
                start1.setImageResource(R.drawable.icon_native_rating_cki_share_start)
                start2.setImageResource(R.drawable.icon_native_rating_cki_share_start)
                start3.setImageResource(R.drawable.icon_native_rating_cki_share_start)
            }
        }

    }
}
