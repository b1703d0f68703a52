/*
 * Shows a calendar with the course list for the selected day, both fed by the shared
 * CourseDataManager instance. The start methods pass a "date" extra, initView wires the views and
 * scrolls the calendar to that date, and initData registers the data listener and then asks the
 * manager to load. Each day selection refills the list from the manager's cache, and onDataChanged
 * marks every day that has a course on the calendar. Attendance changes arrive through the
 * EventBus onEvent method, and finish returns the selected day to the caller as the "date" result.
 */
package cn.torverex.yj.umsfront.module.home.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.CourseListBean;
import cn.torverex.yj.umsfront.event.CourseStateChangeEvent;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.home.CourseListAdapter;
import cn.torverex.yj.umsfront.module.home.schedule.sign.ClassSignActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.CourseDataManager;
import cn.torverex.yj.umsfront.utils.YjCalendarUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.roundview.RoundTextView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyScheduleActivity extends BaseActivity<MyScheduleContract.Presenter> implements MyScheduleContract.View, OnRefreshListener, IEmptyView {
    /**
     * Request code for the fragment launcher; the caller matches it when it reads the "date"
     * result that finish sets.
     */
    public static final int REQ_CODE = 103;
    private CourseListAdapter mAdapter;
    private ImageView mBtnOpen;
    private CalendarLayout mClContainer;
    /**
     * Null until onCreateOptionsMenu runs, so the selection listener checks it before toggling
     * visibility.
     */
    private MenuItem mCustomItem;
    private CalendarView mCvCalendar;
    private CourseDataManager mCourseDataManager;
    /**
     * Initial day in epoch milliseconds, read once from the intent; it also decides whether the
     * "today" item starts visible.
     */
    private long mDate;
    private TextView mTvDate;
    private RoundTextView mTvWeekDay;

    /**
     * A non-activity context has no task to join, so the flag below is needed for startActivity to
     * succeed there.
     */
    public static void start(Context context, long date) {
        Intent intent = new Intent(context, MyScheduleActivity.class);
        intent.putExtra("date", date);
        if (!(context instanceof Activity)) {
            // FLAG_ACTIVITY_NEW_TASK when started from a non-activity context
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public static void start(Fragment fragment, long date) {
        Intent intent = new Intent(fragment.getContext(), MyScheduleActivity.class);
        intent.putExtra("date", date);
        // The fragment receives the selected day from finish().
        fragment.startActivityForResult(intent, REQ_CODE);
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = new MySchedulePresenter(this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.my_class_schedule);
    }

    @Override
    protected void initView() {
        bindView(getWindow().getDecorView());
        // Toggles the calendar between month and week mode, switching the icon to match the new
        // state.
        this.mBtnOpen.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (!MyScheduleActivity.this.mClContainer.isExpand()) {
                    MyScheduleActivity.this.mClContainer.expand(0);
                    MyScheduleActivity.this.mBtnOpen.setImageResource(R.drawable.homework_detail_collapse);
                    return;
                }
                MyScheduleActivity.this.mClContainer.shrink(0);
                MyScheduleActivity.this.mBtnOpen.setImageResource(R.drawable.homework_detail_expansion);
            }
        });
        // Keeps the icon in sync when the calendar changes mode by itself rather than through the
        // button.
        this.mCvCalendar.setOnViewChangeListener(new CalendarView.OnViewChangeListener() {
            @Override
            public void onViewChange(boolean isMonthView) {
                if (isMonthView) {
                    MyScheduleActivity.this.mBtnOpen.setImageResource(R.drawable.homework_detail_collapse);
                } else {
                    MyScheduleActivity.this.mBtnOpen.setImageResource(R.drawable.homework_detail_expansion);
                }
            }
        });
        initDateList();
        this.mCvCalendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The header shows only year and month, while the rounded label shows the weekday
                // of the picked day.
                MyScheduleActivity.this.mTvDate.setText(TimeUtils.formatTime(calendar.getTimeInMillis(), "yyyy\u5e74MM\u6708"));
                // This overload takes the library's week index plus one, while initDateList passes
                // a millisecond timestamp to another overload.
                MyScheduleActivity.this.mTvWeekDay.setText(BaseUtils.getDayOfWeekStr(calendar.getWeek() + 1));
                // Fills the list synchronously from the manager's cached data; a day not loaded
                // yet is later replaced through onDataInit.
                MyScheduleActivity.this.mAdapter.replaceData(MyScheduleActivity.this.mCourseDataManager.getDayCourseList(calendar.getTimeInMillis()));
                if (MyScheduleActivity.this.mCustomItem != null) {
                    // The "today" item is hidden while today is already selected.
                    MyScheduleActivity.this.mCustomItem.setVisible(!TimeUtils.isSameDay(calendar.getTimeInMillis(), TimeUtils.getCurrentTimeMs()));
                }
            }
        });
        this.mCvCalendar.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {
            @Override
            public void onWeekChange(List<Calendar> weekCalendars) {
                // Paging to another week or month asks the manager to check its data around the
                // selected day; the null guard covers paging before initData assigns the manager.
                if (MyScheduleActivity.this.mCourseDataManager != null) {
                    MyScheduleActivity.this.mCourseDataManager.checkData(MyScheduleActivity.this.mCvCalendar.getSelectedCalendar().getTimeInMillis());
                }
            }
        });
        this.mCvCalendar.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                if (MyScheduleActivity.this.mCourseDataManager != null) {
                    MyScheduleActivity.this.mCourseDataManager.checkData(MyScheduleActivity.this.mCvCalendar.getSelectedCalendar().getTimeInMillis());
                }
            }
        });
        this.mRvList.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mAdapter = new CourseListAdapter();
        // The footer is added once here, so it stays below the list even when the list is
        // replaced.
        this.mAdapter.addFooterView(View.inflate(this, R.layout.view_course_footer, null));
        // setEmptyView returns early when mAdapter is null, so it has to run after the adapter is
        // created.
        setEmptyView();
        this.mRvList.setAdapter(this.mAdapter);
        this.mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.fl_container) {
                    CourseListBean bean = MyScheduleActivity.this.mAdapter.getData().get(position);
                    // One-to-one courses are keyed by the student schedule id and flagged "1";
                    // other courses use the class schedule id and "0".
                    ClassSignActivity.start(MyScheduleActivity.this.mContext, bean.getOneToOne() ? bean.getStudentScheduleId() : bean.getClassScheduleId(), bean.getOneToOne() ? "1" : "0", bean.getClassType());
                }
            }
        });
    }

    @Override
    protected void initData() {
        this.mCourseDataManager = CourseDataManager.getInstance();
        this.mCourseDataManager.setOnDataChangedListener(new CourseDataManager.OnDataChangedListener() {
            @Override
            public void onDataInit(long date, List<CourseListBean> list) {
                if (MyScheduleActivity.this.mSrlRefresh != null) {
                    MyScheduleActivity.this.mSrlRefresh.finishRefresh();
                }
                if (MyScheduleActivity.this.mCvCalendar == null) {
                    return;
                }
                // Ignores results for any day other than the one currently selected, so a slow
                // load cannot overwrite the list for a newer selection.
                if (TimeUtils.isSameDay(date, MyScheduleActivity.this.mCvCalendar.getSelectedCalendar().getTimeInMillis())) {
                    MyScheduleActivity.this.mAdapter.replaceData(list);
                }
            }

            @Override
            public void onDataChanged(List<CourseListBean> allList) {
                if (MyScheduleActivity.this.mSrlRefresh != null) {
                    MyScheduleActivity.this.mSrlRefresh.finishRefresh();
                }
                if (MyScheduleActivity.this.mCvCalendar == null) {
                    return;
                }
                // Mark every day that has a course on the calendar
                Map<String, Calendar> map = new HashMap<>();
                // The key is the calendar's string form, so several courses on one day collapse
                // into a single mark; the scheme text equals that same key.
                for (CourseListBean bean : allList) {
                    Calendar calendar = YjCalendarUtil.getCalendar(bean.getStartTime());
                    calendar.setScheme(calendar.toString());
                    map.put(calendar.toString(), calendar);
                }
                MyScheduleActivity.this.mCvCalendar.addSchemeDate(map);
            }
        });
        // Posting defers the load to a later main-thread pass rather than running it inside
        // initData.
        this.mRootView.post(new Runnable() {
            @Override
            public void run() {
                MyScheduleActivity.this.mCourseDataManager.initData(MyScheduleActivity.this.mDate);
            }
        });
    }

    @Override
    public void startLoading(boolean silent) {
        // A silent load, such as a pull-to-refresh, shows no progress dialog.
        if (!silent) {
            showProgress();
        }
    }

    private void initDateList() {
        // Without a "date" extra the screen opens on the current time.
        this.mDate = getIntent().getLongExtra("date", TimeUtils.getCurrentTimeMs());
        this.mTvDate.setText(TimeUtils.formatTime(this.mDate, "yyyy\u5e74MM\u6708"));
        this.mTvWeekDay.setText(BaseUtils.getDayOfWeekStr(this.mDate));
        Calendar calendar = YjCalendarUtil.getCalendar(this.mDate);
        this.mCvCalendar.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    @Override
    public void finish() {
        CalendarView calendarView = this.mCvCalendar;
        if (calendarView != null) {
            Calendar selectedCalendar = calendarView.getSelectedCalendar();
            if (selectedCalendar != null) {
                Intent intent = new Intent();
                intent.putExtra("date", selectedCalendar.getTimeInMillis());
                // -1 is RESULT_OK; no result is set when the calendar or its selection is missing.
                setResult(-1, intent);
            }
        }
        super.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_schedule, menu);
        this.mCustomItem = menu.findItem(R.id.btn_today);
        // Uses mDate because no day has been picked through the listener yet when the menu is
        // first built.
        this.mCustomItem.setVisible(!TimeUtils.isSameDay(this.mDate, TimeUtils.getCurrentTimeMs()));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_today) {
            // Scrolling to today fires onCalendarSelect, which refills the list and hides this
            // item.
            this.mCvCalendar.scrollToCurrent();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_schedule;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        CourseListBean bean;
        if (object instanceof CourseStateChangeEvent) {
            CourseStateChangeEvent event = (CourseStateChangeEvent) object;
            String id = event.getId();
            int state = event.getState();
            // Update the first matching course whose attendance status differs
            Iterator<CourseListBean> it = this.mAdapter.getData().iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                bean = it.next();
                // The id is taken from the same one-to-one rule as the item click, so events match
                // the id that ClassSignActivity received.
                if ((bean.getOneToOne() ? bean.getStudentScheduleId() : bean.getClassScheduleId()).equals(id) && bean.getAttendanceStatus() != state) {
                    break;
                }
            }
            // The adapter item is updated in place, then the change is passed on to the manager so
            // its cache matches.
            bean.setAttendanceStatus(state);
            this.mAdapter.notifyDataSetChanged();
            this.mCourseDataManager.changeData(bean);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Marks are cleared first, and onDataChanged re-adds them from the refreshed data; both
        // data callbacks stop the refresh spinner.
        this.mCvCalendar.clearSchemeDate();
        this.mCourseDataManager.refreshData(this.mCvCalendar.getSelectedCalendar().getTimeInMillis());
    }

    @Override
    public void setEmptyView() {
        CourseListAdapter courseListAdapter = this.mAdapter;
        if (courseListAdapter != null) {
            View view = BaseUtils.getEmptyView(this.mContext, 8, false);
            TextView tvText = (TextView) view.findViewById(R.id.tv_text);
            // The empty text depends on login state: not logged in, logged in with no current
            // student, or simply no courses.
            if (!LoginUtils.isLogin()) {
                tvText.setText(ResourcesUtils.getString(R.string.empty_not_login_schedule_list_text));
            } else if (LoginUtils.getCurStudent() == null) {
                tvText.setText(ResourcesUtils.getString(R.string.empty_not_bind_student_schedule_list_text));
            } else {
                tvText.setText(ResourcesUtils.getString(R.string.empty_schedule_list_text));
            }
            this.mAdapter.setEmptyView(view);
        }
    }

    /**
     * Looks up the header and calendar views; it must run before initDateList and the listeners,
     * which all use these fields.
     */
    private void bindView(View view) {
        this.mTvDate = (TextView) view.findViewById(R.id.tv_date);
        this.mTvWeekDay = (RoundTextView) view.findViewById(R.id.tv_week_day);
        this.mBtnOpen = (ImageView) view.findViewById(R.id.btn_open);
        this.mClContainer = (CalendarLayout) view.findViewById(R.id.cl_container);
        this.mCvCalendar = (CalendarView) view.findViewById(R.id.cv_calendar);
    }
}
