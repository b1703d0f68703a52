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


    /**
     * Dates are strings passed through as given. Nothing is parsed or checked here, so their
     * format must match what Api.CourseApi expects.
     */
    @Override
    public Observable<BaseResultListWrapper<CourseListBean>> getWeekCourseList(String startDate, String endDate, String studentId) {
        return createService(Api.CourseApi.class).getWeekCourseList(startDate, endDate, studentId)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<CourseListBean>> getMonthCourseList(String currentDate, String studentId) {
        return createService(Api.CourseApi.class).getMonthCourseList(currentDate, studentId)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<CourseListBean>> getCourseDetail(String courseId, String date, String studentId) {
        return createService(Api.CourseApi.class).getCourseDetail(courseId, date, studentId)
                .compose(initNetworkThread());
    }

    /**
     * Coordinates are sent as doubles and the location text as given. No range check is made on
     * latitude or longitude.
     */
    @Override
    public Observable<BaseResultWrapper> courseSign(String courseId, String studentId, String courseScheduleId,
                                                    String location, double latitude, double longitude) {
        return createService(Api.CourseApi.class).courseSign(courseId, studentId, courseScheduleId, location, latitude, longitude)
                .compose(initNetworkThread());
    }

}
