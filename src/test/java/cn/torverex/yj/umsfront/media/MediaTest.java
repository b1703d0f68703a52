/*
 * Opens study material, class and profile media from the backend's store and saves some of them to
 * DCIM through a long press. It checks that a homework recording that fails to play is toasted and
 * reported to the mediaErrors table, and follows a document preview to its downloaded file. The
 * bench test starts TestActivity on its own and feeds it store files copied into the app cache by
 * choose and fromStore. It then runs ffprobe on the host to check the merged video.
 */
package cn.torverex.yj.umsfront.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.TestActivity;
import cn.torverex.yj.umsfront.module.home.classes.AudioActivity;
import cn.torverex.yj.umsfront.module.home.classes.ImageActivity;
import cn.torverex.yj.umsfront.module.home.classes.VideoActivity;
import cn.torverex.yj.umsfront.module.preview.PreviewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Viewing and saving media (a failing one is reported), an H5 page with a file to download, the FFmpeg test bench. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class MediaTest {

    /** A finger held on the view until it counts as a long press (PhotoView takes it from its gestures). */
    static File dcim(String name) {
        // Album saves land under external storage's DCIM folder by their store name, e.g.
        // dcim("mt3.mp4").
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/" + name);
    }

    @Test
    public void mediaOpenFromTheStoreAndAreSaved() {
        AppDriver app = AppSession.loggedIn();
        app.tap("btn_study_material");
        app.tap("课堂视频回顾");
        app.tap("课堂回顾");
        assertTrue(app.current() instanceof VideoActivity);
        // A long press on the video's thumbnail opens the save menu, and settle lets it appear
        // before the tap.
        assertTrue(app.hold("thumbImage"));
        app.settle();
        app.tap("保存到相册");
        app.waitFor("保存成功");
        assertTrue(dcim("mt3.mp4").length() > 0);
        app.back();
        app.back();
        app.tap("Unit 3 课文录音");
        app.tap("Unit3课文");
        assertTrue(app.current() instanceof AudioActivity);
        // The audio page's total time reads /00:02 for that recording.
        assertTrue(app.screen().contains("tv_time AppCompatTextView \"/00:02\""));
        app.back();
        app.back();
        // Three backs return to the home tab before classes is opened.
        app.back();

        app.tap("btn_classes");
        app.tap("ll_image");
        assertTrue(app.current() instanceof PreviewActivity);
        // The preview counter shows 1/1 for a post with a single image.
        assertTrue(app.screen().contains("\"1/1\""));
        assertTrue(app.hold("iv_img"));
        app.tap("保存到相册");
        app.waitFor("保存成功");
        assertTrue(dcim("ci2_1.png").length() > 0);
        app.back();
        app.back();
        app.tap("我的");
        app.tap("civ_header");
        // The avatar on the mine tab opens in ImageActivity.
        assertTrue(app.current() instanceof ImageActivity);
    }

    @Test
    public void aHomeworkRecordingThatFailsToPlayIsReported() {
        AppDriver app = AppSession.loggedIn();
        app.tap("btn_homework");
        app.tap("btn_filter");
        // The filter lists overdue homework, where the exercise whose recording cannot play is
        // found.
        app.tap("已超时");
        app.tap("确定");
        app.tap("字母书写练习");
        app.tap("iv_play");
        assertEquals("播放出错", app.latestToast());
        String reports = Backend.store().tableJson("mediaErrors");
        // The report row names both the missing audio file and the homework title.
        assertTrue(reports, reports.contains("hw5_gone.mp3") && reports.contains("字母书写练习"));
    }

    @Test
    public void aDocumentsPreviewPageLoadsAndItsFileDownloadsAndOpens() throws Exception {
        AppDriver app = AppSession.loggedIn();
        app.tap("btn_study_material");
        app.tap("期中复习资料");
        assertTrue(app.screen().contains("\"期中复习.pdf\""));
        app.tap("期中复习.pdf");
        String url = Shadows.shadowOf((WebView) app.find("wv_view")).getLastLoadedUrl();
        // The web view loads the store's PDF through the preview processing query on the backend's
        // base URL.
        assertTrue(url.startsWith(Backend.baseUrl() + "files/doc/mt2.pdf?x-oss-process=imm/previewdoc"));
        // Fetching that URL here checks that the backend answers it with the preview page.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("文件预览"));
        }
        app.tap("btn_more");
        app.tap("在其他应用打开");
        Intent open = app.implicitIntents.get(app.implicitIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The file in the download folder holds the store's text for doc/mt2.pdf, so the download
        // finished before the open intent was sent.
        assertEquals("资料文件：doc/mt2.pdf", new String(Files.readAllBytes(new File(FileUtils.getDownloadPath(), "mt2.pdf").toPath()), StandardCharsets.UTF_8));
    }

    static File fromStore(String path) throws Exception {
        // Names the copy by the last path segment, e.g. files/audio/mt1.mp3 becomes mt1.mp3 in the
        // cache folder, replacing any earlier copy.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), path.substring(path.lastIndexOf('/') + 1));
        try (InputStream in = new URL(Backend.baseUrl() + path).openStream()) {
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return f;
    }

    static void choose(AppDriver app, String button, String storePath) throws Exception {
        app.tap(button);
        // The button opens the file chooser, and the assertion requires pick to have handed it the
        // copied file.
        assertTrue(app.pick(fromStore(storePath)));
    }

    @Test
    public void theBenchMixesTwoTracksAndPutsTheMixOnAVideo() throws Exception {
        AppDriver app = new AppDriver();
        app.start(TestActivity.class);
        choose(app, "选择音频1", "files/audio/mt1.mp3");
        choose(app, "选择音频2", "files/audio/bg_du1.mp3");
        choose(app, "选择视频", "files/video/mt3.mp4");
        app.tap("合成音频");
        String mix = FileUtils.getVideoPath() + "/mergeMusic.mp3";
        // The output path appears on screen only once the mix has finished, so it is waited for.
        app.waitFor(mix);
        assertTrue(app.screen().contains("tv_sbumit AppCompatTextView \"" + mix + "\""));
        app.tap("合成视频");
        String video = FileUtils.getVideoPath() + "/merge.mp4";
        app.waitFor(video);
        assertTrue(app.screen().contains("tv_sbumit2 AppCompatTextView \"" + video + "\""));
        // ffprobe must be on the host's PATH; it prints each stream's type on its own line, so a
        // video carrying the mixed track gives video then audio.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", video).start();
        assertEquals("video\naudio", new String(probe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());
    }
}
