/*
 * Checks the message tab, mostly from a reset backend. messages dismisses a pending update offer
 * and opens the tab, and unreadBadges counts the unread number views in the screen dump. The tests
 * open each notification list and check where its items lead. They then read the store's notice
 * and circle message rows to see that reads and clicks were recorded.
 */
package cn.torverex.yj.umsfront.message;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseWebActivity;
import cn.torverex.yj.umsfront.module.home.classes.detail.CircleDetailActivity;
import cn.torverex.yj.umsfront.module.homework.detail.HomeworkDetailActivity;
import cn.torverex.yj.umsfront.module.main.bindcode.BindStudentCodeActivity;
import cn.torverex.yj.umsfront.module.message.classes.ClassNotifyActivity;
import cn.torverex.yj.umsfront.module.message.comment.CommentNotifyActivity;
import cn.torverex.yj.umsfront.module.message.homework.HomeworkNotifyActivity;
import cn.torverex.yj.umsfront.module.message.notify.NotifyMessageActivity;
import cn.torverex.yj.umsfront.module.message.star.StarNotifyActivity;
import cn.torverex.yj.umsfront.module.message.system.SystemNotifyActivity;
import cn.torverex.yj.umsfront.module.study.microlesson.detail.MicroLessonDetailActivity3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message tab; likes and comments on my posts; class, homework and system notifications. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class MessageTabTest {

    static AppDriver messages(AppDriver app) {
        // The update dialog covers the tab bar, so it is dismissed first when present.
        if (app.screen().contains("版本更新")) app.tap("btn_cancel");
        app.tap("消息");
        return app;
    }

    static int unreadBadges(AppDriver app) {
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of occurrences; e.g. three badges give four pieces.
        return app.screen().split("tv_message_number", -1).length - 1;
    }

    @Test
    public void theTabCountsWhatIsUnreadAndReadingClearsTheCounts() {
        Backend.reset();
        AppDriver app = messages(AppSession.loggedIn());
        String tab = app.screen();
        assertTrue(tab.contains("dot_notify") && tab.contains("dot_star") && tab.contains("dot_comment"));
        // After the reset, seven badge views show unread counts.
        assertEquals(7, unreadBadges(app));

        app.tap("班级通知");
        assertTrue(app.current() instanceof ClassNotifyActivity);
        app.tap("调课通知"); // a notice without a link opens nothing
        assertTrue(app.current() instanceof ClassNotifyActivity);
        app.back();
        // Reading the class notices clears one badge and adds user u1 to notice n1's readBy list.
        assertEquals(6, unreadBadges(app));
        assertTrue(Backend.store().rowJson("notices", "n1").contains("\"readBy\":[\"u1\"]"));

        app.tap("btn_notify");
        assertTrue(app.current() instanceof NotifyMessageActivity);
        app.back();
        // Opening the notify list clears every remaining badge and its dot.
        assertEquals(0, unreadBadges(app));
        assertFalse(app.screen().contains("dot_notify"));
    }

    @Test
    public void likesAndCommentsOnMyPostsOpenThePostOrTheLesson() {
        Backend.reset();
        AppDriver app = messages(AppSession.loggedIn());
        app.tap("btn_star");
        assertTrue(app.current() instanceof StarNotifyActivity);
        String likes = app.screen();
        assertTrue(likes.contains("\"点赞\"") && likes.contains("赞了这条动态") && likes.contains("赞了这条评论"));
        // A like on a micro lesson opens the lesson; one on a circle post opens the post.
        app.tap("字母 A 的发音");
        assertTrue(app.current() instanceof MicroLessonDetailActivity3);
        app.back();
        app.tap("我的小作品");
        assertTrue(app.current() instanceof CircleDetailActivity);
        app.back();
        app.back();
        assertFalse(app.screen().contains("dot_star"));
        // Leaving the likes list marks them read: the dot is gone and cmsg1 is stored as read.
        assertTrue(Backend.store().rowJson("circleMessages", "cmsg1").contains("\"read\":true"));

        app.tap("btn_comment");
        assertTrue(app.current() instanceof CommentNotifyActivity);
        assertTrue(app.screen().contains("好厉害！"));
        app.tap("我的小作品");
        assertTrue(app.current() instanceof CircleDetailActivity);
    }

    @Test
    public void withoutAStudentTheLikesAskForOne() {
        AppDriver app = AppSession.startReturning();
        AppSession.login(app, "13700137040");
        // This phone's account has no student; back leaves the page shown after login for the main
        // tabs.
        app.back();
        messages(app).tap("btn_star");
        // The likes entry refuses with the bind-student string and opens the bind page instead.
        assertEquals(ResourcesUtils.getString(R.string.this_function_needs_to_be_bound_to_students), String.valueOf(app.latestToast()));
        assertTrue(app.current() instanceof BindStudentCodeActivity);
    }

    @Test
    public void notificationsOpenTheirListsAndAFollowedLinkIsCounted() {
        Backend.reset();
        AppDriver app = messages(AppSession.loggedIn());
        app.tap("btn_notify");
        app.tap("系统通知");
        assertTrue(app.current() instanceof SystemNotifyActivity);
        // The link is a clickable span inside this text view; its first ClickableSpan is invoked
        // directly, and settle lets the web page open.
        TextView detail = (TextView) app.find("查看详情>>");
        Spanned text = (Spanned) detail.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(detail); // a finger on the link
        app.settle();
        assertTrue(app.current() instanceof BaseWebActivity);
        // Following the link counts one click on notice n5.
        assertTrue(Backend.store().rowJson("notices", "n5").contains("\"clicks\":1"));

        app.back();
        app.back();
        app.tap("作业通知");
        assertTrue(app.current() instanceof HomeworkNotifyActivity);
        app.tap("新作业");
        // A new-homework notice opens that homework's detail.
        assertTrue(app.current() instanceof HomeworkDetailActivity);
    }
}
