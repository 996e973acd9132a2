/*
 * Renders one lesson cell with title, cover, star rating and a free or VIP mark, and on tap either
 * hands the lesson to the adapter's unlock callback or navigates to its detail or resource-loading
 * page. bind stores the model in itemView.tag, and the click listener reads it back. After a tap,
 * unless a visitor on a series other than "001" returns early, it builds a serial number from
 * LessonAdapter.seriesIndex and the adapter position, sets it on eeui_2 and sends a learn_course
 * event through ByteDance.upEventWithParams. The adapter drives showShine to animate the anchor
 * lesson.
 */
package com.iflytek.preeducation.pages.reading.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.findNavController

import app.jaltero.framework.ui.eeui_2

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseViewHolder
import com.iflytek.preeducation.ext.isVisitorMode
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.reading.ReadingMapFragmentDirections
import com.iflytek.preeducation.pages.reading.model.LessonModel
import com.iflytek.preeducation.util.load

class LessonViewHolder(
    parent: ViewGroup
) : BaseViewHolder<LessonModel?>(parent, R.layout.view_holder_reading_lesson) {

    val ratingTop: ImageView = itemView.findViewById(R.id.ratingTop)
    val ratingCover: ImageView = itemView.findViewById(R.id.ratingCover)
    val vip: ImageView = itemView.findViewById(R.id.vip)
    val lessonImg: ImageView = itemView.findViewById(R.id.lessonImg)
    val title: TextView = itemView.findViewById(R.id.title)
    val freeMark: ImageView = itemView.findViewById(R.id.freeMark)
    val shineView: LottieAnimationView = itemView.findViewById(R.id.shineView)
    /**
     * No-op until LessonAdapter replaces it with its unlockBlock in onCreateViewHolder.
     */
    var block: (LessonModel) -> Unit = {}

    init {
        // Loops until showShine(false) cancels it.
        shineView.repeatCount = LottieDrawable.INFINITE
        itemView.setOnClickListener(SoundClickListener { view ->
            val model = view.tag as? LessonModel ?: return@SoundClickListener
            // showType 1 always goes to the callback, whatever the mode or position.
            if (model.showType == 1) {
                block(model)
            } else {
                // 非第一关
                if (absoluteAdapterPosition > 1 && view.context.isVisitorMode()) {
                    // 游客模式
                    block(model)
                } else {
                    // Reached outside visitor mode, or in visitor mode on the first lesson row
                    // (position 1, just after the header).
                    if (view.context.isVisitorMode() && model.seriesCode != "001") {
                        // 游客模式，非 001 系列课程
                        block(model)
                        return@SoundClickListener
                    }
                    // 已缓存进入课程详情，否则进入资源加载
                    if (model.hasCached()) {
                        // hasCached picks the destination; only the detail page gets slide
                        // animations.
                        go(
                            ReadingMapFragmentDirections.actionReadingMapFragmentToLessonDetailFragment(model),
                            NavOptions.Builder().setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopEnterAnim(R.anim.slide_in_left)
                                .setPopExitAnim(R.anim.slide_out_right).build()
                        )
                    } else {
                        go(ReadingMapFragmentDirections.actionReadingMapFragmentToResourceLoadingFragment(model))
                    }
                }
            }
            // For example, seriesIndex 2 at position 3 gives "S4-2-3"; the header counts, so the
            // first lesson is 1.
            val serialNum = "S4-${LessonAdapter.seriesIndex}-${this.absoluteAdapterPosition}"
            eeui_2().setVariate("course_serial_number", serialNum)

            mapOf("course_series" to "S4",
                "course_serial_number" to serialNum,
                "course_complete" to if(model.stars >0)"是" else "否",
                "course_score" to "${model.stars}"
            ).apply {
                // The map becomes JSON, is printed for logging and is sent as the learn_course
                // event.
                HttpApiManager.toJSON(this).apply {
                    HttpApiManager.toJSON(this).print()
                    ByteDance.upEventWithParams("learn_course",this)
                }
            }
        })
    }

    /**
     * Errors such as a missing NavController or an action unknown to the current destination are
     * caught and printed, so a tap does not crash the list.
     */
    private fun go(directions: NavDirections, options: NavOptions? = null) {
        try {
            if (options != null) {
                itemView.findNavController().navigate(directions, options)
            } else {
                itemView.findNavController().navigate(directions)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun bind(data: LessonModel?) {
        // A null row returns early and leaves the views and tag as they were.
        if (data == null) return
        itemView.tag = data
        title.text = data.name
        bindStar(data.stars)
        lessonImg.load(data.cover)
        // showType 0 shows the free mark and any other value shows the VIP mark, so exactly one is
        // visible.
        freeMark.visibility = if (data.showType == 0) View.VISIBLE else View.GONE
        vip.visibility = if (data.showType != 0) View.VISIBLE else View.GONE

    }

    fun showShine(show: Boolean) {
        shineView.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            shineView.playAnimation()
        } else {
            shineView.cancelAnimation()
        }
    }

    /**
     * Zero or fewer stars hides both rating views; values above 3 show them but keep whatever
     * image was set before.
     */
    private fun bindStar(stars: Int) {
        ratingCover.visibility = if (stars > 0) View.VISIBLE else View.GONE
        ratingTop.visibility = if (stars > 0) View.VISIBLE else View.GONE
        when (stars) {
            1 -> ratingTop.setImageResource(R.mipmap.ic_native_rating_start1)
            2 -> ratingTop.setImageResource(R.mipmap.ic_native_rating_start2)
            3 -> ratingTop.setImageResource(R.mipmap.ic_native_rating_start3)
            else -> {

            }
        }
    }

}
