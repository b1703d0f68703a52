/*
 * Presenter for the bound-phone list screen. initModel, an override of BasePresenter, creates the
 * UserModel it holds, and no other operations are declared.
 */
package cn.torverex.yj.umsfront.module.user.phonelist;

import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

public class BindPhoneListPresenter extends BasePresenter<BindPhoneListContract.View> implements BindPhoneListContract.Presenter {

    private UserModel mModel;

    public BindPhoneListPresenter(BindPhoneListContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }
}
