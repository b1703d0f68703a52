/*
 * Settings screen that shows the version and cache size and sends each row to its action: logout,
 * device info, update check, welcome pages, cache clearing, the privacy page and, in debug builds,
 * a backend environment switch. Update checks and the server-side logout go to AboutPresenter,
 * which calls back into showUpdateDialog when a newer release should be offered. bindView must run
 * before any other step in initView, because every cached view field stays null until then. The
 * same mCacheDirs list feeds both the size label and clearCache, so the label and the deletion
 * cover the same folders.
 */
package cn.torverex.yj.umsfront.module.main.about;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.utils.ActivityManager;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.SpUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.SendCodeRecordBean;
import cn.torverex.yj.umsfront.bean.UpdateBean;
import cn.torverex.yj.umsfront.dialog.ClearCacheDialog;
import cn.torverex.yj.umsfront.dialog.UpdateDialog;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.base.BaseWebActivity;
import cn.torverex.yj.umsfront.module.main.login.LoginActivity;
import cn.torverex.yj.umsfront.module.main.welcome.WelcomeActivity;
import cn.torverex.yj.umsfront.module.user.device.DeviceInfoActivity;
import cn.torverex.yj.umsfront.push.PushManager;
import cn.torverex.yj.umsfront.utils.DialogUtils;

import java.io.File;

import org.litepal.LitePal;

/**
 * 关于
 */

public class AboutActivity extends BaseActivity<AboutContract.Presenter> implements AboutContract.View {

    private TextView mTvVersion;
    private TextView mBtnSwitchEnvironment;       //切换环境
    private TextView mBtnCheckUpdate;             //检查更新
    private TextView mBtnWelcome;                 //欢迎使用
    private TextView mBtnPrivacy;                 //隐私政策
    private View mBtnClearCache;                  //清理缓存
    private TextView mTvCache;                    //缓存大小

    /**
     * Six cache folders, resolved when the activity object is constructed; getCacheSize sums them
     * and clearCache empties them, so adding a folder here changes both.
     */
    String[] mCacheDirs = {FileUtils.getImagePath(), FileUtils.getVideoPath(), FileUtils.getAudioPath(),
            FileUtils.getFilePath(), FileUtils.getDownloadPath(), FileUtils.getLogPath()};

    public static void start(Context context, boolean checkUpdate) {
        Intent intent = new Intent(context, AboutActivity.class);
        // Android requires a new-task flag when an activity is started from a non-activity context
        // such as the application context.
        if (!(context instanceof Activity)) {   //如果上下文是activity则不需要添加该标志
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Read back in initData; passing true makes the screen run an update check as soon as it
        // opens.
        intent.putExtra("isCheckUpdate", checkUpdate);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AboutPresenter(this);
    }

    @Override
    protected void initView() {

        bindView(mRootView);

        // Computed synchronously from the folders in mCacheDirs each time the screen is built.
        mTvCache.setText(getCacheSize());

        mTvVersion.setText("v1.8.4");

        //退出登录按钮
        findViewById(R.id.btn_login_out).setVisibility(LoginUtils.isLogin() ? View.VISIBLE : View.GONE);
        // The confirmation dialog stands between the click and loginOut(), which clears the
        // session and leaves this screen.
        findViewById(R.id.btn_login_out).setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                DialogUtils.showDialog(AboutActivity.this, R.string.confirm_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loginOut();
                    }
                });
            }
        });

        //设备激活信息
        findViewById(R.id.btn_device_info).setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                DeviceInfoActivity.start(mContext);
            }
        });

        //注销账号
        findViewById(R.id.btn_logout).setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // Confirming account deletion runs the same loginOut() sequence as the exit
                // button.
                DialogUtils.showDialog(AboutActivity.this, "注销账号申请将提交到后台，工作人员处理后将永久清空该账户所有数据，且无法恢复，请谨慎操作。",
                        (dialog, which) -> loginOut());
            }
        });

        //检查更新
        mBtnCheckUpdate.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // The presenter decides between a "latest version" toast and showUpdateDialog.
                mPresenter.checkUpdate();
            }
        });

        //欢迎使用
        mBtnWelcome.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                WelcomeActivity.start(mContext, false);
            }
        });

        //清理缓存
        mBtnClearCache.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                ClearCacheDialog dialog = ClearCacheDialog.newInstance();
                // The dialog is shown as a fragment; the size label changes again only when
                // clearCache runs.
                addFragment(dialog);
            }
        });

        //隐私政策
        mBtnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseWebActivity.start(AboutActivity.this, "https://app.example/yinsi", "隐私政策");
            }
        });

        //切换环境
        if (Global.isDebug) {
            mBtnSwitchEnvironment.setVisibility(View.VISIBLE);
            mBtnSwitchEnvironment.setText("切换环境(当前:" + Global.getCurrentEnvironmentStr() + "环境)");
            mBtnSwitchEnvironment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Menu positions 0 to 3 map to environment ids 1 to 4, so picking the third
                    // item (index 2) calls changeEnvironment(3).
                    DialogUtils.showItemsDialog(mContext, new String[]{"正式", "预发布", "测试", "开发"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    changeEnvironment(1);
                                    break;
                                case 1:
                                    changeEnvironment(2);
                                    break;
                                case 2:
                                    changeEnvironment(3);
                                    break;
                                case 3:
                                    changeEnvironment(4);
                                    break;
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        //推送取消设置别名
        PushManager.getInstance().deleteAlias();
        // Local logout happens after the push alias is removed and before LoginActivity starts.
        LoginUtils.loginOut();
        LoginActivity.start(AboutActivity.this);
        // The server logout request is sent last, with the current time; finish() then removes
        // this screen from the back stack.
        mPresenter.loginOut();
        finish();
    }

    //切换环境
    public void changeEnvironment(int curEnvironment) {
        // Choosing the environment already in use only shows a toast and changes nothing.
        if (curEnvironment == Global.getCurrentEnvironment()) {
            toast("已在" + Global.getCurrentEnvironmentStr() + "环境中");
            return;
        }

        showProgress();
        //更换环境清除验证码发送记录
        LitePal.deleteAll(SendCodeRecordBean.class);
        // The choice is persisted before the process ends, because nothing held in memory survives
        // the restart.
        SpUtils.putInt("cur_environment", curEnvironment);
        toast("切换成功，请重启应用...");
        // The 1000 ms delay lets the toast and the progress indicator appear before every tracked
        // activity is closed and System.exit(0) ends the process; the user must then start the app
        // again.
        Global.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager.getInstance().removeAllActivity();
                System.exit(0);
            }
        }, 1000);
    }

    @Override
    protected void initData() {
        // Defaults to false when the extra is absent, so a launch that did not go through start()
        // skips the check.
        if (getIntent().getBooleanExtra("isCheckUpdate", false)) {
            mPresenter.checkUpdate();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_about;
    }

    @Override
    protected String setToolbarTitle() {
        return "设置";
    }

    @Override
    protected boolean initProgressEnableClose() {
        return false;
    }

    @Override
    public void showUpdateDialog(UpdateBean.LastestVersionBean lastestVersion) {
        // Only these four fields of the server record reach the dialog.
        UpdateDialog dialog = UpdateDialog.newInstance(
                lastestVersion.getVersionName(),
                lastestVersion.getContent(),
                lastestVersion.getUpdateType(),
                lastestVersion.getVersionCode());
        addFragment(dialog);
    }

    private String getCacheSize() {
        // Sums the sizes of all cache folders and formats the total for the label.
        return FileUtils.getFormatSize(FileUtils.getFileSize(mCacheDirs));
    }

    public void clearCache() {
        for (String path : mCacheDirs) {
            File file = new File(path);
            // Folders that were never created are skipped; deleteAllInDir receives the folder
            // itself.
            if (file.exists()) {
                FileUtils.deleteAllInDir(file);
            }
        }
        // Recomputed rather than set to zero, so any file left behind is still counted.
        mTvCache.setText(getCacheSize());
    }

    /**
     * findViewById
     */
    private void bindView(View v) {
        // Only views that have fields are bound here; the logout, device-info and account-deletion
        // buttons are looked up directly in initView.
        mTvVersion = (TextView) v.findViewById(R.id.tv_version);
        mBtnCheckUpdate = (TextView) v.findViewById(R.id.btn_check_update);
        mBtnWelcome = (TextView) v.findViewById(R.id.btn_welcome);
        mBtnPrivacy = (TextView) v.findViewById(R.id.btn_privacy);
        mBtnClearCache = v.findViewById(R.id.btn_clear_cache);
        mTvCache = (TextView) v.findViewById(R.id.tv_cache);
        mBtnSwitchEnvironment = v.findViewById(R.id.btn_switch_environment);
    }
}
