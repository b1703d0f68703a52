/*
 * Hosts two tabs in a ViewPager, one for student information and one for account information. The
 * selected tab's title is bold. initData fetches user info through the presenter only when the
 * user is logged in, and otherwise closes the screen. When the data arrives, each fragment is
 * refreshed only if it is already added and initialised. A successful return from the add-student
 * or bind-phone screen triggers another fetch. showDrawableEnd is a helper that adds or clears a
 * trailing arrow icon on a TextView.
 */
package cn.torverex.yj.umsfront.module.user.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.SpanUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.user.addstudent.AddStudentActivity;
import cn.torverex.yj.umsfront.module.user.info.account.AccountInfoFragment;
import cn.torverex.yj.umsfront.module.user.info.student.StudentInfoFragment;
import cn.torverex.yj.umsfront.module.user.phonelist.BindPhoneListActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @function： 用户信息
 */
public class UserInfoActivity extends BaseActivity<UserInfoContract.Presenter>
        implements UserInfoContract.View {

    private TabLayout mTlTab;
    private ViewPager mVpPager;

    private List<Fragment> mFragmentList;
    private StudentInfoFragment mStudentInfoFragment;
    public AccountInfoFragment mAccountInfoFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when starting from a non-Activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new UserInfoPresenter(this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.user_info);
    }

    @Override
    protected void initView() {
        bindView(mRootView);

        if (mTbToolbar != null) {
            mTbToolbar.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
        }

        // The order of the list must match the titles array: position 0 is student information and
        // position 1 is account information.
        mFragmentList = new ArrayList<>();
        mStudentInfoFragment = StudentInfoFragment.newInstance();
        mAccountInfoFragment = AccountInfoFragment.newInstance();
        mFragmentList.add(mStudentInfoFragment);
        mFragmentList.add(mAccountInfoFragment);

        String[] titles = new String[]{"学员信息", "账号信息"};
        // The tabs are linked before the adapter is set. TabLayout listens for adapter changes on
        // the pager, so it builds the tabs from getPageTitle once the adapter is assigned.
        mTlTab.setupWithViewPager(mVpPager);
        mTlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The title is rebuilt from plain trimmed text. Bolding on select and plain text
                // on unselect replace any span left over from the previous state.
                String title = tab.getText().toString().trim();
                tab.setText(new SpanUtils()
                        .append(title)
                        .setBold()
                        .create());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                String title = tab.getText().toString().trim();
                tab.setText(new SpanUtils()
                        .append(title)
                        .create());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With this behaviour, only the visible fragment reaches the resumed state. getItem
        // returns the fragments built above rather than creating new ones.
        mVpPager.setAdapter(new FragmentStatePagerAdapter(mFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
    }

    @Override
    protected void initData() {
        initUserInfo();
    }

    public void initUserInfo() {
        // When the user is not logged in, the screen closes without sending any request.
        if (LoginUtils.isLogin()) {
            mPresenter.getUserInfo();
        } else {
            finish();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_user_info;
    }

    @Override
    public void getUserInfoSucc(UserInfoBean userInfoBean) {
        // The response can arrive before a fragment is attached or before its own isInit reports
        // ready, for example if a tab has not been shown yet. In that case the fragment is
        // skipped. The presenter stores the bean in LoginUtils before calling this method, and the
        // update methods take no arguments.
        if (mStudentInfoFragment != null &&
                mStudentInfoFragment.isAdded() && mStudentInfoFragment.isInit()) {
            mStudentInfoFragment.updateStudentInfo();
        }
        if (mAccountInfoFragment != null &&
                mAccountInfoFragment.isAdded() && mAccountInfoFragment.isInit()) {
            mAccountInfoFragment.updateAccountInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data is fetched again only for these two request codes and only when the result is
        // RESULT_OK.
        if ((requestCode == AddStudentActivity.REQ_CODE || requestCode == BindPhoneListActivity.REQ_CODE) && resultCode == RESULT_OK) {
            mPresenter.getUserInfo();//重新刷新用户数据
        }
    }

    public void showDrawableEnd(TextView textView, boolean show) {
        if (show) {
            Drawable end = getResources().getDrawable(R.drawable.user_info_enter_icon);
            // setCompoundDrawables draws using the drawable's existing bounds, so the bounds are
            // set here from the drawable's minimum size.
            end.setBounds(0, 0, end.getMinimumWidth(), end.getMinimumHeight());
            textView.setCompoundDrawables(null, null, end, null);
        } else {
            // This clears all four compound drawables, not just the end one.
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * @return void
     * @function 绑定页面控件
     */
    private void bindView(View bindSource) {
        mTlTab = bindSource.findViewById(R.id.tl_tab);
        mVpPager = bindSource.findViewById(R.id.vp_pager);
    }

}
