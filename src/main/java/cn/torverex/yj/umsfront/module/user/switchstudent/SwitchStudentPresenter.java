/*
 * Sends the switch through UserModel in a lifecycle-bound subscription with a ProgressObserver
 * tied to the view. On success it calls back the view with the number it was given.
 */
package cn.torverex.yj.umsfront.module.user.switchstudent;

import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

public class SwitchStudentPresenter extends BasePresenter<SwitchStudentContract.View> implements SwitchStudentContract.Presenter {
    private UserModel mModel;

    public SwitchStudentPresenter(SwitchStudentContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }

    @Override
    public void switchStudent(final String studentNo) {
        subscribeWithLifecycle(mModel.switchStudent(studentNo), new ProgressObserver(getView()) {
            @Override
            public void onSuccess(Object result) {
                // The response object is ignored, and only the requested number goes back to the
                // view.
                getView().switchSucc(studentNo);
            }
        });
    }
}
