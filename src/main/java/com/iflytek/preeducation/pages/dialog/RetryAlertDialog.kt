/*
 * Shows a retry prompt with a single confirm button. launch either reuses or replaces any instance
 * it finds under DIA_TAG through getShowingDialog, and hands the message and callback straight to
 * the new fragment's fields. onViewCreated puts the message into the view and wires the confirm
 * button.
 */
package com.iflytek.preeducation.pages.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener

/**
 * @Description: 重新答题提示弹窗
 */
class RetryAlertDialog : BaseDialogFragment() {

    /**
     * Message set by launch; when it is null the view shows the fallback text instead.
     */
    private var content: String? = null

    private var callback: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_retry_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvMsg).text = content ?: "提示"
        requireView().findViewById<Button>(R.id.btnConfirm).setOnClickListener(SoundClickListener {
            // The dialog is dismissed before the callback runs, and this callback only ever
            // receives true.
            dismissAllowingStateLoss()
            callback?.invoke(true)
        })
    }

    companion object {
        private const val DIA_TAG = "RetryAlertDialog"

        fun getShowingDialog(fm: FragmentManager): RetryAlertDialog? {
            return fm.findFragmentByTag(DIA_TAG) as? RetryAlertDialog
        }

        fun launch(
            act: Activity,
            msg: String?,
            block: ((Boolean) -> Unit)?
        ): RetryAlertDialog {
            // act must be a FragmentActivity, otherwise this cast throws ClassCastException.
            return launch((act as FragmentActivity).supportFragmentManager, msg, block)
        }

        fun launch(
            fm: FragmentManager,
            msg: String?,
            block: ((Boolean) -> Unit)? = null
        ): RetryAlertDialog {
            // 弹窗通知的时候如果已经显示了 不重复弹窗
            getShowingDialog(fm)?.apply {
                // The existing instance is returned when its dialog is showing or still null. Only
                // a dialog that exists but is hidden is removed, synchronously, so the new show
                // below does not meet it under the same tag.
                if (dialog?.isShowing != false) return this
                fm.beginTransaction().remove(this).commitNowAllowingStateLoss()
            }
            return RetryAlertDialog().apply {
                content = msg
                callback = block
            }.apply {
                show(fm, DIA_TAG)
            }
        }
    }
}
