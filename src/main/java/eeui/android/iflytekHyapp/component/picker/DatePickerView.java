/*
 * Shows a two-wheel year/month picker. The year wheel covers the current year and the 21 years
 * before it. The month wheel stops at the current month while the current year is centred. The
 * constructor fills two integer lists, inflates the layout, binds each wheel to an adapter over
 * its list, then jumps to the current year and month. Later month changes edit that same list in
 * place. Confirm reports the centred values to the DatePickEvent, and a close click reports a
 * close.
 */
package eeui.android.iflytekHyapp.component.picker;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;

import eeui.android.iflytekHyapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerView extends RelativeLayout implements View.OnClickListener, PickerLayoutManager.OnSelectedViewListener {
    private static final String TAG = "DatePickerView";

    /**
     * Years in ascending order, filled once; the last index is always the current year, which
     * onSelectedView and scrollYear rely on.
     */
    private final List<Integer> mData1 = new ArrayList<>();
    /**
     * Months are 1-based. adapter2 holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private final List<Integer> mData2 = new ArrayList<>();

    private PickRecycleView mRecyclerView1;
    private PickRecycleView mRecyclerView2;
    private PickerLayoutManager mLayoutManager1;
    private PickerLayoutManager mLayoutManager2;

    PickAdapter adapter1;
    PickAdapter adapter2;

    private TextView mTitle;
    private Button mConfirm;

    /**
     * Receives choose and close callbacks; while it is null, clicks are only logged.
     */
    private DatePickEvent mEvent;

    public void setEvent(DatePickEvent mEvent) {
        this.mEvent = mEvent;
    }

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters. The lists must be filled before initData hands them to the adapters, the
     * layout must be inflated before initData binds the wheels, and scrollYear needs both the
     * layout managers and the data.
     */
    public DatePickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        prepareBaseData();
        initView();
        initData();
        scrollYear();
    }

    private void initView() {

        // Screens in the large size class or above get the tablet layout; both layouts are read by
        // the same view ids below.
        if(isTabletDevice()) {
            LayoutInflater.from(getContext()).inflate(R.layout.date_pick_tablet_view, this);
        }else{
            LayoutInflater.from(getContext()).inflate(R.layout.date_pick_view, this);
        }

        mTitle = findViewById(R.id.title);
        mRecyclerView1 = findViewById(R.id.wheel_1);

        mRecyclerView2 = findViewById(R.id.wheel_2);

        mConfirm = findViewById(R.id.confirm);
        mConfirm.setOnClickListener(this);


        // Landscape wires the close view and portrait wires close_potraint; only that one is made
        // visible, and its clicks reach onClick's close branch.
        if(isScreenChange()){
            findViewById(R.id.close).setOnClickListener(this);
            findViewById(R.id.close).setVisibility(VISIBLE);
        }else{
            findViewById(R.id.close_potraint).setOnClickListener(this);
            findViewById(R.id.close_potraint).setVisibility(VISIBLE);
        }

    }
    private boolean isTabletDevice(){
        return (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isScreenChange() {
        Configuration configuration = this.getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void initData() {
        // orientation 1 = vertical
        mLayoutManager1 = new PickerLayoutManager(getContext(), mRecyclerView1, 1, false, 5, 0.8f, true,3);
        // Both wheels report to onSelectedView, which looks only at the year wheel's centre.
        mLayoutManager1.setOnSelectedViewListener(this);
        mRecyclerView1.setLayoutManager(mLayoutManager1);
        adapter1 = new PickAdapter(mData1, mRecyclerView1);
        adapter1.setSuffix("年");
        mRecyclerView1.setAdapter(adapter1);

        mLayoutManager2 = new PickerLayoutManager(getContext(), mRecyclerView2, 1, false, 5, 0.8f, true,3);
        mLayoutManager2.setOnSelectedViewListener(this);
        mRecyclerView2.setLayoutManager(mLayoutManager2);
        adapter2 = new PickAdapter(mData2, mRecyclerView2);
        adapter2.setSuffix("月");
        mRecyclerView2.setAdapter(adapter2);
    }

    /**
     * 日期选择器滚到当前
     */
    private void scrollYear() {
        // The last year index is the current year. The month list starts out ending at the current
        // month, so indexOf finds it at the last index; in May, 5 sits at index 4 of [1..5].
        int yearNum = mLayoutManager1.getItemCount();
        mRecyclerView1.scrollToPosition(yearNum - 1);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int currentMonthIndex = mData2.indexOf(month);
        mRecyclerView2.scrollToPosition(currentMonthIndex);
    }
    /**
     * 日期选择器滚到当前
     */
    private void scrollYearNow() {
        // Animated version of scrollYear, with the same target indexes.
        int yearNum = mLayoutManager1.getItemCount();
        mRecyclerView1.smoothScrollToPosition(yearNum - 1);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int currentMonthIndex = mData2.indexOf(month);
        mRecyclerView2.smoothScrollToPosition(currentMonthIndex);
    }

    public void scrollToYear(int year){
        // indexOf gives -1 for a year outside the 22-year list, and that call is ignored.
        int index = mData1.indexOf(year);
        if(index > -1){
            mRecyclerView1.smoothScrollToPosition(index);
        }
    }
    public void scrollToMonth(int month){
        // While the current year is centred, a month after the current one is not in the shortened
        // list, so the call is ignored.
        int index = mData2.indexOf(month);
        if(index > -1){
            mRecyclerView2.smoothScrollToPosition(index);
        }
    }

    public void setTitle(String title)
    {
        mTitle.setText(title);
    }

    private void prepareBaseData() {
        mData1.addAll(getYearLists());
        mData2.addAll(getMonthLists(false));
    }

    private List<Integer> getYearLists() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List<Integer> yearList = new ArrayList<>();
        // Inclusive range, giving 22 years that end at the current year.
        for (int i = currentYear - 21; i <= currentYear; i++) {
            yearList.add(i);
        }
        return yearList;
    }

    private List<Integer> getMonthLists(boolean isShowAllMonth) {
        // Calendar.MONTH is zero-based, so the bound endMonth + 1 ends the list at the current
        // 1-based month. In May MONTH is 4, giving [1..5]; isShowAllMonth sets 11, giving [1..12].
        int endMonth = Calendar.getInstance().get(Calendar.MONTH);
        if (isShowAllMonth) {
            endMonth = 11;
        }
        List<Integer> monthList = new ArrayList<>();
        for (int i = 1; i <= endMonth + 1; i++) {
            monthList.add(i);
        }
        return monthList;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        if (view == mConfirm) {
            // getCenterPosition returns list indexes, which mData1 and mData2 turn into the year
            // and month values.
            int year = mLayoutManager1.getCenterPosition();
            int month = mLayoutManager2.getCenterPosition();
            Log.d(TAG, "onClick: " + mData1.get(year) + "" + mData2.get(month));
            if(this.mEvent != null){
                this.mEvent.onChoose(mData1.get(year), mData2.get(month));
            }
        }else{
            if(this.mEvent != null){
                this.mEvent.onClose();
            }
        }
    }

    @Override
    public void onSelectedView(View view, int position, int adapterPosition) {
        // Runs when either wheel settles; the year wheel's centre alone decides which month list
        // to show.
        int currentYearIndex = mLayoutManager1.getCenterPosition();
        Log.d(TAG, "onSelectedView: currentMonthIndex = " + currentYearIndex);
        if (currentYearIndex == mData1.size() - 1) {
            //current year: don't show months after the current one
            Log.d(TAG, "onSelectedView: 当前年份，月份最大仅显示当前月");
            // Shrinks a full 12-month list to end at the current month. In December the full list
            // is already right, so nothing changes.
            if (mData2 != null && mData2.size() == 12) {
                if (Calendar.getInstance().get(Calendar.MONTH) != 11) {
                    mData2.clear();
                    mData2.addAll(getMonthLists(false));
                    adapter2.notifyDataSetChanged();
                }
            }
        } else {
            // Any earlier year needs all 12 months; the size check skips the rebuild when the list
            // is already full.
            if (mData2 != null && mData2.size() != 12) {
                mData2.clear();
                mData2.addAll(getMonthLists(true));
                adapter2.notifyDataSetChanged();
            }
        }
    }
}
