package cn.torverex.yj.umsfront;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.common.utils.SpUtils;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.umsfront.module.home.StartActivity;

import static org.junit.Assert.assertTrue;

/** Starts the app as a returning user would reach it, and logs in through the login screen. */
public final class AppSession {

    public static final String PARENT_PHONE = "13800138000";

    private AppSession() {
    }

    /** A later launch: privacy agreed and the guide seen, so StartActivity goes to the main screen. */
    public static AppDriver startReturning() {
        SpUtils.putString("privacy_reminder", "agree");
        SpUtils.putString("build_type", "正式");
        SpUtils.putBoolean("first_enter", false);
        AppDriver app = new AppDriver();
        app.start(StartActivity.class);
        return app;
    }

    /** Logs in on the login screen that is showing, with the code the backend replacement sent. */
    public static void login(AppDriver app, String phone) {
        assertTrue(app.type("et_phone", phone));
        assertTrue(app.tap("btn_get_code"));
        assertTrue(app.tap("完成验证"));
        assertTrue(app.type("et_code", Backend.store().lastCode(phone)));
        assertTrue(app.tap("btn_submit"));
    }

    /** The parent of the seed, logged in, on the main screen; the update offer closed. */
    public static AppDriver loggedIn() {
        AppDriver app = startReturning();
        login(app, PARENT_PHONE);
        closeUpdateOffer(app);
        return app;
    }

    /** WeChat on the phone, which shares go to. */
    public static void installWeChat(AppDriver app) {
        android.content.ComponentName weChat = new android.content.ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        android.content.IntentFilter launcher = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        launcher.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        org.robolectric.Shadows.shadowOf(app.current().getPackageManager()).addActivityIfNotPresent(weChat);
        org.robolectric.Shadows.shadowOf(app.current().getPackageManager()).addIntentFilterForActivity(weChat, launcher);
    }

    /** The update offer ignores back: its close button skips the version. */
    public static void closeUpdateOffer(AppDriver app) {
        if (app.screen().contains("版本更新")) {
            app.tap("btn_cancel");
        }
    }
}
