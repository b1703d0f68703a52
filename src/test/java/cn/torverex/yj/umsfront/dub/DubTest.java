/*
 * Exercises dubbing end to end against the backend replacement and Robolectric shadows. It covers
 * browsing dub lessons, playing the original with lyrics, recording every line with a fake
 * microphone, scoring, merging and saving, then listing, sharing and deleting the user's dubs.
 * Server-side effects are checked by reading JSON straight from Backend.store(). microphone() must
 * run before recording so the shadow AudioRecord returns a tone or silence. The last test posts a
 * push-notification tap during playback and checks that the player's state and position survive
 * the round trip.
 */
package cn.torverex.yj.umsfront.dub;

import android.Manifest;
import android.app.Application;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.Rows;
import cn.torverex.yj.umsfront.module.dub.DubPlayActivity;
import cn.torverex.yj.umsfront.module.dub.DubPreviewActivity;
import cn.torverex.yj.umsfront.study.Study;
import cn.torverex.yj.umsfront.utils.SDKUtils;
import cn.torverex.yj.umsfront.widget.LrcView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Dub lessons and the original; recording, merging and saving a dub; my dubs. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class DubTest {

    /** The discover tab's dub entry: a picture, the fifth of the study entries. */
    static AppDriver dubEntry() {
        // Waits for a lesson category name so the list's data has arrived before the caller taps.
        AppDriver app = Study.open(5);
        app.waitFor("小猪佩奇精选");
        return app;
    }

    /** The microphone hears a voice (a loud tone), or silence. */
    static void microphone(boolean voice) {
        // Granting the permission first keeps the app from asking for it, and the source feeds
        // every read.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // A sine of amplitude 8000 with a period of about 50 samples, or all zeros. For
                // example, i = 12 gives 8000*sin(1.5), about 7980. Each read reports size samples,
                // so reads are never short.
                for (int i = 0; i < size; i++) data[offset + i] = (short) (voice ? 8000 * Math.sin(i / 8.0) : 0);
                return size;
            }
        });
    }

    static String row(String table, String id) {
        // Returns the row as JSON, or a value that String.valueOf turns into "null" once the row
        // is gone.
        return Backend.store().rowJson(table, id);
    }

    @Test
    public void dubLessonsAreBrowsedAndTheOriginalPlaysWithItsLyrics() {
        AppDriver app = dubEntry();
        assertTrue(app.screen().contains("\"动画片段\"") && app.screen().contains("\"小猪佩奇精选\""));
        app.tap("儿歌");
        assertTrue(app.screen().contains("\"英文儿歌配音\""));
        // Collects errors RxJava would otherwise rethrow as uncaught. The handler is cleared right
        // after the tap so other tests are not affected.
        List<Throwable> uncaught = new ArrayList<>(); // what would end the app on a phone
        RxJavaPlugins.setErrorHandler(uncaught::add);
        app.tap("英文儿歌配音");
        RxJavaPlugins.setErrorHandler(null);
        assertTrue(String.valueOf(uncaught), uncaught.isEmpty());
        app.tap("Hello Song");
        app.waitUntil(() -> app.current() instanceof DubPlayActivity, "the lesson's files downloaded");
        assertTrue(app.current() instanceof DubPlayActivity);
        assertTrue(app.screen().contains("tv_toolbar_title AppCompatTextView \"Hello Song\""));
        assertTrue(((LrcView) app.find("lv_lrc")).hasLrc());
    }

    @Test
    public void aDubIsRecordedScoredMergedAndSaved() {
        // Resets the store so the saved-dub count at the end starts from the seed.
        Backend.reset();
        microphone(true);
        AppDriver app = dubEntry();
        app.tap("小猪佩奇精选");
        // Both the title and its button must fit on the row without wrapping or being cut off.
        assertTrue(Rows.readable(app.find("Muddy Puddles")) && Rows.readable(app.find("配音")));
        app.tap("Muddy Puddles");
        app.waitUntil(() -> app.current() instanceof DubPlayActivity, "the lesson's files downloaded");
        app.tap("btn_dub");
        assertTrue(app.screen().contains("\"我喜欢在泥坑里跳！\""));
        // Settings: the translation hidden, saved for the student when the dialog closes.
        app.tap("btn_setting");
        app.tap("隐藏中文");
        app.tap("关闭");
        assertFalse(app.screen().contains("我喜欢在泥坑里跳！"));
        // The setting reaches the store's students table, not only the screen.
        assertTrue(Backend.store().tableJson("students").contains("\"hideChineseTranslation\":1"));

        // Each line recorded and scored; the seed's setting moves on to the next line by itself.
        app.tap("btn_record");
        // After the first line is scored, the counter moves to 2/2 without another tap.
        app.waitFor("2/2");
        assertTrue(app.screen().contains("\"2/2\""));
        app.tap("btn_record");
        // "评测中" is the placeholder while scoring runs, so the wait ends on a real score.
        app.waitUntil(() -> app.find("tv_score") != null && !Study.text(app, "tv_score").equals("评测中"), "the second line's score");
        // (?s) lets .* span the screen dump's lines. The score must be digits followed by 分.
        assertTrue(app.screen().matches("(?s).*tv_score RoundTextView \"\\d+分\".*"));

        app.tap("生成配音");
        app.waitUntil(() -> app.current() instanceof DubPreviewActivity, "the dub merged");
        assertTrue(app.current() instanceof DubPreviewActivity);
        app.tap("发布");
        app.waitFor("配音已保存"); // the dub goes to the store first
        assertTrue(app.screen().contains("\"配音已保存\""));
        // Splitting on the title and subtracting one counts its occurrences: exactly two entries
        // must carry this title.
        assertEquals(2, Backend.store().tableJson("myDubs").split("\"title\":\"Muddy Puddles\"").length - 1);
        app.tap("btn_back");
        assertTrue(app.current() instanceof DubPlayActivity);
    }

    @Test
    public void aDubNeedsEveryLineReadAndSilenceIsNotScored() {
        // Silence, so the evaluator's result is rejected and no score is shown.
        microphone(false);
        AppDriver app = dubEntry();
        app.tap("小猪佩奇精选");
        app.tap("Breakfast Time");
        app.waitUntil(() -> app.current() instanceof DubPlayActivity, "the lesson's files downloaded");
        app.tap("btn_dub");
        app.tap("btn_listen"); // nothing recorded yet: nothing plays, and the page stays unlocked
        app.tap("生成配音");
        // With no line recorded, previewing is refused with this dialog.
        assertTrue(app.screen().contains("\"您需要完成所有的句子才能预览哟！\""));
        app.tap("确定");
        app.tap("btn_record");
        app.waitFor("读的好像不对哦");
        assertEquals("读的好像不对哦，再试一次吧~", String.valueOf(app.latestToast()));
    }

    @Test
    public void myDubsAreListedWatchedSharedAndDeleted() throws Exception {
        Backend.reset();
        AppDriver app = AppSession.loggedIn();
        app.tap("我的");
        app.tap("btn_my_dub");
        app.tap("Muddy Puddles");
        // The score and star count come from the seeded dub opened here.
        assertTrue(app.screen().contains("tv_score AppCompatTextView \"88\""));
        assertTrue(app.screen().contains("\"本次作品获得3颗星\""));
        AppSession.installWeChat(app);
        app.tap("btn_share_wx");
        assertEquals("分享成功", String.valueOf(app.latestToast()));
        // The share is also counted on the server row.
        assertTrue(row("myDubs", "md1").contains("\"shares\":2"));

        app.back();
        // hold long-presses the row, which offers deletion; 确定 confirms it.
        assertTrue(app.hold("Muddy Puddles"));
        app.tap("确定");
        assertEquals("删除成功", String.valueOf(app.latestToast()));
        assertFalse(app.screen().contains("Muddy Puddles"));
        // The row is gone from the store, so row() gives "null".
        assertEquals("null", String.valueOf(row("myDubs", "md1")));
    }

    @Test
    public void anotherScreenOpenedDuringTheOriginalLeavesItWhereItWas() throws Exception {
        AppDriver app = dubEntry();
        app.tap("小猪佩奇精选");
        app.tap("Muddy Puddles");
        app.waitUntil(() -> app.current() instanceof DubPlayActivity, "the lesson's files downloaded");
        // Lets the original play for a moment so there is a position to compare.
        app.waitMs(500);
        GSYVideoView player = (GSYVideoView) app.find("video_player");
        // A push for a task, tapped in the notification bar while the original plays.
        Application context = RuntimeEnvironment.getApplication();
        // Sets up the push SDK so the notification click handler exists.
        SDKUtils.initSDK(context);
        // The extra carries the link fields the click handler reads to open a task screen.
        JSONObject extra = new JSONObject().put("linkType", "3").put("linkTo", "{\"type\": 8, \"studentNo\": \"S2024001\", \"taskId\": \"tk1\"}");
        JSONObject body = new JSONObject().put("title", "优佳").put("text", "新消息").put("after_open", "go_custom");
        PushAgent.getInstance(context).getNotificationClickHandler().handleMessage(context,
                new UMessage(new JSONObject().put("msg_id", "m1").put("body", body).put("extra", extra)));
        app.settle();
        assertFalse(app.current() instanceof DubPlayActivity);
        // State and position are captured after leaving, so equality after back shows the player
        // neither restarted nor moved while covered.
        int state = player.getCurrentState();
        long left = player.getCurrentPositionWhenPlaying();
        app.back();
        assertTrue(app.current() instanceof DubPlayActivity);
        assertEquals(state, player.getCurrentState());
        assertEquals(left, player.getCurrentPositionWhenPlaying());
    }
}
