/*
 * Covers study materials and the classroom performance report against a store reset before each
 * test. One test filters the materials list, plays a video for twelve seconds and checks that a
 * study record with a nonzero time was stored; the other feeds a push message straight to the push
 * SDK's click handler, then replies to and shares the report it opens.
 */
package cn.torverex.yj.umsfront.home;

import android.app.Application;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.module.home.classes.VideoActivity;
import cn.torverex.yj.umsfront.module.home.performance.detail.PerformanceDetailActivity;
import cn.torverex.yj.umsfront.utils.SDKUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Study materials and the classroom performance report. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class ClassMaterialsTest {

    @Before
    public void freshStore() {
        Backend.reset();
    }

    @Test
    public void filterOpenAMaterialAndItsStudyTimeIsPosted() {
        AppDriver app = AppSession.loggedIn();
        // Both materials show unfiltered; filtering on Emma must then keep only the video review.
        app.tap("学习资料");
        assertTrue(app.screen().contains("Unit 3 课文录音") && app.screen().contains("课堂视频回顾"));
        app.tap("筛选");
        app.tap("Emma");
        app.tap("确定");
        assertTrue(app.screen().contains("课堂视频回顾"));
        assertFalse(app.screen().contains("Unit 3 课文录音"));
        app.tap("课堂视频回顾");
        app.tap("课堂回顾.mp4");
        assertTrue(app.current() instanceof VideoActivity);
        // The study record is read only after leaving; twelve seconds of playback give it a
        // learnTime other than 0.
        app.waitMs(12000);
        app.back();
        String study = Backend.store().tableJson("materialStudy");
        assertTrue(study.contains("\"learnMaterialsId\":\"mt3\""));
        assertFalse(study.contains("\"learnTime\":0"));
    }

    @Test
    public void aPerformancePushOpensTheReportThatTakesAReplyAndAShare() throws Exception {
        AppDriver app = AppSession.loggedIn();
        // The push SDK is initialised before its click handler is fetched below.
        SDKUtils.initSDK(RuntimeEnvironment.getApplication());
        app.settle();
        Application context = RuntimeEnvironment.getApplication();
        // The message asks for a custom open with linkType 3, and its linkTo is a JSON string
        // naming a student number and the report pf1, whose text the detail screen must then show.
        JSONObject push = new JSONObject().put("body", new JSONObject().put("title", "优佳").put("text", "课堂表现")
                .put("after_open", "go_custom")).put("extra", new JSONObject().put("linkType", "3")
                .put("linkTo", "{\"type\": 3, \"studentNo\": \"S2024001\", \"id\": \"pf1\"}"));
        // Calling the handler directly stands in for tapping the notification.
        PushAgent.getInstance(context).getNotificationClickHandler().handleMessage(context, new UMessage(push));
        app.settle();
        assertTrue(app.current() instanceof PerformanceDetailActivity);
        assertTrue(app.screen().contains("小明今天上课非常专注"));
        app.type("et_reply", "谢谢老师，我们会继续努力");
        app.tap("btn_submit");
        assertEquals("提交成功", String.valueOf(app.latestToast()));
        // The reply must reach the store row pf1, not only the screen.
        assertTrue(Backend.store().rowJson("performances", "pf1").contains("谢谢老师，我们会继续努力"));

        AppSession.installWeChat(app);
        app.tap("分享");
        app.tap("微信");
        // Waits for the reward toast, since the share result arrives after the taps.
        app.waitFor("分享成功，获得2颗星星");
        assertEquals("分享成功，获得2颗星星", String.valueOf(app.latestToast()));
    }
}
