/*
 * Supplies the study home screen with its tab list, single-lesson lookups and a paged feed. invoke
 * picks the tabs from a title, getLessonBean runs a one-off fetch on the IO dispatcher and reports
 * back on the main thread, and sourceListFlow passes on the repo's paging flow for one tab.
 */
package com.iflytek.preeducation.pages.study.home

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.pages.study.learn.StudyRepo
import com.iflytek.preeducation.pages.study.model.ExtraTabBean
import com.iflytek.preeducation.pages.study.model.FeedBean
import com.iflytek.preeducation.pages.study.model.toFeedBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class StudyHomeViewModel(
    private val repo: StudyHomeRepo = StudyHomeRepo()
) : BaseViewModel() {

    init {
        "StudyHomeViewModel init".print()
    }

    /**
     * A title equal to the specific literal gives two tabs, BASE then EXTRA; null or any other
     * title gives the other four tabs in the order listed.
     */
    operator fun invoke(title: String?): List<ExtraTabBean> {
        return when (title) {
            "诗词诵读" -> listOf(ExtraTabBean(Tab.BASE.tabName), ExtraTabBean(Tab.EXTRA.tabName))
            else -> listOf(
                ExtraTabBean(Tab.SHENG_LV_QI_MENG.tabName),
                ExtraTabBean(Tab.SAN_ZI_JING.tabName),
                ExtraTabBean(Tab.ZENG_GUANG_XIAN_WEN.tabName),
                ExtraTabBean(Tab.YOU_XUE_LUN_YU.tabName),
            )
        }
    }

    /**
     * The callback gets null when either argument is null or the response is not successful;
     * otherwise it gets the mapped FeedBean, which may also be null if the response carries no
     * data.
     */
    fun getLessonBean(tabName: String?, lessonId: String?, block: (FeedBean?) -> Unit) {
        if (tabName != null && lessonId != null) {
            // The fetch runs on IO and the callback is switched back to Main, so block can touch
            // views safely.
            viewModelScope.launch(Dispatchers.IO) {
                val response = StudyRepo().getLessonSource(tabName, lessonId)
                withContext(Dispatchers.Main) {
                    if (response.success()) block.invoke(response.data?.toFeedBean())
                    else block.invoke(null)
                }
            }
        } else block.invoke(null)
    }

    suspend fun sourceListFlow(tabName: String?): Flow<PagingData<FeedBean>> {
        "绑定流".print()
        // A null tab gives an empty flow that completes without emitting, so no repo query is
        // made.
        return if (tabName == null) emptyFlow()
        else repo.sourceFlow(tabName)
    }


    enum class Tab(val tabName: String) {
        BASE("基础"), EXTRA("拓展"),
        SHENG_LV_QI_MENG("声律启蒙"),
        SAN_ZI_JING("三字经"),
        ZENG_GUANG_XIAN_WEN("增广贤文"),
        YOU_XUE_LUN_YU("幼学论语")
    }
}
