/*
 * Pairs the class screen's presenter and view. The presenter loads the class list and one
 * student's class detail; the view receives the list, the detail, or a signal that there is no
 * class. MyClassActivity calls getClassesList first and getClassesDetail once it holds a class id.
 */
package cn.torverex.yj.umsfront.module.home.classes;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.ClassesDetailBean;
import cn.torverex.yj.umsfront.bean.ClassesListBean;

import java.util.List;

//以下调用的都是接口中的抽象方法，需要实现的是实现类中的方法
public interface MyClassContract {
    //presenter需要实现的方法(分别获取班级列表和班级详情)
    interface Presenter extends IPresenter {
        void getClassesList();

        void getClassesDetail(String studentId, String classId);
    }

    //view需要实现的方法(分别为班级列表获取成功、获取班级详情成功和无班级的界面)
    interface View extends IView {
        void getClassesListSucc(List<ClassesListBean> classesList);

        void getClassesDetailSucc(ClassesDetailBean classesDetail);

        void showNoClassesLayout();
    }
}
