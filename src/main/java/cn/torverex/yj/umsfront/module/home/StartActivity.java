/*
 * Routes a cold start. initView logs the configured endpoints and channel, then shows
 * PrivacyReminderDialog when no "privacy_reminder" value is stored, or calls startHome directly.
 * startHome compares the saved "build_type" label with the current one and clears the push alias
 * and login when they differ. It then opens the welcome screen on the first launch, or the main
 * screen with the login screen on top when no user is logged in. The activity finishes itself on
 * every path of startHome, so it does not stay on the back stack.
 */
package cn.torverex.yj.umsfront.module.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.cons.Channel;
import cn.torverex.yj.common.http.config.URLConfig;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.SpUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.dialog.PrivacyReminderDialog;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.main.MainActivity;
import cn.torverex.yj.umsfront.module.main.login.LoginActivity;
import cn.torverex.yj.umsfront.module.main.welcome.WelcomeActivity;
import cn.torverex.yj.umsfront.push.PushManager;

/**
 * 冷启动时显示的页面
 */
public class StartActivity extends BaseActivity {

    /**
     * Starts this screen from the given Context without adding FLAG_ACTIVITY_NEW_TASK, unlike
     * MyClassActivity.start.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StartActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_start;
    }


    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {

        //处理如果没有进行隐私授权，则弹出对话框

        LogUtils.d("StartActivity：initView");

        Log.d(TAG, "版本名：1.8.4");
        Log.d(TAG, "版本号：184");
        Log.d(TAG, "当前BaseUrl：" + URLConfig.BASE_URL);
        Log.d(TAG, "当前QSH5BaseUrl：" + URLConfig.H5_QS_BASE_URL);
        Log.d(TAG, "当前UMSH5BaseUrl：" + URLConfig.H5_UMS_BASE_URL);
        Log.d(TAG, "当前ApkDownloadUrl：" + URLConfig.APK_DOWNLOAD_URL);
        Log.d(TAG, "当前WordGame：" + URLConfig.WORD_GAME);
        Log.d(TAG, "当前POST_LOG：" + URLConfig.POST_LOG);
        Log.d(TAG, "是否debug：" + Global.isDebug);
        Log.d(TAG, "当前渠道：" + Channel.getChannelStr());


        // The default "" covers a key that was never written, so any non-empty stored value counts
        // as privacy already accepted.
        String privacyStr = SpUtils.getString("privacy_reminder", "");

        if (privacyStr.isEmpty()) {
            //第一次启动，还没有进行隐私授权
            //加载处理隐私相关的对话框
            addFragment(PrivacyReminderDialog.Companion.newInstance());
        } else {
            //第二次启动，已经进行了隐私授权，则直接进入应用
            startHome();
        }
    }

    /**
     * 启动进入首页面
     */
    public void startHome() {
        // Label of the environment used on the previous launch, read before it is overwritten
        // below; on a first release launch the empty default differs from the fixed label, so
        // alias and login are also cleared.
        String lastBuildType = SpUtils.getString("build_type", "");
        if (Global.isDebug) {

            // A session and push alias from a different debug environment are dropped rather than
            // reused against the new backend.
            if (!lastBuildType.equals(Global.getCurrentEnvironmentStr())) {
                //上一次不是当前环境，则清除推送别名和登陆信息
                PushManager.getInstance().deleteAlias();
                LoginUtils.loginOut();
            }

            // Written only after the comparison, so the next launch compares against the
            // environment in use now.
            SpUtils.putString("build_type", Global.getCurrentEnvironmentStr());
        } else {

            // Release builds always store the same fixed label, so a device whose last run used a
            // debug environment is logged out on its first release launch.
            if (!lastBuildType.equals("正式")) {
                //上一次不是正式环境，则清除推送别名和登陆信息
                PushManager.getInstance().deleteAlias();
                LoginUtils.loginOut();
            }

            SpUtils.putString("build_type", "正式");
        }

        //如果是第一次进入应用，进入欢迎页
        boolean isFirst = SpUtils.getBoolean("first_enter", true);
        // first_enter defaults to true and is set to false right after the welcome screen starts,
        // so it appears only once until app data is cleared.
        if (isFirst) {
            LogUtils.d("StartActivity：进入欢迎页");
            WelcomeActivity.start(mContext, true);
            SpUtils.putBoolean("first_enter", false);
        } else {
            //不是第一次进入，进行正常的流程
            LogUtils.d("StartActivity：进入主页");
            // MainActivity is started before LoginActivity, so login sits on top of main and
            // leaving login returns to main.
            MainActivity.start(mContext);

            if (!LoginUtils.isLogin()) {
                LogUtils.d("StartActivity：没有登录，进入登录页");
                LoginActivity.start(mContext);
            }
        }
        // Every branch ends here, so the start screen never remains behind the screen it opened.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void initData() {

    }
}
