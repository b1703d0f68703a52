/*
 * Turns the phone screen's requests into user-model calls, each wrapped in a progress observer
 * tied to the view's lifecycle. Each success calls the matching view method. A sent code also
 * starts the view's countdown and saves a send record that the activity's frequency check uses.
 */
package cn.torverex.yj.umsfront.module.user.bindphone;

import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;
import cn.torverex.yj.umsfront.utils.BaseUtils;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {
    private UserModel mModel;
    public BindPhonePresenter(BindPhoneContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }

    /**
     * 修改绑定手机号
     * @param phone
     * @param code
     */
    @Override
    public void bindPhoneNumber(final String phone, String code) {
        // With no cached user info nothing happens and no message is shown.
        UserInfoBean userInfoBean = LoginUtils.getUserInfoBean();
        // 传入的手机号码不为当前绑定的手机号码时  就执行修改绑定方法
        if (userInfoBean != null) {
            // Repeats the activity's same-phone check, so a number equal to the bound one never
            // reaches the model from this path.
            if(phone.equals(userInfoBean.getPhoneNo())) {
                toast(ResourcesUtils.getString(R.string.bind_phone_same_hint));
            }else {
                subscribeWithLifecycle(mModel.changePhoneNumber(phone, code), new ProgressObserver(getView()) {
                    @Override
                    public void onSuccess(Object o) {
                        getView().bindPhoneSucc(phone);
                    }
                });
            }
        }
    }

    @Override
    public void unbindStudent(final String studentNo, String code) {
        // No local checks are made here; studentNo and the code are sent as given.
        subscribeWithLifecycle(mModel.unBindStudent(studentNo, code), new ProgressObserver(getView()) {
            @Override
            public void onSuccess(Object o) {
                getView().unbindStudentSucc(studentNo);
            }
        });
    }

    @Override
    public void getCode(final String phoneNum, String ticket, String randstr, final int type) {
        // Checked before any request, so an illegal number costs no network call and starts no
        // countdown.
        if (!BaseUtils.isPhoneNumLegal(phoneNum)) {
            toast(ResourcesUtils.getString(R.string.phone_number_is_illegal));
            return;
        }
        subscribeWithLifecycle(mModel.sendCode(phoneNum,ticket, randstr, type), new ProgressObserver<Integer>(getView()) {
            @Override
            public void onSuccess(Integer code) {
                // The 90,000 ms countdown starts only after the send succeeds.
                getView().startCountDownTimer(90 * 1000);
                toast("发送成功");
                getView().sendCodeSucc(code);
                // Type 3 is recorded as 3 and every other type as 2, matching the activity's
                // mode-to-type mapping.
                if (type == 3) {
                    BaseUtils.saveSendCodeRecord(phoneNum, 3);
                } else {
                    BaseUtils.saveSendCodeRecord(phoneNum, 2);
                }
            }
        });
    }
}
