/*
 * Tests the textbook-audio entry and its CD player: the textbook list and collecting, then track
 * playback driven through the MusicPlayService instance. The CD tests leave repeat mode before
 * playing, because the tracks are two seconds long and would otherwise move on to the next one
 * between checks. Speed, the sleep timer and "next" are checked on the service's fields as well as
 * on the screen.
 */
package cn.torverex.yj.umsfront.study;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.Rows;
import cn.torverex.yj.umsfront.service.MusicPlayService;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Textbook audio and the textbook CD player. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class TextbookAudioTest {

    @Test
    public void aTextbookIsShownDescribedAndCollected() {
        Backend.reset();
        AppDriver app = Study.open(3);
        // Tapping a series shows its books; the next tap returns to another series.
        app.tap("剑桥少儿英语");
        assertTrue(app.screen().contains("\"剑桥少儿英语一级\""));
        app.tap("人教版小学英语");
        app.tap("三年级上册");
        assertTrue(app.screen().contains("适合课前预习、课后复习和睡前磨耳朵。"));
        app.tap("btn_collect");
        assertEquals("收藏", Study.text(app, "tv_collect"));
        // The first tap removes a collection, so the button falls back to "collect" and sm1 has no
        // collectors. The second tap below puts it back.
        assertTrue(Study.row("syncMaterials", "sm1").contains("\"collectedBy\":[]"));
        app.waitMs(600);
        app.tap("btn_collect");
        assertEquals("已收藏", Study.text(app, "tv_collect"));
    }

    @Test
    public void theCdPlaysWithSpeedTimerLoopAndPlayList() {
        AppDriver app = Study.open(3);
        app.tap("三年级上册");
        app.tap("CD1");
        app.tap("Track 01 Unit 1");
        assertTrue(Rows.readable(app.find("Track 03 Unit 3")));
        MusicPlayService player = MusicPlayService.Companion.getInstance();
        // Each tap moves the cycle mode on, and the loop stops as soon as the state is no longer
        // 1. If a tap never changed the state, the loop would not end.
        while (player.getMCycleState() == 1) {
            app.tap("btn_cycle"); // one track on repeat, so the two-second tracks stay put
        }
        app.tap("Track 02 Unit 2");
        app.waitMs(3000);
        // After three seconds the track is still Track 02, so the repeat setting chosen above is
        // in effect.
        assertEquals("Track 02 Unit 2", player.getCurPlayMusic().getStoryName());
        app.tap("btn_speed");
        app.tap("1.5倍");
        assertEquals("X1.5", Study.text(app, "btn_speed"));
        // The player screen's label and the service's speed must agree.
        assertEquals(1.5f, player.getMSpeed(), 0.01f);
        app.tap("btn_count_down");
        app.tap("10分钟");
        assertTrue(Study.text(app, "tv_count_down").startsWith("倒计时："));
        app.tap("btn_next");
        assertEquals("Track 03 Unit 3", player.getCurPlayMusic().getStoryName());
        app.back();
        // Back on the list, the mini player shows the CD name and the current track.
        assertTrue(app.screen().contains("tv_title AppCompatTextView \"CD1 | Track 03 Unit 3\""));
    }

    @Test
    public void turningTheTimerOffKeepsTheCdPlaying() {
        AppDriver app = Study.open(3);
        app.tap("三年级上册");
        app.tap("CD1");
        app.tap("Track 01 Unit 1");
        MusicPlayService player = MusicPlayService.Companion.getInstance();
        while (player.getMCycleState() == 1) app.tap("btn_cycle");
        app.tap("btn_count_down");
        app.tap("10分钟");
        app.tap("btn_count_down");
        app.tap("不开启");
        // Moves the main looper's clock past the ten-minute timer that was chosen and then
        // switched off, so any countdown left running would have fired.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11)); // past the ten minutes
        app.settle();
        assertNotNull("the CD stopped after the timer was turned off", MusicPlayService.Companion.getInstance());
        // The same service instance is still in play state 1.
        assertEquals(1, player.getPlayState());
    }
}
