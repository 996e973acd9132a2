/*
 * Shows one month as a seven-column grid of day cells and marks the days that have a check-in.
 * onViewCreated asks the activity-shared CheckInViewModel to build the cells from launchData, then
 * stores them in calendarDataSource and the adapter. loadCheckInData then queries the month's
 * records, and handleCheckInData copies each record's status onto its matching cell before
 * refreshing the adapter. The item decoration spaces the rows to fill the list's height and shows
 * connectors between neighbouring checked cells. CalendarViewHolder styles each cell as checked,
 * today unchecked, or plain.
 */
package com.iflytek.preeducation.pages.checkin

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.Rect
import android.widget.CheckedTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.adapter.BaseTypedViewHolder
import com.iflytek.preeducation.adapter.TypedViewHolderBinder
import com.iflytek.preeducation.adapter.typeId
import com.iflytek.preeducation.adapter.typedAdapter
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.base.ChallengeBaseFragment
import com.iflytek.preeducation.ext.inflate
import com.iflytek.preeducation.pages.R
import java.util.Calendar
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CalendarFragment : ChallengeBaseFragment() {
    companion object {
        fun newInstance(data: CalendarHolderBean): CalendarFragment {
            val args = Bundle()
            // The Bundle method is chosen by runtime type, so a CalendarHolderBean is stored only
            // when it is Parcelable; otherwise args stays empty and launchData reads null.
            when (val value: Any = data) {
                is Int -> args.putInt("FRAGMENT_ARG_PARAM", value)
                is Double -> args.putDouble("FRAGMENT_ARG_PARAM", value)
                is Char -> args.putChar("FRAGMENT_ARG_PARAM", value)
                is Boolean -> args.putBoolean("FRAGMENT_ARG_PARAM", value)
                is Long -> args.putLong("FRAGMENT_ARG_PARAM", value)
                is String -> args.putString("FRAGMENT_ARG_PARAM", value)
                is Bundle -> args.putBundle("FRAGMENT_ARG_PARAM", value)
                is Parcelable -> args.putParcelable("FRAGMENT_ARG_PARAM", value)
            }
            // The fragment is created by reflection through its no-argument constructor, with the
            // data passed only through arguments.
            val fragment = CalendarFragment::class.java.newInstance()
            fragment.arguments = args
            return fragment
        }
    }

    private val launchData: CalendarHolderBean? by lazy {
        // This is null when no argument was stored, and every later use goes through launchData?.
        arguments?.get("FRAGMENT_ARG_PARAM") as CalendarHolderBean?
    }

    // 所有日历格子绘制所需数据
    internal val calendarDataSource = ArrayList<CalendarHolderBean>()
    /**
     * This is scoped to the host activity, so the same instance is shared with other fragments in
     * that activity.
     */
    private val viewModel: CheckInViewModel by activityViewModels()
    private val calendarDecoration by lazy {
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val index = parent.getChildAdapterPosition(view)
                val holder = parent.getChildViewHolder(view)
                //行数
                val rowCount = ceil(calendarAdapter.itemCount / 7f).toInt()
                val rlvHeight = requireView().findViewById<RecyclerView>(R.id.rlv)
                    .measuredHeight
                // A cell whose layout has a pad view counts as 105 dp high; any other cell counts
                // as 35 dp.
                val itemHeight =
                    holder.itemView.findViewById<View>(R.id.pad).run { if (this != null) 105.dp else 35.dp }
                // Only cells from the second row on get a top gap (7 columns, so index 7 and up),
                // and the gap spreads the leftover height over the rowCount - 1 gaps. For rlvHeight
                // 600, rowCount 5 and itemHeight 105, the gap is (600 - 525) / 4 = 18.75, which
                // becomes 18 px. Here rowCount is at least 2, so the divisor is never zero.
                val topOffset = if (index > 6)
                    (rlvHeight - rowCount * itemHeight) / (rowCount - 1).toFloat()
                else 0
                // The negative right inset lets each cell reach 2 px into the next column.
                outRect.set(0, topOffset.toInt(), -2, 0)
                "rowCount:$rowCount,rlvHeight:$rlvHeight,itemHeight:$itemHeight,topOffset:$topOffset".print()

                // Both connectors are hidden on every pass because item views are recycled, and a
                // reused view would otherwise keep a connector from an earlier cell.
                val left = holder.itemView.findViewById<View>(R.id.left).apply { visibility = View.GONE }
                val right = holder.itemView.findViewById<View>(R.id.right).apply { visibility = View.GONE }

                // Status 2 is the checked state that bind draws; only checked cells show
                // connectors.
                val data = calendarAdapter.getItemData(index) as CalendarHolderBean?
                if (data?.clockStatus != 2) return

                // A connector is shown only on the side where the adjacent adapter position is
                // also checked.
                val leftData = calendarAdapter.getItemData(index - 1) as CalendarHolderBean?
                if (leftData?.clockStatus == 2) {
                    left.visibility = View.VISIBLE
                }
                val rightData = calendarAdapter.getItemData(index + 1) as CalendarHolderBean?
                if (rightData?.clockStatus == 2) {
                    right.visibility = View.VISIBLE
                }
            }
        }
    }
    /**
     * The adapter has one view type, mapping CalendarHolderBean to CalendarViewHolder.
     */
    internal val calendarAdapter = typedAdapter {
        val typeId = CalendarHolderBean::class.java.typeId()
        typeMap[typeId] = TypedViewHolderBinder(typeId, CalendarViewHolder::class.java).apply {
            // 点击不做任何处理
            onClick { }
        }
    }.build()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_calendar_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rlv).apply {
            adapter = calendarAdapter
            layoutManager = GridLayoutManager(requireContext(), 7)
            addItemDecoration(calendarDecoration)
        }
        // The cells are written to calendarDataSource before the load starts, because
        // handleCheckInData finds cells to update in that list.
        viewModel.getCalendarDataSource(launchData) {
            calendarDataSource.clear()
            calendarDataSource.addAll(it)
            calendarAdapter.setData(it)
            loadCheckInData()
        }
    }

    fun loadCheckInData() {
        "刷新数据".print()
        // Until the adapter has items, this retries every 100 ms with no limit, inside
        // lifecycleScope so it stops when the lifecycle ends.
        if (calendarAdapter.itemCount <= 0) {
            lifecycleScope.launch { delay(100);loadCheckInData() }
            return
        }
        launchData?.apply {
            // The query covers launchData's month, from day 01 to maxDay.
            val start = "${form2(year)}-${form2(month)}-01"
            val end = "${year}-${form2(month)}-${form2(maxDay)}"
            viewModel.queryClockCalendarList(start, end) {
                // On success, the data is cast to a CheckInBean list. On failure, the error
                // dialog's action runs the whole load again.
                if (it is BaseViewModel.Status.SUCCESS<*>) it.data?.let { list -> handleCheckInData(list as List<CheckInBean>) }
                if (it is BaseViewModel.Status.FAILURE) showNetErrorDialog { loadCheckInData() }
            }
        }
    }

    /**
     * This runs on the main thread because it changes the list that the adapter is refreshed from.
     */
    private fun handleCheckInData(data: List<CheckInBean>) = lifecycleScope.launch(Dispatchers.Main) {
        data.forEach {
            // Each record updates the first cell for which same returns true; a record that
            // matches no cell is skipped.
            calendarDataSource.find { cell -> it.same(cell) }
                ?.let { cell ->
                    cell.clockStatus = try {
                        it.clockStatus.toInt()
                    } catch (e: Exception) {
                        0
                    }
                }
        }
        "更新数据".print()
        // The whole list is passed again, including cells whose status did not change.
        calendarAdapter.updateData(calendarDataSource)

    }


    class CalendarViewHolder(parent: ViewGroup) :
        BaseTypedViewHolder<CalendarHolderBean>(parent.inflate(R.layout.view_holder_calendar_layout)) {
        companion object {
            //今日日期字符串
            private val TODAY_DATE_STRING = CalendarHolderBean(Calendar.getInstance()).dateString()
        }

        private val textView: CheckedTextView = itemView.findViewById(R.id.tv)
        override fun bind(d: CalendarHolderBean) {
            // The checks run in order, so a checked day keeps the filled style even when it is
            // today.
            when {
                d.clockStatus == 2 -> {
                    // 已打卡
                    textView.setBackgroundResource(R.drawable.shape_calendar_item_checked)
                    textView.setTextColor(Color.WHITE)
                }
                d.dateString() == TODAY_DATE_STRING -> {
                    // 今日未打卡
                    textView.setBackgroundResource(R.drawable.shape_calendar_item_ring)
                    textView.setTextColor(Color.parseColor("#FF9829"))
                }
                else -> {
                    // 未打卡效果
                    textView.setBackgroundColor(Color.TRANSPARENT)
                    textView.setTextColor(Color.BLACK)
                }
            }
            // A day of zero or less shows empty text, but its background still follows the status
            // rules above.
            textView.text = if (d.day <= 0) "" else d.day.toString()
        }

    }
}
