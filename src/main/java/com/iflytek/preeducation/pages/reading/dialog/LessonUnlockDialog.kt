/*
 * A dialog that offers to take the child to the mall from a lesson, showing a pulsing confirm
 * button and playing an asset sound. launch passes the lesson sort to the constructor, stores the
 * callback and shows the dialog. Confirm reports mall_source through upMallSource, starts the mall
 * activity, runs the callback and dismisses. Close only reports cancel_skiptomall and dismisses.
 * The report adds a portal from a string resource, a fixed S4 series and the lesson sort to the
 * stored ByteInfo JSON.
 */
package com.iflytek.preeducation.pages.reading.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper

/**
 * lessonSort comes only through the constructor and defaults to empty; it is used when confirm is
 * pressed.
 */
class LessonUnlockDialog(private val lessonSort: String = "") : BaseDialogFragment() {

    /**
     * Filled by launch and invoked only on confirm, after the mall activity is started.
     */
    private var unlockBlock: (() -> Unit)? = null

    companion object {
        fun launch(
            fm: FragmentManager,
            lessonSort: String,
            block: () -> Unit
        ) {
            val dialog = LessonUnlockDialog(lessonSort)
            dialog.unlockBlock = block
            // The random suffix keeps each shown instance's tag distinct.
            dialog.show(fm, "UnlockLessonDialog:${Math.random()}")
        }

        fun upMallSource(context: Context , lessonSort: String) {
            // The portal is read from a string resource, so its text follows the current
            // resources.
            val origin = context.getString(R.string.lessons)
            var byteInfo =
                WeexSharePreferenHelper(context).getSharedPreference("ByteInfo", "")
            // series_name is always S4 and lesson_sort is lessonSort prefixed with S4-, so
            // lessonSort 3 gives lesson_sort S4-3.
            if (byteInfo != null && byteInfo.toString().isNotEmpty()) {
                try {
                    // Append the portal, series and lesson fields to the stored JSON object
                    byteInfo = byteInfo.toString().replace("}",",\"portal\":\""
                            +origin+"\",\"series_name\":\"S4\",\"lesson_sort\":\"S4-"+lessonSort+"\"}")
                    ByteDance.upEventWithParams("mall_source",byteInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // With nothing stored, the event holds only portal, series_name and lesson_sort.
                ByteDance.upEventWithParams("mall_source",
                    "{\"portal\":\""+origin+"\",\"series_name\":\"S4\",\"lesson_sort\":\"S4-"+lessonSort+"\"}")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_unlock_lesson_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Confirm reports first, then opens the mall, runs the callback and closes.
        requireView().findViewById<ImageView>(R.id.confirmButton)
            .setOnClickListener(SoundClickListener {

                upMallSource(requireContext(), lessonSort)

                val intent = Intent()
                intent.setClassName(
                    requireContext().packageName,
                    "com.iflytek.preeducation.pages.mall.MallActivity"
                )
                startActivity(intent)
                unlockBlock?.invoke()
                dismiss()
            })

        requireView().findViewById<ImageView>(R.id.closeButton)
            .setOnClickListener(SoundClickListener {
                // Cancelling skips unlockBlock.
                ByteDance.upEvent("cancel_skiptomall")
                dismiss()
            })

        // Only the confirm button is animated in this dialog.
        val animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_scale_for_mall)
        requireView().findViewById<ImageView>(R.id.confirmButton).startAnimation(animation)

        // The sound is bound to the view's lifecycle owner, not the fragment's.
        Sound.Assets("file:///android_asset/eeui/pages/ParentingStory/assets/audio/1.mp3")
            .play()
            .bindLifecycle(viewLifecycleOwner)
    }


}
