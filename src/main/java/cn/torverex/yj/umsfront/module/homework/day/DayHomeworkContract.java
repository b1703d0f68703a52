/*
 * Pairs the daily-homework screen with its presenter: the presenter fetches a homework's detail by
 * id, and the view receives the result bean.
 */
package cn.torverex.yj.umsfront.module.homework.day;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean;

/**
 * 功能：每日作业详情契约类
 */

public interface DayHomeworkContract {

    interface View extends IView {
        void getHomeworkDetailSucc(HomeworkDetailBean data);
    }

    interface Presenter extends IPresenter {
        void getHomeworkDetail(String homeworkId);
    }

}
