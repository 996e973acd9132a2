/*
 * Shows a continue-payment dialog with a pay button and a close button, and reports the choice
 * through a callback. launch stores the callback on a new instance and shows it under the
 * companion's class name. Each button records the click with Tracker, then dismisses and calls the
 * callback only inside the Sound.click callback: true for pay, false for close.
 */
package com.iflytek.preeducation.pages.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.bytedance.applog.tracker.Tracker
import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R

/**
 * 继续支付弹窗
 */
class ContinuePayDialog : BaseDialogFragment() {
    /**
     * Set only through launch; a null value means the buttons just dismiss.
     */
    var mResult: ((Boolean) -> Unit)? = null
    companion object {
        fun launch(fm: FragmentManager, resultBlock: (Boolean) -> Unit) {
            val dia = ContinuePayDialog()
            dia.mResult = resultBlock
            dia.show(fm, javaClass.name)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_continue_pay_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvPay)
            .setOnClickListener {
                Tracker.onClick(it)
                // dismiss returns Unit, so also simply runs the callback right after dismissing.
                Sound.click { dismiss().also {
                    mResult?.invoke(true)
                }}
            }
        requireView().findViewById<ImageView>(R.id.ivClose)
            .setOnClickListener {
                Tracker.onClick(it)
                Sound.click { dismiss().also {
                    mResult?.invoke(false)
                } }
            }
    }
}
