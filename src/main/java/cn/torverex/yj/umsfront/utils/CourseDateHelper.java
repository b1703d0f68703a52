/*
 * Couples a horizontal, page-snapping date strip with a vertical course list for one student. Each
 * strip page holds the days of one period: seven days when mThemeType is 1, otherwise a month grid
 * padded with blank cells. The constructor builds both lists, then initData seeds a single page
 * around the start date, adds neighbouring pages after a delay and fetches the period's courses,
 * which are spread onto each day. The selected day lives in mDateBean; scrolling, paging callbacks
 * and taps all change it through setDateBean, which notifies the listener and shows that day's
 * courses.
 */
package cn.torverex.yj.umsfront.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.common.rxjava.observable.ProgressListObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.CourseListBean;
import cn.torverex.yj.umsfront.bean.DateBean;
import cn.torverex.yj.umsfront.model.CourseModel;
import cn.torverex.yj.umsfront.module.home.CourseListAdapter;
import cn.torverex.yj.umsfront.module.home.DateListAdapter;
import cn.torverex.yj.umsfront.module.home.schedule.sign.ClassSignActivity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.listener.OnUpFetchListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CourseDateHelper implements OnLoadMoreListener, OnUpFetchListener, DateListAdapter.OnItemSelectListener {
    /**
     * Currently selected day; null until getDayList selects one, and cleared again by
     * refreshDate(long).
     */
    private DateBean mDateBean;
    private RecyclerView mRvList, mRvDateList;
    private CourseListAdapter mListAdapter;
    private CourseModel mModel;
    private IView mView;
    private int mThemeType;
    /**
     * Date the first page is built around when no day is selected.
     */
    private long mInitDate;
    /**
     * Horizontal manager of the date strip, read to find which page is on screen.
     */
    private LinearLayoutManager mLayoutManager;
    private OnDateChangeListener mOnDateChangeListener;
    private DateListAdapter mDateAdapter;

    public CourseDateHelper(IView view, RecyclerView rvList, RecyclerView rvDateList, int themeType, long initDate,
                            OnDateChangeListener onDateChangeListener) {
        mRvList = rvList;
        mRvDateList = rvDateList;
        mOnDateChangeListener = onDateChangeListener;
        mThemeType = themeType;
        mInitDate = initDate;
        mModel = new CourseModel();
        mView = view;
        // Views and adapters must exist before initData runs, because it fills mDateAdapter and
        // may call setDateBean, which uses mListAdapter.
        initView();
        initData();
    }

    private void initData() {
        List<List<DateBean>> dateList = new ArrayList<>();
        // A kept selection (for example after setThemeType) rebuilds the strip around that day,
        // otherwise mInitDate is used; mode 1 also selects the matching day.
        if (mDateBean != null) {
            List<DateBean> dayList = getDayList(mDateBean.getDate(), 1);
            dateList.add(dayList);
        } else {
            List<DateBean> dayList = getDayList(mInitDate, 1);
            dateList.add(dayList);
        }
        // Replaces all existing pages with the single new one.
        mDateAdapter.setNewData(dateList);
        // After 500 ms adds the next and the previous period, bringing the strip to three pages,
        // the count onLoadMore and onUpFetch need before they act.
        Global.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMoreData();
                loadUpFetchData();
            }
        }, 500);
        getCourseList();
    }

    private void initView() {
        mListAdapter = new CourseListAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mView.getVContext()));
        mRvList.setAdapter(mListAdapter);
        mListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.fl_container) {
                CourseListBean courseListBean = mListAdapter.getData().get(position);
                // A course opens only from one hour before its start (1 * 60 * 60 * 1000 =
                // 3,600,000 ms); earlier taps just show a toast.
                if (TimeUtils.getCurrentTimeMs() < courseListBean.getStartTime() - 1 * 60 * 60 * 1000) {
                    Global.toast("课程尚未开始");
                } else {
                    // One-to-one courses pass the student schedule id and "1", all others the
                    // class schedule id and "0".
                    ClassSignActivity.start(mView.getVContext(), courseListBean.getOneToOne() ? courseListBean.getStudentScheduleId() : courseListBean.getClassScheduleId(),
                            courseListBean.getOneToOne() ? "1" : "0", courseListBean.getClassType());
                }
            }
        });

        // Snaps the strip so it comes to rest on whole pages, one period at a time.
        new PagerSnapHelper().attachToRecyclerView(mRvDateList);
        mDateAdapter = new DateListAdapter();
        mRvDateList.setAdapter(mDateAdapter);
        mDateAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mDateAdapter.getUpFetchModule().setUpFetchEnable(true);
        mLayoutManager = new LinearLayoutManager(mView.getVContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvDateList.setLayoutManager(mLayoutManager);
        mRvDateList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts once scrolling stops, on the first fully visible page; a negative or
                // out-of-range position, as when no page is fully shown, is ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstPosition < 0 ||
                            firstPosition >= mDateAdapter.getData().size()) {
                        return;
                    }
                    List<DateBean> itemList = mDateAdapter.getData().get(firstPosition);
                    // The first real day (type 1) decides whether the page shows a different week
                    // or month from the selected day; blank cells (type 2) are skipped.
                    for (DateBean item : itemList) {
                        if (item.getType() == 1) {
                            if ((mThemeType == 1 && mDateBean.getWeekOfYear() != item.getWeekOfYear())
                                    || (mThemeType == 2 && mDateBean.getMonth() != item.getMonth())) {
                                if (mDateBean != null) {
                                    mDateBean.setSelect(false);
                                }
                                //判断是否是当前周期
                                if (!isCurCycle(item.getDate())) {
                                    item.setSelect(true);
                                    setDateBean(item);
                                    mDateAdapter.notifyDataSetChanged();
                                    getCourseList();
                                    return;
                                } else {
                                    if (TimeUtils.isSameDay(item.getDate(), TimeUtils.getCurrentTimeMs())) {
                                        item.setSelect(true);
                                        setDateBean(item);
                                        mDateAdapter.notifyDataSetChanged();
                                        getCourseList();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        // Lets the load-more module request the next period while the strip is still three pages
        // from its end.
        mDateAdapter.getLoadMoreModule().setPreLoadNumber(3);
        mDateAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mDateAdapter.getUpFetchModule().setOnUpFetchListener(this);
        mDateAdapter.setListener(this);
    }

    public CourseListAdapter getListAdapter() {
        return mListAdapter;
    }

    /**
     * Compares the given date with now by the first day of its week (type 1) or year plus month,
     * using the default Calendar.
     */
    private boolean isCurCycle(long date) {
        Calendar curCal = Calendar.getInstance();
        curCal.setTime(new Date(TimeUtils.getCurrentTimeMs()));
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(date));
        if (mThemeType == 1) {
            // Moves both calendars to the first day of their week, so any two dates of the same
            // week end up with the same year and day of year.
            curCal.set(Calendar.DAY_OF_WEEK, curCal.getFirstDayOfWeek());
            cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
            return curCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                    && curCal.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR);
        } else {
            int curMonth = curCal.get(Calendar.MONTH);
            int month = cal.get(Calendar.MONTH);
            return curCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && curMonth == month;
        }
    }


    /**
     * 生成每个周期的集合
     *
     * @param mode 模式 1当前 2前一段 3后一段
     */
    private List<DateBean> getDayList(long date, int mode) {
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(new Date(date));
        // Mode 2 steps one day back from a period's first real day and mode 3 one day forward from
        // its last, e.g. 31 January becomes 1 February, landing in the neighbouring week or month.
        if (mode == 2) {
            dateCal.add(Calendar.DAY_OF_WEEK, -1);
        } else if (mode == 3) {
            dateCal.add(Calendar.DAY_OF_WEEK, 1);
        }
        int dayMaxCount;
        if (mThemeType == 1) {
            dayMaxCount = 7;
        } else {
            // Length of the target month, e.g. 29 for February of a leap year.
            dayMaxCount = dateCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        List<DateBean> dateBeanList = new ArrayList<>();
        for (int i = 1; i <= dayMaxCount; i++) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(dateCal.getTimeInMillis()));
            if (mThemeType == 1) {
                // i runs over the Calendar constants SUNDAY (1) to SATURDAY (7), each set within
                // dateCal's week.
                cal.set(Calendar.DAY_OF_WEEK, i);
            } else {
                cal.set(Calendar.DAY_OF_MONTH, i);
                //第一个处理前面补空
                if (i == 1) {
                    int day = cal.get(Calendar.DAY_OF_WEEK);
                    for (int j = 1; j < day; j++) {
                        DateBean item = new DateBean();
                        item.setType(2);//使用空白
                        dateBeanList.add(item);
                    }
                }
            }
            DateBean item = new DateBean();
            //月模式下不属于当前月的日期使用空白
            if (mThemeType != 1 && cal.get(Calendar.MONTH) != dateCal.get(Calendar.MONTH)) {
                item.setType(2);//使用空白
            } else {
                item.setDayOfWeek(cal.get(Calendar.DAY_OF_WEEK));
                item.setWeekOfMonth(cal.get(Calendar.WEEK_OF_MONTH));
                item.setDay(cal.get(Calendar.DAY_OF_MONTH));
                item.setDate(cal.getTimeInMillis());
                item.setMonth(cal.get(Calendar.MONTH));
                item.setWeekOfYear(cal.get(Calendar.WEEK_OF_YEAR));
                // Only mode 1 selects a day, the one matching dateCal's weekday or day of month;
                // pages added while paging arrive unselected.
                if (mode == 1) {
                    if ((mThemeType == 1 && dateCal.get(Calendar.DAY_OF_WEEK) == i)
                            || (mThemeType == 2 && dateCal.get(Calendar.DAY_OF_MONTH) == i)) {
                        item.setSelect(true);
                        setDateBean(item);
                    }
                }
            }
            dateBeanList.add(item);
        }
        return dateBeanList;
    }

    /**
     * Course lists are attached to the beans by getCourseList, so a day shows its courses only
     * once that fetch has run.
     */
    private void setDateBean(DateBean dateBean) {
        mDateBean = dateBean;
        if (mOnDateChangeListener != null) {
            mOnDateChangeListener.onDateChange(dateBean);
        }
        mListAdapter.replaceData(mDateBean.getCourseList());
    }

    public int getThemeType() {
        return mThemeType;
    }

    /**
     * Rebuilds the strip for the new page kind around the current selection.
     */
    public void setThemeType(int themeType) {
        mThemeType = themeType;
        initData();
    }

    @Override
    public void onLoadMore() {
        // With fewer than three pages, initData's delayed runnable has not added the neighbours
        // yet, so paging waits for it.
        if (mDateAdapter.getData().size() < 3) {
            return;
        }
        // Posting moves the insertion out of the adapter callback into a later message.
        Global.getHandler().post(new Runnable() {
            @Override
            public void run() {
                loadMoreData();
            }
        });
    }

    private void loadMoreData() {
        List<List<DateBean>> allList = mDateAdapter.getData();
        List<DateBean> itemList = allList.get(allList.size() - 1);
        // Scans the last page backward for its last real day, skipping trailing blanks, and
        // appends the period that follows it.
        for (int i = itemList.size() - 1; i >= 0; i--) {
            DateBean item = itemList.get(i);
            if (item.getType() == 1) {
                mDateAdapter.addData(getDayList(item.getDate(), 3));
                mDateAdapter.getLoadMoreModule().loadMoreComplete();
                setDateCurPage();
                break;
            }
        }
    }

    /**
     * Finds the page holding the selected day (matched with List.contains, so by DateBean equals)
     * and scrolls it to the left edge unless it already is the first fully visible page, keeping
     * the selection on screen after pages are added.
     */
    private void setDateCurPage() {
        for (int i = 0; i < mDateAdapter.getData().size(); i++) {
            List<DateBean> tempList = mDateAdapter.getData().get(i);
            if (tempList.contains(mDateBean)) {
                if (mLayoutManager.findFirstCompletelyVisibleItemPosition() != i) {
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    mDateAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onUpFetch() {
        if (mDateAdapter.getData().size() < 3) {
            return;
        }
        Global.getHandler().post(new Runnable() {
            @Override
            public void run() {
                loadUpFetchData();
            }
        });
    }

    private void loadUpFetchData() {
        List<List<DateBean>> allList = mDateAdapter.getData();
        List<DateBean> itemList = allList.get(0);
        for (DateBean item : itemList) {
            if (item.getType() == 1) {
                // Inserting at index 0 shifts every page one place to the right, so setDateCurPage
                // scrolls back to the page holding the selection.
                mDateAdapter.addData(0, getDayList(item.getDate(), 2));
                setDateCurPage();
                break;
            }
        }
    }

    /**
     * Fetches the selected period's courses and attaches them to each day on every page; with no
     * selection or no student id it only sets the empty view.
     */
    public void getCourseList() {
        if (mDateBean != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(mDateBean.getDate());
            String studentId = LoginUtils.getStudentId();
            if (studentId != null) {
                Observable obs;
                if (mThemeType == 1) {
                    // A week is sent as the range from Calendar's lowest to highest day-of-week
                    // value (1 to 7) in the selected day's week, formatted yyyyMMdd; a month is
                    // sent as yyyyMM.
                    int maxDay = cal.getActualMaximum(Calendar.DAY_OF_WEEK);
                    cal.set(Calendar.DAY_OF_WEEK, cal.getActualMinimum(Calendar.DAY_OF_WEEK));
                    String startTimeStr = TimeUtils.formatTime(cal.getTimeInMillis(), "yyyyMMdd");
                    cal.set(Calendar.DAY_OF_WEEK, maxDay);
                    String endTimeStr = TimeUtils.formatTime(cal.getTimeInMillis(), "yyyyMMdd");
                    obs = mModel.getWeekCourseList(studentId, startTimeStr, endTimeStr).compose(mView.initNetLifecycler());
                } else {
                    String timeStr = TimeUtils.formatTime(cal.getTimeInMillis(), "yyyyMM");
                    obs = mModel.getMonthCourseList(studentId, timeStr).compose(mView.initNetLifecycler());
                }
                // A progress indicator is shown only when the view is an Activity.
                IView view = mView instanceof Activity ? mView : null;
                obs.subscribe(new ProgressListObserver<CourseListBean>(view, view != null) {
                    @Override
                    public void onSuccess(List<CourseListBean> courseList) {
                        // Every real day on every page gets the courses starting on that same day,
                        // or an empty list; a null or empty response leaves earlier lists as they
                        // were.
                        if (courseList != null && courseList.size() > 0) {
                            for (List<DateBean> allDateBeanList : mDateAdapter.getData()) {
                                for (DateBean item : allDateBeanList) {
                                    if (item.getType() == 1) {
                                        List<CourseListBean> tempCourseList = new ArrayList<>();
                                        for (CourseListBean bean : courseList) {
                                            if (TimeUtils.isSameDay(bean.getStartTime(), item.getDate())) {
                                                tempCourseList.add(bean);
                                            }
                                        }
                                        item.setCourseList(tempCourseList);
                                    }
                                }
                            }
                            // Redraws the visible page 200 ms later so its day cells reflect the
                            // new course lists.
                            Global.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                                    mDateAdapter.notifyItemChanged(firstVisibleItemPosition);
                                }
                            }, 200);
                        }
                        // Shows the selected day's courses and sets the empty view for the case
                        // that list is empty.
                        mListAdapter.replaceData(mDateBean.getCourseList());
                        setCourseEmptyView();
                    }
                });
            } else {
                setCourseEmptyView();
            }
        } else {
            setCourseEmptyView();
        }
    }

    /**
     * 设置没数据页面数据显示
     */
    private void setCourseEmptyView() {
        // Chooses the hint: not logged in, logged in without a current student, or simply no
        // courses.
        if (!LoginUtils.isLogin()) {
            setCourseEmptyView(ResourcesUtils.getString(R.string.empty_not_login_schedule_list_text));
        } else if (LoginUtils.getCurStudent() == null) {
            setCourseEmptyView(ResourcesUtils.getString(R.string.empty_not_bind_student_schedule_list_text));
        } else {
            //默认没有数据时的显示
            setCourseEmptyView(ResourcesUtils.getString(R.string.empty_schedule_list_text));
        }
    }

    /**
     * 设置没数据页面数据显示
     */
    private void setCourseEmptyView(String tips) {
        // Does nothing before the list adapter exists; a null or empty tip keeps the layout's own
        // text.
        if (mListAdapter != null) {
            View emptyView = BaseUtils.getEmptyView(mView.getVContext(), 8, mView instanceof Activity);
            if (tips != null && !tips.isEmpty()) {
                TextView tv = emptyView.findViewById(R.id.tv_text);
                tv.setText(tips);
            }
            mListAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * 刷新数据
     */
    public void refreshDate() {
        // When logged in, rebuilds around the selected day and refetches; otherwise strips the
        // courses from every day and empties the list, keeping the pages.
        if (LoginUtils.isLogin()) {
            refreshDate(mDateBean.getDate());
        } else {
            for (List<DateBean> allDateBeanList : mDateAdapter.getData()) {
                for (DateBean item : allDateBeanList) {
                    item.setCourseList(new ArrayList<>());
                }
            }
            mDateAdapter.notifyDataSetChanged();
            mListAdapter.replaceData(new ArrayList<>());
        }
    }

    /**
     * Clearing mDateBean makes initData build around the given date instead of the old selection.
     */
    public void refreshDate(long initDate) {
        mInitDate = initDate;
        mDateBean = null;
        initData();
    }

    @Override
    public void onItemSelect(DateBean dateBean) {
        // Days are compared by day of month only, so tapping the already selected day does
        // nothing.
        if (mDateBean.getDay() != dateBean.getDay()) {
            if (mDateBean != null) {
                mDateBean.setSelect(false);
            }
            dateBean.setSelect(true);
            setDateBean(dateBean);
            mDateAdapter.notifyDataSetChanged();
        }
    }

    public DateBean getDateBean() {
        return mDateBean;
    }

    /**
     * Called with each newly selected day, before the course list is replaced.
     */
    public interface OnDateChangeListener {
        void onDateChange(DateBean dateBean);
    }

}
