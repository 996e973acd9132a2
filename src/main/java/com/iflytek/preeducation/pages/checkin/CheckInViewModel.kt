/*
 * Runs the check-in screen's requests through CheckInRepo on the IO dispatcher and passes each
 * result to a caller's callback on the main thread. Each public method launches a coroutine in
 * viewModelScope and returns its Job, so the work stops when the view model is cleared. The
 * punch-in report is cached in a field after it is fetched and is served from there on later
 * calls. The calendar method needs no request: it builds a month grid, padded to whole weeks, from
 * a holder bean.
 */
package com.iflytek.preeducation.pages.checkin

import androidx.lifecycle.viewModelScope
import com.iflytek.library_base.BaseApplication
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.base.BaseViewModel
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckInViewModel(private val repo: CheckInRepo = CheckInRepo()) : BaseViewModel() {
    /**
     * Holds the fetched report data; while it is non-null, getPunchInAppReport answers from it and
     * skips the repository.
     */
    private var shareReportBean: ShareReportBean? = null
    fun getBabyInfo(): String {
        return WeexSharePreferenHelper(BaseApplication.appContext)
                .getSharedPreference("nickName", "") as String
    }

    fun getPunchInAppReport(block: (Status) -> Unit = {}): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                // A cache hit sends SUCCESS with the cached bean and returns early, so no request
                // is made.
                if (shareReportBean != null) {
                    withContext(Dispatchers.Main) {
                        block.invoke(Status.SUCCESS(shareReportBean))
                    }
                    return@launch
                }
                val response = repo.getPunchInAppReport()
                try {
                    shareReportBean = response.data
                } catch (e: Exception) {
                    e.print()
                }
                withContext(Dispatchers.Main) {
                    block.invoke(response.toStatus())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception from the request reaches the callback as FAILURE carrying the
                // exception message.
                withContext(Dispatchers.Main) { block.invoke(Status.FAILURE(msg = e.message)) }
            }
        }
    }

    fun addPointsPunchIn(id: String, block: (Boolean) -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repo.addPointsPunchIn(id)
                withContext(Dispatchers.Main) {
                    block.invoke(response.success())
                }
            } catch (e: Exception) {
                e.print()
                // Errors are turned into a false result instead of being thrown.
                withContext(Dispatchers.Main) { block.invoke(false) }
            }
        }
    }

    fun checkUserAssetPermissions(block: (Boolean) -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repo.checkUserAssetPermissions()
                val data = response.data
                // Only a body equal to "ok", ignoring case, calls the callback; any other value or
                // an exception leaves the callback uncalled, so no false result is ever sent.
                if (data?.lowercase() == "ok") {
                    withContext(Dispatchers.Main) {
                        block.invoke(true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 查询打卡学习详情
     * */
    fun getCheckInPageData(block: (Status) -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // The try is used as an expression, so a failed response and an exception both become
            // one status that is delivered exactly once.
            val status = try {
                val response = repo.queryClockStudyDetail()
                if (response.success()) {
                    Status.SUCCESS(response.data)
                } else {
                    Status.FAILURE(msg = response.message)
                }
            } catch (e: Exception) {
                Status.FAILURE(msg = e.message)
            }
            withContext(Dispatchers.Main) {
                block.invoke(status)
            }
        }
    }

    /**
     * 查询用户打卡日历
     * */
    fun queryClockCalendarList(start: String, end: String, block: (Status) -> Unit) =
            viewModelScope.launch(Dispatchers.IO) {
                val status = try {
                    val response = repo.queryClockCalendarList(start, end)
                    if (response.success()) {
                        Status.SUCCESS(response.data)
                    } else {
                        Status.FAILURE(msg = response.message)
                    }
                } catch (e: Exception) {
                    Status.FAILURE(msg = e.message)
                }
                withContext(Dispatchers.Main) { block.invoke(status) }
            }

    fun getCalendarDataSource(data: CalendarHolderBean?, block: suspend (MutableList<CalendarHolderBean>) -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val cells = mutableListOf<CalendarHolderBean>()
            // With null data the coroutine ends here and the block never runs.
            data ?: return@launch
            val calendar = Calendar.getInstance()
            // Calendar months are zero-based, hence the minus one; setting day 1 makes DAY_OF_WEEK
            // give the weekday of the first, with Sunday as 1.
            calendar.set(data.year, data.month - 1, 1)
            val numberOfDays = calendar.getActualMaximum(Calendar.DATE) // 获取当月的总天数
            val firstWeekDay: Int = calendar[Calendar.DAY_OF_WEEK] // 获取该月1号是星期几
            // total - 1 is the cell of the last day; for example, a month starting on Wednesday
            // (4) with 31 days gives total 35, the last day in cell 34, ceil(34/7) = 5 weeks and
            // 35 cells.
            val total = firstWeekDay + numberOfDays

            // 按整周补齐格子数
            for (line in 1..Math.ceil(((total - 1) / 7.0f).toDouble()).toInt() * 7) {
                // Cells before firstWeekDay and from total on are padding with day -1; in the
                // example, cell 4 holds day 1 and cell 34 holds day 31.
                if (line >= firstWeekDay && line < total) {
                    cells.add(data.copy(day = line - firstWeekDay + 1))
                } else {
                    /*该holder不显示*/
                    cells.add(data.copy(day = -1))
                }
            }
            // The cells are handed over only after a 500 ms delay, even though they are computed
            // locally.
            delay(500)
            withContext(Dispatchers.Main) {
                block.invoke(cells)
            }
        }
    }
}
