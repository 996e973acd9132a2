/*
 * Shows a two-button prompt whose message, button texts, layout and result callback are set by the
 * companion's launch helpers. launch puts the layout id into arguments and sets the other values
 * as plain fields. It shows the dialog only if no ConfirmAlertDialog is found under DIA_TAG and
 * the shared hasShown flag is clear. show sets that flag and onDetach clears it, so the flag
 * tracks the dialog across the whole process. Each button dismisses the dialog and then reports
 * true for confirm or false for cancel.
 */
package com.iflytek.preeducation.pages.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener

import java.util.concurrent.atomic.AtomicBoolean

class ConfirmAlertDialog : BaseDialogFragment() {
    /**
     * These fields are held only on the instance, not in arguments; onViewCreated substitutes
     * default texts when they are null.
     */
    private var cancelText: String? = null
    private var confirmText: String? = null
    private var callback: ((Boolean) -> Unit)? = null
    private var content: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing argument or 0 falls back to the login dialog layout; any positive id is
        // inflated as given.
        val layoutId: Int = arguments?.getInt("layout") ?: 0
        return if (layoutId > 0) {
            inflater.inflate(layoutId, container, false)
        } else {
            inflater.inflate(R.layout.fragment_login_dialog_layout, container, false)
        }
    }

    /**
     * The flag is set before super.show so the check in launch sees it at once; if show throws,
     * the flag is reset and the exception rethrown so later launches are not blocked.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // 标记已经显示，避免重复弹框
        hasShown.set(true)
        try {
            super.show(manager, tag)
        } catch (ex: Exception) {
            hasShown.set(false)
            throw ex
        }
    }

    /**
     * Clearing the shared flag here lets the next launch show a dialog again.
     */
    override fun onDetach() {
        super.onDetach()
        // 释放显示状态
        hasShown.set(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvMsg)?.text = content ?: "提示"
        requireView().findViewById<Button>(R.id.btnCancel)?.text = cancelText ?: "取消"
        // Both buttons dismiss with state loss allowed before calling the callback, so the result
        // is delivered even if state has already been saved.
        requireView().findViewById<Button>(R.id.btnCancel)
            .setOnClickListener(SoundClickListener {
                dismissAllowingStateLoss()
                callback?.invoke(false)
            })
        requireView().findViewById<Button>(R.id.btnConfirm)?.text = confirmText ?: "重试"
        requireView().findViewById<Button>(R.id.btnConfirm)
            .setOnClickListener(SoundClickListener {
                dismissAllowingStateLoss()
                callback?.invoke(true)
            })
    }

    companion object {
        private const val DIA_TAG = "ConfirmAlertDialog"
        /**
         * One flag shared by every instance of this class, not per FragmentManager.
         */
        private val hasShown = AtomicBoolean(false)

        /**
         * 启动一个全局提示弹框
         * @param msg 主消息，为空时显示“提示”
         * @param cancelString 取消按钮文字，为空时显示“取消”
         * @param confirmString 确定按钮文字，为空时显示“重试”
         * @param block 结果回调，确定为true，取消为false
         */
        fun launch(fm: FragmentManager,
                   msg:String?,
                   cancelString:String?=null,
                   confirmString:String?=null,
                   layoutRes: Int = 0,
                   block: ((Boolean) -> Unit)? = null) : ConfirmAlertDialog {
            val dia = ConfirmAlertDialog()
            dia.arguments = Bundle().apply {
                putInt("layout", layoutRes)
            }
            dia.cancelText = cancelString
            dia.confirmText = confirmString
            dia.callback = block
            dia.content = msg
            // If a dialog is already found under DIA_TAG or the flag is set, the configured
            // instance is returned without being shown and its callback is never invoked.
            val showing = getShowingDialog(fm)
            if (showing == null) {
                try {
                    if (!this.hasShown.get()) {
                        dia.show(fm, DIA_TAG)
                    }
                } catch (ex: Exception) {
                    // Exceptions from show are printed and swallowed here; show has already reset
                    // the flag.
                    ex.printStackTrace()
                }
            }
            return dia
        }

        /**
         * 启动一个权限不足，需要跳转到系统设置去开启的权限引导弹框
         */
        fun launchForPermission(fm: FragmentManager, msg:String, block: ((Boolean) -> Unit)? = null) {
            // Cancel text stays null, so the button shows the default "取消".
            launch(
                fm,
                msg,
                null,
                "去开启",
                block=block)
        }

        /**
         * 启动一个登录弹框
         */
        fun login(
            fm: FragmentManager,
            source: String,
            contentMsg: String = "为了更好的保护您的会员权益，请先登录",
            layoutRes: Int=0,
            block: (Boolean) -> Unit) {
            // The caller's block is wrapped so that a result_loginpop event with 登录 or 取消 is sent
            // before block runs.
            launch(
                fm,
                contentMsg,
                "取消",
                "立即登录",
                layoutRes,
                block={
                    val map1 = mapOf("is_loginpop" to if (it) {
                        "登录"
                    } else {
                        "取消"
                    })
                    val json1 = HttpApiManager.toJSON(map1)
                    ByteDance.upEventWithParams("result_loginpop", json1)
                    block(it)
                }
            )
            // The exposure event is sent after launch returns, whether or not the dialog was
            // actually shown.
            val map = mapOf("loginpop_source" to source)
            val json = HttpApiManager.toJSON(map)
            ByteDance.upEventWithParams("exposure_loginpop", json)
        }

        /**
         * 启动一个网络错误弹框
         */
        fun launchForNetError(fm: FragmentManager, block: ((Boolean) -> Unit)? = null) {
            // Both button texts are left null, so the defaults "取消" and "重试" appear.
            launch(
                fm,
                "网络异常，请重试",
                block = block)
        }

        /**
         * ISA 时间错误提示弹框
         */
        fun launchForIsaTimeError(fm: FragmentManager, block: ((Boolean) -> Unit)? = null) {
            launch(
                fm,
                "本地时间与服务器时间不一致，评测引擎调起失败",
                "取消",
                "去设置",
                block = block)
        }

        /**
         * Returns null when nothing holds the tag or the fragment under it is another type.
         */
        fun getShowingDialog(fm: FragmentManager) : ConfirmAlertDialog? {
            return fm.findFragmentByTag(DIA_TAG) as? ConfirmAlertDialog
        }
    }
}
