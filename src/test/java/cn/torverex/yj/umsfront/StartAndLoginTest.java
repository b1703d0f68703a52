/*
 * Drives the app from StartActivity through the privacy dialog, the guide and SMS-code login
 * against the backend replacement, under a fixed Chinese locale and phone-sized screen. A first
 * run with no saved preferences shows the privacy dialog. Agreeing saves "agree" and opens the
 * guide, while refusing finishes every activity. AppSession.startReturning presets those
 * preferences so the login screen comes first. The login tests read the code the backend stored
 * for the phone, so a right and a wrong code can both be typed.
 */
package cn.torverex.yj.umsfront;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.SpUtils;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.module.home.StartActivity;
import cn.torverex.yj.umsfront.module.main.MainActivity;
import cn.torverex.yj.umsfront.module.main.login.LoginActivity;
import cn.torverex.yj.umsfront.module.main.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Cold start, the guide and login: from StartActivity, against the backend replacement. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class StartAndLoginTest {

    @Test
    public void applicationFromTheManifestServesTheAppsResources() {
        // Checks that the manifest's App class is the one running and that resources resolve to
        // the app's own values.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertEquals("优佳", ResourcesUtils.getString(R.string.app_name));
        assertEquals(0xFF4ECD1B, ResourcesUtils.getColor(R.color.C_4ECD1B));
    }

    @Test
    public void firstRunAgreesToPrivacyThenGuideLeadsToLogin() {
        AppDriver app = new AppDriver();
        app.start(StartActivity.class);
        assertTrue(app.screen().contains("隐私政策"));
        app.tap("同意");
        assertEquals("agree", SpUtils.getString("privacy_reminder", ""));
        assertTrue(app.current() instanceof WelcomeActivity);
        // Advances 7 s of app time on the guide before its submit button is tapped.
        app.waitMs(7000);
        app.tap("btn_submit");
        assertTrue(app.current() instanceof LoginActivity);
        // The login screen opens on top of MainActivity, which stays at the bottom of the stack.
        assertTrue(app.activities().get(0) instanceof MainActivity);
    }

    @Test
    public void refusingPrivacyLeaves() {
        AppDriver app = new AppDriver();
        app.start(StartActivity.class);
        app.tap("不同意");
        // A null current activity means refusing finished the app's last screen.
        assertEquals(null, app.current());
    }

    @Test
    public void loginWithTheSentCodeShowsTheUsersStudent() {
        AppDriver app = AppSession.startReturning();
        assertTrue(app.current() instanceof LoginActivity);
        AppSession.login(app, AppSession.PARENT_PHONE);
        assertTrue(app.current() instanceof MainActivity);
        assertTrue(LoginUtils.isLogin());
        // The name and the course text come from the backend's seed data for this phone.
        assertEquals("王小明", LoginUtils.getCurStudent().getStudentName());
        assertTrue(app.screen().contains("剑桥少儿英语二级"));
    }

    @Test
    public void aWrongCodeShowsTheMessageAndStaysLoggedOut() {
        AppDriver app = AppSession.startReturning();
        app.type("et_phone", AppSession.PARENT_PHONE);
        app.tap("btn_get_code");
        app.tap("完成验证");
        String code = Backend.store().lastCode(AppSession.PARENT_PHONE);
        // Picks a code that surely differs from the one sent, whatever the backend generated.
        app.type("et_code", code.equals("0000") ? "1111" : "0000");
        app.tap("btn_submit");
        assertEquals("验证码错误", String.valueOf(app.latestToast()));
        assertFalse(LoginUtils.isLogin());
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void anIllegalPhoneGetsNoCode() {
        AppDriver app = AppSession.startReturning();
        // Eleven digits, but still refused by the app's phone check, so no code request is made.
        app.type("et_phone", "10012345678");
        app.tap("btn_get_code");
        // the main screen's requests, refused without a login, may toast after it
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(ResourcesUtils.getString(R.string.phone_number_is_illegal)));
    }
}
