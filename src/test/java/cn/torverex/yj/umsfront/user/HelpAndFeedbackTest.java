/*
 * Tests the help center and feedback chat reached from the mine tab. help() logs in and opens the
 * feedback entry, and each test then checks both the screens and the help or feedback tables in
 * the backend store. The last test sets the all-files storage op to errored and grants no
 * permissions, so that the storage question and the permission banner appear.
 */
package cn.torverex.yj.umsfront.user;

import android.app.AppOpsManager;
import android.app.Application;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.Rows;
import cn.torverex.yj.umsfront.module.user.feedback.FeedbackActivity;
import cn.torverex.yj.umsfront.module.user.help.HelpCenterDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The help center and the feedback chat: from the mine tab's feedback entry. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class HelpAndFeedbackTest {

    static AppDriver help() {
        AppDriver app = AppSession.loggedIn();
        app.tap("我的");
        app.tap("意见反馈");
        return app;
    }

    @Test
    public void helpArticlesAreMarkedSolvedOrNotAndLeadToFeedback() {
        Backend.reset();
        AppDriver app = help();
        assertTrue(app.screen().contains("学习与作业"));
        app.tap("收不到验证码怎么办？");
        assertTrue(app.current() instanceof HelpCenterDetailActivity);
        assertTrue(Rows.readable(app.find("有帮助")) && Rows.readable(app.find("没帮助")));
        app.tap("有帮助");
        // Once an article has been rated, the btn_cancel button is disabled.
        assertFalse(app.find("btn_cancel").isEnabled());
        app.back();
        app.tap("如何查看课程表？");
        app.tap("没帮助");
        String help = Backend.store().tableJson("help");
        // The rated article's row now carries solved:1, and the other article's "not helpful" tap
        // adds unresolved:1.
        assertTrue(help.contains("收不到验证码怎么办？\",\"content\":\"请确认手机号填写正确并检查短信拦截设置，90 秒后可重新获取。\",\"solved\":1"));
        assertTrue(help.contains("\"unresolved\":1"));
        app.tap("btn_feed_back");
        assertTrue(app.current() instanceof FeedbackActivity);
        // The store is reset again after the test, so the ratings written here do not carry over
        // into later tests.
        Backend.reset();
    }

    @Test
    public void feedbackSendsTextAndAPhotoAndShowsTheReplies() throws Exception {
        Backend.reset();
        // The camera permission is granted so that choosing "take photo" goes straight to the
        // camera.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        AppDriver app = help();
        app.tap("btn_feed_back");
        assertTrue(app.screen().contains("您好，绘本音量可以在手机音量键调节，我们也会优化音频音量。"));
        app.tap("发送");
        // Sending with an empty input is refused and shows a toast saying the content cannot be
        // empty.
        assertEquals("内容不能为空", String.valueOf(app.latestToast()));
        app.type("et_input", "字太小了");
        app.tap("发送");
        assertTrue(app.screen().contains("tv_text AppCompatTextView \"字太小了\""));
        app.tap("iv_img");
        app.tap("拍照");
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        // A three-byte file is enough for the upload: only the stored URL is checked.
        java.nio.file.Files.write(shot.toPath(), new byte[]{1, 2, 3});
        MineAccountTest.answer(app, shot); // the camera writes where the app asked
        String feedback = Backend.store().tableJson("feedback");
        // The photo is uploaded, and its URL is saved with the feedback message.
        assertTrue(feedback.contains("字太小了") && feedback.contains("\"imageUrl\":\"http"));
        // The feedback rows are cleared after the test.
        Backend.reset();
    }

    @Test
    public void theStorageQuestionWaitsForAnAnswerAndAPermissionBannerClosesWhenTheScreenTurns() {
        Backend.reset();
        Application a = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(a.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                a.getApplicationInfo().uid, a.getPackageName(), AppOpsManager.MODE_ERRORED); // no all-files access yet
        AppDriver app = help();
        app.tap("btn_feed_back");
        app.tap("iv_img");
        app.tap("从相册选择");
        app.back(); // the question is not cancelable
        // The question stays on screen after back is pressed, so it has to be answered with the
        // cancel button.
        assertTrue(app.find("tv_define").isShown());
        app.tap("取消");
        app.tap("iv_img");
        app.tap("拍照");
        // Choosing the camera without the permission shows the permission banner.
        assertTrue(app.find("tv_tips").isShown());
        app.current().recreate(); // the screen turned
        app.settle();
        assertTrue(app.current() instanceof FeedbackActivity);
        // After the screen is rebuilt, the app stays on the feedback screen and the banner is
        // gone.
        assertNull(app.find("tv_tips"));
    }
}
