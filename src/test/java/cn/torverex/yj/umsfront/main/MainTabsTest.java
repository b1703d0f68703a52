/*
 * Checks MainActivity's tab host. showTab taps a bottom label by index, and tab looks up the
 * fragment stored under the tag "tab" plus that index, so both rely on the order home, discover,
 * messages, mine. The launch test logs in once, then starts the app again to see a returning user
 * loaded, and checks each tab's fragment and visibility. The back test checks the
 * press-again-to-exit rule.
 */
package cn.torverex.yj.umsfront.main;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.Rows;
import cn.torverex.yj.umsfront.module.home.HomeFragment;
import cn.torverex.yj.umsfront.module.main.DiscoverFragment;
import cn.torverex.yj.umsfront.module.main.MainActivity;
import cn.torverex.yj.umsfront.module.message.MessageFragment;
import cn.torverex.yj.umsfront.module.user.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** MainActivity opened as StartActivity opens it for a logged-in user, its four tabs, its start work. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class MainTabsTest {

    static void showTab(AppDriver app, int tab) {
        // The index picks the label, so 3 taps 我的, and the assertion requires that tap to have
        // taken effect.
        assertTrue(app.tap(new String[]{"首页", "发现", "消息", "我的"}[tab]));
    }

    static Fragment tab(AppDriver app, int tab) {
        // Casts the current activity, so this works only while a FragmentActivity such as
        // MainActivity is in front.
        return ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("tab" + tab);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures drawn as on the screen
    public void aLaterLaunchLoadsTheUserAndSwitchesTheFourTabs() {
        AppSession.loggedIn();
        String firstLoginId = LoginUtils.getLoginId();
        AppDriver app = AppSession.startReturning();
        assertTrue(app.current() instanceof MainActivity);
        assertFalse(app.screen().contains("版本更新")); // skipped on the first launch
        // A different login id after the relaunch shows the user was loaded again rather than kept
        // from the first session.
        assertNotEquals(firstLoginId, LoginUtils.getLoginId());
        assertEquals("王小明", LoginUtils.getCurStudent().getStudentName());

        assertTrue(tab(app, 0) instanceof HomeFragment && tab(app, 0).isVisible());
        assertTrue(app.screen().contains("剑桥少儿英语二级"));
        showTab(app, 1);
        assertTrue(tab(app, 1) instanceof DiscoverFragment && tab(app, 1).isVisible());
        assertFalse(tab(app, 0).isVisible());
        assertTrue(app.screen().contains("童时故事电台"));
        for (int tile = 1; tile <= 6; tile++) { // each study tile's picture, loaded on another thread: its word on its colour
            String each = "iv_img#" + tile;
            // Polls until Rows.colours reports more than two for the tile against black, since
            // each picture arrives later; the message names the tile that never drew.
            app.waitUntil(() -> Rows.colours(app.find(each), Color.BLACK) > 2, "the word on " + each);
        }
        showTab(app, 2);
        assertTrue(tab(app, 2) instanceof MessageFragment && tab(app, 2).isVisible());
        assertTrue(app.screen().contains("班级通知"));
        showTab(app, 3);
        assertTrue(tab(app, 3) instanceof UserFragment && tab(app, 3).isVisible());
        assertTrue(app.screen().contains("Tom"));
        assertFalse(tab(app, 2).isVisible());
    }

    @Test
    public void backAsksOnceMoreBeforeLeaving() {
        AppDriver app = AppSession.loggedIn();
        app.back();
        assertEquals("再按一次退出程序", String.valueOf(app.latestToast()));
        assertTrue(app.current() instanceof MainActivity);
        // The 2500 ms wait outlasts the window in which a second press exits, so the next back
        // again only warns, and the one after it closes the app.
        app.waitMs(2500);
        app.back();
        assertTrue(app.current() instanceof MainActivity);
        app.back();
        // No current activity means the app has finished.
        assertNull(app.current());
    }
}
