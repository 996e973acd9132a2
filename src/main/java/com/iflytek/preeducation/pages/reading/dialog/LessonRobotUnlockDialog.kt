/*
 * A dialog that offers to take the child to the mall from a lesson, with an animated robot, key
 * and confirm button and a sound from the app's assets. launch builds it, stores the tab name and
 * callback, then shows it. Confirm reports a mall_source event through upMallSource, opens the
 * mall activity, runs the callback and dismisses. Close reports cancel_skiptomall and dismisses.
 * upMallSource adds portal and series_name to the stored ByteInfo JSON, or sends those two fields
 * alone when nothing is stored.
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

class LessonRobotUnlockDialog : BaseDialogFragment() {

    /**
     * Set only by launch and run only after the mall activity is started on confirm; stays null
     * for a dialog built another way, hence the safe call.
     */
    private var unlockBlock: (() -> Unit)? = null

    /**
     * Sent as series_name; stays empty unless launch sets it.
     */
    private var tabName: String = ""

    companion object {
        fun launch(
            fm: FragmentManager,
            tabName:String,
            block: () -> Unit
        ) {
            val dialog = LessonRobotUnlockDialog()
            dialog.unlockBlock = block
            dialog.tabName = tabName
            // The random number gives each show its own tag, so an earlier instance under the same
            // manager never shares it.
            dialog.show(fm, "UnlockLessonDialog:${Math.random()}")
        }

        fun upMallSource(context: Context?, seriesName: String?) {
            // With a null context or series name no event is reported at all.
            if (context == null ||seriesName==null){
                return
            }

            // The preference defaults to an empty string, so missing info takes the else branch.
            var byteInfo =
                WeexSharePreferenHelper(context).getSharedPreference("ByteInfo", "")
            // Every "}" in the stored info becomes the new fields plus "}", so a stored {"a":"1"}
            // with seriesName X is sent as {"a":"1","portal":…,"series_name":"X"}.
            if (byteInfo != null && byteInfo.toString().isNotEmpty()) {
                try {
                    // Append the portal and series fields to the stored JSON object
                    byteInfo = byteInfo.toString().replace("}",",\"portal\":\""
                            +"课程"+"\",\"series_name\":\""+seriesName+"\"}")
                    ByteDance.upEventWithParams("mall_source",byteInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                // Without stored info the event carries only portal and series_name.
                ByteDance.upEventWithParams("mall_source",
                    "{\"portal\":\""+"课程"+"\",\"series_name\":\""+seriesName+"\"}")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_unlock_lesson_robot_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Order on confirm: report first, then leave for the mall, run the callback and close.
        requireView().findViewById<ImageView>(R.id.confirmButton)
            .setOnClickListener(SoundClickListener {

                upMallSource(requireContext(), tabName)

                val intent = Intent()
                // The target is named by a string within this app's package, so the compiler does
                // not check that the class exists.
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
                // Closing reports its own event and never runs unlockBlock.
                ByteDance.upEvent("cancel_skiptomall")
                dismiss()
            })

        // Each animation starts once, when the view is created.
        val animation1 =
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_scale_for_mall)
        requireView().findViewById<ImageView>(R.id.confirmButton).startAnimation(animation1)


        val animationRobot =
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_for_robot)
        requireView().findViewById<ImageView>(R.id.robot).startAnimation(animationRobot)


        val animationKey =
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_for_key)
        requireView().findViewById<ImageView>(R.id.key).startAnimation(animationKey)

        // Bound to viewLifecycleOwner, so the sound follows this dialog's view rather than the
        // fragment object.
        Sound.Assets("file:///android_asset/eeui/pages/ParentingStory/assets/audio/1.mp3")
            .play()
            .bindLifecycle(viewLifecycleOwner)
    }


}
