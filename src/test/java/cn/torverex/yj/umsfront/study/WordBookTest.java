/*
 * Tests the word-book entry: adding and deleting books, studying a word with follow-reading and
 * scoring, the level game with its leaderboard and reset, and which pages the game's JavaScript
 * bridge gives the session to. Each test starts from Backend.reset() and Study.open(2), and checks
 * its results in the wordScores and wordGames tables or in text on screen. Recording is fed
 * through Study.voiceAtMicrophone, which is set before the screen that records is opened.
 */
package cn.torverex.yj.umsfront.study;


import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.common.http.config.URLConfig;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.Rows;
import cn.torverex.yj.umsfront.module.learning.word.GameWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Word books, word study with follow-reading, the word game and its leaderboard. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class WordBookTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures drawn as on the screen
    public void wordBooksAreAddedFromTheCategoriesDeletedAndTheEmptyTextShows() {
        Backend.reset();
        AppDriver app = Study.open(2);
        Toolbar bar = (Toolbar) app.find("tb_toolbar");
        View back = null;
        // The toolbar's navigation button is the ImageButton child; if there is none, back stays
        // null.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) back = bar.getChildAt(i);
        assertTrue(Rows.colours(back, Color.WHITE) > 1); // the back button shows on the white bar
        app.tap("添加词书");
        app.tap("小学");
        app.tap("四年级上册核心词汇");
        app.tap("确定");
        assertEquals(1, app.activities().size() - 1); // back on the one word-book list
        assertTrue(app.screen().contains("\"四年级上册核心词汇\""));
        app.tap("删除");
        // The list was put into delete mode by the previous tap, so each row shows iv_delete, and
        // each removal needs its own confirmation.
        Rows.tap(app, "三年级上册核心词汇", "iv_delete");
        app.tap("确定");
        Rows.tap(app, "四年级上册核心词汇", "iv_delete");
        app.tap("确定");
        assertEquals("删除成功", String.valueOf(app.latestToast()));
        // With both books deleted, the list shows its empty text.
        assertTrue(app.screen().contains("\"还没有单词本，快去添加吧\""));
    }

    @Test
    public void aWordIsStudiedFollowReadScoredAndPosted() {
        Backend.reset();
        // The microphone source is installed before the app starts, so the follow-reading
        // recording below reads this voice.
        Study.voiceAtMicrophone();
        AppDriver app = Study.open(2);
        Rows.tap(app, "三年级上册核心词汇", "iv_img");
        assertTrue(Rows.readable(app.find("tv_name")) && Rows.readable(app.find("tv_count"))); // beside the cover
        app.waitMs(300);
        app.tap("词书简介");
        assertTrue(app.screen().contains("覆盖三年级上册教材的核心单词"));
        app.back();
        app.tap("开始学习");
        assertTrue(app.screen().contains("tv_phonetic_symbol AppCompatTextView \"/ˈæpl/\""));
        assertTrue(Rows.readable(app.find("btn_play")) && Rows.readable(app.find("btn_evaluation")));
        app.tap("btn_play");
        app.waitFor("得分：");
        // The score for this voice is 80, and the same value is posted to the backend below.
        assertTrue(app.screen().contains("\"得分：80分\""));
        // Waits for both the result dialog to close and the score row to be stored, since they
        // finish separately.
        app.waitUntil(() -> app.dialogs().isEmpty() && Backend.store().tableJson("wordScores").contains("\"wordId\":\"wd_apple\""),
                "the result closed and the score posted");
        assertEquals("80", Study.text(app, "tv_score"));
        assertTrue(Backend.store().tableJson("wordScores").contains("\"wordId\":\"wd_apple\",\"score\":80"));
    }

    @Test
    public void aLevelOfTheWordGameIsPassedAndTheLeaderboardShowsMyRank() {
        Backend.reset();
        AppDriver app = Study.open(2);
        Rows.tap(app, "三年级上册核心词汇", "iv_img");
        app.tap("闯关排行");
        // Before playing, student st1 ranks second.
        assertEquals("2", Study.text(app, "tv_mine_rank"));
        for (String shown : new String[]{"tv_name#1", "tv_mine_rank", "tv_mine_round", "tv_mine_star", "tv_name#3", "tv_star#2"}) assertTrue(shown, Rows.readable(app.find(shown)));
        app.back();
        app.tap("闯关");
        // Level progress starts at 3 of 9 stars.
        assertTrue(app.screen().contains("\"3/9\"") && app.screen().contains("\"进行中\""));
        app.tap("第3关");
        // A level cannot be started until the one before it is passed.
        assertEquals("只有解锁上一关才能开始本关游戏", String.valueOf(app.latestToast()));
        app.tap("第2关");
        app.tap("开始闯关");
        assertTrue(app.current() instanceof GameWebActivity);
        app.tap("完成闯关");
        AppSession.installWeChat(app);
        app.tap("分享");
        app.tap("微信");
        // Sharing the finished level earns one extra star.
        app.waitFor("分享成功，获得1颗星星");
        assertEquals("分享成功，获得1颗星星", String.valueOf(app.latestToast()));
        app.back();
        app.back();
        // Passing level 2 and sharing raised the progress from 3 to 6 stars, which moves st1 up to
        // first place.
        assertTrue(app.screen().contains("\"6/9\""));
        app.back();
        app.tap("闯关排行");
        assertEquals("1", Study.text(app, "tv_mine_rank"));
        app.back();
        app.tap("闯关"); // the last level, then every level done: the game asks to start over
        app.tap("第3关");
        app.tap("开始闯关");
        app.tap("完成闯关");
        app.back();
        app.back();
        app.back();
        app.back(); // the book opened again
        Rows.tap(app, "三年级上册核心词汇", "iv_img");
        app.tap("闯关");
        assertTrue(app.screen().contains("重新闯关将清空之前的闯关记录"));
        app.tap("确定");
        // Restarting clears the progress to 0/9 and removes st1's rows from the wordGames table.
        assertTrue(app.screen().contains("\"0/9\""));
        assertTrue(!Backend.store().tableJson("wordGames").contains("\"studentId\":\"st1\""));
    }

    @Test
    public void theGameHandsTheSessionOnlyToTheAppsOwnPages() {
        Backend.reset();
        AppDriver app = Study.open(2);
        Rows.tap(app, "三年级上册核心词汇", "iv_img");
        app.tap("闯关");
        app.tap("第2关");
        app.tap("开始闯关");
        WebView game = (WebView) app.find("wv_view");
        // The bridge is registered under the name "android", and getWGUserInfo is called on it by
        // reflection in the way the page's script would call it.
        Object bridge = Shadows.shadowOf(game).getJavascriptInterface("android");
        Shadows.shadowOf(game).getWebViewClient().onPageStarted(game, URLConfig.WORD_GAME, null);
        // While the game's own URL is loading, the user info includes the token.
        assertTrue(String.valueOf(ReflectionHelpers.<Object>callInstanceMethod(bridge, "getWGUserInfo")).contains("\"token\""));
        Shadows.shadowOf(game).getWebViewClient().onPageStarted(game, "https://elsewhere.example/", null);
        // After a page from another host starts loading, the same call returns an empty JSON
        // object.
        assertEquals("{}", ReflectionHelpers.callInstanceMethod(bridge, "getWGUserInfo"));
    }
}
