/*
 * A check-in fragment variant that uses its own layout and does not show the VIP dialog or the
 * share screen itself; it reports each of those events to the host as a string key through
 * weexCallback.
 */
package com.iflytek.preeducation.pages.checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.iflytek.preeducation.pages.R

/**
 * weex中使用的打卡界面，弹窗和分享通过weexCallback交给外层处理，reload()重新绑定数据
 */
class CheckInFragmentWeex : CheckInFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_check_in_weex_layout, container, false)
    }

    /**
     * Defaults to a no-op, so events are dropped until the host assigns a handler.
     */
    var weexCallback: (String) -> Unit = {}

    override fun showTakeVipDia() {
        weexCallback.invoke("GetWeekCardAlerShow")
    }

    override fun gotoShare(data: ShareReportBean) {
        weexCallback.invoke("ShowShareView")
    }

    /**
     * Lets the host re-run the inherited bindData() on demand.
     */
    fun reload() {
        bindData()
    }

}
