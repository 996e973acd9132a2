/*
 * Shows a short permission message and, one second after its view is created, runs an optional
 * callback. launch puts msg into the arguments and stores the callback; onViewCreated copies the
 * message into tvMsg and schedules the callback on the view. Nothing in this class dismisses the
 * dialog.
 */
package com.iflytek.preeducation.pages.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.pages.R

class PermissionToastDialog : BaseDialogFragment() {

    private var displayCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {


        return inflater.inflate(R.layout.fragment_permission_toast_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val msg = arguments?.getString("msg")
        // Only null is skipped: launch's default msg is an empty string, which passes this check
        // and sets tvMsg to empty text.
        if (msg != null) {
            requireView().findViewById<TextView>(R.id.tvMsg).text = msg
        }

        view.postDelayed({
            displayCallback?.invoke()
        }, 1000)


    }

    companion object {
        fun launch(fm: FragmentManager, msg: String? = "", block: (() -> Unit)? = null): PermissionToastDialog {
            return PermissionToastDialog().apply {
                displayCallback = block
                arguments = Bundle().apply {
                    putString("msg", msg)
                }
                show(fm, "PermissionToastDialog")
            }
        }
    }
}
