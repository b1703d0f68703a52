/*
 * Checks the mine tab's student header and the lists it leads to against the backend's seed data:
 * the web order page, app sharing, the star records, favourites collected on the discover tab, and
 * the native order list with its detail and lesson-package screens. Sessions come from AppSession,
 * and the first test reuses MineAccountTest.mine. The shows helper asserts several texts at once
 * and prints the whole screen when one is missing.
 */
package cn.torverex.yj.umsfront.user;

import android.webkit.WebView;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.module.base.BaseWebActivity;
import cn.torverex.yj.umsfront.module.order.detail.OrderDetailActivity;
import cn.torverex.yj.umsfront.module.order.lessondetail.MyOrderLessonDetailActivity;
import cn.torverex.yj.umsfront.module.order.my.MyOrderListActivity;
import cn.torverex.yj.umsfront.module.user.MyStarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mine tab, my stars, my favourites and native orders: the mine tab's student and lists. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class MineListsTest {

    /**
     * Throws instead of returning false, so a failure names the missing text and prints the whole
     * screen dump; it returns true only once every text has been found, which lets callers wrap it
     * in assertTrue.
     */
    static boolean shows(AppDriver app, String... texts) {
        String screen = app.screen();
        for (String t : texts) {
            if (!screen.contains(t)) throw new AssertionError(t + " not in\n" + screen);
        }
        return true;
    }

    @Test
    public void mineTabShowsTheStudentOpensTheOrderPageAndSharesTheApp() {
        AppDriver app = MineAccountTest.mine();
        assertTrue(app.screen().contains("tv_user_name AppCompatTextView \"Tom\""));
        assertTrue(app.screen().contains("tv_star AppCompatTextView \"6\""));
        app.tap("我的订单");
        assertTrue(app.current() instanceof BaseWebActivity);
        // The order page is a WebView; its last loaded URL must carry the current student's
        // number, S2024001, as the sno parameter.
        assertTrue(Shadows.shadowOf((WebView) app.find("wv_view")).getLastLoadedUrl().contains("/#/order?sno=S2024001&"));
        app.back();
        app.tap("分享应用");
        app.tap("微信");
        // Without WeChat installed, choosing 微信 only shows this toast; installWeChat then makes
        // the same taps reach the share action.
        assertEquals("没有安装相应的应用，无法分享", String.valueOf(app.latestToast()));
        AppSession.installWeChat(app);
        app.tap("分享应用");
        app.tap("微信");
        assertFalse(app.screen().contains("朋友圈"));
        // A successful share leaves the panel closed (no 朋友圈 entry left) and writes its target and
        // link under the ShareAction log tag.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg.startsWith("share to WEIXIN: https://app.example/share"));
    }

    @Test
    public void myStarsShowTheTotalAndTheRecords() {
        AppDriver app = AppSession.loggedIn();
        app.tap("我的");
        app.tap("我的星星");
        assertTrue(app.current() instanceof MyStarActivity);
        assertTrue(shows(app, "tv_star AppCompatTextView \"6\"", "作业获得满星", "+3颗星", "课堂表现奖励", "+2颗星", "单词闯关"));
    }

    @Test
    public void favouritesShowWhatWasCollectedElsewhere() {
        // This class has no @After reset, and collecting 小红帽 writes to the store, so this test
        // resets both before and after itself.
        Backend.reset();
        AppDriver app = AppSession.loggedIn();
        app.tap("发现");
        app.tap("童时故事电台");
        app.tap("小红帽");
        app.tap("btn_collect");
        app.back();
        app.back();
        app.tap("我的");
        app.tap("我的收藏");
        assertTrue(shows(app, "字母 A 的发音"));
        app.tap("同步音频");
        // 字母 A 的发音 and 三只小猪 come from the seed; 小红帽 appears only because of the collect tap above.
        assertTrue(shows(app, "三年级上册"));
        app.tap("童时故事");
        assertTrue(shows(app, "三只小猪", "小红帽"));
        Backend.reset();
    }

    @Test
    public void ordersLeadToTheOrderAndItsLessonPackage() {
        AppDriver app = AppSession.loggedIn();
        // The native order list is opened directly from the current activity rather than through a
        // tab, then settled before reading.
        MyOrderListActivity.start(app.current());
        app.settle();
        assertTrue(shows(app, "订单号：DD202400001", "剑桥少儿英语二级（48课时）"));
        app.tap("订单号：DD202400001");
        assertTrue(app.current() instanceof OrderDetailActivity);
        assertTrue(shows(app, "王小明", "教材礼包"));
        app.tap("剑桥少儿英语二级（48课时）");
        assertTrue(app.current() instanceof MyOrderLessonDetailActivity);
        assertTrue(shows(app, "订单号：DD202400001", "所属机构：星光英语学校", "套餐内容"));
    }
}
