/*
 * Reaches the about page from the mine tab through openSettings and checks its version line, cache
 * clearing, linked pages and logout. It also checks the update offer shown at login, the skip
 * choice and the device info page. The update test follows the install flow through the intents
 * AppDriver records: first the unknown-sources settings page, then, after allow, a view intent for
 * the downloaded apk. Screen values are read with text, which casts the found view to TextView.
 */
package cn.torverex.yj.umsfront.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.widget.TextView;

import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.module.InstallActivity;
import cn.torverex.yj.umsfront.module.base.BaseWebActivity;
import cn.torverex.yj.umsfront.module.main.MainActivity;
import cn.torverex.yj.umsfront.module.main.about.AboutActivity;
import cn.torverex.yj.umsfront.module.main.login.LoginActivity;
import cn.torverex.yj.umsfront.module.main.welcome.WelcomeActivity;
import cn.torverex.yj.umsfront.module.user.device.DeviceInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** About and settings, update and install, device info: from the mine tab's settings entry. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class SettingsTest {

    /**
     * Logs in, shows the mine tab, taps settings and asserts that it opened AboutActivity.
     */
    static AppDriver openSettings() {
        AppDriver app = AppSession.loggedIn();
        MainTabsTest.showTab(app, MainActivity.TAB_MINE);
        app.tap("btn_setting");
        assertTrue(app.current() instanceof AboutActivity);
        return app;
    }

    static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void settingsShowTheVersionClearTheCacheOpenTheirPagesAndLogOut() throws IOException {
        // A 300 KB file in the image folder gives the cache a nonzero size, so clearing must
        // change the shown value.
        File cached = new File(FileUtils.getImagePath(), "cached.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        AppDriver app = openSettings();
        assertEquals("v1.8.4", text(app, "tv_version"));
        String before = text(app, "tv_cache");
        app.tap("btn_clear_cache");
        assertTrue(app.screen().contains("确定清除缓存吗？"));
        // Cancelling the confirm dialog must leave the file in place.
        app.tap("取消");
        assertTrue(cached.exists());
        app.tap("btn_clear_cache");
        app.tap("确定");
        assertFalse(cached.exists());
        assertNotEquals(before, text(app, "tv_cache"));
        // After clearing, the shown size equals FileUtils' own formatting of zero bytes rather
        // than a fixed string.
        assertEquals(FileUtils.getFormatSize(0), text(app, "tv_cache"));

        app.tap("btn_privacy");
        assertTrue(app.current() instanceof BaseWebActivity);
        assertTrue(app.screen().contains("隐私政策"));
        app.back();
        app.tap("btn_welcome");
        assertTrue(app.current() instanceof WelcomeActivity);
        app.back();
        assertTrue(app.current() instanceof AboutActivity);

        app.tap("btn_login_out");
        app.tap("确定");
        assertTrue(app.current() instanceof LoginActivity);
        assertFalse(LoginUtils.isLogin());
        app.back(); // the mine tab again, with no student: it asks nothing
        // A mine tab shown again without a student must not raise the expired-login prompt.
        assertNotEquals("登录已过期，请重新登录", String.valueOf(app.latestToast()));
    }

    @Test
    public void theOfferedUpdateDownloadsAndGoesToTheInstaller() {
        AppDriver app = AppSession.startReturning();
        // Logging in with the default parent's phone on a later launch brings up the 1.9.0 offer.
        AppSession.login(app, AppSession.PARENT_PHONE);
        assertTrue(app.screen().contains("1.9.0 版本更新"));
        app.tap("立即更新");
        assertTrue(app.current() instanceof InstallActivity);
        // The newest recorded implicit intent is the request to allow installs from unknown
        // sources.
        Intent settings = app.implicitIntents.get(app.implicitIntents.size() - 1);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());

        // The person allows installs from this app in the settings page and comes back.
        Activity install = app.current();
        assertTrue(app.allow());
        // After the grant, the newest intent views a file with the Android package MIME type.
        Intent installer = app.implicitIntents.get(app.implicitIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The apk comes from the install page's own intent extra, and its nonzero length shows the
        // download finished.
        File apk = (File) install.getIntent().getSerializableExtra("apk");
        assertTrue(apk.length() > 0);
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void aSkippedVersionIsNotOfferedAtStartButTheAboutCheckStillOffersIt() {
        AppDriver app = AppSession.startReturning();
        AppSession.login(app, AppSession.PARENT_PHONE);
        // btn_cancel on the offer skips that version, so the next launch stays quiet.
        app.tap("btn_cancel");
        assertFalse(app.screen().contains("版本更新"));
        app = AppSession.startReturning();
        assertTrue(app.current() instanceof MainActivity);
        assertFalse(app.screen().contains("版本更新"));
        MainTabsTest.showTab(app, MainActivity.TAB_MINE);
        app.tap("btn_setting");
        // The manual check in settings still offers the skipped 1.9.0.
        app.tap("btn_check_update");
        assertTrue(app.screen().contains("1.9.0 版本更新"));
    }

    @Test
    public void deviceInfoListsTheDeviceFacts() {
        AppDriver app = openSettings();
        ConnectivityManager cm = (ConnectivityManager) app.current().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives the shadow ConnectivityManager an active, connected Wi-Fi network so that the page
        // reports WIFI.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.tap("btn_device_info");
        assertTrue(app.current() instanceof DeviceInfoActivity);
        String screen = app.screen();
        for (String fact : new String[]{"当前用户", "王女士", "S2024001", "设备型号", Build.MODEL, "设备系统版本号",
                Build.VERSION.RELEASE, "App版本号", "1.8.4", "当前网络类型", "WIFI", "设备IP地址"}) {
            // Each fact is checked on its own with itself as the message, so a failure names the
            // missing one.
            assertTrue(fact, screen.contains(fact));
        }
    }
}
