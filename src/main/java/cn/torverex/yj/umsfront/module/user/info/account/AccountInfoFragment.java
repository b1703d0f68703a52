/*
 * Shows the signed-in user's name, phone number and relationship to the selected student, read
 * from the cached user info, and lets the user edit each of them. Name and phone edits go through
 * started activities whose results come back in onActivityResult. Relationship edits go through a
 * dialog and the presenter, which calls changeRelationship on success. mCurBean is filled by
 * updateAccountInfo during initView and is updated in place by the change methods, so later
 * presenter calls see current values. A phone change ends the session and sends the user to login.
 */
package cn.torverex.yj.umsfront.module.user.info.account;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.dialog.UnbindPhoneDialog;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.main.login.LoginActivity;
import cn.torverex.yj.umsfront.module.user.bindphone.BindPhoneActivity;
import cn.torverex.yj.umsfront.module.user.info.StudentRelationshipDialog;
import cn.torverex.yj.umsfront.module.user.replacephone.ReplacePhoneActivity;
import cn.torverex.yj.umsfront.module.user.setname.SetNameActivity;
import cn.torverex.yj.umsfront.push.PushManager;
import cn.torverex.yj.umsfront.utils.BaseUtils;

public class AccountInfoFragment extends BaseFragment<AccountInfoContract.Presenter> implements AccountInfoContract.View {

    private TextView mTvUserName;
    private TextView mTvPhoneNumber;
    private TextView mTvRelationship;
    private FrameLayout mBtnRelationship;
    private View mBtnUserName;
    private View mBtnBindPhoneNumber;

    /**
     * User info read from LoginUtils and edited in place by changeName, changeRelationship and the
     * phone result, so it stays in step with the labels.
     */
    private UserInfoBean mCurBean;

    public static AccountInfoFragment newInstance() {
        return new AccountInfoFragment();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_account_info;
    }

    @Override
    protected void initPresenter() {
        // The fragment passes itself as the view, so the presenter's success callback reaches
        // changeRelationship here.
        mPresenter = new AccountInfoPresenter(this);
    }

    @Override
    protected void initView() {
        // Views are looked up before the listeners below are attached, since the listener calls
        // would fail on null fields.
        bindView(mRootView);

        mBtnUserName.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (mCurBean != null) {
                    // The new name comes back through onActivityResult under
                    // SetNameActivity.REQ_CODE and is applied by changeName.
                    SetNameActivity.start(AccountInfoFragment.this, mCurBean.getUserName());
                }
            }
        });

        mBtnBindPhoneNumber.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // The bind screen opens only from the dialog's click callback, not directly from
                // this button.
                mActivity.addFragment(UnbindPhoneDialog.newInstance(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BindPhoneActivity.start(AccountInfoFragment.this);
                    }
                }));
            }
        });

        mBtnRelationship.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // A position of -1 means no student is selected, so there is no relationship entry
                // to edit and a toast asks the user to bind a student first.
                if (mCurBean != null && mCurBean.getCurStudentPosition() != -1) {
                    mActivity.addFragment(StudentRelationshipDialog.newInstance(new StudentRelationshipDialog.OnRelationshipSelectListener() {
                        @Override
                        public void onSelect(int position, String relationship) {
                            // The presenter skips the request when the chosen relationship equals
                            // the stored one.
                            mPresenter.postRelationship(mCurBean, relationship);
                        }
                    }));
                } else {
                    toast(ResourcesUtils.getString(R.string.please_bind_students_first));
                }
            }
        });

        // Runs after the listeners are set and fills all three labels from the cached bean.
        updateAccountInfo();
    }

    @Override
    protected void initData() {

    }

    /**
     * Reloads mCurBean and fills each label. A null or empty value shows the not-set text in the
     * lighter colour, and any other value is shown in the darker colour. The relationship is taken
     * from the rel list entry at the current student position, and a position of -1 shows not-set.
     */
    public void updateAccountInfo() {
        mCurBean = LoginUtils.getUserInfoBean();

        String userName = mCurBean.getUserName();
        if (userName == null || userName.isEmpty()) {
            mTvUserName.setText(R.string.not_set);
            mTvUserName.setTextColor(ResourcesUtils.getColor(R.color.C_B3B2B2));
        } else {
            mTvUserName.setText(userName);
            mTvUserName.setTextColor(ResourcesUtils.getColor(R.color.C_403835));
        }

        String phoneNo = mCurBean.getPhoneNo();
        if (phoneNo == null || phoneNo.isEmpty()) {
            mTvPhoneNumber.setText(R.string.not_set);
            mTvPhoneNumber.setTextColor(ResourcesUtils.getColor(R.color.C_B3B2B2));
        } else {
            mTvPhoneNumber.setText(BaseUtils.formatPhoneDisplay(phoneNo));
            mTvPhoneNumber.setTextColor(ResourcesUtils.getColor(R.color.C_403835));
        }

        if (mCurBean.getCurStudentPosition() != -1) {
            StudentListBean studentListBean = mCurBean.getRelList().get(mCurBean.getCurStudentPosition());
            String relationShip = studentListBean.getRelationShip();
            if (relationShip == null || relationShip.isEmpty()) {
                mTvRelationship.setText(R.string.not_set);
                mTvRelationship.setTextColor(ResourcesUtils.getColor(R.color.C_B3B2B2));
            } else {
                mTvRelationship.setText(relationShip);
                mTvRelationship.setTextColor(ResourcesUtils.getColor(R.color.C_403835));
            }

        } else {
            mTvRelationship.setText(R.string.not_set);
            mTvRelationship.setTextColor(ResourcesUtils.getColor(R.color.C_B3B2B2));
        }

    }

    @Override
    public void changeRelationship(String relationship) {
        if (mCurBean != null) {
            // The cached entry is updated too, so the next postRelationship compares against the
            // new value and skips a repeated choice.
            mCurBean.getRelList().get(mCurBean.getCurStudentPosition()).setRelationShip(relationship);
        }
        mTvRelationship.setText(relationship);
        mTvRelationship.setTextColor(ResourcesUtils.getColor(R.color.C_403835));
    }

    @Override
    public void changeName(String name) {
        if (mCurBean != null) {
            // Keeps the cached bean current, so a later tap on the name row passes the new name to
            // SetNameActivity.
            mCurBean.setUserName(name);
        }
        mTvUserName.setText(name);
        mTvUserName.setTextColor(ResourcesUtils.getColor(R.color.C_403835));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Android's Activity.RESULT_OK. Cancelled results leave the screen unchanged.
        if (resultCode == -1) {
            // BindPhoneActivity: phone number replaced, SetNameActivity: user name set
            if (requestCode == BindPhoneActivity.REQ_CODE) {
                String newPhone = data.getStringExtra("newPhone");
                mCurBean.setPhoneNo(newPhone);
                mTvPhoneNumber.setText(newPhone);

                // The session is cleared and the login screen is started first, so
                // ReplacePhoneActivity, started next, opens above it.
                loginOut();

                ReplacePhoneActivity.start(mActivity, newPhone);
            } else if (requestCode == SetNameActivity.REQ_CODE) {
                String newName = data.getStringExtra("newName");
                changeName(newName);
            }
        }
    }

    /**
     * Ends the session in this order: removes the push alias, clears the local login data, opens
     * the login screen, hands the logout to the presenter, then closes this screen.
     */
    private void loginOut() {
        PushManager.getInstance().deleteAlias();
        LoginUtils.loginOut();
        LoginActivity.start(mActivity);
        mPresenter.loginOut();
        finish();
    }

    private void bindView(View rootView) {
        mTvUserName = rootView.findViewById(R.id.tv_user_name);
        mTvPhoneNumber = rootView.findViewById(R.id.tv_phone_number);
        mTvRelationship = rootView.findViewById(R.id.tv_relationship);

        mBtnRelationship = rootView.findViewById(R.id.btn_relationship);
        mBtnUserName = rootView.findViewById(R.id.btn_user_name);
        mBtnBindPhoneNumber = rootView.findViewById(R.id.btn_bind_phone_number);
    }
}
