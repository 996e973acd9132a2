/*
 * Binds one FeedBean into a study list row: title text, a cover image loaded through load, a star
 * rating image and a lock overlay. The child views are looked up once in the constructor and
 * reused on every bind.
 */
package com.iflytek.preeducation.holders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.iflytek.preeducation.adapter.BaseTypedViewHolder
import com.iflytek.preeducation.ext.inflate
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.study.model.FeedBean
import com.iflytek.preeducation.util.load

class FeedViewHolder(parent: ViewGroup) : BaseTypedViewHolder<FeedBean>(parent.inflate(R.layout.holder_study_item)){
    private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
    private val img = itemView.findViewById<ImageView>(R.id.iv)
    private val ratingView = itemView.findViewById<ImageView>(R.id.rating)
    private val lockView = itemView.findViewById<View>(R.id.lockView)

    override fun bind(d: FeedBean) {
        tvTitle.text = d.name
        img.load(d.cover)
        setRating(ratingView,d.stars)
        /**
         * showType:1   显示锁
         */
        lockView.visibility = if(d.showType == 1) View.VISIBLE else View.GONE
    }

    /**
     * Maps star counts 1 to 3 to rating drawables; any other value, such as 0 or 4, clears the
     * image so a recycled row does not keep a previous item's stars.
     */
    private fun setRating(view: ImageView,start : Int){
        when(start){
            1 -> {
                view.setImageResource(R.drawable.icon_native_rating1)
            }
            2 -> {
                view.setImageResource(R.drawable.icon_native_rating2)
            }
            3 -> {
                view.setImageResource(R.drawable.icon_native_rating3)
            }
            else -> {
                view.setImageBitmap(null)
            }
        }
    }


}
