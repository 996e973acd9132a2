/*
 * Builds a study home screen from its arguments: it shows the title, asks the view model for that
 * title's tab list, and turns each tab into a radio button and a TabPageFragment page in a
 * ViewPager2. Radio selection is the only way to change page. When shouldShowNapPage is true,
 * napReceiver is registered for the two timer actions in onViewCreated and unregistered in
 * onDestroy. A "destinationParams" argument makes the screen go on to a lesson once. The system
 * back press is routed through the debounced back button.
 */
package com.iflytek.preeducation.pages.study.home

import android.os.Bundle
import android.os.Parcelable
import android.content.IntentFilter
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.ext.repoViewModels
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.reading.dialog.LessonRobotUnlockDialog
import com.iflytek.preeducation.pages.study.NavParams
import com.iflytek.preeducation.pages.study.StudyBaseFragment
import com.iflytek.preeducation.pages.study.model.ExtraTabBean
import kotlinx.android.synthetic.main.fragment_study_home_layout.*

class StudyHomeFragment : StudyBaseFragment() {
    override val shouldShowNapPage: Boolean = true
    override val layoutRes: Int
        get() = R.layout.fragment_study_home_layout
    // Position of the selected tab. It lives on the fragment rather than the view, so a rebuilt
    // view checks the same tab again; inflateTabs reads the child at this index, so the tab list
    // must have more than this many entries.
    private var checkedIndex = 0
    private val viewModel by repoViewModels<StudyHomeViewModel> { StudyHomeViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldShowNapPage) {
            // 注册一个广播
            val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
            val filter = IntentFilter()
            filter.addAction("TimerModule_start")
            filter.addAction("TimerModule_end")
            // Unregistering first means a recreated view never leaves the receiver registered
            // twice.
            localBroadcastManager.unregisterReceiver(napReceiver)
            localBroadcastManager.registerReceiver(napReceiver, filter)
        }
        // Swiping is off, so pages change only through the radio group listener.
        viewPager.setUserInputEnabled(false)
        titleView.text = arguments?.getString("title")
        val tabList =
            viewModel(titleView.text.toString())
        inflateTabs(tabList)
        bindActions()
        arguments?.getParcelable<NavParams>("destinationParams")?.also {
            // A missing feedBean is only logged; goLesson still runs and, because hasCached() is
            // then not true, goes to the loading screen.
            it.feedBean ?: "params.feedBean == null".print()
            goLesson(it)

            // Removing the key stops a later onViewCreated, such as when returning to this screen,
            // from navigating to the lesson again.
            arguments?.remove("destinationParams")
        }
    }

    private fun goLesson(params: NavParams) {
        // showType 1 opens the unlock dialog instead of navigating; otherwise cached content goes
        // straight to the lesson and anything else goes through the loading screen first.
        if (params.feedBean?.showType == 1) {
            LessonRobotUnlockDialog.launch(childFragmentManager, params.tabName ?: "") {}
        } else {
            if (params.feedBean?.hasCached() == true) {
                nav(StudyHomeFragmentDirections.actionStudyHomeFragmentToLearnFragment(params))
            } else nav(
                StudyHomeFragmentDirections.actionStudyHomeFragmentToStudySourceLoadingFragment(
                    params
                )
            )
        }
    }

    override fun onBackPressed() {
        ivBack.performClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (shouldShowNapPage) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
            localBroadcastManager.unregisterReceiver(napReceiver)
        }
    }

    // Serves fragments built in advance, so createFragment returns the same instance for a
    // position each time.
    class PagerFragmentAdapter(f: Fragment, private val pages: List<TabPageFragment>) :
        FragmentStateAdapter(f) {
        override fun getItemCount(): Int {
            return pages.size
        }

        override fun createFragment(position: Int): Fragment {
            return pages[position]
        }
    }

    private fun bindActions() {
        val view = ivBack
        view.setOnClickListener(SoundClickListener {
            val tag = view.getTag(R.id.debounce_tag)
            // A true tag means a click was accepted in the last 800 ms; that click is dropped, so
            // finish() runs once per burst of taps.
            if (tag == true) {
                "过滤点击".print()
                return@SoundClickListener
            }
            view.setTag(R.id.debounce_tag, true)
            finish()
            it.postDelayed(
                {
                    view.setTag(
                        R.id.debounce_tag, false
                    )
                }, 800
            )
        })
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            Sound.click()
            // Maps the checked button to its child index, for example the third button gives 2,
            // and shows page 2 without animation.
            checkedIndex = group.indexOfChild(group.findViewById(checkedId))
            viewPager.setCurrentItem(checkedIndex, false)
        }
    }

    private fun inflateTabs(tabs: List<ExtraTabBean>) {
        // Clears old buttons so rebuilding the view does not add the tabs twice.
        radioGroup.removeAllViews()
        val pages = mutableListOf<TabPageFragment>()
        tabs.forEach {
            radioGroup.addView(
                it.toView(),
                (RadioGroup.LayoutParams(105.toDP(), 36.toDP()))
            )
            // The tab name is handed to the page under a typed argument key
            val bundle = Bundle()
            // Stores the name with the put method that matches its runtime type; a null name, or
            // one of any other type, leaves the bundle empty.
            when (val param: Any? = it.name) {
                is Int -> bundle.putInt("FRAGMENT_ARG_PARAM", param)
                is Double -> bundle.putDouble("FRAGMENT_ARG_PARAM", param)
                is Char -> bundle.putChar("FRAGMENT_ARG_PARAM", param)
                is Boolean -> bundle.putBoolean("FRAGMENT_ARG_PARAM", param)
                is Long -> bundle.putLong("FRAGMENT_ARG_PARAM", param)
                is String -> bundle.putString("FRAGMENT_ARG_PARAM", param)
                is Bundle -> bundle.putBundle("FRAGMENT_ARG_PARAM", param)
                is Parcelable -> bundle.putParcelable("FRAGMENT_ARG_PARAM", param)
            }
            pages.add(
                TabPageFragment::class.java.newInstance().apply {
                    arguments = bundle
                }
            )
        }
        // This runs before bindActions sets the listener, so checking the button plays no sound
        // and does not move the pager.
        radioGroup[checkedIndex].let {
            (it as RadioButton).isChecked = true
        }
        // With a single tab there is nothing to choose, so the bar is hidden.
        radioGroup.visibility = when (tabs.size > 1) {
            true -> {
                View.VISIBLE
            }
            else -> View.GONE
        }
        viewPager.adapter = PagerFragmentAdapter(this@StudyHomeFragment, pages)
    }

    // Inflated without a parent; the size comes from the LayoutParams passed to addView.
    private fun ExtraTabBean.toView():
            RadioButton {
            val view = layoutInflater.inflate(
                R.layout.study_home_tab_layout,
                null
            )
            (view as RadioButton).text = this.name
            return view
        }

    // Converts dp to whole pixels, for example 105 dp at density 2.0 gives 210 px, with any
    // fraction dropped by toInt.
    private fun Number.toDP() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), resources.displayMetrics
    ).toInt()
}
