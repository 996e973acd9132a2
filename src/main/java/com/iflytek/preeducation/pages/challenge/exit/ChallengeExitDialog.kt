/*
 * Shows a leave-or-stay dialog as a child of the given fragment and reports the choice through a
 * lambda held on the instance. launch creates the dialog, stores the lambda, then shows it; either
 * button dismisses first and then passes its answer on.
 */
package com.iflytek.preeducation.pages.challenge.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.databinding.FragmentExitAlertDialogBinding

/**
 * 退出弹窗: asks whether to leave the page; the block gets true for exit, false for continue.
 */
class ChallengeExitDialog : BaseDialogFragment() {
    /**
     * Set only by launch; while it is null a button press just closes the dialog.
     */
    private var callback: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentExitAlertDialogBinding.inflate(inflater, container, false)
        binding.ivContinue.setOnClickListener(SoundClickListener { answer(false) })
        binding.ivExit.setOnClickListener(SoundClickListener { answer(true) })
        return binding.root
    }

    private fun answer(exit: Boolean) {
        // Dismissing with state loss allowed means a tap that lands after the host has saved its
        // state does not throw; the callback still runs afterwards.
        dismissAllowingStateLoss()
        callback?.invoke(exit)
    }

    companion object {
        fun launch(fragment: Fragment, block: (Boolean) -> Unit) {
            ChallengeExitDialog().apply { callback = block }
                .show(fragment.childFragmentManager, "ChallengeExitDialog")
        }
    }
}
