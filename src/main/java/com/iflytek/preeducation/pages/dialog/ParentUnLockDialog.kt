/*
 * Shows a LockView the parent must unlock and reports the outcome through mResult. launch stores
 * the callback and shows the dialog; onViewCreated wires the unlock and close handlers, starts a
 * prompt sound and sends an exposure event with two fixed properties. A successful unlock calls
 * mResult with true and dismisses after a delay, while the close button calls it with false and
 * then dismisses at once.
 */
package com.iflytek.preeducation.pages.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.view.LockView

class ParentUnLockDialog : BaseDialogFragment() {
    private var mResult: ((result: Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_unlock_layout, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LockView>(R.id.lockView).setUnlockListener({
            "解锁结果回调".print()
            mResult?.invoke(true)
            // The 1200 ms delay keeps the dialog on screen briefly after success has already been
            // reported.
            view.postDelayed({
                dismissAllowingStateLoss()
            }, 1200)


        })

        // The sound is bound to the fragment itself here, not to viewLifecycleOwner.
        Sound.Assets("audio/base/xt_jiazhang.mp3").play().bindLifecycle(this)

        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            Sound.click {
                mResult?.invoke(false)
                dismiss()

            }
        }
//家长验证曝光埋点
        val properties = mapOf(
            "verification_link" to "商城-购买",
            "verification_type" to "滑动验证"
        )
        ByteDance.upEventWithParams("parent_verification_exposure", HttpApiManager.toJSON(properties))
    }

    companion object {
        fun launch(fm: FragmentManager, resultBlock: ((result: Boolean) -> Unit)): ParentUnLockDialog {
            return ParentUnLockDialog().apply {
                mResult = resultBlock
                // Inside apply, javaClass is the dialog instance's class, so the tag is this
                // dialog's class name.
                show(fm, javaClass.name)
            }
        }

    }
}
