/*
 * Tests the micro-lesson entry of the discover tab: the page shown when the student has not paid,
 * browsing by category once purchased, and the comment thread. Each test opens the entry through
 * Study.open(1), marks student st1 as purchased in the backend store when it needs access, and
 * checks both the screen and the rows in the store. Collect and comment actions are checked
 * against the microLessons and comments tables.
 */
package cn.torverex.yj.umsfront.study;


import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.Rows;
import cn.torverex.yj.umsfront.module.study.microlesson.detail.MicroLessonDetailActivity2;
import cn.torverex.yj.umsfront.module.study.microlesson.detail.MicroLessonDetailActivity3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Micro-lessons behind the purchase check, and their comments. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class MicroLessonTest {

    @Test
    public void anUnpaidStudentSeesTheNoPermissionPage() {
        Backend.reset();
        AppDriver app = Study.open(1);
        assertTrue(app.screen().contains("您暂无查看权限～"));
        // Lesson titles must not be shown at all behind the no-permission page.
        assertTrue(app.find("字母 A 的发音") == null);
    }

    @Test
    public void aPurchasedStudentPicksACategoryWatchesCollectsAndIsCounted() {
        // The purchase is set directly in the store before the app loads the list; setting it
        // afterwards would not change a list that is already shown.
        Backend.store().setPurchased("st1");
        AppDriver app = Study.open(1);
        assertTrue(app.screen().contains("\"字母 A 的发音\"") && app.screen().contains("\"字母 B 的发音\""));
        app.tap("全部分类");
        RecyclerView wheel = (RecyclerView) app.find("rv_list"); // the picker wheel: one row up
        // Scrolls the picker wheel by the height of one row, which moves the selection on by one
        // category. The wheel needs at least two rows laid out, or getChildAt(1) is null.
        wheel.smoothScrollBy(0, wheel.getChildAt(1).getHeight());
        app.settle();
        app.tap("确定");
        assertEquals("英文儿歌", Study.text(app, "tv_toolbar_title"));
        app.tap("Twinkle Twinkle Little Star");
        assertTrue(app.current() instanceof MicroLessonDetailActivity3);
        // The position text starts at "00:00", so any other value means media time has advanced.
        app.waitUntil(() -> !Study.text(app, "current").equals("00:00"), "the player running");
        assertFalse(Study.text(app, "current").equals("00:00")); // the player runs
        // Opening the lesson alone records st1 as a reader of ml6.
        assertTrue(Study.row("microLessons", "ml6").contains("\"readBy\":[\"st1\"]"));
        assertTrue(Rows.readable(app.find("btn_collect")) && Rows.readable(app.find("btn_share")));
        app.tap("btn_collect");
        assertEquals("收藏成功", String.valueOf(app.latestToast()));
        assertTrue(Study.row("microLessons", "ml6").contains("\"collectedBy\":[\"st1\"]"));
        app.waitMs(600);
        app.tap("btn_collect");
        assertEquals("取消收藏成功", String.valueOf(app.latestToast()));
        // The second tap removes the collection, leaving ml6 with an empty collectedBy list.
        assertTrue(Study.row("microLessons", "ml6").contains("\"collectedBy\":[]"));
    }

    @Test
    public void commentsAreWrittenRepliedToAndLiked() {
        Backend.reset();
        Backend.store().setPurchased("st1");
        AppDriver app = Study.open(1);
        MicroLessonDetailActivity2.start(app.current(), "ml1", "mc111"); // as its callers would: nothing in the app does
        app.settle();
        assertTrue(Rows.readable(app.find("ll_collect")) && Rows.readable(app.find("ll_share")) && Rows.readable(app.find("btn_comment")));
        app.tap("评论");
        app.tap("btn_comment");
        app.type("et_input", "字母 A 我会读了");
        app.tap("发送");
        // Sending adds the new comment to the thread at once.
        assertTrue(app.screen().contains("tv_detail AppCompatTextView \"字母 A 我会读了\""));
        // Tapping an existing comment opens its replies, and the same comment box then writes a
        // reply to it.
        app.tap("讲得很清楚！");
        app.tap("btn_comment");
        app.type("et_input", "谢谢");
        app.tap("发送");
        assertTrue(app.screen().contains("\"1条回复\"") && app.screen().contains("tv_detail AppCompatTextView \"谢谢\""));
        Rows.tap(app, "讲得很清楚！", "iv_star");
        // The like count is read from btn_star in the same row, so a like given from the thread
        // updates that comment's counter.
        assertEquals("1", Rows.text(app, "讲得很清楚！", "btn_star"));
        app.back();
        assertEquals("1", Rows.text(app, "讲得很清楚！", "btn_star")); // the list too
        // The reply is stored as its own row in the comments table.
        assertTrue(Backend.store().tableJson("comments").contains("\"content\":\"谢谢\""));
    }
}
