/*
 * Builds Observables for course schedule requests from the CourseApi Retrofit service. Each method
 * creates the service with createService, forwards its arguments unchanged and applies BaseModel's
 * initNetworkThread transformer. Nothing here subscribes.
 */
package cn.torverex.yj.umsfront.model;

import cn.torverex.yj.common.bean.BaseResultListWrapper;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.umsfront.bean.CourseListBean;
import cn.torverex.yj.umsfront.http.Api;
import cn.torverex.yj.umsfront.module.base.BaseModel;

import io.reactivex.Observable;

/*******************************************************************
 * <p>
 * 类 名：CourseModel
 * <p>
 * 类 描 述：Course
 * <p>
 *******************************************************************/
public class CourseModel extends BaseModel implements ModelContract.Course {


    @Override
    public Observable<BaseResultListWrapper<CourseListBean>> getWeekCourseList(String studentId, String startDate, String endDate) {
        return createService(Api.CourseApi.class).getWeekCourseList(studentId, startDate, endDate)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<CourseListBean>> getMonthCourseList(String studentId, String date) {
        return createService(Api.CourseApi.class).getMonthCourseList(studentId, date)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<CourseListBean>> getCourseDetail(String scheduleId, String type, String studentId) {
        return createService(Api.CourseApi.class).getCourseDetail(scheduleId, type, studentId)
                .compose(initNetworkThread());
    }

    /**
     * Coordinates are sent as doubles. No range check is made on latitude or longitude.
     */
    @Override
    public Observable<BaseResultWrapper> courseSign(String classScheduleId, String studentScheduleId, String studentId,
                                                    String orderId, double latitude, double longitude) {
        return createService(Api.CourseApi.class).courseSign(classScheduleId, studentScheduleId, studentId, orderId, latitude, longitude)
                .compose(initNetworkThread());
    }

}
