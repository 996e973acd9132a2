/*
 * Shows one study tab's paged feed as a horizontal grid and routes taps on its items.
 * onViewCreated attaches the typed paging adapter to the list, onBindData streams this tab's pages
 * from the view model into that adapter and watches its load states, and onResume asks the adapter
 * to reload. Item taps go through login, which in visitor mode offers a login dialog instead of
 * running the action.
 */
package com.iflytek.preeducation.pages.study.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.jaltero.framework.ui.eeui_2
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.adapter.TypedViewHolderBinder
import com.iflytek.preeducation.adapter.pagingTypedAdapter
import com.iflytek.preeducation.adapter.toHolderBean
import com.iflytek.preeducation.adapter.typeId
import com.iflytek.preeducation.ext.isTablet
import com.iflytek.preeducation.ext.isVisitorMode
import com.iflytek.preeducation.ext.repoViewModels
import com.iflytek.preeducation.holders.FeedViewHolder
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.dialog.ConfirmAlertDialog
import com.iflytek.preeducation.pages.reading.dialog.LessonRobotUnlockDialog
import com.iflytek.preeducation.pages.study.StudyBaseFragment
import com.iflytek.preeducation.pages.study.model.FeedBean
import com.iflytek.preeducation.pages.study.model.toNavParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

open class TabPageFragment : StudyBaseFragment() {

    /**
     * 布局id
     */
    override val layoutRes: Int = R.layout.fragment_tab

    /**
     * Read from the argument "FRAGMENT_ARG_PARAM" and null when absent; it selects both the data
     * source and the login event name.
     */
    internal val tabName by lazy { arguments?.get("FRAGMENT_ARG_PARAM") as String? }

    private val viewModel: StudyHomeViewModel by repoViewModels()

    private fun login(block: () -> Unit) {
        if (requireContext().isVisitorMode()) {
            // "基础" and "拓展" share one event name, while any other tab name, null included, gets
            // the other; the name reaches the dialog and the login page's register_source.
            val eventName = when (tabName) {
                "基础", "拓展" -> "拓展-诗词"
                else -> "拓展-国学"
            }
            // Only a true result opens the login page; block never runs in visitor mode.
            ConfirmAlertDialog.login(childFragmentManager, eventName,
                "为了更好的保存您的使用数据，请登录后使用") { if (it) goLogin(eventName) }
        } else {
            block()
        }
    }


    internal fun itemClicked(bean: FeedBean?, index: Int) = login {
        if (bean == null) return@login
        // showType 1 items open the unlock dialog instead of navigating, and a null tabName is
        // passed as an empty string.
        if (bean.showType == 1) {
            LessonRobotUnlockDialog.launch(childFragmentManager, tabName ?: "") { }
        } else {
            val params = bean.toNavParams(tabName, index)
            // Both routes receive the same params; hasCached only decides whether the loading
            // screen comes first.
            if (bean.hasCached()) {
                nav(StudyHomeFragmentDirections.actionStudyHomeFragmentToLearnFragment(params))
            } else {
                nav(StudyHomeFragmentDirections.actionStudyHomeFragmentToStudySourceLoadingFragment(
                    params))
            }
        }
    }

    /**
     * One binder is registered for the FeedBean type id, and clicks pass a 1-based index, so
     * adapter position 2 reports index 3.
     */
    protected val typeAdapter =
        pagingTypedAdapter {
            typeMap[FeedBean::class.java.typeId()] = TypedViewHolderBinder(
                FeedBean::class.java.typeId(), FeedViewHolder::class.java
            ).apply {
                onClick {
                    itemClicked(it, bindingAdapterPosition + 1)
                }
            }
        }.build()

    /**
     * The grid scrolls horizontally, so this count is rows: 3 on tablets, otherwise 2, and the
     * divider uses the same count.
     */
    private val spanCont by lazy { if(resources.isTablet()) 3 else 2 }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.listView).also {
            it.adapter = typeAdapter
            it.layoutManager = GridLayoutManager(it.context, spanCont, GridLayoutManager.HORIZONTAL, false)
            it.addItemDecoration(FeedListDivider(spanCont))
        }
    }

    private fun goLogin(eventName: String) {
        // eventName is inserted unescaped into this JSON page description.
        val params = """{"translucent":false,"backgroundColor":"",
                "animatedType":"push","swipeBack":false,"loading":true,
                "params":{"register_source":"$eventName"},
                "url":"file://assets/eeui/pages/loginFlow/LoginPage/LoginPage.js",
                "closeWhenSkipNextPage":false,"pageType":"app",
                "hideBottomUIMenu":true,"statusBarColor":"#000000ff",
                "screenOrientation":1,"softInputMode":"resize",
                "swipeFullBack":false,"animated":true,"statusBarType":"fullscreen"}
            """.trimMargin()
        eeui_2().openPage(context, params, null)
    }

    override fun onBindData() {
        super.onBindData()

        // Each PagingData is mapped to holder beans before submission, collected on the IO
        // dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.sourceListFlow(tabName).collect {
                typeAdapter.submitData(it.map { it.toHolderBean() })
            }
        }

        lifecycleScope.launch {
            // Any error in refresh or append state shows the network dialog, whose retry
            // refreshes; a newer load state cancels the previous handling.
            typeAdapter.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh is LoadState.Error
                    || loadStates.source.append is LoadState.Error
                    || loadStates.append is LoadState.Error
                ) {
                    showNetErrorDialog {
                        typeAdapter.refresh()
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        "刷新数据".print()
        // Every resume reloads the list from its first page.
        typeAdapter.refresh()
    }
}
