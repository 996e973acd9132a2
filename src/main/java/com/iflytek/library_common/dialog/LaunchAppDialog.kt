package com.iflytek.library_common.dialog

import android.app.FragmentManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.iflytek.library_common.R
import java.util.concurrent.atomic.AtomicBoolean

class LaunchAppDialog : CommonBaseDialogFragment() {
    companion object {
        private const val DIA_TAG = "ConfirmAlertDialog"
        /**
         * Held in the companion, so one flag is shared by every instance. While it is set, launch
         * creates dialogs but does not show them.
         */
        private val hasShown: AtomicBoolean = AtomicBoolean(false)
        /**
         * Uses the platform android.app.FragmentManager, not the androidx one.
         */
        fun launch(
            fm: FragmentManager,
            msg: String?,
            cancelString: String? = "取消",
            confirmString: String? = "确定",
            layoutRes: Int = 0,
            block: ((confirm: Boolean) -> Unit)? = null
        ): LaunchAppDialog {
            // The instance is returned whether or not it was shown. Texts and the callback are
            // plain fields rather than arguments, so an instance recreated by the framework has
            // them null and falls back to the defaults in onViewCreated.
            val dia = LaunchAppDialog()
            dia.arguments = Bundle().apply {
                putInt("layout", layoutRes)
            }
            dia.cancelText = cancelString
            dia.confirmText = confirmString
            dia.callback = block
            dia.content = msg
            // Two checks guard the show. The tag lookup catches a dialog already held by this
            // manager, and the flag catches one shown through any manager and not yet detached.
            if (getShowingDialog(fm) == null && !hasShown.get()) {
                try {
                    dia.show(fm, DIA_TAG)
                } catch (e: Exception) {
                    // A failed show is only logged, because show has already reset the flag before
                    // rethrowing.
                    e.printStackTrace()
                }
            }
            return dia
        }

        private fun getShowingDialog(fm: FragmentManager): LaunchAppDialog? =
            fm.findFragmentByTag(DIA_TAG) as? LaunchAppDialog

    }

    private var cancelText: String? = null
    private var confirmText: String? = null
    private var content: String? = null
    private var callback: ((confirm: Boolean) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing or non-positive id selects the built-in layout. A custom layout must contain
        // tvMsg, btnCancel and btnConfirm, because onViewCreated looks all three up
        // unconditionally.
        val layoutId = arguments?.getInt("layout") ?: 0
        if (layoutId > 0) {
            return inflater.inflate(layoutId, container, false)
        }

        return inflater.inflate(R.layout.launch_app_dialog_layout, container, false)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The flag is raised before the transaction starts and lowered again if show throws. The
        // exception is rethrown for launch to log.
        hasShown.set(true)
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            hasShown.set(false)
            throw e
        }
    }

    /**
     * Clears the flag however the dialog went away, whether by a button, cancel or state teardown.
     */
    override fun onDetach() {
        super.onDetach()
        hasShown.set(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<TextView>(R.id.tvMsg).text = content ?: "提示"
        this.view!!.findViewById<Button>(R.id.btnCancel).text = cancelText ?: "取消"
        this.view!!.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            Tracker.onClick(it)
            // The dismissal is requested first and the callback runs afterwards, receiving false
            // for cancel and true for confirm.
            dismissAllowingStateLoss()
            callback?.invoke(false)
        }
        // This fallback applies only when confirmText is null, which launch produces only if null
        // is passed explicitly. It can therefore differ from launch's default confirmString.
        this.view!!.findViewById<Button>(R.id.btnConfirm).text = confirmText ?: "重试"
        this.view!!.findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
            callback?.invoke(true)
        }
    }


}
