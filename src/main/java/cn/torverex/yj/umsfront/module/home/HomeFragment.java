/*
 * Runs the home tab: the current student or a login or bind prompt, an ad banner, shortcut entries
 * with unread red dots, and a week calendar with the selected day's courses. The presenter loads
 * the banner, unread counts and the task-module switch, and reports back through the View
 * callbacks. Course data comes from the shared CourseDataManager; the listener installed here
 * fills the calendar marks and the list. Login, student and course-state events on the event bus
 * reset or patch the page, and pull-to-refresh reloads it. initView must bind the views before
 * initData or any callback uses them.
 */
package cn.torverex.yj.umsfront.module.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.event.LoginEvent;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.AdBean;
import cn.torverex.yj.umsfront.bean.CourseListBean;
import cn.torverex.yj.umsfront.bean.UnreadNumberBean;
import cn.torverex.yj.umsfront.event.CourseStateChangeEvent;
import cn.torverex.yj.umsfront.event.StudentChangeEvent;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.home.classes.MyClassActivity;
import cn.torverex.yj.umsfront.module.home.classes.material.MaterialListActivity;
import cn.torverex.yj.umsfront.module.home.schedule.MyScheduleActivity;
import cn.torverex.yj.umsfront.module.home.schedule.sign.ClassSignActivity;
import cn.torverex.yj.umsfront.module.homework.HomeworkActivity;
import cn.torverex.yj.umsfront.module.main.bindcode.BindStudentCodeActivity;
import cn.torverex.yj.umsfront.module.main.login.LoginActivity;
import cn.torverex.yj.umsfront.module.task.TaskListActivity;
import cn.torverex.yj.umsfront.module.user.info.UserInfoActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.CourseDataManager;
import cn.torverex.yj.umsfront.utils.GlideImageLoader;
import cn.torverex.yj.umsfront.utils.GlideUtils;
import cn.torverex.yj.umsfront.utils.YjCalendarUtil;

import com.flyco.roundview.RoundTextView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：学员信息、广告、快捷入口和本周课程
 */
@BindEventBus
public class HomeFragment extends BaseFragment<HomeContract.Presenter> implements HomeContract.View,
        OnRefreshListener, IEmptyView {

    /**
     * Found by id in bindView and null until initView runs it.
     */
    CircleImageView mCivHeader;
    TextView mBtnLogin;
    Banner mBanner;
    View mViewDivider;
    TextView mTvDate;
    RoundTextView mTvWeek;
    TextView mBtnClasses;
    TextView mBtnHomework;
    TextView mBtnClassroomPerformance;
    TextView mBtnStudyMaterial;
    View mBtnAllClassSchedule;
    CalendarLayout mClContainer;
    CalendarView mCvCalendar;
    View mBtnTask;

    /**
     * Red dots on the shortcut entries; each is shown only while its unread count is above zero.
     */
    private RoundTextView mViewClassesRedDot;
    private RoundTextView mViewHomeworkRedDot;
    private RoundTextView mViewMaterialRedDot;
    private RoundTextView mViewPerformanceRedDot;

    private CourseListAdapter mAdapter;
    /**
     * Set in initCourseData to the shared instance. The calendar listeners check it for null
     * because they can fire before that.
     */
    private CourseDataManager mCourseDataManager;
    /**
     * The banner click position is used as an index into this list, and getBannerSucc refills it
     * on each load.
     */
    private final List<AdBean.BannerBean> mBannerList = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before the listeners below, since each of them uses the fields it fills.
        bindView(mRootView);

        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setOnBannerListener(position -> {
            // The click is counted, then the banner's link is opened like an in-app message.
            if (position >= 0 && position < mBannerList.size()) {
                AdBean.BannerBean bean = mBannerList.get(position);
                mPresenter.postAdClick(bean.getId());
                BaseUtils.innerMessageJump(mActivity, bean.getLinkType(), bean.getLinkTo());
            }
        });

        // Shared by the avatar and the name. It takes the same three steps as checkStudent (login,
        // bind, then the profile page), but shows no toast.
        DoubleClickHelper.OnClickListener headerListener = new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (!LoginUtils.isLogin()) {
                    LoginActivity.start(mActivity);
                } else if (LoginUtils.getCurStudent() == null) {
                    BindStudentCodeActivity.start(mActivity);
                } else {
                    UserInfoActivity.start(mActivity);
                }
            }
        };
        mCivHeader.setOnClickListener(headerListener);
        mBtnLogin.setOnClickListener(headerListener);

        // Each entry opens its page only when checkStudent passes; otherwise checkStudent has
        // already opened the login or bind page.
        mBtnClasses.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (checkStudent()) {
                    MyClassActivity.start(mActivity);
                }
            }
        });
        mBtnHomework.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (checkStudent()) {
                    HomeworkActivity.start(mActivity);
                }
            }
        });
        mBtnStudyMaterial.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (checkStudent()) {
                    MaterialListActivity.start(mActivity);
                }
            }
        });
        mBtnTask.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (checkStudent()) {
                    TaskListActivity.start(mActivity);
                }
            }
        });
        mBtnAllClassSchedule.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // The schedule opens on the selected day and hands back the day it closes on.
                MyScheduleActivity.start(HomeFragment.this, mCvCalendar.getSelectedCalendar().getTimeInMillis());
            }
        });

        // The header starts at today, and the select listener moves it to each picked day.
        long now = TimeUtils.getCurrentTimeMs();
        mTvDate.setText(TimeUtils.formatTime(now, "yyyy年MM月"));
        mTvWeek.setText(BaseUtils.getDayOfWeekStr(now));
        mCvCalendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                mTvDate.setText(TimeUtils.formatTime(calendar.getTimeInMillis(), "yyyy年MM月"));
                mTvWeek.setText(BaseUtils.getDayOfWeekStr(calendar.getTimeInMillis()));
                // mCourseDataManager is set in initData, after initView, so a selection before
                // then only updates the header.
                if (mCourseDataManager != null) {
                    mAdapter.replaceData(mCourseDataManager.getDayCourseList(calendar.getTimeInMillis()));
                }
            }
        });
        mCvCalendar.setOnWeekChangeListener(weekCalendars -> {
            // A week in a month that is not loaded yet is fetched with its neighbours.
            if (mCourseDataManager != null) {
                mCourseDataManager.checkData(mCvCalendar.getSelectedCalendar().getTimeInMillis());
            }
        });

        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CourseListAdapter();
        setEmptyView();
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // isOnDoubleClick drops a second quick tap. Only taps on the fl_container child open
            // the sign page.
            if (view.getId() == R.id.fl_container && !DoubleClickHelper.isOnDoubleClick()) {
                CourseListBean bean = mAdapter.getData().get(position);
                // One-to-one courses are keyed by their student schedule id and flagged "1", class
                // courses by their class schedule id and "0". onEvent picks the id by the same
                // rule.
                ClassSignActivity.start(mActivity, bean.getOneToOne() ? bean.getStudentScheduleId() : bean.getClassScheduleId(),
                        bean.getOneToOne() ? "1" : "0", bean.getClassType());
            }
        });
    }

    /**
     * Entries need a login and a bound student; otherwise the matching page opens instead.
     */
    private boolean checkStudent() {
        // Login is checked before the student, so a logged-out user always goes to login first.
        if (!LoginUtils.isLogin()) {
            LoginActivity.start(mActivity);
            return false;
        }
        if (LoginUtils.getCurStudent() == null) {
            BindStudentCodeActivity.start(mActivity);
            Global.toast(ResourcesUtils.getString(R.string.this_function_needs_to_be_bound_to_students));
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {
        // Sets the header and the empty-view text for the current login state before any course
        // data arrives.
        initLoginState();
        mPresenter.getBanner();
        mPresenter.getEnableTaskModule();
        // Starts on today; onActivityResult calls initCourseData again with the day the schedule
        // page returns.
        initCourseData(TimeUtils.getCurrentTimeMs());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Counts change on the entry pages, so they are fetched again whenever the tab returns.
        mPresenter.getUnreadNumber();
    }

    /**
     * The data manager is shared with the schedule page, which installs its own listener, so the
     * listener is set again whenever this page takes over.
     */
    private void initCourseData(final long date) {
        mCourseDataManager = CourseDataManager.getInstance();
        mCourseDataManager.setOnDataChangedListener(new CourseDataManager.OnDataChangedListener() {
            @Override
            public void onDataInit(long time, List<CourseListBean> list) {
                // Both callbacks stop the refresh indicator, so whichever one arrives ends a
                // pull-to-refresh.
                if (mSrlRefresh != null) {
                    mSrlRefresh.finishRefresh();
                }
                // Drops a result that arrives while the calendar field is still unset.
                if (mCvCalendar == null) {
                    return;
                }
                // A slow result for a day no longer selected is dropped.
                if (TimeUtils.isSameDay(time, mCvCalendar.getSelectedCalendar().getTimeInMillis())) {
                    mAdapter.replaceData(list);
                }
            }

            @Override
            public void onDataChanged(List<CourseListBean> allList) {
                if (mSrlRefresh != null) {
                    mSrlRefresh.finishRefresh();
                }
                if (mCvCalendar == null) {
                    return;
                }
                // Every day with a course gets one mark.
                Map<String, Calendar> map = new HashMap<>();
                for (CourseListBean bean : allList) {
                    // Each course is keyed by its day's calendar string. For example, two courses
                    // on the same day give the same key, so the map keeps one entry and that day
                    // gets one mark.
                    Calendar calendar = YjCalendarUtil.getCalendar(bean.getStartTime());
                    calendar.setScheme(calendar.toString());
                    map.put(calendar.toString(), calendar);
                }
                // Marks are added to the existing ones; onRefresh and onEvent clear them first
                // with clearSchemeDate.
                mCvCalendar.addSchemeDate(map);
            }
        });
        Calendar calendar = YjCalendarUtil.getCalendar(date);
        // Scrolling first makes the selected day match date, so onDataInit's same-day check
        // accepts the first result.
        mCvCalendar.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        // Posting defers initData until the current main-thread work, including the scroll above,
        // has run.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                mCourseDataManager.initData(date);
            }
        });
    }

    /**
     * Shows the current student, or asks to log in or to bind a student.
     */
    public void initLoginState() {
        if (LoginUtils.isLogin()) {
            StudentListBean curStudent = LoginUtils.getCurStudent();
            if (curStudent != null) {
                // The English name is used if it is non-null and non-empty; otherwise the student
                // name is used.
                if (curStudent.getEnglishName() != null && !curStudent.getEnglishName().isEmpty()) {
                    mBtnLogin.setText(curStudent.getEnglishName());
                } else {
                    mBtnLogin.setText(curStudent.getStudentName());
                }
                GlideUtils.displayCircleHeader(mActivity, curStudent.getHeadImageUrl(), mCivHeader);
            } else {
                mBtnLogin.setText(R.string.please_bind);
                mCivHeader.setImageResource(R.drawable.default_avatar);
            }
        } else {
            mBtnLogin.setText(R.string.please_login);
            mCivHeader.setImageResource(R.drawable.default_avatar);
        }
        // The empty-list text depends on the state just shown, so it is rebuilt here.
        setEmptyView();
    }

    @Override
    public void getUnreadNumberSucc(UnreadNumberBean bean) {
        // A null result leaves the dots as they were.
        if (bean == null) {
            return;
        }
        mViewClassesRedDot.setVisibility(bean.getClassesCount() > 0 ? View.VISIBLE : View.GONE);
        mViewHomeworkRedDot.setVisibility(bean.getHomeworkCount() > 0 ? View.VISIBLE : View.GONE);
        mViewMaterialRedDot.setVisibility(bean.getMaterialCount() > 0 ? View.VISIBLE : View.GONE);
        mViewPerformanceRedDot.setVisibility(bean.getPerformanceCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getBannerSucc(List<String> imageList, List<AdBean.BannerBean> resultBeans) {
        // Cleared and refilled even when there are no images, so no earlier banner entry stays
        // behind.
        mBannerList.clear();
        mBannerList.addAll(resultBeans);
        // With no images the banner is hidden rather than started empty.
        if (imageList.isEmpty()) {
            mBanner.setVisibility(View.GONE);
        } else {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setImages(imageList);
            mBanner.start();
        }
    }

    @Override
    public void getEnableTaskModuleSucc(boolean isVisible) {
        mBtnTask.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Used on a login or student change, so the previous user's counts are not shown until the new
     * counts arrive.
     */
    private void hideRedDots() {
        mViewClassesRedDot.setVisibility(View.GONE);
        mViewHomeworkRedDot.setVisibility(View.GONE);
        mViewMaterialRedDot.setVisibility(View.GONE);
        mViewPerformanceRedDot.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh repeats the initial loads, but the courses reload around the selected
        // day rather than today.
        mPresenter.getBanner();
        mPresenter.getUnreadNumber();
        mPresenter.getEnableTaskModule();
        // The marks are cleared before the reload, so days that no longer have courses lose their
        // old marks.
        mCvCalendar.clearSchemeDate();
        mCourseDataManager.refreshData(mCvCalendar.getSelectedCalendar().getTimeInMillis());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The schedule page returns the day it was on, and this page moves to that day.
        if (requestCode == MyScheduleActivity.REQ_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Without a "date" extra the page falls back to today.
            initCourseData(data.getLongExtra("date", TimeUtils.getCurrentTimeMs()));
        }
    }

    // After the schedule page's subscriber: both lists hold the manager's course objects, and the schedule redraws
    // only for a course whose state differs.
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    public void onEvent(Object event) {
        // Either event means another user or student, so the page is reloaded as described below.
        if (event instanceof LoginEvent || event instanceof StudentChangeEvent) {
            // Another user or student: everything on the page is loaded again.
            initLoginState();
            hideRedDots();
            mPresenter.getUnreadNumber();
            mPresenter.getEnableTaskModule();
            mCvCalendar.clearSchemeDate();
            // The list is emptied at once, so the previous student's courses are not shown while
            // the reload runs.
            mAdapter.replaceData(new ArrayList<>());
            mCourseDataManager.refreshData(mCvCalendar.getSelectedCalendar().getTimeInMillis());
        } else if (event instanceof CourseStateChangeEvent) {
            CourseStateChangeEvent stateEvent = (CourseStateChangeEvent) event;
            // The first course with this schedule id takes the new state.
            for (CourseListBean bean : mAdapter.getData()) {
                // The event id is compared with whichever schedule id fits the course type, as in
                // the item click handler.
                String id = bean.getOneToOne() ? bean.getStudentScheduleId() : bean.getClassScheduleId();
                if (id.equals(stateEvent.getId())) {
                    bean.setAttendanceStatus(stateEvent.getState());
                    mAdapter.notifyDataSetChanged();
                    // The updated bean is also handed to the manager.
                    mCourseDataManager.changeData(bean);
                    break;
                }
            }
        }
    }

    @Override
    public void setEmptyView() {
        // initLoginState is public and may run before initView creates the adapter; the null check
        // skips the empty view then.
        if (mAdapter != null) {
            // A new empty view is built on each call. Its text follows the same order as
            // checkStudent: not logged in, then no student, then simply no courses.
            View view = BaseUtils.getEmptyView(mActivity, IEmptyView.SCHEDULE, false);
            TextView tvText = view.findViewById(R.id.tv_text);
            if (!LoginUtils.isLogin()) {
                tvText.setText(ResourcesUtils.getString(R.string.empty_not_login_schedule_list_text));
            } else if (LoginUtils.getCurStudent() == null) {
                tvText.setText(ResourcesUtils.getString(R.string.empty_not_bind_student_schedule_list_text));
            } else {
                tvText.setText(ResourcesUtils.getString(R.string.empty_schedule_list_text));
            }
            mAdapter.setEmptyView(view);
        }
    }

    /**
     * Fills the view fields from fragment_home; mRvList and mSrlRefresh are not among them.
     */
    private void bindView(View view) {
        mCivHeader = view.findViewById(R.id.civ_header);
        mBtnLogin = view.findViewById(R.id.btn_login);
        mBanner = view.findViewById(R.id.banner);
        mViewDivider = view.findViewById(R.id.view_divider);
        mTvDate = view.findViewById(R.id.tv_date);
        mTvWeek = view.findViewById(R.id.tv_week);
        mBtnClasses = view.findViewById(R.id.btn_classes);
        mBtnHomework = view.findViewById(R.id.btn_homework);
        mBtnClassroomPerformance = view.findViewById(R.id.btn_classroom_performance);
        mBtnStudyMaterial = view.findViewById(R.id.btn_study_material);
        mBtnAllClassSchedule = view.findViewById(R.id.btn_all_class_schedule);
        mClContainer = view.findViewById(R.id.cl_container);
        mCvCalendar = view.findViewById(R.id.cv_calendar);
        mBtnTask = view.findViewById(R.id.btn_task);
        mViewClassesRedDot = view.findViewById(R.id.view_classes_red_dot);
        mViewHomeworkRedDot = view.findViewById(R.id.view_homework_red_dot);
        mViewMaterialRedDot = view.findViewById(R.id.view_material_red_dot);
        mViewPerformanceRedDot = view.findViewById(R.id.view_performance_red_dot);
    }
}
