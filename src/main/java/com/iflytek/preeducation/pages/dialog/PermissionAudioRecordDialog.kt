/*
 * Asks the user about microphone access and lets them agree or decline. launch stores the optional
 * callback and shows the dialog under a fixed tag; onViewCreated wires both buttons through
 * SoundClickListener and plays a prompt sound bound to the view lifecycle. Each button dismisses
 * first and then calls the callback with true for confirm or false for cancel.
 */
package com.iflytek.preeducation.pages.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentManager
import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener

class PermissionAudioRecordDialog : BaseDialogFragment() {
    private var callback: ((result: Boolean) -> Unit)? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_permission_mic_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener(SoundClickListener {
            dismiss()
            callback?.invoke(false)
        })
        view.findViewById<Button>(R.id.btnConfirm).setOnClickListener(SoundClickListener {
            dismiss()
            callback?.invoke(true)
        })
        Sound.Assets("audio/base/mkf.mp3").play().bindLifecycle(viewLifecycleOwner)


    }

    companion object {
        fun launch(
            fm: FragmentManager, block: ((Boolean) -> Unit)? = null
        ): PermissionAudioRecordDialog {
          return  PermissionAudioRecordDialog().apply {
                callback = block
                // The tag "PermissionMicDialog" differs from the class name, so lookups by tag
                // must use this string.
                show(fm, "PermissionMicDialog")
            }
        }
    }
}
