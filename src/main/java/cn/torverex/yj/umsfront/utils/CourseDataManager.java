/*
 * Caches a student's course lists per month, keyed by the yyyyMM text parsed as an integer, and
 * pushes them to one listener. initData and checkData decide whether to fetch. loadData fetches a
 * month asynchronously, stores it and sends both the month list and the courses on the requested
 * day. preLoad fetches only the neighbouring months not yet cached. changeData edits a cached
 * course in place, and onDestroy clears the gathered subscriptions.
 */
package cn.torverex.yj.umsfront.utils;

import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.torverex.yj.common.rxjava.observable.BaseListResultObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.bean.CourseListBean;
import cn.torverex.yj.umsfront.model.CourseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 课程管理单例
 */
public class CourseDataManager implements LifecycleObserver {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CourseDataManager sCourseDataManager;

    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private final int mCacheSize;

    private SparseArray<List<CourseListBean>> mCourseDataMap;
    private CourseModel mModel;
    private OnDataChangedListener mOnDataChangedListener;

    private CourseDataManager() {
        mCourseDataMap = new SparseArray<>();
        mCacheSize = 1;
        mModel = new CourseModel();
    }

    public static CourseDataManager getInstance() {
        if (sCourseDataManager == null) {
            synchronized (CourseDataManager.class) {
                if (sCourseDataManager == null) {
                    sCourseDataManager = new CourseDataManager();
                }
            }
        }
        return sCourseDataManager;
    }

    /**
     * With no logged-in student, the listener gets an empty day list and nothing is fetched. With
     * an empty cache, the month of time and the months before and after it are requested.
     * Otherwise every cached month is replayed through onDataChanged, the month holding time also
     * goes through onDataInit, and missing months are fetched.
     */
    public void initData(long time) {
        if (LoginUtils.getCurStudent() == null) {
            if (mOnDataChangedListener != null) {
                mOnDataChangedListener.onDataInit(time, getDayCourseList(time, new ArrayList<>()));
            }
            return;
        }
        if (mCourseDataMap.size() == 0) {
            Calendar calendar = Calendar.getInstance();
            loadData(time);
            calendar.setTimeInMillis(time);
            calendar.add(Calendar.MONTH, 1);
            loadData(calendar.getTimeInMillis());

            calendar.setTimeInMillis(time);
            calendar.add(Calendar.MONTH, -1);
            loadData(calendar.getTimeInMillis());
        } else {
            for (int i = 0; i < mCourseDataMap.size(); i++) {
                int key = mCourseDataMap.keyAt(i);
                List<CourseListBean> courses = mCourseDataMap.get(key);
                if (mOnDataChangedListener != null) {
                    mOnDataChangedListener.onDataChanged(courses);
                    // Only the month containing time produces a day list; other months just
                    // refresh the listener's data.
                    if (key == getKey(time)) {
                        mOnDataChangedListener.onDataInit(time, getDayCourseList(time, courses));
                    }
                }
            }
            preLoad(time);
        }
    }

    public SparseArray<List<CourseListBean>> getCourseDataMap() {
        return mCourseDataMap;
    }

    /**
     * A cached month only triggers preLoad of its neighbours; an uncached one goes through
     * initData, which replays or fetches as described there.
     */
    public void checkData(long time) {
        if (LoginUtils.getCurStudent() == null) {
            return;
        }
        int key = getKey(time);
        int index = mCourseDataMap.indexOfKey(key);
        if (index < 0) {
            initData(time);
        } else {
            preLoad(time);
        }
    }

    private void preLoad(long time) {
        if (LoginUtils.getCurStudent() == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The month of time itself is fetched here when initData found other months cached but not
        // this one.
        int index = mCourseDataMap.indexOfKey(getKey(calendar.getTimeInMillis()));
        if (index < 0) {
            loadData(calendar.getTimeInMillis());
        }

        calendar.setTimeInMillis(time);
        calendar.add(Calendar.MONTH, -1);
        index = mCourseDataMap.indexOfKey(getKey(calendar.getTimeInMillis()));
        if (index < 0) {
            loadData(calendar.getTimeInMillis());
        }

        calendar.setTimeInMillis(time);
        calendar.add(Calendar.MONTH, 1);
        index = mCourseDataMap.indexOfKey(getKey(calendar.getTimeInMillis()));
        if (index < 0) {
            loadData(calendar.getTimeInMillis());
        }
    }

    public void refreshData(long time) {
        // Clearing first makes initData take its empty-cache branch and refetch three months.
        mCourseDataMap.clear();
        initData(time);
    }

    public void changeData(CourseListBean courseListBean) {
        // A course whose month is not cached is ignored, and only the first course with the same
        // schedule id gets the new attendance status.
        int index = mCourseDataMap.indexOfKey(getKey(courseListBean.getStartTime()));
        if (index < 0) {
            return;
        }
        List<CourseListBean> courseListBeans = mCourseDataMap.valueAt(index);
        // One-to-one courses are matched by student schedule id, others by class schedule id.
        String classOne = courseListBean.getOneToOne() ? courseListBean.getStudentScheduleId() : courseListBean.getClassScheduleId();
        for (CourseListBean item : courseListBeans) {
            String one = item.getOneToOne() ? item.getStudentScheduleId() : item.getClassScheduleId();
            if (one.equals(classOne)) {
                item.setAttendanceStatus(courseListBean.getAttendanceStatus());
                break;
            }
        }
    }

    private int getKey(long time) {
        // The six-digit yyyyMM text parses to the same integer that loadData uses as the key.
        return Integer.parseInt(TimeUtils.formatTime(time, "yyyyMM"));
    }

    private void loadData(final long timeInMillis) {
        final String time = TimeUtils.formatTime(timeInMillis, "yyyyMM");
        mModel.getMonthCourseList(LoginUtils.getStudentId(), time)
                .subscribe(new BaseListResultObserver<CourseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<CourseListBean> data) {
                        // Each response is stored under its own month and replaces any list
                        // already there. onDataInit is sent with this month's time, so a
                        // neighbouring month reports courses on the date one month away from the
                        // date first asked for.
                        mCourseDataMap.put(Integer.parseInt(time), data);
                        if (mOnDataChangedListener != null) {
                            mOnDataChangedListener.onDataChanged(data);
                            mOnDataChangedListener.onDataInit(timeInMillis, getDayCourseList(timeInMillis, data));
                        }
                    }
                });
    }


    public List<CourseListBean> getDayCourseList(long timeInMillis) {
        int key = getKey(timeInMillis);
        if (key != -1) {
            return getDayCourseList(timeInMillis, mCourseDataMap.get(key));
        }
        return new ArrayList<>();
    }

    /**
     * Null or empty input gives a new empty list; otherwise the courses whose start time falls on
     * the same day as timeInMillis are kept, in order.
     */
    private List<CourseListBean> getDayCourseList(long timeInMillis, List<CourseListBean> courseList) {
        if (courseList == null || courseList.size() <= 0) {
            return new ArrayList<>();
        }
        List<CourseListBean> list = new ArrayList<>();
        for (CourseListBean courseListBean : courseList) {
            if (TimeUtils.isSameDay(timeInMillis, courseListBean.getStartTime())) {
                list.add(courseListBean);
            }
        }
        return list;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // clear disposes pending requests but, unlike dispose, leaves the container usable for
        // later loads by this singleton.
        mDisposable.clear();
    }

    public OnDataChangedListener getOnDataChangedListener() {
        return mOnDataChangedListener;
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        mOnDataChangedListener = onDataChangedListener;
    }

    public interface OnDataChangedListener {
        void onDataChanged(List<CourseListBean> data);

        void onDataInit(long time, List<CourseListBean> data);
    }
}
