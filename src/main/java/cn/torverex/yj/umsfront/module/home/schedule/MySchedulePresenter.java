package cn.torverex.yj.umsfront.module.home.schedule;

import cn.torverex.yj.umsfront.model.CourseModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

/**
 * Presenter for the schedule screen; it only creates a CourseModel in initModel, and course
 * loading itself goes through CourseDataManager in the activity.
 */
public class MySchedulePresenter extends BasePresenter<MyScheduleContract.View> implements MyScheduleContract.Presenter {
    private CourseModel mModel;

    public MySchedulePresenter(MyScheduleContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        this.mModel = new CourseModel();
    }
}
