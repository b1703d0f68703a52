/*
 * Covers homework: the list with its filter and the once-a-day urge, a day-by-day homework with
 * its file and days, the teacher's review, handing in every kind of attachment and then changing
 * the work, a classmate's shared work, and the disabled submit on an empty form. Only the first
 * test resets the store; each test reaches its screen through "btn_homework" or "btn_classes"
 * after logging in and checks the screen text or the submissions and attachments tables.
 */
package cn.torverex.yj.umsfront.homework;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The homework list, a day homework, the detail with the teacher's review, handing in and the shared work. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class HomeworkTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn, so a long state can crowd the title
    public void listFiltersByTypeAndUrgesTheTeacherOnceADay() {
        // The reset sits in this test alone, not in a @Before method.
        Backend.reset();
        AppDriver app = AppSession.loggedIn();
        app.tap("btn_homework");
        assertTrue(Rows.readable(app.find("21天英语打卡"))); // beside its long state
        View finish = Rows.find(app, "21天英语打卡", "btn_submit");
        assertEquals(((View) finish.getParent()).getWidth(), finish.getRight()); // 去完成 at the row's end, with no count beside it
        // The first urge succeeds; a second one on the same day must be refused with "今日已催促".
        app.tap("btn_urge");
        assertEquals("提醒成功", app.latestToast());
        app.tap("btn_urge");
        assertEquals("今日已催促", app.latestToast());
        // Filtering on "分天" must leave exactly one homework, the 21-day one, without "看图写话".
        app.tap("btn_filter");
        app.tap("分天");
        app.tap("确定");
        String s = app.screen();
        assertTrue(s, s.contains("共1条") && s.contains("21天英语打卡") && !s.contains("看图写话"));
    }

    @Test
    public void dayHomeworkShowsItsFileAndItsDays() {
        AppDriver app = AppSession.loggedIn();
        app.tap("btn_homework");
        app.tap("21天英语打卡");
        // The file opens in the web screen, checked by its simple class name.
        app.tap("Unit 1 单词表.pdf");
        assertEquals("BaseWebActivity", app.current().getClass().getSimpleName());
        app.back();
        app.current().recreate(); // the screen turned
        app.settle();
        // After the recreate the file name must still show, so the screen keeps its content.
        assertTrue(app.screen().contains("Unit 1 单词表.pdf"));
        app.tap("每日作业");
        String s = app.screen();
        // The days list must show finished, awaiting-review and later days together.
        assertTrue(s, s.contains("第1天") && s.contains("已完成") && s.contains("待批阅") && s.contains("第3天"));
        app.tap("第2天");
        assertTrue(app.screen().contains("单词跟读"));
        // Day 3 handed in: its row and the list show the new state without reopening.
        app.back();
        app.tap("第3天");
        app.tap("btn_upload");
        app.type("et_input", "Dialogue recited.");
        app.tap("btn_submit");
        app.back();
        // Day 3's button now reads "待批阅"; one level up, the list's state must count "待点评2份".
        assertEquals("待批阅", Rows.text(app, "第3天", "btn_submit"));
        app.back();
        assertTrue(Rows.text(app, "21天英语打卡", "tv_state").contains("待点评2份"));
    }

    @Test
    public void detailShowsTheTeachersReviewOfTheWork() {
        AppDriver app = AppSession.loggedIn();
        app.tap("btn_homework");
        app.tap("看图写话");
        String s = app.screen();
        // The spaces in "评级    A" are part of the shown text and must match exactly.
        assertTrue(s, s.contains("老师点评") && s.contains("评级    A") && s.contains("句子通顺，书写工整")
                && s.contains("I have a cat."));
    }

    @Test
    public void handsInTextPhotoVideoRecordingAndFileThenChangesIt() throws Exception {
        AppDriver app = AppSession.loggedIn();
        // Camera, audio and storage permissions are granted before any picker or recorder is used.
        Picks.grantMediaPermissions();
        app.tap("btn_homework");
        app.tap("Unit 3 单词抄写");
        app.tap("btn_upload");
        app.type("et_input", "Unit 3 words done.");
        // Each attachment kind has its own list with its own add tile, so each tap names the list;
        // the photo and video are made by ffmpeg.
        Picks.tapIn(app, "rv_list", "iv_img");
        app.tap("从相册选择");
        Picks.pick(app, Picks.photo());
        Picks.tapIn(app, "rv_video_list", "iv_img");
        app.tap("从相册选择");
        Picks.pick(app, Picks.video());
        Picks.tapIn(app, "rv_file_list", "iv_img");
        File pdf = new File(app.current().getCacheDir(), "notes.pdf");
        // A minimal PDF header and end marker make a small file for the picker to hand back.
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        Picks.pick(app, pdf);
        Picks.tapIn(app, "rv_audio_list", "btn_record_voice");
        app.tap("录制音频");
        // Two seconds of recording must show at least "00:01" on the timer.
        app.waitMs(2000);
        assertTrue(app.screen().contains("00:01"));
        app.tap("iv_play");
        // The attachments table is saved before confirming, and the wait below ends only once it
        // has changed and no dialog remains, that is, once the recording's upload is done.
        String before = Backend.store().tableJson("attachments");
        app.tap("确定");
        app.waitUntil(() -> !Backend.store().tableJson("attachments").equals(before) && app.dialogs().isEmpty(), "the recording's upload");
        app.tap("btn_submit");
        assertEquals("发布成功", app.latestToast());
        String s = app.screen();
        // The handed-in work must show its text, the PDF name, an .mp3 recording and the media
        // list.
        assertTrue(s, s.contains("我提交的作业") && s.contains("Unit 3 words done.") && s.contains("notes.pdf")
                && s.contains(".mp3") && s.contains("rv_media_list"));
        // "更换" edits the handed-in work; the new text must then replace the old one on screen.
        app.tap("更换");
        app.type("et_input", "Unit 3 words, corrected.");
        app.tap("btn_submit");
        assertEquals("更换成功", app.latestToast());
        assertTrue(app.screen().contains("Unit 3 words, corrected."));
        String row = Backend.store().tableJson("submissions");
        // The stored submissions must contain each attachmentType from 1 to 4.
        for (int type = 1; type <= 4; type++) {
            assertTrue(row.contains("\"attachmentType\":" + type));
        }
    }

    @Test
    public void viewsAClassmatesWorkSharedInTheCircle() {
        AppDriver app = AppSession.loggedIn();
        app.tap("btn_classes");
        ((RecyclerView) app.find("rv_list")).scrollToPosition(4);
        app.settle();
        assertEquals("李子轩", Rows.text(app, "句子通顺，继续加油！", "tv_user_name"));
        app.tap("句子通顺，继续加油！");
        String s = app.screen();
        // The shared work opens ViewHomeworkActivity with the classmate's name, text and grade B.
        assertTrue(s, s.contains("ViewHomeworkActivity") && s.contains("李子轩") && s.contains("学员提交的作业")
                && s.contains("My dog is brown.") && s.contains("评级    B"));
    }

    @Test
    public void nothingIsHandedInWhileTheFormIsEmpty() {
        AppDriver app = AppSession.loggedIn();
        app.tap("btn_homework");
        app.tap("英语日记");
        app.tap("btn_change_homework");
        // With the form empty, submit is disabled, and tapping it anyway must add no handed-in row
        // for hw6d1.
        assertFalse(app.find("btn_submit").isEnabled());
        app.tap("btn_submit");
        assertFalse(Backend.store().tableJson("submissions").contains("hw6d1\",\"studentName\":\"王小明\",\"workState\":1"));
    }
}
