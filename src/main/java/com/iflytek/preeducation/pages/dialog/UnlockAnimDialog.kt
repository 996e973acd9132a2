/*
 * Shows a full-screen dialog with a transparent background that plays a Lottie animation and
 * counts down on its button, closing itself when the count reaches zero or when the button is
 * tapped. The countdown re-posts itself through timerHandler once per second, and onDestroy clears
 * that handler's pending work.
 */
package com.iflytek.preeducation.pages.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.airbnb.lottie.LottieAnimationView
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener

class UnlockAnimDialog : BaseDialogFragment() {
    private val timerHandler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_unlock_anim_dia_layout, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnGotoLearn = view.findViewById<Button>(R.id.btnGotoLearn)
        // The button's tag works as a debounce flag: a click sets it and dismisses, and a task
        // posted on the view clears it 800 ms later, so taps within that window are dropped.
        btnGotoLearn.setOnClickListener(SoundClickListener {
            // Ignore repeated clicks until the debounce tag is cleared
            if (btnGotoLearn.getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
                return@SoundClickListener
            }
            btnGotoLearn.setTag(R.id.debounce_tag, true)
            dismissAllowingStateLoss()
            it.postDelayed({
                btnGotoLearn.setTag(R.id.debounce_tag, false)
            }, 800)
        })
        view.findViewById<LottieAnimationView>(R.id.lottieView).playAnimation()
        startTimer(3)
    }

    /**
     * The countdown calls itself recursively: with startCount 3 the label shows 3s, 2s, 1s and 0s
     * one second apart, then the dialog dismisses about three seconds after the view is created.
     */
    private fun startTimer(startCount: Int) {
        val btnGotoLearn = requireView().findViewById<Button>(R.id.btnGotoLearn)
        btnGotoLearn.text = "去学习(${startCount}s)"
        if (startCount > 0) {
            timerHandler.postDelayed({
                startTimer(startCount - 1)
            }, 1000)
        } else {
            dismissAllowingStateLoss()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending countdown tick so startTimer no longer runs after destruction.
        timerHandler.removeCallbacksAndMessages(null)
    }
}
