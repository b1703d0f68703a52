/*
 * Fetches user information through UserModel with a progress observer. On success it prepares the
 * bean, stores it globally through LoginUtils, and then notifies the view.
 */
package cn.torverex.yj.umsfront.module.user.info;

import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    private UserModel mModel;

    public UserInfoPresenter(UserInfoContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }

    @Override
    public void getUserInfo() {
        subscribeWithLifecycle(mModel.getUserInfo(), new ProgressObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // The order matters. The current-student position is set before the bean is
                // stored, and the view is notified last, so anything the view reads from
                // LoginUtils during getUserInfoSucc already sees the new bean.
                userInfoBean.initCurStudentPosition();
                LoginUtils.setUserInfoBean(userInfoBean);
                getView().getUserInfoSucc(userInfoBean);
            }
        });
    }

}
