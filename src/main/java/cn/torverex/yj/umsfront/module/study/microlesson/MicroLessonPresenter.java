/*
 * Runs the micro-lesson screen's two requests for the current student: a permission check, then
 * the full category list. checkStudyPermission calls loadData only when the result shows both
 * purchase and binding. Otherwise it reports error 10086 with retry forbidden, and the activity
 * turns that into a no-permission layout. loadData hands the category list straight to the view's
 * getCategoryListSucc.
 */
package cn.torverex.yj.umsfront.module.study.microlesson;

import cn.torverex.yj.common.rxjava.observable.BaseListResultObserver;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.FirstCategoryBean;
import cn.torverex.yj.umsfront.bean.StudyPermissionResultBean;
import cn.torverex.yj.umsfront.model.StudyModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

import java.util.List;

public class MicroLessonPresenter extends BasePresenter<MicroLessonContract.View> implements MicroLessonContract.Presenter {

    private StudyModel mModel;

    public MicroLessonPresenter(MicroLessonContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new StudyModel();
    }

    @Override
    public void loadData(Object... args) {
        // The arguments are not read; the student id comes from the current login.
        subscribeWithLifecycle(mModel.getAllCategoryList(LoginUtils.getStudentId()),
                new BaseListResultObserver<FirstCategoryBean>(getView(), false) {
                    @Override
                    public void onSuccess(List<FirstCategoryBean> list) {
                        MicroLessonPresenter.this.getView().getCategoryListSucc(list);
                    }
                });
    }

    @Override
    public void checkStudyPermission(int tag) {
        subscribeWithLifecycle(mModel.checkStudyPermission(LoginUtils.getStudentId()),
                new BaseResultObserver<StudyPermissionResultBean>(getView()) {
                    @Override
                    public void onSuccess(StudyPermissionResultBean bean) {
                        // 是否已购买并绑定
                        if (bean.getPurchase() && bean.getBind()) {
                            MicroLessonPresenter.this.loadData();
                        } else {
                            MicroLessonPresenter.this.getView().loadFailed(10086, "", true);
                        }
                    }
                });
    }

}
