/*
 * Hosts four bottom tabs, each a fragment kept in a fixed array and switched by showing and hiding
 * inside one container. The start entry reuses a running instance and selects the tab carried in
 * the "tab" extra, both on first creation and through onNewIntent. On startup it fetches user info
 * and posts a login record when logged in, and it checks for an update every time. The presenter's
 * replies refresh the home and mine tabs, store the login id or show the update dialog. It also
 * owns the shared small music player and releases it in onDestroy.
 */
package cn.torverex.yj.umsfront.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.UpdateBean;
import cn.torverex.yj.umsfront.databinding.ActivityMainBinding;
import cn.torverex.yj.umsfront.dialog.UpdateDialog;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.home.HomeFragment;
import cn.torverex.yj.umsfront.module.message.MessageFragment;
import cn.torverex.yj.umsfront.module.user.UserFragment;
import cn.torverex.yj.umsfront.utils.SmallMusicPlayerManager;

/**
 * 首页：底部四个选项卡，首页、发现、消息、我的
 */
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {

    /**
     * These values serve three purposes: indexes into mFragments, positions on the bottom bar and
     * the suffix of each fragment's tag. Their order must therefore match the addItem order in
     * initView.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_DISCOVER = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_MINE = 3;

    /**
     * True from onCreate to onDestroy. BaseActivity reads it to decide whether back on the last
     * screen opens this one.
     */
    public static boolean isRunning = false;

    // 全局音乐播放管理，消息页的列表滚动时收起播放器
    public SmallMusicPlayerManager mPlayerManager;

    private ActivityMainBinding mBinding;
    /**
     * All four slots are filled in initView, and showFragment reads every one of them.
     */
    private final Fragment[] mFragments = new Fragment[4];
    /**
     * Time of the last back press that showed the exit hint; it stays 0 until the first press.
     */
    private long mLastBackTime;

    public static void start(Context context) {
        start(context, TAB_HOME);
    }

    /**
     * An existing instance is brought to the front and switched to the tab instead of being
     * stacked again.
     */
    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        // With both flags, activities above an existing instance are finished, and that instance
        // receives onNewIntent instead of being created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            // A context that is not an activity, such as an application or service, needs a new
            // task to start from.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    public View attachView() {
        // attachView is called twice by the base class, so the same root is returned each time.
        if (mBinding == null) {
            mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        }
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already true for anything the base class runs
        // during creation.
        isRunning = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Created before any tab fragment, because MessageFragment reads it in its initView.
        mPlayerManager = new SmallMusicPlayerManager(this);

        // showFragment reads every slot, so all four are filled before the bar's listener is
        // attached and a position is selected.
        mFragments[TAB_HOME] = findOrCreate(TAB_HOME);
        mFragments[TAB_DISCOVER] = findOrCreate(TAB_DISCOVER);
        mFragments[TAB_MESSAGE] = findOrCreate(TAB_MESSAGE);
        mFragments[TAB_MINE] = findOrCreate(TAB_MINE);

        mBinding.bvBottomView
                .setTextColor(ResourcesUtils.getColor(R.color.bottom_navigation_text),
                        ResourcesUtils.getColor(R.color.bottom_navigation_text_select))
                .addItem("首页", R.drawable.navigation_home, R.drawable.navigation_home_selected)
                .addItem("发现", R.drawable.navigation_discover, R.drawable.navigation_discover_selected)
                .addItem(ResourcesUtils.getString(R.string.message), R.drawable.navigation_message, R.drawable.navigation_message_selected)
                .addItem(ResourcesUtils.getString(R.string.mine), R.drawable.navigation_user, R.drawable.navigation_user_selected);
        mBinding.bvBottomView.setOnItemSelectedListener(this::showFragment);
        // The first tab comes from the extra set by start and falls back to TAB_HOME when the
        // extra is absent.
        mBinding.bvBottomView.setSelectedPosition(getIntent().getIntExtra("tab", TAB_HOME));
    }

    private Fragment findOrCreate(int tab) {
        // A fragment restored by the fragment manager is reused, so tabs are not added twice.
        Fragment fragment = mFragmentManager.findFragmentByTag("tab" + tab);
        if (fragment != null) {
            return fragment;
        }
        // Any tab number not matched above goes to the default branch and gets UserFragment.
        switch (tab) {
            case TAB_HOME:
                return HomeFragment.newInstance();
            case TAB_DISCOVER:
                return DiscoverFragment.Companion.newInstance();
            case TAB_MESSAGE:
                return MessageFragment.newInstance();
            default:
                return UserFragment.newInstance();
        }
    }

    /**
     * Tabs are added once and then only shown or hidden, so each keeps its state.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Example: position 2 adds or shows the message tab and hides the other added ones. A tab
        // that was never selected stays unadded until it is first chosen.
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            if (i == position) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    // The tag "tab" + i is what findOrCreate looks up when the activity is
                    // recreated.
                    transaction.add(R.id.fl_container, fragment, "tab" + i);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Allowing state loss lets a switch commit even after the instance state has been saved,
        // for example when onNewIntent arrives; that switch may then be missing on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
        // User info and the login record are fetched only for a logged-in user, while the update
        // check runs in every case.
        if (LoginUtils.isLogin()) {
            mPresenter.getUserInfo();
            mPresenter.postLoginRecord();
        }
        mPresenter.checkUpdate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, so later reads see the newest tab request.
        setIntent(intent);
        // An intent without a tab extra leaves the current tab selected.
        if (intent.hasExtra("tab")) {
            mBinding.bvBottomView.setSelectedPosition(intent.getIntExtra("tab", TAB_HOME));
        }
    }

    @Override
    public void getUserInfoSucc(UserInfoBean bean) {
        // Only tabs whose views exist are refreshed; the others read the stored info when shown.
        HomeFragment homeFragment = (HomeFragment) mFragments[TAB_HOME];
        if (homeFragment.isAdded() && homeFragment.isInit()) {
            homeFragment.initLoginState();
        }
        UserFragment userFragment = (UserFragment) mFragments[TAB_MINE];
        if (userFragment.isAdded() && userFragment.isInit()) {
            userFragment.initLoginState();
        }
    }

    @Override
    public void postLoginRecordSucc(String loginId) {
        LoginUtils.setLoginId(loginId);
    }

    @Override
    public void showUpdateDialog(UpdateBean.LastestVersionBean lastestVersion) {
        UpdateDialog dialog = UpdateDialog.newInstance(
                lastestVersion.getVersionName(),
                lastestVersion.getContent(),
                lastestVersion.getUpdateType(),
                lastestVersion.getVersionCode());
        addFragment(dialog);
    }

    @Override
    public void onBackPressed() {
        // A second back within two seconds leaves; the first only shows the hint.
        long now = TimeUtils.getCurrentTimeMs();
        // Example: presses at 10000 ms and 11500 ms leave the screen. Presses at 10000 ms and
        // 12100 ms only reset the timer, and the hint shows again.
        if (now - mLastBackTime < 2000) {
            super.onBackPressed();
        } else {
            mLastBackTime = now;
            Global.toast(R.string.press_again_to_exit_the_program);
        }
    }

    @Override
    protected void onDestroy() {
        isRunning = false;
        // The manager is null only if the activity is destroyed before initView created it.
        if (mPlayerManager != null) {
            mPlayerManager.onDestroy();
        }
        super.onDestroy();
    }
}
