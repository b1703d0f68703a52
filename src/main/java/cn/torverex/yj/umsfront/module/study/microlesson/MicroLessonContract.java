/*
 * Declares the micro-lesson contract: the presenter checks study permission, and the view receives
 * the first-level category list once it is loaded.
 */
package cn.torverex.yj.umsfront.module.study.microlesson;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.FirstCategoryBean;

import java.util.List;

public interface MicroLessonContract {

    interface View extends IView {

        void getCategoryListSucc(List<FirstCategoryBean> data);

    }

    interface Presenter extends IPresenter {

        void checkStudyPermission(int type);

    }
}
