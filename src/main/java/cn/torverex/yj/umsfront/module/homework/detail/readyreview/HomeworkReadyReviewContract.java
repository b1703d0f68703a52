/*
 * Contract for the ready-for-review screen: the view receives the submission list to show, and the
 * presenter asks for a material file's preview.
 */
package cn.torverex.yj.umsfront.module.homework.detail.readyreview;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.HomeworkSubmitBean;

import java.util.List;

public interface HomeworkReadyReviewContract {
    interface View extends IView {
        /**
         * The fragment also calls this itself during initView to show the list it was given.
         */
        void getHomeworkSubmitListSucc(List<HomeworkSubmitBean> beanList);
    }

    interface Presenter extends IPresenter {
        void getFilePreviewUrl(String materialId,String fileName);
    }
}
