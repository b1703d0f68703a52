/*
 * Pairs the study-material view and presenter used by both the full list screen and the class
 * fragment. The view receives totals, filter groups and the no-class signal.
 */
package cn.torverex.yj.umsfront.module.home.classes.material;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.MaterialListBean;

import java.util.List;

/**
 * 学习资料契约类
 */
public interface StudyMaterialContract {
    interface View extends IView {

        void setTotalCount(int totalCount);

        void setFilterList(List<MaterialListBean> filterList);

        /**
         * 当前学生暂未加入班级
         */
        void showNoClassesLayout();
    }

    interface Presenter extends IPresenter {

        /**
         * 获取筛选的老师列表和班级列表
         */
        void getFilterList();

    }
}
