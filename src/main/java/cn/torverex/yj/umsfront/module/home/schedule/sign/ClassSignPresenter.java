package cn.torverex.yj.umsfront.module.home.schedule.sign;

import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.CourseListBean;
import cn.torverex.yj.umsfront.model.CourseModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

public class ClassSignPresenter extends BasePresenter<ClassSignContract.View> implements ClassSignContract.Presenter {

    private CourseModel mModel;

    public ClassSignPresenter(ClassSignContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new CourseModel();
    }

    @Override
    public void getCourseDetail(String scheduleId, String oneToOne) {
        subscribeWithLifecycle(mModel.getCourseDetail(scheduleId, oneToOne, LoginUtils.getStudentId()),
                new ProgressObserver<CourseListBean>(getView(), true) {
                    @Override
                    public void onSuccess(CourseListBean bean) {
                        getView().getCourseDetailSucc(bean);
                    }
                });
    }

    @Override
    public void courseSign(CourseListBean bean, double latitude, double longitude) {
        // Sent in the order of the request fields: class schedule id, student schedule id,
        // student id, order id (none here) and the position.
        subscribeWithLifecycle(mModel.courseSign(bean.getClassScheduleId(), bean.getStudentScheduleId(),
                LoginUtils.getStudentId(), null, latitude, longitude),
                new ProgressObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(Object data) {
                        getView().courseSignSucc();
                    }
                });
    }
}
