/*
 * Checks the home dashboard, the course schedule and class sign-in, with the store reset before
 * each test. The dashboard test reads the banner's pager and the red-dot badges and taps the
 * banner; the schedule test signs in on the sign screen and then checks the new state on the
 * schedule and on the home screen; the last test opens the sign screen directly for a course that
 * has not started.
 */
package cn.torverex.yj.umsfront.home;

import android.Manifest;
import android.view.View;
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
import cn.torverex.yj.umsfront.module.base.BaseWebActivity;
import cn.torverex.yj.umsfront.module.home.schedule.MyScheduleActivity;
import cn.torverex.yj.umsfront.module.home.schedule.sign.ClassSignActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home dashboard, the schedule and sign-in. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class HomeAndScheduleTest {

    @Before
    public void freshStore() {
        Backend.reset();
    }

    @Test
    public void homeShowsBannerBadgesEntriesAndTodaysCourse() {
        AppDriver app = AppSession.loggedIn();
        // The banner's first child is its ViewPager, whose adapter must hold two pages.
        ViewGroup pager = (ViewGroup) ((ViewGroup) app.find("banner")).getChildAt(0);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) pager).getAdapter().getCount());
        // Both badges, for homework and for performance, must be visible on arrival.
        assertEquals(View.VISIBLE, app.find("view_homework_red_dot").getVisibility());
        assertEquals(View.VISIBLE, app.find("view_performance_red_dot").getVisibility());
        String home = app.screen();
        assertTrue(home.contains("我的班级") && home.contains("学习资料") && home.contains("全部课表"));
        assertTrue(home.contains("剑桥少儿英语二级") && home.contains("三年级英语A班"));

        app.tap("banner");
        // One tap must give ad1 exactly one click, which holds only because the store was reset
        // before the test.
        assertTrue(Backend.store().rowJson("ads", "ad1").contains("\"clicks\":1"));
        assertTrue(app.current() instanceof BaseWebActivity);
    }

    @Test
    public void signingInOnTheScheduleChangesTheCoursesState() {
        // Coarse location permission is granted before the sign screen opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver app = AppSession.loggedIn();
        app.tap("全部课表");
        assertTrue(app.current() instanceof MyScheduleActivity);
        app.tap("btn_sign");
        assertTrue(app.current() instanceof ClassSignActivity);
        assertTrue(app.screen().contains("摇一摇签到"));
        // Tapping the image signs in; the toast and "已签到" confirm it.
        app.tap("iv_img");
        assertEquals("签到成功", String.valueOf(app.latestToast()));
        assertTrue(app.screen().contains("已签到"));
        app.back();
        assertTrue(app.current() instanceof MyScheduleActivity);
        // Back on the schedule and then on home, the sign button's id no longer appears and the
        // course reads "正常".
        assertFalse(app.screen().contains("btn_sign"));
        assertTrue(app.screen().contains("正常"));
        app.back();
        assertFalse(app.screen().contains("btn_sign"));
        assertTrue(app.screen().contains("正常"));
    }

    @Test
    public void aCourseDaysAheadCannotBeSignedYet() {
        AppDriver app = AppSession.loggedIn();
        // Starts the sign screen for course cs5 with the arguments "0" and 0, skipping the
        // schedule.
        ClassSignActivity.start(app.current(), "cs5", "0", 0);
        app.settle();
        assertTrue(app.screen().contains("课程尚未开始"));
        // The screen says the course has not begun, and find returns null because no iv_img is
        // shown to sign with.
        assertTrue(app.find("iv_img") == null);
    }
}
