/*
 * Shows the learning calendar screen: a month pager that pages endlessly in both directions, a
 * header with today's study figures, and buttons for going back, a banner, a month picker and
 * checking in. When the view is created, the pager is set to the current month. The
 * asset-permission check may then show a one-time claim dialog, listeners are bound, and bindData
 * fills the header from the activity-scoped view model. Actions that need an account go through
 * login, which in visitor mode only offers the login page. A confirmed share awards points, then
 * reloads both the header and today's calendar page.
 */
package com.iflytek.preeducation.pages.checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.jaltero.framework.ui.eeui_2
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.library_base.store.MMKVUtil
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.base.ChallengeBaseFragment
import com.iflytek.preeducation.ext.isVisitorMode
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.dialog.ConfirmAlertDialog
import com.iflytek.preeducation.pages.dialog.DatePickerDialog
import com.iflytek.wechat.MiniProgramUtils
import java.util.Calendar

/**
 * 学习打卡 包括学习日历打卡
 */
open class CheckInFragment : ChallengeBaseFragment() {

    /**
     * Scoped to the activity, so its state is shared with other fragments of the same activity.
     */
    private val viewModel by activityViewModels<CheckInViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_check_in_layout, container, false)
    }

    /**
     * Lazy so it is built only once the fragment exists. The same instance supplies page dates and
     * finds the fragment of today's page.
     */
    private val pagerAdapter by lazy {
        CalendarAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ViewPager2>(R.id.viewPager).run {
            // Keeps one page on each side alive next to the shown month.
            offscreenPageLimit = 1
            adapter = pagerAdapter
            // Logical page 0 is the current month, which sits in the middle of the pager's range.
            setPage(0)
        }
        // When the callback gets true, gotoKeFu may show the claim dialog, at most once while the
        // stored flag stays set.
        viewModel.checkUserAssetPermissions{
            if (it)
                gotoKeFu()
        }
        bindAction()
        bindData()
        ByteDance.upEvent("calendar_page_exposure")
    }

    /**
     * Runs block only for signed-in users. In visitor mode it shows a login prompt and, if the
     * user confirms, opens the login page; block is not run in that case.
     */
    private fun login(block: () -> Unit) {
        if (requireContext().isVisitorMode()) {
            ConfirmAlertDialog.login(
                childFragmentManager,
                "家长中心-学习日历",
                "为了更好的保存您的使用数据，请登录后使用"
            ) {
                if (it)
                    goLogin()
            }
        } else {
            block()
        }
    }

    private fun goLogin() {
        val params = """{"register_source":"家长中心-学习日历"}"""
        eeui_2().openPage(
            context,
            """{"translucent":false,"backgroundColor":"",
                "animatedType":"push","swipeBack":false,"loading":true,
                "params":$params,
                "url":"file://assets/eeui/pages/loginFlow/LoginPage/LoginPage.js",
                "closeWhenSkipNextPage":false,"pageType":"app",
                "hideBottomUIMenu":true,"statusBarColor":"#000000ff",
                "screenOrientation":1,"softInputMode":"resize",
                "swipeFullBack":false,"animated":true,"statusBarType":"fullscreen"}""", null
        )
    }

    //弹框提示去客服那边领取
    private fun gotoKeFu() {
        //记录一下 防止重复弹框
        if (MMKVUtil.getValueOfBoolean("CheckInFragmentDialog") == true) {
            return
        }
        // The flag is written before the dialog is shown, so the dialog is not offered again even
        // if it is dismissed.
        MMKVUtil.setValueOfBoolean("CheckInFragmentDialog", true)
        showTakeVipDia()
    }

    /**
     * Open so subclasses can replace the dialog. Confirming opens the mini program's customer
     * service page.
     */
    protected open fun showTakeVipDia() {
        ConfirmAlertDialog.launch(
            childFragmentManager,
            "领取体验课，解锁识字课程学习权限",
            "取消",
            "去领取"
        ) {
            if (it) {
                val miniProgramUtils = MiniProgramUtils()
                miniProgramUtils.jumpToMiniProgram(requireContext(), "pages/appopera/kefu")
            }
        }
    }


    private fun bindAction() {
        requireView().findViewById<ImageView>(R.id.backView)
            .setOnClickListener(SoundClickListener {
                // Debounce: the keyed tag stays true for 800 ms after a click, so clicks in that
                // window are dropped and logged.
                if (it.getTag(R.id.debounce_tag) == true) {
                    "过滤点击".print()
                    return@SoundClickListener
                }
                it.setTag(R.id.debounce_tag, true)
                finish()
                it.postDelayed({
                    it.setTag(R.id.debounce_tag, false)
                }, 800);
            })
        requireView().findViewById<ConstraintLayout>(R.id.banner).setOnClickListener(
            SoundClickListener {
                if (it.getTag(R.id.debounce_tag) == true) {
                    "过滤点击".print()
                    return@SoundClickListener
                }
                it.setTag(R.id.debounce_tag, true)
                onBannerClicked()
                it.postDelayed({
                    it.setTag(R.id.debounce_tag, false)
                }, 800);
            }
        )

        // Keeps the header date in step with the shown month on every page change.
        requireView().findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                requireView().findViewById<TextView>(R.id.tvDate)
                    .setDate(pagerAdapter.getDateByPosition(position))
            }
        })
        val dateParent = (requireView().findViewById<TextView>(R.id.tvDate).parent as View)
        dateParent.setOnClickListener(SoundClickListener {
            if (it.getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
                return@SoundClickListener
            }
            it.setTag(R.id.debounce_tag, true)
            DatePickerDialog.launch(childFragmentManager, "选择日期") { pickedYear, pickedMonth ->
                val currentMonthIndex = Calendar.getInstance().run {
                    year() * 12 + month()
                }
                val pickedMonthIndex = pickedYear * 12 + pickedMonth
                requireView().findViewById<ViewPager2>(R.id.viewPager).setPage(pickedMonthIndex - currentMonthIndex)
            }
            it.postDelayed({
                it.setTag(R.id.debounce_tag, false)
            }, 800);
        })


        //"日历上的-去打卡"
        val checkInButton = requireView().findViewById<ConstraintLayout>(R.id.goCheckIn)
        checkInButton.setOnClickListener(SoundClickListener {
            // Debounce state lives in a keyed tag on the button. This is separate from the
            // button's plain tag, which bindData sets to the check-in status.
            if (checkInButton.getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
                return@SoundClickListener
            }
            checkInButton.setTag(R.id.debounce_tag, true)
            onCheckInClicked(it)
            it.postDelayed({
                checkInButton.setTag(R.id.debounce_tag, false)
            }, 800);
        })
    }

    private fun onCheckInClicked(view: View) {
        login {
            // Status "1" is the only value that fetches the share report. Any other status,
            // including a tag not yet set before data arrives, shows the not-finished toast.
            if (view.tag == "1") {
                viewModel.getPunchInAppReport { status ->
                    if (status is BaseViewModel.Status.SUCCESS<*>)
                        // Only a success with non-null data opens the share screen.
                        status.data?.let { data ->
                            gotoShare(data as ShareReportBean)
                        }
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "宝贝今天还没有完成学习计划哦，快去学习吧~",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun onBannerClicked() {
        login {
            eeui_2().setVariate("entranceCanlarder", "学习日历")
            val script = """{"translucent":false,"backgroundColor":"",
                "animatedType":"push","swipeBack":false,"loading":true,
                "params":{"webUrl":"https://app.example/h5/share/","planId":"裂变打卡分享"},
                "url":"file://assets/eeui/pages/Store/H5Activity/H5Activity.js",
                "closeWhenSkipNextPage":false,"pageType":"app",
                "hideBottomUIMenu":true,"statusBarColor":"#000000ff",
                "screenOrientation":0,"softInputMode":"resize",
                "swipeFullBack":false,"animated":true,"statusBarType":"fullscreen"}
            """.trimMargin()
            "buyFromFlytekMall 调用".print()
            eeui_2().openPage(context, script, null)
        }
    }

    //跳转到分享 打卡界面
    protected open fun gotoShare(data: ShareReportBean) {
        // When the share screen reports true, points are added. After that the header reloads, and
        // today's calendar page reloads its check-in data if it is still attached.
        CheckInShareActivity.launch(this, data) {
            if (it) {
                viewModel.addPointsPunchIn(data.periodId.toString()) {
                    bindData()
                    pagerAdapter.getCurrentFragment(requireView().findViewById<ViewPager2>(R.id.viewPager).todayPage())?.loadCheckInData()
                }
            }
        }
    }

    /**
     * Starts a report request, sets the header date from the current page and loads the day's
     * detail. A failed load shows a network dialog whose retry calls this method again.
     */
    protected fun bindData() {
        viewModel.getPunchInAppReport()
        val view = requireView()
        view.findViewById<TextView>(R.id.tvDate)
            .setDate(pagerAdapter.getDateByPosition(view.findViewById<ViewPager2>(R.id.viewPager).currentItem))
        viewModel.getCheckInPageData {
            if (it is BaseViewModel.Status.SUCCESS<*>) {
                (it.data as CheckInDetail?)?.let { detail ->
                    if (detail.studyStoryName.isNullOrEmpty()) {
                        view.findViewById<TextView>(R.id.tvTitle).text = "今天还没学习哦~"
                        view.findViewById<TextView>(R.id.tvBabyInfo).text = viewModel.getBabyInfo().toString()
                    } else {
                        view.findViewById<TextView>(R.id.tvTitle).text = detail.studyStoryName
                        view.findViewById<TextView>(R.id.tvBabyInfo).text = viewModel.getBabyInfo().toString() + "，今天学习了"
                    }
                    view.findViewById<TextView>(R.id.tvLearnChar).text = detail.studyHzNumber.toString()
                    view.findViewById<TextView>(R.id.tvSpeak).text = detail.showNumber.toString()
                    view.findViewById<TextView>(R.id.tvTotalLearn).text = detail.studyTotal.toString()

                    // Stored on the button's plain tag for onCheckInClicked to read.
                    view.findViewById<ConstraintLayout>(R.id.goCheckIn).tag = detail.clockStatus
                    // Statuses "0" and "1" show the plan row; any other value shows the checked
                    // label instead.
                    when (detail.clockStatus) {
                        "0", "1" -> {
                            (view.findViewById<TextView>(R.id.tvPlan).parent as View).visibility = View.VISIBLE
                            view.findViewById<TextView>(R.id.tvChecked).visibility = View.GONE
                        }
                        else -> {
                            (view.findViewById<TextView>(R.id.tvPlan).parent as View).visibility = View.GONE
                            view.findViewById<TextView>(R.id.tvChecked).visibility = View.VISIBLE
                        }
                    }
                }
            }
            if (it is BaseViewModel.Status.FAILURE) {
                showNetErrorDialog {
                    bindData()
                }
            }
        }
    }

    private fun TextView.setDate(c: Calendar) {
        text = "${c.year()}.${c.month()}"
    }

    fun Calendar.year(): Int {
        return get(Calendar.YEAR)
    }

    fun Calendar.month(): Int {
        // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12.
        return get(Calendar.MONTH) + 1
    }

    /**
     * Maps a logical month offset to an adapter position around the middle of the range; offset 0
     * becomes position Int.MAX_VALUE / 2.
     */
    private fun ViewPager2.setPage(pageLogic: Int) {
        setCurrentItem(pageLogic + Int.MAX_VALUE / 2, false)
    }

    /**
     * Always returns the middle position, which is the current month's page.
     */
    private fun ViewPager2.todayPage(): Int {
        return Int.MAX_VALUE / 2
    }

    /**
     * Reports Int.MAX_VALUE items so the user can scroll far in either direction. Each position
     * stands for a month offset from now, computed when needed rather than stored.
     */
    private class CalendarAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return Int.MAX_VALUE
        }

        override fun createFragment(position: Int): Fragment {
            return CalendarHolderBean(getDateByPosition(position)).apply {
                // Only the current month's page keeps its day; every other month gets day 0.
                if (position.toLogicPos() != 0)
                    day = 0
            }.let {
                CalendarFragment.newInstance(it)
            }
        }

        /**
         * Builds a new Calendar on each call from the present time and adds the logical offset in
         * months. For example, position Int.MAX_VALUE / 2 + 3 gives three months ahead.
         */
        fun getDateByPosition(position: Int): Calendar {
            return Calendar.getInstance().apply {
                add(Calendar.MONTH, position.toLogicPos())
            }
        }

        fun getCurrentFragment(position: Int): CalendarFragment? {
            // Relies on the tag FragmentStateAdapter gives its fragments, "f" followed by the item
            // id. Here that equals the position because getItemId is not overridden. Returns null
            // if that page is not attached.
            return fragment.childFragmentManager.findFragmentByTag("f$position") as? CalendarFragment
        }

        /**
         * Converts an adapter position to a month offset; for example, Int.MAX_VALUE / 2 - 1 gives
         * -1.
         */
        private fun Int.toLogicPos(): Int {
            return this - Int.MAX_VALUE / 2
        }
    }
}
