/*
 * Presenter for the phone-change confirmation screen. initModel, an override of BasePresenter,
 * creates the plain BaseModel it holds, and no other operations are declared.
 */
package cn.torverex.yj.umsfront.module.user.replacephone;

import cn.torverex.yj.umsfront.module.base.BaseModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

public class ReplacePhonePresenter extends BasePresenter<ReplacePhoneContract.View> implements ReplacePhoneContract.Presenter {

    private BaseModel mModel;

    public ReplacePhonePresenter(ReplacePhoneContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new BaseModel();
    }
}
