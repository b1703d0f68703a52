/*
 * Exercises the class circle through an AppDriver that taps, types and reads the screen, checking
 * results both in the visible text and in the backend store's JSON rows. The store is reset before
 * each test, and most tests enter the circle through circle(), which logs in and opens the class
 * entry. The tests cover liking, commenting, replying, sharing and deleting, publishing a post
 * with a generated picture, an unreadable video upload, the empty-content and empty-comment
 * messages, and sharing a homework from the share dialog into the circle.
 */
package cn.torverex.yj.umsfront.home;

import android.app.Activity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.common.base.BaseCommonActivity;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.Rows;
import cn.torverex.yj.umsfront.dialog.ClassCircleShareDialog;
import cn.torverex.yj.umsfront.module.home.classes.comment.CommentDetailActivity;
import cn.torverex.yj.umsfront.module.home.classes.detail.CircleDetailActivity;
import cn.torverex.yj.umsfront.module.home.classes.publish.PublishHomeworkCircleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The class circle, publishing a post with a picture, sharing a homework to the circle. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class ClassCircleTest {

    @Before
    public void freshStore() {
        // Each test expects fixed starting data, such as "评论 1" before commenting and an existing
        // post ci3, so likes, comments or deletions from an earlier test must not carry over.
        Backend.reset();
    }

    /**
     * Returns the driver already on the class screen reached from "我的班级"; the homework-sharing
     * test logs in on its own instead, because it opens its dialog on the screen shown right after
     * login.
     */
    static AppDriver circle() {
        AppDriver app = AppSession.loggedIn();
        app.tap("我的班级");
        return app;
    }

    @Test
    public void likeCommentReplyShareAndDeleteOwnPost() {
        AppDriver app = circle();
        // The like count is read as text before tapping, so the test works for any starting value:
        // with "5" the first tap must show 6 and the second tap must bring back exactly "5".
        String likes = Rows.text(app, "今天的课堂", "btn_star");
        Rows.tap(app, "今天的课堂", "btn_star");
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(Rows.text(app, "今天的课堂", "btn_star")));
        Rows.tap(app, "今天的课堂", "btn_star");
        assertEquals(likes, Rows.text(app, "今天的课堂", "btn_star"));

        app.tap("今天的课堂");
        assertTrue(app.current() instanceof CircleDetailActivity);
        app.tap("btn_comment");
        app.type("et_input", "写得真好");
        app.tap("btn_submit");
        // The quotes make each match cover a whole text, so "评论 2" means the comment count went
        // from 1 to 2 rather than matching part of a longer label.
        assertTrue(app.screen().contains("\"写得真好\"") && app.screen().contains("\"评论 2\""));
        // Tapping an existing comment's text opens its own detail screen, where the reply is
        // written and the reply count must become "1条回复".
        app.tap("老师辛苦了！");
        assertTrue(app.current() instanceof CommentDetailActivity);
        app.tap("写评论…");
        app.type("et_input", "同意！");
        app.tap("btn_submit");
        assertTrue(app.screen().contains("\"同意！\"") && app.screen().contains("\"1条回复\""));

        app.back();
        // WeChat is installed first; the two checks that follow pass when the not-installed toast
        // is absent and the share dialog has closed.
        AppSession.installWeChat(app);
        app.tap("分享");
        app.tap("微信");
        assertNotEquals("没有安装相应的应用，无法分享", String.valueOf(app.latestToast()));
        assertTrue(app.dialogs().isEmpty());

        app.back();
        // Back on the circle list, the post's iv_img leads to 删除; the final check needs the store
        // row ci3 gone, not only the row removed from the screen.
        Rows.tap(app, "我的小作品", "iv_img");
        app.tap("删除");
        app.tap("确定");
        assertEquals("删除成功", String.valueOf(app.latestToast()));
        assertFalse(app.screen().contains("我的小作品"));
        assertEquals(null, Backend.store().rowJson("circles", "ci3"));
    }

    @Test
    public void aPostWithTextAndAPictureHeadsTheCircle() throws Exception {
        // Camera and storage permissions are granted before the circle opens, so the album pick
        // below runs without a permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
        AppDriver app = circle();
        app.tap("发布");
        app.type("et_title", "周末作品");
        app.type("et_detail", "我画了一只小猫。");
        app.tap("iv_img");
        app.tap("从相册选择图片");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cat.png");
        // A 32x24 RGB image written as PNG into the cache directory gives the upload a real,
        // decodable picture.
        ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "png", picture);
        assertTrue(app.pick(picture));
        app.waitFor("btn_delete"); // until the uploaded picture shows
        app.tap("发布");
        assertEquals("发布成功", String.valueOf(app.latestToast()));
        String rows = Backend.store().tableJson("circles");
        // The circles table is cut at the first mention of the existing post "本周五家长开放日"; the new
        // title must fall in the part before it, which is how the test checks that the new post
        // comes first.
        String post = rows.substring(0, rows.indexOf("本周五家长开放日"));
        // The same prefix must also hold "attachmentType":1 for the attached picture.
        assertTrue(post.contains("周末作品") && post.contains("\"attachmentType\":1"));
        assertTrue(app.screen().contains("周末作品"));
    }

    @Test
    public void aVideoThatCannotBeReadEndsItsUpload() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
        AppDriver app = circle();
        app.tap("发布");
        app.tap("iv_img");
        app.tap("从相册选择视频");
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.mp4");
        // The .mp4 holds only plain text bytes, so nothing in it can be read as video.
        Files.write(clip.toPath(), "not a video".getBytes());
        assertTrue(app.pick(clip));
        app.settle();
        // After settling, the upload must have ended, with no "上传中" progress text left on screen.
        assertFalse(app.screen().contains("上传中"));
        assertTrue(app.find("iv_img").isShown()); // the add tile, for another try
    }

    @Test
    public void aPostWithoutContentShowsTheAppsMessage() {
        AppDriver app = circle();
        app.tap("发布");
        app.type("et_title", "周末作品");
        // Only the title is typed; with the detail empty, publishing must show the app's own
        // message.
        app.tap("发布");
        assertEquals("内容不能为空", String.valueOf(app.latestToast()));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        AppDriver app = circle();
        app.tap("今天的课堂");
        app.tap("btn_comment");
        app.tap("btn_submit");
        assertEquals("评论不能为空", String.valueOf(app.latestToast()));
        // The count stays at "评论 1", so the empty submit added nothing.
        assertTrue(app.screen().contains("\"评论 1\""));
    }

    @Test
    public void aHomeworkSharedToTheCircleAppearsThere() {
        // The share dialog is added directly as a fragment of the first screen, with the homework
        // title, three null arguments and the ids c1, hw3, hw3d1 and sub2.
        AppDriver app = AppSession.loggedIn();
        ((BaseCommonActivity) app.current()).addFragment(ClassCircleShareDialog.Companion.newInstance(
                "看图写话", null, null, null, "c1", "hw3", "hw3d1", "sub2"));
        app.settle();
        // "班级圈" in the dialog leads to the publish screen; after publishing, the class circle must
        // list the shared work as "练习作品分享".
        app.tap("班级圈");
        assertTrue(app.current() instanceof PublishHomeworkCircleActivity);
        app.tap("发布");
        app.tap("我的班级");
        assertTrue(app.screen().contains("练习作品分享"));
    }
}
