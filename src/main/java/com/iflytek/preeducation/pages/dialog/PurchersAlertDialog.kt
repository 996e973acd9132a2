/*
 * Shows a purchase-notice dialog whose body is the caller's text followed by fixed numbered terms.
 * launch stores that text under the "data" argument, and onViewCreated reads it back after
 * onCreateView inflates the layout.
 */
package com.iflytek.preeducation.pages.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R

/**
 * @Description: 警告弹窗
 */
class PurchersAlertDialog : BaseDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_purchers_alert_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss is passed to Sound.click as a block rather than being called directly in the
        // listener.
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            Sound.click { dismiss() }
        }
        // The fixed items start at 2 and no separator is added, so the caller's text comes first
        // and runs straight into item 2. With no arguments or no "data" key, the template writes
        // the text null.
        requireView().findViewById<TextView>(R.id.tvContent).text =
            "${arguments?.getString("data")}" +
                    "2.熊小球全科年卡到期后VIP内容将无法使用,请注意及时续订。\n" +
                    "3.在有效订阅期内不能取消当前订阅。\n" +
                    "4.请勿在非官方渠道购买讯飞熊小球系列App任何课程,一经发现,立即封号。如非官方渠道所购课程出现任何问题,我方概不负责,敬请谅解。\n" +
                    "5.在购买过程中遇到任何疑问或问题，请联系support@mail.example 。"
    }

    companion object {
        fun launch(fm: FragmentManager, params: String) {
            PurchersAlertDialog().apply {
                arguments = Bundle().apply {
                    putString("data", params)
                }
            }.show(fm, javaClass.name)
        }
    }
}
