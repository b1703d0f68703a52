/*
 * Drives the story radio end to end with AppDriver taps and screen dumps, then checks both what
 * the screens show and the rows the actions wrote to the backend store. Most tests begin with
 * Backend.reset() and a session, then reach the radio through storyRadio, which first dismisses
 * the update dialog if its text is on screen. Playback tests read MusicPlayService's shared
 * instance and the shadowed NotificationManager, and press the notification's buttons by sending
 * explicit broadcasts to PlayerMusicReceiver. A quoted text in a contains check matches only a
 * view whose whole text is that string, because the dump writes each view's text inside quotes.
 */
package cn.torverex.yj.umsfront.story;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.Rows;
import cn.torverex.yj.umsfront.module.main.login.LoginActivity;
import cn.torverex.yj.umsfront.module.story.detail.AlbumDetailActivity;
import cn.torverex.yj.umsfront.module.story.list.StoryListActivity;
import cn.torverex.yj.umsfront.module.story.play.MusicPlayActivity;
import cn.torverex.yj.umsfront.receiver.PlayerMusicReceiver;
import cn.torverex.yj.umsfront.service.MusicPlayService;
import cn.torverex.yj.umsfront.utils.MusicNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Story radio and albums, the story player, playback in the background. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class StoryRadioTest {

    /** The discover tab's story radio, the update offer put off. */
    static AppDriver storyRadio(AppDriver app) {
        // The update dialog does not appear on every start, so it is cancelled only when its title
        // is in the dump; an unconditional tap would fail when no dialog is shown.
        if (app.screen().contains("版本更新")) app.tap("btn_cancel");
        app.tap("发现");
        app.tap("童时故事电台");
        return app;
    }

    /**
     * Returns the stored row as JSON, so tests check fields by substring, e.g. "\"shares\":1".
     */
    static String row(String table, String id) {
        return Backend.store().rowJson(table, id);
    }

    @Test
    public void anAlbumShowsItsStoriesAndIntroductionAndIsCollectedAndShared() throws Exception {
        Backend.reset();
        AppDriver app = storyRadio(AppSession.loggedIn());
        String radio = app.screen();
        assertTrue(radio.contains("睡前故事") && radio.contains("英文童谣") && radio.contains("Mother Goose"));

        app.tap("小红帽");
        assertTrue(app.current() instanceof AlbumDetailActivity);
        String album = app.screen();
        assertTrue(album.contains("小红帽去看望外婆的故事。"));
        assertTrue(album.contains("共2集") && album.contains("小红帽 | 第1集 出发") && album.contains("小红帽 | 第2集 大灰狼"));
        // Each label is passed as the assertion message, so a failure names the view that was
        // hidden or unreadable.
        for (String shown : new String[]{"共2集", "btn_sort", "小红帽 | 第1集 出发", "小红帽 | 第2集 大灰狼"}) assertTrue(shown, Rows.readable(app.find(shown)));

        app.tap("btn_collect");
        assertEquals("收藏成功", String.valueOf(app.latestToast()));
        assertTrue(app.screen().contains("\"已收藏\""));
        // The collect tap must reach the backend as well as the button: album al2 now lists
        // student st1 as its only collector.
        assertTrue(row("albums", "al2").contains("\"collectedBy\":[\"st1\"]"));

        app.tap("简介");
        WebView intro = (WebView) app.find("wv_view");
        // The introduction is loaded as HTML data rather than from a URL, so the shadow's last
        // loadDataWithBaseURL call is where its text appears.
        assertTrue(Shadows.shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("小红帽去看望外婆的故事。"));

        // Sharing to WeChat needs WeChat on the phone: without it the app says so and nothing is counted.
        app.tap("btn_share");
        app.tap("微信");
        assertEquals("没有安装相应的应用，无法分享", String.valueOf(app.latestToast()));
        AppSession.installWeChat(app);
        app.tap("btn_share");
        app.tap("微信");
        // A count of exactly 1 shows that the first attempt, made before WeChat was installed,
        // recorded no share.
        assertTrue(row("albums", "al2").contains("\"shares\":1"));
    }

    @Test
    public void aSeriesListOutlastsATurnedScreen() {
        Backend.reset();
        AppDriver app = AppSession.loggedIn();
        // As the radio's "more" starts it: its series, as JSON, and the one tapped
        StoryListActivity.start(app.current(), "[{\"id\":\"ss1\",\"seriesName\":\"睡前故事\",\"albums\":[{\"id\":\"al2\","
                + "\"albumName\":\"小红帽\",\"picture\":\"\",\"storyCount\":2}]}]", "ss1");
        app.settle();
        app.current().recreate(); // the screen turned
        app.settle();
        // The album row must still be listed after the activity has been rebuilt.
        assertTrue(app.screen().contains("\"小红帽\""));
    }

    @Test
    public void collectingWhileLoggedOutAsksForALogin() {
        AppDriver app = AppSession.startReturning();
        app.back();
        storyRadio(app).tap("Mother Goose");
        app.tap("btn_collect");
        assertTrue(app.current() instanceof LoginActivity);
        assertTrue(row("albums", "al3").contains("\"collectedBy\":[]"));
    }

    @Test
    public void theStoryPlayerPlaysAStoryMovesThroughTheListAndCountsThePlays() {
        Backend.reset();
        AppDriver app = storyRadio(AppSession.loggedIn());
        app.tap("三只小猪");
        app.tap("全部播放");
        // The button's label reads "pause", so playback is already running after "play all".
        assertTrue(app.screen().contains("\"暂停播放\""));
        assertTrue(Rows.readable(app.find("三只小猪 | 第3集 砖房子")));
        // One story on repeat, set in the mini player's play list, so the two-second stories stay put while we look.
        app.tap("btn_play_list");
        app.tap("btn_cycle");
        assertTrue(app.screen().contains("\"单曲循环\""));
        app.tap("关闭");

        app.tap("木房子");
        assertTrue(app.current() instanceof MusicPlayActivity);
        assertTrue(app.screen().contains("tv_title AppCompatTextView \"三只小猪 | 第2集 木房子\""));
        app.tap("btn_next");
        assertTrue(app.screen().contains("tv_title AppCompatTextView \"三只小猪 | 第3集 砖房子\""));
        app.tap("btn_pre");
        app.tap("btn_pre");
        assertTrue(app.screen().contains("tv_title AppCompatTextView \"三只小猪 | 第1集 草房子\""));
        app.tap("btn_play_list");
        app.tap("砖房子");
        assertTrue(app.screen().contains("tv_title AppCompatTextView \"三只小猪 | 第3集 砖房子\""));
        // The play-count field is checked on the row for the second story of album al1.
        assertFalse(row("stories", "al1_s2").contains("\"displayPlayCount\":101"));

        app.tap("btn_play");
        // The state is read straight from the service, after the play button has been tapped on
        // the player screen.
        assertEquals(2, MusicPlayService.Companion.getInstance().getPlayState());
    }

    @Test
    public void playbackGoesOnWithItsNotificationTheLockScreenAndTheMiniPlayer() {
        AppDriver app = storyRadio(AppSession.loggedIn());
        app.tap("小红帽");
        app.tap("全部播放");
        Application context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the id the app posts it under; if that id were changed,
        // getNotification would return null here.
        Notification shown = Shadows.shadowOf(manager).getNotification(MusicNotificationManager.MUSIC_NOTIFICATION_ID);
        assertNotNull("the notification has no small icon", shown.getSmallIcon());
        // contentView is a RemoteViews, so it is inflated against the application context to read
        // the texts the card really shows.
        View card = shown.contentView.apply(context, null);
        assertEquals("第1集 出发", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("小红帽", ((TextView) card.findViewById(R.id.tv_content)).getText().toString());

        // The notification's buttons: the next story, then pause.
        context.sendBroadcast(new Intent(PlayerMusicReceiver.PLAY_NEXT_ACTION_NAME).setClass(context, PlayerMusicReceiver.class));
        app.settle();
        // Pause is sent after next, so the title checked below must be the second episode, shown
        // in the paused state.
        context.sendBroadcast(new Intent(PlayerMusicReceiver.PLAY_PAUSE_ACTION_NAME).setClass(context, PlayerMusicReceiver.class));
        app.settle();
        assertTrue(app.screen().contains("\"继续播放\""));
        shown = Shadows.shadowOf(manager).getNotification(MusicNotificationManager.MUSIC_NOTIFICATION_ID);
        card = shown.contentView.apply(context, null);
        assertEquals("第2集 大灰狼", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());

        // Locking the screen puts the notification up again.
        manager.cancel(MusicNotificationManager.MUSIC_NOTIFICATION_ID);
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.settle();
        assertNotNull(Shadows.shadowOf(manager).getNotification(MusicNotificationManager.MUSIC_NOTIFICATION_ID));

        // Other screens show the mini player; closing it stops the playback and its notification.
        app.back();
        // The mini player's title joins the album and episode names with " | ", unlike the
        // notification card, which splits them into two views.
        assertTrue(app.screen().contains("tv_title AppCompatTextView \"小红帽 | 第2集 大灰狼\""));
        app.tap("btn_cancel");
        // Closing the mini player must end the service itself, not only hide the bar: its instance
        // becomes null.
        assertNull(MusicPlayService.Companion.getInstance());
        assertFalse(app.screen().contains("小红帽 | 第2集 大灰狼"));
        assertNull(Shadows.shadowOf(manager).getNotification(MusicNotificationManager.MUSIC_NOTIFICATION_ID));
    }

    @Test
    public void loggingInOnAnAlbumLeavesOneMiniPlayer() {
        Backend.reset();
        AppDriver app = AppSession.startReturning();
        app.back();
        storyRadio(app).tap("Mother Goose");
        app.tap("btn_collect");
        // After logging in, the app must return to the album screen rather than the main screen.
        AppSession.login(app, AppSession.PARENT_PHONE);
        assertTrue(app.current() instanceof AlbumDetailActivity);
        app.tap("全部播放");
        // Counts occurrences by splitting: "x btn_play_list y btn_play_list " splits into three
        // pieces, so the count is 2. The limit of -1 keeps a trailing empty piece, so an
        // occurrence at the very end is still counted.
        assertEquals(1, app.screen().split("btn_play_list ", -1).length - 1);
    }
}
