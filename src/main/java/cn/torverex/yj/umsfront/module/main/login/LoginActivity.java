/*
 * Login screen where the user types a phone number and a four-character verification code. The
 * logic lives in LoginPresenter, reached through LoginContract. Tapping get-code checks the number
 * and the send rate. It then either requests a code at once or loads a local page in a WebView,
 * whose JavaScript callbacks show a VerifyDialog and, on success, request the code. The presenter
 * answers by starting a countdown that keeps the get-code button disabled, and text watchers
 * re-check both buttons on every edit. The static isRunning flag, set in start and cleared in
 * onDestroy, stops start from launching a second copy.
 */
package cn.torverex.yj.umsfront.module.main.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.KeyboardUtils;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.SpUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.dialog.VerifyDialog;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.main.bindcode.BindStudentCodeActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.LoginAndroidToJs;

import com.flyco.roundview.RoundTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {

    /**
     * Shared across instances: true from start until onDestroy, so repeated start calls in that
     * window do nothing.
     */
    public static boolean isRunning = false;

    private EditText mEtPhone;
    private ImageView mBtnClear;
    private EditText mEtCode;
    private TextView mBtnGetCode;
    private RoundTextView mBtnSubmit;
    private CountDownTimer mTimer;
    /**
     * True while a resend countdown runs; setGetCodeButtonEnable keeps the button disabled
     * whenever it is set, whatever the phone text.
     */
    private boolean mIsCountDown = false;
    private VerifyDialog mVerifyDialog;
    /**
     * Five-second load timeout for the verification page; disposed when the page reports its size
     * and in onDestroy.
     */
    private Disposable mSubscribe;
    /**
     * Verification WebView created in code rather than from the layout; handed to VerifyDialog
     * once loaded, destroyed on timeout, on the next attempt or in onDestroy.
     */
    private WebView mWvView;

    public static void start(Context context) {
        if (!isRunning) {
            isRunning = true;
            Intent starter = new Intent(context, LoginActivity.class);
            // On Android, starting an activity from a non-Activity context such as the application
            // needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(starter);
        }
    }

    @Override
    protected boolean initProgressEnableClose() {
        return false;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        bindView(mRootView);
        //限制输入框1-4位
        mEtCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4) {
        }});

        mBtnClear.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                mEtPhone.setText("");
                // Reopens the keyboard on the same field so the user can retype at once.
                KeyboardUtils.showSoftInput(mEtPhone);
            }
        });

        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                KeyboardUtils.hideSoftInput(mContext);
                // Text is passed untrimmed; LoginPresenter.login rejects an empty or malformed
                // number or a blank code before any request.
                mPresenter.login(mEtPhone.getText().toString(), mEtCode.getText().toString());
            }
        });

        mBtnGetCode.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                String phone = mEtPhone.getText().toString().trim();
                if (BaseUtils.isPhoneNumLegal(phone)) {
                    // BaseUtils.checkSendCodeEnable with type 1 reads the history that
                    // LoginPresenter writes through saveSendCodeRecord after each successful send.
                    if (BaseUtils.checkSendCodeEnable(phone, 1)) {
                        // With Global.isDebug set and an environment other than 1, the code is
                        // requested at once with literal ticket values and no dialog. Otherwise
                        // the button is disabled until verification succeeds, fails or times out.
                        if (Global.isDebug && Global.getCurrentEnvironment() != 1) {
                            mPresenter.getCode(phone, "ticket", "randStr");
                        } else {
                            mBtnGetCode.setEnabled(false);
                            showVerifyDialog(phone);
                        }
                    } else {
                        toast("操作过于频繁，请稍后再试");
                    }
                } else {
                    toast(ResourcesUtils.getString(R.string.phone_number_is_illegal));
                }
            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Bold only while the field has text; both buttons are re-checked because each
                // depends on the phone length.
                if (editable.toString().length() == 0) {
                    BaseUtils.setTextBold(mEtPhone, false);
                } else {
                    BaseUtils.setTextBold(mEtPhone);
                }
                initLoginButton();
                initSendCodeButton();
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 0) {
                    BaseUtils.setTextBold(mEtCode, false);
                } else {
                    BaseUtils.setTextBold(mEtCode);
                }
                // Only the login button depends on the code, so the get-code button is left alone
                // here.
                initLoginButton();
            }
        });

        initLoginButton();

        // Setting the saved phone after the watchers are attached fires afterTextChanged, so the
        // bold style and both buttons match it; the empty default leaves things as initLoginButton
        // set them.
        mEtPhone.setText(SpUtils.getString("last_login_phone", ""));
    }

    /**
     * Shows progress, builds a fresh JavaScript-enabled WebView with the LoginAndroidToJs bridge,
     * loads the bundled page, then starts a five-second timeout. loadEnd swaps the progress for a
     * VerifyDialog sized to the page's reported width and height. verifySucc requests the code
     * with the returned ticket and randStr, and verifyFailed re-checks the button and toasts.
     * Either result closes the dialog if it is showing.
     */
    private void showVerifyDialog(String phone) {
        showProgress();
        try {
            // Only one WebView is kept: the one from an earlier attempt is destroyed before a new
            // one is made.
            if (mWvView != null) {
                mWvView.destroy();
            }
            mWvView = new WebView(mContext);
            WebSettings settings = mWvView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(false);

            mWvView.addJavascriptInterface(new LoginAndroidToJs(new LoginAndroidToJs.ViewLoadListener() {
                @Override
                public void loadEnd(int width, int height) {
                    Global.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            removeProgress();
                            if (mSubscribe != null) {
                                // The page loaded in time, so the timeout must not fire and
                                // destroy the WebView the dialog is about to show.
                                mSubscribe.dispose();
                            }
                            mVerifyDialog = VerifyDialog.newInstance(mWvView, width, height);
                            addFragment(mVerifyDialog);
                        }
                    });
                }

                @Override
                public void verifySucc(String ticket, String randStr) {
                    mPresenter.getCode(phone, ticket, randStr);
                    if (mVerifyDialog != null && mVerifyDialog.isAdded()) {
                        removeFragment(mVerifyDialog);
                        mVerifyDialog = null;
                    }
                }

                @Override
                public void verifyFailed() {
                    initSendCodeButton();
                    Global.toast(ResourcesUtils.getString(R.string.verification_failed));
                    if (mVerifyDialog != null && mVerifyDialog.isAdded()) {
                        removeFragment(mVerifyDialog);
                        mVerifyDialog = null;
                    }
                }
            }), "ubest");
            mWvView.loadUrl("file:///android_asset/check_new.html");
        } catch (Exception e) {
            // Setup errors are only logged; the timeout below is still started and will re-check
            // the button and remove the progress.
            LogUtils.d(e.getMessage());
        }

        // If loadEnd has not arrived within 5000 ms, the button is re-checked, the progress
        // removed and the WebView torn down; setting it to null lets onDestroy skip it.
        mSubscribe = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        initSendCodeButton();
                        removeProgress();
                        if (mWvView != null) {
                            mWvView.stopLoading();
                            mWvView.destroy();
                            mWvView = null;
                            toast(ResourcesUtils.getString(R.string.load_failed));
                        }
                    }
                });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    /**
     * 登录按钮
     */
    private void initLoginButton() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        // The code field is capped at four characters, so this needs exactly 11 phone characters
        // and a four-character code; for example 11 and 3 keeps the button disabled with the
        // second colour.
        if (phone.length() == 11 && code.length() >= 4) {
            mBtnSubmit.setEnabled(true);
            mBtnSubmit.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_FF7429));
        } else {
            mBtnSubmit.setEnabled(false);
            mBtnSubmit.getDelegate().setBackgroundColor(ResourcesUtils.getColor("#33FF7429"));
        }
    }

    /**
     * 获取验证码按钮是否可用
     */
    private void initSendCodeButton() {
        String text = mEtPhone.getText().toString().trim();
        // The phone text is captured now, but the enable check runs later through
        // Global.getHandler(); the bridge callbacks, the timeout and the countdown all update the
        // button this way.
        Global.getHandler().post(new Runnable() {
            @Override
            public void run() {
                setGetCodeButtonEnable(text.length() == 11);
            }
        });
    }

    private void setGetCodeButtonEnable(boolean enable) {
        if (mBtnGetCode != null) {
            // Enabled only with an 11-character number and no countdown running; anything else
            // gets the disabled state and colour.
            if (enable && !mIsCountDown) {
                mBtnGetCode.setEnabled(true);
                mBtnGetCode.setTextColor(ResourcesUtils.getColor(R.color.C_FF7429));
            } else {
                mBtnGetCode.setEnabled(false);
                mBtnGetCode.setTextColor(ResourcesUtils.getColor(R.color.C_D6D9DB));
            }
        }
    }

    @Override
    public void startCountDownTimer(int period) {
        // Set before the timer starts so any initSendCodeButton already posted keeps the button
        // disabled.
        mIsCountDown = true;
        mTimer = new CountDownTimer(period, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks every 1000 ms; with period 90000 and 89,400 ms left, 89400 / 1000 gives
                // the label 等待89秒.
                mBtnGetCode.setText("等待" + millisUntilFinished / 1000 + "秒");
                mIsCountDown = true;
            }

            @Override
            public void onFinish() {
                // Cleared before initSendCodeButton so the button can re-enable if the phone field
                // still holds 11 characters.
                mIsCountDown = false;
                initSendCodeButton();
                mBtnGetCode.setText(ResourcesUtils.getString(R.string.get_verification_code));
            }
        };
        setGetCodeButtonEnable(false);
        mTimer.start();
    }

    @Override
    public void startBindStudentCode() {
        BindStudentCodeActivity.start(mContext);
    }

    @Override
    public void sendCodeSucc(Integer code) {
        // Fills in the returned code only with Global.isDebug set and an environment other than 1,
        // the condition that skips the verification dialog; a null code is ignored.
        if (Global.isDebug && Global.getCurrentEnvironment() != 1) {
            if (code != null) {
                mEtCode.setText(String.valueOf(code));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads user info for BindStudentCodeActivity.REQ_CODE. Success finishes this screen.
        if (requestCode == BindStudentCodeActivity.REQ_CODE) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared first so start can launch the screen again; the countdown, the load timeout and
        // the WebView are then stopped.
        isRunning = false;
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        if (mWvView != null) {
            mWvView.stopLoading();
            mWvView.destroy();
        }
        super.onDestroy();
    }

    private void bindView(View v) {
        mEtPhone = v.findViewById(R.id.et_phone);
        mBtnClear = v.findViewById(R.id.btn_clear);
        mEtCode = v.findViewById(R.id.et_code);
        mBtnGetCode = v.findViewById(R.id.btn_get_code);
        mBtnSubmit = v.findViewById(R.id.btn_submit);
    }
}
