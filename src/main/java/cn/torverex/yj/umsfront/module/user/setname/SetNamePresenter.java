/*
 * Sends a new name through UserModel.updateUserInfo, with the name as the first argument and null
 * for the six others. On success it hands that same name back to SetNameActivity through
 * changeNameSucc.
 */
package cn.torverex.yj.umsfront.module.user.setname;

import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

public class SetNamePresenter extends BasePresenter<SetNameContract.View> implements SetNameContract.Presenter {

    private UserModel mModel;

    public SetNamePresenter(SetNameContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }

    @Override
    public void postNewName(final String name) {
        subscribeWithLifecycle(mModel.updateUserInfo(name, null, null, null, null, null, null), new ProgressObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object o) {
                // Reports the name the method received, not anything read from the response
                // object.
                getView().changeNameSucc(name);
            }
        });
    }
}
