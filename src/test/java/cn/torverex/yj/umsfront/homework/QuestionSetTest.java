/*
 * Works through the eight-question set qw1 from its start page: single and multiple choice, a
 * blank filled through its clickable span, word sorting, matching, a recorded reading that gets a
 * score, and a written answer, then the result and its analysis. The static helpers hold the
 * shared steps and must run in the order shown, since each taps on what the previous question
 * leaves on screen. Other tests turn the screen mid-answer, answer wrongly, check audio focus, and
 * check that typed special characters survive.
 */
package cn.torverex.yj.umsfront.homework;

import android.media.AudioManager;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.module.question.QuestionStartActivity;
import cn.torverex.yj.umsfront.study.Study;
import cn.torverex.yj.umsfront.utils.MediaPlayerHelper;
import cn.torverex.yj.umsfront.widget.QuestionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** A question set answered from its start page (started as its callers start it) to the result analysis. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class QuestionSetTest {

    @Test
    public void answersEachTypeAndSeesTheResult() {
        AppDriver app = AppSession.loggedIn();
        // Started the way its callers start it; the start page must then report 8 questions.
        QuestionStartActivity.start(app.current(), "qw1");
        app.settle();
        assertTrue(app.screen().contains("共计8题"));
        app.tap("立即开始");
        // Leaving right after starting asks for confirmation, and cancelling stays in the set.
        app.back();
        assertTrue(app.screen().contains("本次任务还未完成，确认退出？"));
        app.tap("取消");
        answerUpToTheBlank(app);
        app.type("et_input", "apple");
        // Tapping outside closes the input so the typed word shows in the question.
        app.tap("fl_comment_outside");
        assertTrue(app.screen().contains("apple"));
        sortTheWords(app);
        // Each word is joined to its meaning for the correct match.
        app.tap("cat");
        app.tap("猫");
        app.tap("dog");
        app.tap("狗");
        app.waitMs(1000);
        // A voice is put at the microphone before recording, and the reading must get a score
        // above zero.
        Study.voiceAtMicrophone();
        app.tap("录音");
        app.waitMs(1500);
        // After 1.5 s of recording the progress ring is tapped, and the test waits for tv_score,
        // shown as for example "85分".
        app.tap("cpb_progress");
        app.waitFor("tv_score");
        String read = Study.text(app, "tv_score");
        // "85分" becomes 85 once "分" is removed.
        int readScore = Integer.parseInt(read.replace("分", ""));
        assertTrue(read, readScore > 0);
        app.tap("下一题");
        app.waitMs(1000);
        app.type("et_input", "I love my family.");
        app.tap("提交");
        app.tap("btn_commit");
        app.waitFor("提交成功"); // the recording goes to the store first
        assertEquals("提交成功", app.latestToast());
        String s = app.screen();
        assertTrue(s, s.contains("HomeworkResultActivity") && s.contains("待老师批阅") && s.contains("王小明"));
        String work = Backend.store().rowJson("questionWorks", "qw1");
        // The stored score must be 60 plus the reading score, for example 60 + 85 = 145, and the
        // work must hold a .wav recording.
        assertTrue(work, work.contains("\"resultScore\":" + (60 + readScore)) && work.contains(".wav"));
        app.tap("查看详情");
        // All answers were right, so the wrong-only filter shows 0.
        assertTrue(app.screen().contains("仅看错题(0)"));
        app.tap("tv_analysis");
        s = app.screen();
        assertTrue(s, s.contains("ResultAnalyzeActivity") && s.contains("解析"));
    }

    @Test
    public void afterTheScreenTurnsAWrongAnswersAnalysisLeadsOnToTheNextQuestion() {
        AppDriver app = startTheSet();
        app.current().recreate(); // the screen turned
        app.settle();
        // "A . dog" is answered; a second later btn_next must move on to question 2 of 8.
        app.tap("A . dog");
        app.waitMs(1000);
        app.tap("btn_next");
        assertEquals("2/8", Study.text(app, "tv_toolbar_title"));
    }

    @Test
    public void aWrongMatchIsAnsweredAgainAfterTheScreenTurnsAndItsSoundKeepsTheFocus() {
        // The store is reset here, as in the blank test, but not in the first two tests.
        Backend.reset();
        AppDriver app = startTheSet();
        answerUpToTheBlank(app);
        app.type("et_input", "apple");
        app.tap("fl_comment_outside");
        sortTheWords(app);
        matchWrongly(app);
        app.waitFor("btn_next");
        // Reflection reaches the AudioManager held by MediaPlayerHelper's focus manager, so its
        // shadow can report the focus requests.
        ShadowAudioManager audio = Shadows.shadowOf((AudioManager) ReflectionHelpers.getField(ReflectionHelpers.getField(MediaPlayerHelper.getInstance(), "mAudioFocusManager"), "mAudioManager")); // the manager the sounds go through
        // The last request must differ from the last abandoned one, meaning the match sound still
        // holds focus.
        assertNotSame(audio.getLastAbandonedAudioFocusRequest(), audio.getLastAudioFocusRequest().audioFocusRequest);
        app.waitMs(1000); // the analysis opens its next button after half a second
        app.current().recreate(); // the screen turned: the question is answered again
        app.settle();
        // After the turn no dialog may remain, and the match is answered wrongly again.
        assertTrue(app.dialogs().isEmpty());
        matchWrongly(app);
        app.waitMs(1000);
        app.tap("btn_next");
        // After the next button, the title must read "7/8".
        assertEquals("7/8", Study.text(app, "tv_toolbar_title"));
    }

    @Test
    public void aBlankKeepsWhatWasTyped() {
        Backend.reset();
        AppDriver app = startTheSet();
        answerUpToTheBlank(app);
        // The ampersand and angle bracket must come back exactly as typed, both on screen and in
        // getFillInputList.
        app.type("et_input", "Tom & Jerry a<b");
        app.tap("fl_comment_outside");
        assertTrue(app.screen(), app.screen().contains("Tom & Jerry a<b"));
        assertEquals(java.util.List.of("Tom & Jerry a<b"), ((QuestionView) app.find("qv_view")).getFillInputList());
    }

    /** The set started as its callers start it, past its start page. */
    static AppDriver startTheSet() {
        // Logs in, starts qw1 and taps "立即开始", leaving the driver on the first question.
        AppDriver app = AppSession.loggedIn();
        QuestionStartActivity.start(app.current(), "qw1");
        app.settle();
        app.tap("立即开始");
        return app;
    }

    /** Leaves the blank and puts the sorting question's words in order. */
    static void sortTheWords(AppDriver app) {
        // Each one-second wait lets the question switch finish before the next taps.
        app.tap("下一题");
        app.waitMs(1000);
        app.tap("I");
        app.tap("like");
        app.tap("apples");
        app.waitMs(1000);
    }

    /** Joins each word of the matching question to the other's meaning. */
    static void matchWrongly(AppDriver app) {
        // cat goes to 狗 and dog to 猫, the reverse of the match made in the first test.
        app.tap("cat");
        app.tap("狗");
        app.tap("dog");
        app.tap("猫");
    }

    /** Answers the single and the multiple choice, then puts a finger on the third question's blank. */
    static void answerUpToTheBlank(AppDriver app) {
        // The single choice is B, the multiple choice A and C; btn_positive is tapped before
        // reaching the blank.
        app.tap("B . apple");
        app.waitMs(1000);
        app.tap("A . cat");
        app.tap("C . fish");
        app.tap("下一题");
        app.waitMs(1000);
        app.tap("btn_positive");
        app.waitMs(1000);
        tapBlank(app);
    }

    /** A finger on the question's blank: the text's clickable span. */
    static void tapBlank(AppDriver app) {
        // Breadth-first search from qv_view for the first TextView whose Spanned text holds a
        // ClickableSpan; that span's onClick is called as a finger would, then the driver settles.
        android.view.View q = app.find("qv_view");
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(java.util.List.of(q));
        // If no view holds such a span, the queue empties and the method returns without tapping.
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            } else if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText() instanceof android.text.Spanned) {
                android.text.Spanned t = (android.text.Spanned) ((android.widget.TextView) v).getText();
                android.text.style.ClickableSpan[] spans = t.getSpans(0, t.length(), android.text.style.ClickableSpan.class);
                if (spans.length > 0) {
                    spans[0].onClick(v);
                    app.settle();
                    return;
                }
            }
        }
    }
}
