/*
 * Shows a dialog built from dialog_native_lock_layout whose confirm button dismisses it. Clicks go
 * through SoundClickListener and are gated by a tag stored on the button itself. The first click
 * sets the tag and dismisses, and a delayed callback on the clicked view clears the tag
 * afterwards.
 */
package com.iflytek.preeducation.pages.study.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener

class LockDialog : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_native_lock_layout ,container,false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnConfirm = requireView().findViewById<Button>(R.id.btnConfirm)

        // 点击防抖：800ms内重复点击被过滤
        btnConfirm.setOnClickListener(SoundClickListener { it ->
            val disableClick = btnConfirm.getTag(R.id.debounce_tag)
            // getTag returns null until a tag is set, so the first click passes this check.
            if (disableClick == true) {
                print("过滤点击")
                return@SoundClickListener
            }
            btnConfirm.setTag(R.id.debounce_tag, true)
            dismiss()
            // Without this reset the tag would stay true and every later click on this button
            // would be dropped.
            it.postDelayed({ btnConfirm.setTag(R.id.debounce_tag, false) }, 800)

        })
    }

}
