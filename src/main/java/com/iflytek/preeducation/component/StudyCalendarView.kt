/*
 * Weex container component that hosts a check-in fragment inside its inflated layout and forwards
 * the fragment's events to the page as Weex events. The fragment is created lazily, placed into
 * R.id.container when the host view is built, and found again later by its tag so reloadData can
 * reach it.
 */
package com.iflytek.preeducation.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.iflytek.preeducation.R
import com.iflytek.preeducation.pages.checkin.CheckInFragmentWeex
import com.taobao.weex.WXSDKInstance
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.ui.action.BasicComponentData
import com.taobao.weex.ui.component.WXVContainer

class StudyCalendarView(
    instance: WXSDKInstance,
    val p: WXVContainer<ViewGroup>,
    basicComponentData: BasicComponentData<ViewGroup>
) :
    WXVContainer<ViewGroup>(instance, p, basicComponentData) {
    private val checkInFragment: CheckInFragmentWeex by lazy {
        CheckInFragmentWeex().apply {
            // Each string the fragment reports is fired as a Weex event of that name with no
            // parameters.
            weexCallback = {
                fireEvent(it, null)
            }
        }
    }

    override fun initComponentHostView(context: Context): ViewGroup {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.wx_check_in_view_layout, p.realView, false) as ViewGroup
        getFManger()?.beginTransaction()?.replace(R.id.container, checkInFragment, "CheckInFragmentWeex")?.commit()
        return view
    }

    @JSMethod
    fun reloadData() {
        findCheckInFragment()?.reload()
    }

    private fun findCheckInFragment(): CheckInFragmentWeex? {
        return getFManger()?.findFragmentByTag("CheckInFragmentWeex") as CheckInFragmentWeex?
    }

    private fun getFManger(): FragmentManager? {
        // Gives null when the context is not an AppCompatActivity; then the fragment is never
        // attached and reloadData does nothing.
        return (context as? AppCompatActivity)?.supportFragmentManager
    }
}
