/*
 * Drives a logged-in parent through the mine tab with an AppDriver that taps views by visible text
 * or view id, types into fields and reads a text dump of the screen, then checks both the screen
 * and the backend store's tables. One test edits the account's name and relationship and then
 * changes the phone, which ends signed out; one uploads a student avatar, switches students and
 * unbinds a phone; one switches the current school. mine() and answer() are shared steps, and
 * MineListsTest also reuses mine(). These tests write to the backend, so the @After step puts the
 * seed data back after each of them.
 */
package cn.torverex.yj.umsfront.user;


import androidx.fragment.app.FragmentActivity;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.module.main.login.LoginActivity;
import cn.torverex.yj.umsfront.module.user.replacephone.ReplacePhoneActivity;
import cn.torverex.yj.umsfront.module.user.switchschool.SwitchSchoolActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account, the student and switching school: from the mine tab of a logged-in parent. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class MineAccountTest {

    /**
     * Every scenario here starts the same way: a fresh signed-in session from AppSession, then a
     * tap on the tab labelled 我的.
     */
    static AppDriver mine() {
        AppDriver app = AppSession.loggedIn();
        app.tap("我的");
        return app;
    }

    /** The picker, camera or crop screen the app asked for last answers with this picture, as the host's pick does. */
    static void answer(AppDriver app, File picture) throws Exception {
        // pick must report true, otherwise the test fails here rather than later on a missing
        // upload.
        assertTrue(app.pick(picture));
        // The assertions that follow read the backend store, so they must wait until find no
        // longer returns a view for the in-progress text; reading earlier could see the old
        // avatar.
        app.waitUntil(() -> app.find("中…") == null, "the upload's end"); // the upload runs off the main thread
    }

    @After
    public void putTheSeedBack() {
        // Name, phone, avatar, current student and current school are all changed in the store by
        // these tests; without this reset the next test would start from their results instead of
        // the seed.
        Backend.reset();
    }

    @Test
    public void accountSetsNameAndRelationshipThenChangesThePhoneAndLogsOut() {
        AppDriver app = mine();
        app.tap("ll_user_name");
        app.tap("账号信息");
        app.tap("btn_user_name");
        // A name of only spaces must be refused like an empty one, with the 姓名不能为空 toast and no
        // request saved.
        app.type("et_input", "  ");
        app.tap("btn_submit");
        assertEquals("姓名不能为空", String.valueOf(app.latestToast()));
        app.type("et_input", "王芳");
        app.tap("btn_submit");
        // The screen dump writes each view as its id, its class and its quoted text, so this
        // matches the name field exactly rather than any text containing 王芳.
        assertTrue(app.screen().contains("tv_user_name AppCompatTextView \"王芳\""));
        app.tap("btn_relationship");
        app.tap("爸爸");
        app.tap("btn_submit");
        assertTrue(app.screen().contains("tv_relationship AppCompatTextView \"爸爸\""));
        // Checking the users table proves the change reached the backend, not just the label on
        // screen.
        assertTrue(Backend.store().tableJson("users").contains("\"userName\":\"王芳\""));

        app.tap("btn_bind_phone_number");
        app.tap("继续更换");
        // 13900139000 is a number the seed already uses (it shows as 139****9000 in the
        // bound-phone list later), so submit must be refused with the 该手机号已被使用 toast.
        app.type("et_phone", "13900139000");
        app.type("et_code", "1234");
        app.tap("btn_submit");
        assertEquals("该手机号已被使用", String.valueOf(app.latestToast()));
        app.type("et_phone", "13600136000");
        app.tap("btn_get_code");
        app.tap("完成验证");
        // The code is read from the store's last code for that number after 获取验证码 and the 完成验证
        // step, so the test needs no fixed code.
        app.type("et_code", Backend.store().lastCode("13600136000"));
        app.tap("btn_submit");
        assertTrue(app.current() instanceof ReplacePhoneActivity);
        // The new number is shown masked, keeping the first three and last four digits:
        // 13600136000 becomes 136****6000.
        assertTrue(app.screen().contains("已成功更换手机号，新手机号为") && app.screen().contains("136****6000"));
        // Changing the phone signs the user out: the login screen sits second in the activity list
        // and LoginUtils no longer reports a login.
        assertTrue(app.activities().get(1) instanceof LoginActivity);
        assertFalse(LoginUtils.isLogin());
        assertTrue(Backend.store().tableJson("users").contains("\"phoneNo\":\"13600136000\""));
    }

    @Test
    public void studentAvatarIsUploadedThenStudentsSwitchAndOneIsUnbound() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        AppDriver app = mine();
        app.tap("ll_user_name");
        app.tap("btn_header");
        app.tap("从相册选择");
        File photo = new File(FileUtils.getImagePath(), "picked.jpg");
        // Three bytes are enough because the store keeps uploaded bytes as they arrive; only the
        // resulting URL is checked.
        Files.write(photo.toPath(), new byte[]{4, 5, 6});
        answer(app, photo); // the album
        answer(app, photo); // the crop, which writes where the app asked
        // The current student's head image URL must both appear in the students table and differ
        // from the seed's avatar_st1.png, proving the upload replaced it.
        String avatar = LoginUtils.getCurStudent().getHeadImageUrl();
        assertTrue(Backend.store().tableJson("students").contains("\"headImageUrl\":\"" + avatar + "\""));
        assertFalse(avatar.endsWith("avatar_st1.png"));

        app.tap("btn_bind_phone_list");
        assertTrue(app.screen().contains("139****9000"));
        app.back();
        app.tap("btn_switch_account");
        app.tap("王小红");
        app.tap("btn_submit");
        assertEquals("切换成功", String.valueOf(app.latestToast()));
        // After switching to 王小红 the screen must show S2024002 instead of the first student's
        // S2024001.
        assertTrue(app.screen().contains("S2024002"));

        app.tap("btn_bind_phone_list");
        app.tap("138****8000");
        // This unbinds 138****8000 from the current student; the verification code again comes
        // from the store for the full number 13800138000.
        app.tap("继续解除");
        app.tap("btn_get_code");
        app.tap("完成验证");
        app.type("et_code", Backend.store().lastCode("13800138000"));
        app.tap("btn_submit");
        assertEquals("解除成功", String.valueOf(app.latestToast()));
        assertTrue(app.screen().contains("S2024001"));
        // After the unbind the test expects the page to fall back to S2024001 and no longer offer
        // 切换学生.
        assertFalse(app.screen().contains("切换学生"));
    }

    @Test
    public void switchingTheSchoolChangesTheCurrentOrganisation() {
        AppDriver app = mine();
        app.tap("ll_user_name");
        // start takes a Fragment, so the current activity's first support fragment is passed;
        // settle lets the new activity come up before the screen is read.
        SwitchSchoolActivity.start(((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().get(0));
        app.settle();
        // In the dump the 当前 marker's line directly follows the school name's line, so this check
        // ties the marker to 星光英语学校 and not just to any school.
        assertTrue(app.screen().contains("星光英语学校\"\n                tv_current AppCompatTextView \"当前\""));
        app.tap("晨曦外语培训中心");
        app.tap("确定");
        assertEquals("切换成功", String.valueOf(app.latestToast()));
        // org2 is the organisation id the test expects for 晨曦外语培训中心.
        assertEquals("org2", LoginUtils.getCurStudent().getCurrentOrgId());
        SwitchSchoolActivity.start(((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().get(0));
        app.settle();
        assertTrue(app.screen().contains("晨曦外语培训中心\"\n                tv_current AppCompatTextView \"当前\""));
    }
}
