/*
 * Drives the logged-in app through the task screens by tapping labels and view ids. After each
 * step it checks both the rendered screen text and the backend store's task rows, read back as
 * JSON. The hand-in tests grant media permissions through Picks first, and openTheUpload is the
 * shared route to the upload page. Two tests call Backend.reset before logging in, so the tk1 row
 * they read starts from the reset state rather than from what an earlier test submitted.
 */
package cn.torverex.yj.umsfront.homework;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.module.task.TaskUploadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Class tasks, the teacher's feedback and opinion, a flower, and handing in photos and videos. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class TaskTest {

    @Test
    public void finishedTaskShowsFeedbackAndTakesOneFlower() {
        AppDriver app = AppSession.loggedIn();
        app.tap("btn_task");
        app.tap("My family");
        assertTrue(app.screen().contains("Great job! Your family looks lovely."));
        app.tap("送花");
        app.tap("btn_submit");
        // After sending, the flower button is rendered with a disabled marker, so a task takes
        // only one flower, and the stored row tk2 records it as foreignLike true.
        assertTrue(app.screen().contains("送花\" [disabled]"));
        assertTrue(Backend.store().rowJson("tasks", "tk2").contains("\"foreignLike\":true"));
    }

    @Test
    public void rejectedTaskShowsTheTeachersOpinion() {
        AppDriver app = AppSession.loggedIn();
        app.tap("btn_task");
        app.tap("My school");
        assertTrue(app.screen().contains("照片看不清楚 请重新拍一张清晰的照片。"));
        app.tap("我知道了");
        app.tap("审核意见");
        assertTrue(app.screen().contains("老师意见"));
    }

    @Test
    public void handsInVideosAndChangesAPhoto() throws Exception {
        AppDriver app = AppSession.loggedIn();
        Picks.grantMediaPermissions();
        openTheUpload(app);
        // Taps the image view inside the video list's item, which opens the source chooser; the
        // album choice then takes the picked video.
        Picks.tapIn(app, "rv_video_list", "iv_img");
        app.tap("从相册选择");
        Picks.pick(app, Picks.video());
        app.tap("btn_submit");
        assertEquals("提交成功", app.latestToast());
        assertTrue(app.screen().contains("待反馈"));
        // The submitted video's file name ends up in task tk1's stored row.
        assertTrue(Backend.store().rowJson("tasks", "tk1").contains(".mp4"));
        // Back on the task list, the rejected task shows its opinion dialog, and 修改提交 reopens the
        // upload so a photo can be replaced.
        app.tap("My school");
        app.tap("我知道了");
        app.tap("修改提交");
        Picks.tapIn(app, "rv_image_list", "iv_img");
        app.tap("从相册选择");
        Picks.pick(app, Picks.photo());
        app.tap("btn_submit");
        // Once resubmitted, the task no longer shows the needs-resubmitting state, and tk4's row
        // holds the new resource.
        assertFalse(app.screen().contains("需重新提交"));
        assertTrue(Backend.store().rowJson("tasks", "tk4").contains("resource_capp"));
    }

    @Test
    public void nothingIsHandedInWithoutAFile() {
        // Reset so that tk1 is still in state 3, not already submitted by another test.
        Backend.reset();
        AppDriver app = AppSession.loggedIn();
        openTheUpload(app);
        assertFalse(app.find("btn_submit").isEnabled());
        // Tapping the disabled button anyway must leave the upload page open and the stored state
        // unchanged.
        app.tap("btn_submit");
        assertTrue(app.current() instanceof TaskUploadActivity);
        assertTrue(Backend.store().rowJson("tasks", "tk1").contains("\"state\":3"));
    }

    @Test
    public void aPhotoPickedForAVideoIsNotHandedIn() throws Exception {
        Backend.reset();
        AppDriver app = AppSession.loggedIn();
        Picks.grantMediaPermissions();
        openTheUpload(app);
        Picks.tapIn(app, "rv_video_list", "iv_img");
        app.tap("从相册选择");
        // Snapshot of the attachments table, so the comparison below proves the refused photo
        // added no row.
        String before = Backend.store().tableJson("attachments");
        // The photo goes to the chooser that was opened for a video; the refusal toast comes
        // afterwards, so it is waited for before it is checked.
        assertTrue(app.pick(Picks.photo()));
        app.waitFor("不支持该文件上传");
        assertEquals("不支持该文件上传", String.valueOf(app.latestToast()));
        assertEquals(before, Backend.store().tableJson("attachments"));
        assertFalse(app.find("btn_submit").isEnabled());
    }

    /** The first task's upload page, from the home tab's task button. */
    static void openTheUpload(AppDriver app) {
        app.tap("btn_task");
        // Tapping the task's title opens its detail, and 上传作业 there opens the upload page.
        app.tap("Describe your favourite animal.");
        app.tap("上传作业");
    }
}
