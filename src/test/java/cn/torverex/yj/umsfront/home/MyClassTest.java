/*
 * Covers the class screen and switching classes, the members tab with calling the teacher and
 * opening a classmate's posts, and the mine tab's list of one's own posts, each test starting from
 * a reset store. Assertions compare quoted whole texts on the screen, the last implicit intent the
 * app sent, and like counts read from list rows.
 */
package cn.torverex.yj.umsfront.home;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.Rows;
import cn.torverex.yj.umsfront.module.home.classes.mycircle.MyClassCircleActivity;
import cn.torverex.yj.umsfront.module.home.classes.user.UserCircleDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My class and switching class, class members, my own posts from the mine tab. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class MyClassTest {

    @Before
    public void freshStore() {
        Backend.reset();
    }

    @Test
    public void switchingClassChangesInfoAndTabs() {
        AppDriver app = AppSession.loggedIn();
        app.tap("我的班级");
        String first = app.screen();
        // The first class shows its name, "48.0课时" and its post "今天的课堂".
        assertTrue(first.contains("\"三年级英语A班\"") && first.contains("\"48.0课时\"") && first.contains("今天的课堂"));
        app.tap("切换班级");
        // After switching to the speaking class, its name, "24.0课时" and "口语角" show, and the first
        // class's post is gone.
        app.tap("三年级口语提高班");
        app.tap("确定");
        String second = app.screen();
        assertTrue(second.contains("\"三年级口语提高班\"") && second.contains("\"24.0课时\"") && second.contains("口语角"));
        assertFalse(second.contains("今天的课堂"));
        app.tap("成员");
        // Members follow the switch: Emma is listed while 李子轩, a member shown in the first class,
        // is not.
        assertTrue(app.screen().contains("\"Emma\"") && !app.screen().contains("李子轩"));
    }

    @Test
    public void membersCallTheTeacherAndOpenAClassmatesPosts() {
        // CALL_PHONE is granted before the members tab opens, so the phone button can send a call
        // intent.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppDriver app = AppSession.loggedIn();
        app.tap("我的班级");
        app.tap("成员");
        assertTrue(app.screen().contains("\"李老师\"") && app.screen().contains("\"张雨涵\""));
        Rows.tap(app, "李老师", "btn_phone");
        // The newest implicit intent must be the call, with action CALL and a tel: URI holding the
        // teacher's number.
        Intent call = app.implicitIntents.get(app.implicitIntents.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000001", String.valueOf(call.getData()));
        // Tapping a classmate opens that user's circle, which must show the post "周末阅读".
        app.tap("李子轩");
        assertTrue(app.current() instanceof UserCircleDetailActivity);
        assertTrue(app.screen().contains("周末阅读"));
    }

    @Test
    public void myPostsAreListedLikedAndDeleted() {
        AppDriver app = AppSession.loggedIn();
        ((ViewGroup) app.find("bv_bottom_view")).getChildAt(3).performClick();
        app.settle();
        app.tap("我的动态");
        assertTrue(app.current() instanceof MyClassCircleActivity);
        assertTrue(app.screen().contains("我的小作品"));
        // The like count must go from "2" to "3" after tapping the star icon iv_star in the same
        // row.
        assertEquals("2", Rows.text(app, "我的小作品", "btn_star"));
        Rows.tap(app, "我的小作品", "iv_star");
        assertEquals("3", Rows.text(app, "我的小作品", "btn_star"));
        // The row's iv_img leads to 删除 and its confirmation.
        Rows.tap(app, "我的小作品", "iv_img");
        app.tap("删除");
        app.tap("确定");
        assertEquals("删除成功", String.valueOf(app.latestToast()));
        assertFalse(app.screen().contains("我的小作品"));
    }
}
