package cn.torverex.yj.umsfront.module.homework.detail;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean;
import cn.torverex.yj.umsfront.bean.HomeworkSubmitBean;

import java.util.List;

/**
 * 作业详情
 */
public interface HomeworkDetailContract {

    interface View extends IView {
        /**
         * The day asked for is first in the bean's day list; dataList holds its submissions,
         * newest first, and is empty when nothing was handed in.
         */
        void getDataSucc(HomeworkDetailBean bean, List<HomeworkSubmitBean> dataList);

        /**
         * Index of the day asked for in the homework's original day list.
         */
        void setPosition(int position);
    }

    interface Presenter extends IPresenter {
        /**
         * dayWorkId picks one day of a day-by-day homework; null means its first day.
         */
        void getHomeworkDetail(String workId, String dayWorkId);

        void getFilePreviewUrl(String url, String name);
    }
}
