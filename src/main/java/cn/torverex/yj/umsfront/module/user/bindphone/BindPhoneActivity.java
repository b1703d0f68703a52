/*
 * Screen used in two modes, chosen by the "type" extra: mode 1 changes the bound phone number, and
 * mode 2 unbinds a student using the phone passed in, shown read-only. Either way the user needs
 * an SMS code. The get-code tap checks the send frequency, then either calls the presenter
 * directly or loads a verification page in a WebView. That page's JavaScript callbacks show a
 * dialog and, on success, ask the presenter to send the code. The presenter then calls
 * startCountDownTimer, sendCodeSucc and the success method for the mode, and each success method
 * ends the screen with a result.
 */
package cn.torverex.yj.umsfront.module.user.bindphone;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.KeyboardUtils;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.dialog.VerifyDialog;
import cn.torverex.yj.umsfront.event.StudentChangeEvent;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.LoginAndroidToJs;

import com.flyco.roundview.RoundTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity<BindPhoneContract.Presenter> implements BindPhoneContract.View {
    /**
     * Request code shared by both start overloads; callers tell the modes apart by which overload
     * they used, not by this value.
     */
    public static final int REQ_CODE = 1005;
    private EditText mEtPhone;
    private ImageView mBtnClear;
    private EditText mEtCode;
    private RoundTextView mBtnGetCode;
    private RoundTextView mBtnSubmit;
    private CountDownTimer mTimer;
    /**
     * While true, setGetCodeButtonEnable keeps the get-code button disabled even when the phone
     * has 11 characters.
     */
    private boolean mIsCountDown = false;      //判断是否正在倒计时
    private TextView mTvText;
    /**
     * Holds the dialog only while it is shown; it is cleared when verification succeeds or fails.
     */
    private VerifyDialog mVerifyDialog;
    /**
     * Five-second load timeout for the verification page; loadEnd disposes it, so a page that
     * loads in time is not torn down.
     */
    private Disposable mSubscribe;
    /**
     * Each showVerifyDialog builds a fresh WebView after releasing the old one, and onDestroy
     * releases the last one.
     */
    private WebView mWvView;
    /**
     * Stays -1 if no "type" extra was given, in which case neither mode's setup nor either submit
     * branch runs.
     */
    private int mType;  //改绑手机号时此值为1  解绑学生时此值为2


    /**
     * 改绑手机  跳转接口
     * 如果改绑了手机号 则通过反调方法传入新的手机号码
     * @param fragment
     */
    public static void start(Fragment fragment) {
        // Mode 1 passes no phone; bindPhoneSucc returns the result to the fragment with a
        // "newPhone" extra.
        Intent intent = new Intent(fragment.getContext(), BindPhoneActivity.class);
        intent.putExtra("type", 1);
        fragment.startActivityForResult(intent, REQ_CODE);
    }

    /**
     * 解绑学生  跳转接口
     * @param activity
     * @param phoneNo
     * @param studentNo
     * @param position  点击编辑item的position
     */
    public static void start(Activity activity,String phoneNo ,String studentNo, int position) {
        // In mode 2, phoneNo fills the locked phone field, studentNo goes to the unbind request,
        // and position is echoed back unchanged in the result.
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("position",position);
        intent.putExtra("phoneNo", phoneNo);
        intent.putExtra("studentNo", studentNo);
        activity.startActivityForResult(intent, REQ_CODE);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BindPhonePresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        bindView(mRootView);
        // Caps the code at 4 characters; with initSubmitButton's test of at least 4, submit
        // therefore needs exactly 4.
        mEtCode.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(4) {
                }
        });
        // Read before any listener is attached, because every handler below branches on it.
        mType = getIntent().getIntExtra("type", -1);
        String phoneNo = getIntent().getStringExtra("phoneNo");
        if(mType == 1) {
            mTvText.setText(R.string.replace_phone_number_hint_text);
            mBtnSubmit.setText(R.string.bind);
            mEtPhone.setHint(R.string.please_input_new_phone_number);
        }else if(mType == 2) {
            mEtPhone.setHint(R.string.please_input_phone_number);
            mEtPhone.setText(phoneNo);  //显示要解绑的学生绑定的手机号码
            BaseUtils.setTextBold(mEtPhone);    //设置输入框内文字为粗体
            mEtPhone.setEnabled(false);     //不可点击
            mTvText.setText(R.string.unbind_student_hint);
            mBtnSubmit.setText(R.string.confirm);
            mBtnClear.setVisibility(View.INVISIBLE);    //输入框删除按钮不可见
        }
        // Clearing the text also fires the phone TextWatcher, which disables both buttons again.
        mBtnClear.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                mEtPhone.setText("");
                KeyboardUtils.showSoftInput(mEtPhone);
            }
        });


        // Mode 1 sends the typed phone; mode 2 ignores the locked field and sends the studentNo
        // extra with the code.
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if(mType == 1) {
                    //改绑手机号
                    mPresenter.bindPhoneNumber(mEtPhone.getText().toString(), mEtCode.getText().toString());
                }else if(mType == 2){
                    //解绑学生
                    mPresenter.unbindStudent(getIntent().getStringExtra("studentNo"),mEtCode.getText().toString());
                }
            }
        });

        mBtnGetCode.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                String phone = mEtPhone.getText().toString().trim();    //获取输入框手机号码
                if(mType == 1) {
                    //如果是 修改绑定手机号 时  输入框上的手机号与当前绑定手机号一样时 直接返回
                    if (phone.equals(LoginUtils.getUserInfoBean().getPhoneNo())) {
                        toast(ResourcesUtils.getString(R.string.bind_phone_same_hint));
                        return;
                    }
                }
                // Mode 1 maps to send type 3 and any other mode to 2, the same mapping used for
                // getCode and for the presenter's saveSendCodeRecord, so the check and the saved
                // record use the same type number.
                if(!BaseUtils.checkSendCodeEnable(phone, mType == 1 ?   3 : 2)) {
                    toast("操作过于频繁，请稍后再试");
                    return;
                }

                // Under this debug condition the verification page is skipped and fixed strings go
                // in place of the ticket and random string. Otherwise the button stays disabled
                // until the page loads, fails or times out.
                if(Global.isDebug && Global.getCurrentEnvironment() != 1) {
                    mPresenter.getCode(phone,"ticket", "randStr", mType == 1 ? 3 : 2);
                } else {
                    mBtnGetCode.setEnabled(false);
                    showVerifyDialog(phone);
                }
            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                //输入的手机号码使用加粗字体
                if(s.toString().length() == 0) {
                    //EditText为空时改回正常字体大小
                    BaseUtils.setTextBold(mEtPhone, false);
                }else {
                    BaseUtils.setTextBold(mEtPhone);
                }
                initSubmitButton(); //根据手机号码和验证码长度确定提交按钮的可不可点击
                // Also re-evaluates the get-code button, whose state depends only on the phone
                // length.
                initSendCodeButton();
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入的验证码使用加粗字体
                if(s.toString().length() == 0) {
                    //EditText为空时改回正常字体大小
                    BaseUtils.setTextBold(mEtCode, false);
                }else {
                    BaseUtils.setTextBold(mEtCode);
                }
                // The code field affects only the submit button; the get-code button depends on
                // the phone alone.
                initSubmitButton();
            }
        });

        // Run once at start so both buttons match any prefilled phone, such as the locked number
        // in mode 2.
        initSendCodeButton();   //初始化 获取验证码 按钮是否可以点击
        initSubmitButton();     //初始化 提交 按钮是否可以点击
    }

    /**
     * 加载验证页面 加载完成后弹出验证对话框
     */
    private void showVerifyDialog(final String phone) {
        // The progress shown here is removed by loadEnd or by the timeout, whichever runs.
        showProgress();
        try {
            // Releasing first keeps an earlier WebView from surviving when the user taps again.
            releaseWebView();
            mWvView = new WebView(mContext);
            WebSettings setting = mWvView.getSettings();
//        启用js脚本
            setting.setJavaScriptEnabled(true);
            setting.setUseWideViewPort(false);

//        在JS中调用本地java方法
            mWvView.addJavascriptInterface(new LoginAndroidToJs(new LoginAndroidToJs.ViewLoadListener() {
                @Override
                public void loadEnd(int height, int width) {
                    Global.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            removeProgress();
                            // Cancels the five-second timeout so it cannot blank and destroy the
                            // WebView the dialog is about to show.
                            if (mSubscribe != null) {
                                mSubscribe.dispose();
                            }
                            // The page reports its content height and width, which size the dialog
                            // holding the WebView.
                            mVerifyDialog = VerifyDialog.newInstance(mWvView, height, width);
                            addFragment(mVerifyDialog);
                        }
                    });
                }

                @Override
                public void verifySucc(String ticket, String randstr) {
                    //验证成功 用ticket和randstr请求验证码
                    mPresenter.getCode(phone, ticket, randstr, mType == 1   ? 3 : 2);
                    // The dialog is removed only if it was actually added, and the field is
                    // cleared so a later attempt starts from null.
                    if (mVerifyDialog != null) {
                        if (mVerifyDialog.isAdded()) {
                            removeFragment(mVerifyDialog);
                            mVerifyDialog = null;
                        }
                    }
                }

                @Override
                public void verifyFailed() {
                    // The button's state is recomputed from the phone length and the countdown
                    // flag, so after a failed check the user can retry at once.
                    initSendCodeButton();
                    Global.toast(ResourcesUtils.getString(R.string.verification_failed));
                    if (mVerifyDialog != null) {
                        if (mVerifyDialog.isAdded()) {
                            removeFragment(mVerifyDialog);
                            mVerifyDialog = null;
                        }
                    }
                }
            }), "ubest");
            // Loading starts here; if loadEnd has not arrived within five seconds, the timer below
            // gives up.
            mWvView.loadUrl("file:///android_asset/check_new.html");
        } catch (Exception e) {
            // A setup exception is only logged; the timeout still fires later and restores the
            // button and removes the progress.
            LogUtils.d(e.getMessage());
        }

        // Started after the load is requested and stored so that loadEnd and onDestroy can dispose
        // it.
        mSubscribe = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //wv加载超时
                        initSendCodeButton();
                        removeProgress();
                        if (mWvView != null) {
                            // When a WebView exists it is stopped, blanked and destroyed, and the
                            // failure toast is shown only in that case.
                            mWvView.stopLoading();
                            mWvView.loadUrl("about:blank");
                            releaseWebView();
                            toast(ResourcesUtils.getString(R.string.failed_to_load));
                        }
                    }
                });

    }

    private void releaseWebView() {
        if (mWvView != null) {
            // Detaches from any parent first, since the WebView may be inside the verification
            // dialog when it is released.
            if (mWvView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWvView.getParent()).removeView(mWvView);
            }
            mWvView.destroy();
            mWvView = null;
        }
    }

    /**
     * Enables submit only for an 11-character phone and a code of at least 4 characters. For
     * example, a 10-character phone keeps it disabled with the second background color.
     */
    private void initSubmitButton() {
        String etPhoneText = mEtPhone.getText().toString().trim();  //手机号
        String etCodeText = mEtCode.getText().toString().trim();    //验证码
        if(etPhoneText.length() == 11 && etCodeText.length() >= 4) {
            mBtnSubmit.setEnabled(true);
            mBtnSubmit.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_FF7429));
        }else {
            mBtnSubmit.setEnabled(false);
            mBtnSubmit.getDelegate().setBackgroundColor(ResourcesUtils.getColor("#33FF7429"));
        }
    }

    /**
     * 初始化发送验证码按钮
     */
    private void initSendCodeButton() {
        // The text is read now on the calling thread; only the button update is posted to the main
        // handler, so it runs after the current event completes.
        String text = mEtPhone.getText().toString().trim();
        //需要改变ui 开启主线程
        Global.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if(text.length() == 11) {
                    //手机号合法
                    setGetCodeButtonEnable(true);
                }else {
                    setGetCodeButtonEnable(false);
                }
            }
        });
    }

    /**
     * 设置获取验证码按钮是否可用
     * @param enable
     */
    private void setGetCodeButtonEnable(boolean enable) {
        // A running countdown overrides enable, so typing during the wait cannot reactivate the
        // button.
        if (enable && !mIsCountDown) {
            mBtnGetCode.setEnabled(true);
            mBtnGetCode.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_FF7429));
        } else {
            mBtnGetCode.setEnabled(false);
            mBtnGetCode.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_D6D9DB));
        }
    }

    @Override
    public void startCountDownTimer(int countDown) {
        // Set before the first tick so that the setGetCodeButtonEnable(false) below and any text
        // change see the countdown as running.
        mIsCountDown = true;
        mTimer = new CountDownTimer(countDown, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates, so 45,500 ms remaining shows 45.
                mBtnGetCode.setText("等待" + l / 1000 + "秒");
                mIsCountDown = true;
            }

            @Override
            public void onFinish() {
                // The flag is cleared before initSendCodeButton so the button comes back only if
                // the phone still has 11 characters.
                mIsCountDown = false;
                initSendCodeButton();
                mBtnGetCode.setText(ResourcesUtils.getString(R.string.get_verification_code));
            }
        };
        setGetCodeButtonEnable(false);
        mTimer.start();
    }

    @Override
    public void bindPhoneSucc(String phone) {
        // Hides the keyboard before finishing; the new phone goes back to the caller under
        // "newPhone".
        KeyboardUtils.hideSoftInput(mContext);
        Intent intent = new Intent();
        intent.putExtra("newPhone", phone);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void unbindStudentSucc(String studentNo) {
        toast(ResourcesUtils.getString(R.string.successfully_lifted));
        //清除用户缓存的学生信息
        LoginUtils.clearStudentCache();
        //刷新 本地缓存的登录信息
        UserInfoBean userInfoBean = LoginUtils.getUserInfoBean();
        // Updates the local cache: removes the first student whose number matches, then points the
        // current student at the first one left, or at -1 if none remain.
        if(userInfoBean != null) {
            List<StudentListBean> studentList = userInfoBean.getRelList();
            if(studentList != null && studentList.size() > 0) {
                for (int i = 0; i < studentList.size(); i++) {
                    if(studentList.get(i).getStudenNo().equals(studentNo)) {
                        studentList.remove(i);
                        break;
                    }
                }
                // The current position is reset even when the removed student was not the current
                // one.
                if(studentList.size() > 0) {
                    userInfoBean.setCurStudentPosition(0);
                }else {
                    userInfoBean.setCurStudentPosition(-1);
                }
            }
            // Saved and broadcast only when cached user info exists; the result below is set
            // either way.
            LoginUtils.setUserInfoBean(userInfoBean);   //保存信息
            EventBus.getDefault().post(new StudentChangeEvent());  //发送学生变更事件
        }

        Intent intent = new Intent();
        // Echoes the caller's item position, or -1 if none was passed, so the caller can update
        // that row.
        intent.putExtra("position", getIntent().getIntExtra("position", -1));
        //把点击item的位置 返回给调用页面
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void sendCodeSucc(Integer code) {
        //debug 并且 当前环境不为1时 自动填入验证码
        if(Global.isDebug && Global.getCurrentEnvironment() != 1) {
            // A null code leaves the field unchanged.
            if(code != null) {
                mEtCode.setText(String.valueOf(code));
            }
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, disposes the load timeout and destroys the WebView so none of them
        // call back into a finished activity.
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        releaseWebView();
    }
    
    private void bindView(View v) {
        mEtPhone = v.findViewById(R.id.et_phone);
        mBtnClear = v.findViewById(R.id.btn_clear);
        mEtCode = v.findViewById(R.id.et_code);
        mBtnGetCode = v.findViewById(R.id.btn_get_code);
        mBtnSubmit = v.findViewById(R.id.btn_submit);
        mTvText = v.findViewById(R.id.tv_text);
    }

    @Override
    protected boolean initProgressEnableClose() {
        return false;
    }
}
