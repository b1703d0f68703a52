/*
 * Presenter for the login screen: calls UserModel and reports back through LoginContract.View. A
 * successful code send starts a 90-second countdown and records the send. A successful login
 * stores the token and user id, may open student binding, then loads user info and posts a login
 * record. Loading user info stores it, sets the push alias, posts a LoginEvent, finishes the
 * screen and saves the phone for the next launch.
 */
package cn.torverex.yj.umsfront.module.main.login;

import cn.torverex.yj.common.bean.LoginBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.event.LoginEvent;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.SpUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;
import cn.torverex.yj.umsfront.push.PushManager;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    private UserModel mModel;

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }

    @Override
    public void getCode(String phone, String ticket, String randStr) {
        // Type 1 matches the value the activity passes to the rate check and the one
        // saveSendCodeRecord records below.
        subscribeWithLifecycle(mModel.sendCode(phone, ticket, randStr, 1), new ProgressObserver<Integer>(getView()) {
            @Override
            public void onSuccess(Integer o) {
                // 90000 ms gives a 90-second wait; the returned code is passed on, and the view
                // fills it in only under its Global.isDebug condition.
                getView().startCountDownTimer(90000);
                LoginPresenter.this.toast("发送成功");
                getView().sendCodeSucc(o);
                BaseUtils.saveSendCodeRecord(phone, 1);
            }
        });
    }

    @Override
    public void login(final String phone, String code) {
        // Checks run in order and stop at the first failure with a toast, so no request is made
        // for an empty or malformed number or a blank code.
        if (phone == null || phone.isEmpty()) {
            toast(ResourcesUtils.getString(R.string.phone_number_cannot_be_empty));
        } else if (!BaseUtils.isPhoneNumLegal(phone)) {
            toast(ResourcesUtils.getString(R.string.phone_number_is_illegal));
        } else if (code == null || code.trim().isEmpty()) {
            toast(ResourcesUtils.getString(R.string.verification_code_must_be_filled));
        } else {
            subscribeWithLifecycle(mModel.login(phone, code), new ProgressObserver<LoginBean>(getView()) {
                @Override
                public void onSuccess(LoginBean loginBean) {
                    LoginUtils.setToken(loginBean.getToken());
                    LoginUtils.setUserId(loginBean.getUserId());
                    // Type 1 opens BindStudentCodeActivity; user info is loaded either way, and
                    // returning from that activity loads it again through onActivityResult.
                    if (loginBean.getType() == 1) {
                        getView().startBindStudentCode();
                    }
                    getUserInfo();
                    postLoginRecord();
                }
            });
        }
    }

    private void postLoginRecord() {
        // Issued with plain subscribe and an observer that takes no view, unlike the other calls;
        // the returned string is stored as the login id.
        subscribe(mModel.postLoginRecord(), new BaseResultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                LoginUtils.setLoginId(s);
            }
        });
    }

    @Override
    public void getUserInfo() {
        subscribeWithLifecycle(mModel.getUserInfo(), new BaseResultObserver<UserInfoBean>(getView()) {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // initCurStudentPosition runs before the bean is stored through LoginUtils.
                userInfoBean.initCurStudentPosition();
                LoginUtils.setUserInfoBean(userInfoBean);
                PushManager.getInstance().setAlias();
                EventBus.getDefault().post(new LoginEvent());

                // The phone is saved after finishing; the activity reads last_login_phone in its
                // next initView.
                getView().finish();

                String phone = userInfoBean.getPhoneNo();
                // A missing or empty phone leaves the previously saved value in place.
                if (phone != null && !phone.isEmpty()) {
                    SpUtils.putString("last_login_phone", phone);
                }
            }
        });
    }

}
