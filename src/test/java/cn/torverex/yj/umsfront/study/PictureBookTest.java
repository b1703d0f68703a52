/*
 * Tests the picture-book and graded-reading entries, which both end in PictureBookActivity. Each
 * test opens its entry through Study.open, taps down through category, book and lesson, then waits
 * for the lesson's files to download and the reader to start. The reading-mode test also feeds the
 * microphone through Study.voiceAtMicrophone so that the point-reading score can be produced.
 */
package cn.torverex.yj.umsfront.study;

import android.view.ViewGroup;

import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.Rows;
import cn.torverex.yj.umsfront.module.picturebook.PictureBookActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Picture books and graded reading. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class PictureBookTest {

    @Test
    public void aPictureBookTurnsItsPagesAndSwitchesToPointAndSilentReading() throws Exception {
        AppDriver app = Study.open(4);
        app.tap("动物世界");
        // A book from another category disappears only once the backend has answered for the
        // chosen category.
        app.waitUntil(() -> app.find("小熊的一天") == null, "the category's books"); // the backend's answer
        assertTrue(app.screen().contains("\"动物园之旅\"") && !app.screen().contains("\"小熊的一天\""));
        app.tap("生活习惯");
        app.tap("小熊的一天");
        assertTrue(app.screen().contains("\"Lesson 1 Wake Up\"") && app.screen().contains("\"Unit 2\""));
        app.tap("Lesson 1 Wake Up");
        app.waitFor("2/2"); // the lesson's files load, then the reading turns to page 2 at its paging time
        assertTrue(app.current() instanceof PictureBookActivity);
        assertEquals("2/2", Study.text(app, "tv_progress"));
        for (String shown : new String[]{"返回", "tv_progress", "跟读", "默读", "点读"}) assertTrue(shown, Rows.readable(app.find(shown)));
        // Files.walk keeps directories open while it is used, so it is closed by
        // try-with-resources. At least three files means that the two page pictures and an audio
        // file were saved under the download path.
        try (Stream<Path> cached = Files.walk(Paths.get(FileUtils.getDownloadPath(), "PictureBook"))) {
            assertTrue(cached.filter(Files::isRegularFile).count() >= 3); // the pages' pictures and the audio, from the store
        }
        app.tap("点读");
        app.tap("点读");
        assertEquals("已进入点读模式", String.valueOf(app.latestToast()));
        // The evaluation panel appears only after a reading area is tapped, not on entering
        // point-reading mode.
        assertTrue(app.find("ll_evaluation") == null);
        app.waitMs(600);
        ((ViewGroup) app.find("fl_container")).getChildAt(0).performClick(); // the page's one reading area
        app.settle();
        assertTrue(app.find("ll_evaluation") != null && app.find("btn_listen") != null);
        Study.voiceAtMicrophone(); // the area read after the book, and scored
        app.tap("btn_speak");
        app.waitMs(2500);
        // The recording runs for 2.5 seconds, which covers the one second of voice from
        // voiceAtMicrophone and some of the silence after it.
        app.tap("btn_speak");
        // The score arrives asynchronously, so the test waits for the text to end with the points
        // unit.
        app.waitUntil(() -> Study.text(app, "tv_evaluation").endsWith("分"), "the reading's score");
        assertTrue(Study.text(app, "tv_evaluation").endsWith("分"));
        for (String shown : new String[]{"btn_listen", "btn_speak", "btn_point_read_play", "tv_evaluation"}) assertTrue(shown, Rows.readable(app.find(shown)));
        app.tap("默读");
        app.tap("默读");
        assertEquals("已进入默读模式", String.valueOf(app.latestToast()));
    }

    @Test
    public void aGradedReaderOpensInThePictureBook() {
        AppDriver app = Study.open(6);
        app.tap("Level 2");
        // Each level tab shows its own books: "In the Park" appears under Level 2.
        assertTrue(app.screen().contains("\"In the Park\""));
        app.tap("Level 1");
        app.tap("Tom and the Ball");
        app.tap("Chapter 1");
        app.waitUntil(() -> app.current() instanceof PictureBookActivity, "the chapter's files downloaded");
        assertTrue(app.current() instanceof PictureBookActivity);
        // Only the "/2" page total is fixed; the current page depends on how far the reader has
        // turned.
        assertTrue(Study.text(app, "tv_progress").endsWith("/2"));
    }
}
