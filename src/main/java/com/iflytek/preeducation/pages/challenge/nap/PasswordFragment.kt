/*
 * Shows a number-pad password dialog backed by PswViewModel and reports the outcome to a callback
 * supplied by the caller. Each tapped digit key is checked and passed to the view model. A
 * rejected input shakes the password row, and when the shake ends the view model resets the input
 * and the keys are unchecked. The psw LiveData drives the displayed input, and a true validation
 * result dismisses the dialog and reports true. The close icon or a cancel reports false, and
 * opening the dialog posts an exposure analytics event.
 */
package com.iflytek.preeducation.pages.challenge.nap

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckedTextView
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import kotlin.random.Random

class PasswordFragment : BaseDialogFragment() {

    /**
     * Fetched on first use and scoped to this fragment, so it survives configuration changes of
     * the dialog.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(PswViewModel::class.java)
    }

    private val clickListener = SoundClickListener {
        // Only CheckedTextView keys count; a checked key whose text is not an integer still
        // returns without input.
        if (it !is CheckedTextView)
            return@SoundClickListener
        it.isChecked = true
        val num = it.text.toString().toIntOrNull() ?: return@SoundClickListener
        // A false return means the input was rejected; the shake is posted to the grid's message
        // queue rather than run inline.
        if (!viewModel.inputPsw(num)) {
            requireView().findViewById<GridLayout>(R.id.gl).post(::startAnimation)
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_challenge_password_layout,
            container,
            false
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Mirrors the view model's input string into tvPsw while the view exists.
        viewModel.psw.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tvPsw).text = it
        }
        // Every child of the grid gets the shared listener.
        requireView().findViewById<GridLayout>(R.id.gl)
            .children.forEach { v -> v.setOnClickListener(clickListener) }
        val pswValidateResultLiveData = viewModel.pswValidateResultLiveData
        // Observed with the fragment as owner; only true acts, dismissing first and then reporting
        // true.
        pswValidateResultLiveData.observe(this) {
            if (it) {
                dismiss()
                confirmBlock?.invoke(this, true)
            }
        }
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener(SoundClickListener {
            dismiss()
            confirmBlock?.invoke(this, false)
        })
        // Called after both observers are attached, so the values it posts are shown.
        viewModel.invoke()
        val json = HttpApiManager.toJSON(
            mapOf(
                "verification_link" to "护眼提醒解锁",
                "verification_type" to "输入验证",
            )
        )
        ByteDance.upEventWithParams("parent_verification_exposure", json)
    }

    /**
     * A back press or outside touch cancels the dialog, and this path also reports false.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        confirmBlock?.invoke(this, false)

    }

    /**
     * Shakes the password row with anim_shake_lr.
     */
    private fun startAnimation() {
        val loadAnimation: Animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_shake_lr)
        requireView().findViewById<LinearLayout>(R.id.pswGroup).startAnimation(loadAnimation)
        loadAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            //抖动动画结束回调
            override fun onAnimationEnd(animation: Animation?) {
                // The reset waits for the shake to end, so the rejected input stays visible while
                // it plays; the cast assumes every grid child is a CheckedTextView.
                viewModel.updatePsw()
                requireView().findViewById<GridLayout>(R.id.gl)
                    .children.forEach { v -> (v as CheckedTextView).isChecked = false }
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })

    }


    companion object {
        /**
         * The callback is stored in confirmBlock before show and receives the fragment and whether
         * the password passed.
         */
        fun launch(fm: FragmentManager, confirm: ((Fragment, Boolean) -> Unit)? = null) {
            val dialogFragment = PasswordFragment()
            dialogFragment.confirmBlock = confirm
            dialogFragment.show(fm, "PasswordFragment${Random(100)}")
        }

    }

}
