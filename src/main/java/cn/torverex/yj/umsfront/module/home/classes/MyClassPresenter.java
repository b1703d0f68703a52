/*
 * Fetches the logged-in student's class list and the detail of one class through a `ClassesModel`,
 * then hands the results to the view. `initModel` creates the model that both request methods use.
 * Each request is subscribed with the presenter's lifecycle and a progress observer built from the
 * view.
 */
package cn.torverex.yj.umsfront.module.home.classes;

import cn.torverex.yj.common.rxjava.observable.ProgressListObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.ClassesDetailBean;
import cn.torverex.yj.umsfront.bean.ClassesListBean;
import cn.torverex.yj.umsfront.model.ClassesModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

import java.util.List;

/**
 * 我的班级
 */

public class MyClassPresenter extends BasePresenter<MyClassContract.View> implements MyClassContract.Presenter {

    private ClassesModel mModel;

    public MyClassPresenter(MyClassContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new ClassesModel();
    }

    @Override
    public void getClassesList() {
        // The student id comes from `LoginUtils` rather than a parameter, so the list always
        // belongs to the current login.
        subscribeWithLifecycle(mModel.getClassesList(LoginUtils.getStudentId())
            , new ProgressListObserver<ClassesListBean>(getView(), true) {
                @Override
                public void onSuccess(List<ClassesListBean> result) {
                    // A null or empty list goes to `showNoClassesLayout`, so `getClassesListSucc`
                    // never receives an empty list.
                    if (result != null && result.size() > 0) {
                        getView().getClassesListSucc(result);
                    } else {
                        getView().showNoClassesLayout();
                    }
                }
            });
    }

    @Override
    public void getClassesDetail(String studentId, String classId) {
        subscribeWithLifecycle(mModel.getClassesDetail(studentId, classId)
            , new ProgressObserver<ClassesDetailBean>(getView(), true) {
                @Override
                public void onSuccess(ClassesDetailBean result) {
                    // A null detail is dropped and the view gets no callback at all.
                    if (result != null) {
                        getView().getClassesDetailSucc(result);
                    }
                }
            });
    }

}
