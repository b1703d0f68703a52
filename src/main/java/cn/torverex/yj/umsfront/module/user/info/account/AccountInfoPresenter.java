/*
 * Runs the account screen's model calls through a UserModel created in initModel. postRelationship
 * reads the selected student from the bean's rel list and skips the call if the relationship is
 * unchanged. On success it tells the view to show the new value. loginOut subscribes to the
 * model's logout call with the current time in milliseconds.
 */
package cn.torverex.yj.umsfront.module.user.info.account;

import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

public class AccountInfoPresenter extends BasePresenter<AccountInfoContract.View> implements AccountInfoContract.Presenter {

    private UserModel mModel;

    public AccountInfoPresenter(AccountInfoContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }

    @Override
    public void postRelationship(final UserInfoBean userInfoBean, final String relationship) {
        StudentListBean studentListBean = userInfoBean.getRelList().get(userInfoBean.getCurStudentPosition());
        // The new relationship is the receiver of equals, so a null stored relationship counts as
        // changed and is sent.
        if (relationship.equals(studentListBean.getRelationShip())) {
            return;
        }
        subscribeWithLifecycle(mModel.updateStudentRelationship(userInfoBean.getPhoneNo(), studentListBean.getStudenNo(), relationship), new ProgressObserver(getView()) {
            @Override
            public void onSuccess(Object o) {
                getView().changeRelationship(relationship);
            }
        });
    }

    @Override
    public void loginOut() {
        subscribe(mModel.loginOut(TimeUtils.getCurrentTimeMs().longValue()));
    }
}
