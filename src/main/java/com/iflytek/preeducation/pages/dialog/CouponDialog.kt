/*
 * Shows a coupon dialog whose icon and close button report true or false through a result
 * callback. launch stores the callback on a new instance and shows it under the companion's class
 * name. Each tap is recorded with Tracker, and the dialog dismisses before the callback runs
 * inside the Sound.click callback.
 */
package com.iflytek.preeducation.pages.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.bytedance.applog.tracker.Tracker
import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R

/**
 * 优惠券弹窗
 */
class CouponDialog : BaseDialogFragment() {
    companion object {
        fun launch(fm: FragmentManager, resultBlock: (Boolean) -> Unit) {
            val dia = CouponDialog()
            dia.mResult = resultBlock
            dia.show(fm, javaClass.name)
        }
    }

    /**
     * Set only through launch; if it is null, the buttons only dismiss.
     */
    var mResult: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_coupon_dia_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the icon image accepts the offer, and the result is reported as true.
        requireView().findViewById<ImageView>(R.id.icon).setOnClickListener {
            Tracker.onClick(it)
            Sound.click {
                dismiss()
                mResult?.invoke(true)
            }
        }
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            Tracker.onClick(it)
            Sound.click {
                dismiss()
                mResult?.invoke(false)
            }
        }
    }
}
