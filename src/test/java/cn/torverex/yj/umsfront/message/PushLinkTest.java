/*
 * Sends push payloads through the push SDK's click handler and through MiPushActivity, then checks
 * where each one lands. launched logs in, dismisses the update offer and starts the SDK, so that a
 * click handler exists. push builds the message JSON with linkType and linkTo in its extra, and
 * tapNotification passes it to that handler as a UMessage. The student named in a task link
 * decides between opening the task and asking to switch.
 */
package cn.torverex.yj.umsfront.message;

import android.app.Application;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.module.base.BaseWebActivity;
import cn.torverex.yj.umsfront.module.main.MainActivity;
import cn.torverex.yj.umsfront.module.story.detail.AlbumDetailActivity;
import cn.torverex.yj.umsfront.module.task.TaskDetailActivity;
import cn.torverex.yj.umsfront.push.MiPushActivity;
import cn.torverex.yj.umsfront.utils.SDKUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A push (tapped in the notification bar, or opened by the vendor's push activity) and an in-app link. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class PushLinkTest {

    /** The parent logged in on a launch after the privacy terms were agreed, when App starts the push SDK. */
    static AppDriver launched() {
        AppDriver app = AppSession.loggedIn();
        // The update dialog would otherwise sit over whatever the push opens.
        if (app.screen().contains("版本更新")) app.tap("btn_cancel");
        // Starts the push SDK with the application context; settle lets that start finish before
        // any push is handled.
        SDKUtils.initSDK(RuntimeEnvironment.getApplication());
        app.settle();
        return app;
    }

    /** A push message of the service, with the link the server puts in its extra. */
    static String push(String linkType, String linkTo) throws Exception {
        JSONObject extra = new JSONObject().put("linkType", linkType).put("linkTo", linkTo);
        // The id is m plus linkTo's hash, so different links usually get different ids; go_custom
        // asks for the app's own handling on open rather than a preset action.
        return new JSONObject().put("msg_id", "m" + linkTo.hashCode())
                .put("body", new JSONObject().put("title", "优佳").put("text", "新消息").put("after_open", "go_custom"))
                .put("extra", extra).toString();
    }

    static void tapNotification(AppDriver app, String message) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Uses the handler held by PushAgent once the SDK has started, so launched must run first.
        PushAgent.getInstance(context).getNotificationClickHandler().handleMessage(context, new UMessage(new JSONObject(message)));
        app.settle();
    }

    @Test
    public void aTappedPushOpensTheTaskItNames() throws Exception {
        AppDriver app = launched();
        // The link names task tk1 for S2024001, which matches the current student, so the task
        // detail opens.
        tapNotification(app, push("3", "{\"type\": 8, \"studentNo\": \"S2024001\", \"taskId\": \"tk1\"}"));
        assertTrue(app.current() instanceof TaskDetailActivity);
    }

    @Test
    public void aPushForTheOtherStudentAsksToSwitchFirst() throws Exception {
        AppDriver app = launched();
        // S2024002 is not the current student, so the app stays on the main page and asks for a
        // switch first.
        tapNotification(app, push("3", "{\"type\": 8, \"studentNo\": \"S2024002\", \"taskId\": \"tk1\"}"));
        assertEquals("请切换学员后查看", String.valueOf(app.latestToast()));
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void theVendorsPushActivityOpensTheLinkedPageAndCountsTheClick() throws Exception {
        Backend.reset();
        AppDriver app = launched();
        Application context = RuntimeEnvironment.getApplication();
        // The link carries notice id n5, so opening it counts a click on that row, and a web page
        // URL on the backend.
        String link = "{\"appNotificationId\": \"n5\", \"url\": \"" + Backend.baseUrl() + "qs/#/summer-camp\"}";
        context.startActivity(new Intent(context, MiPushActivity.class).putExtra("body", push("2", link))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();
        assertTrue(app.current() instanceof BaseWebActivity);
        // The push activity finishes once it has passed the link on.
        assertTrue(app.activities().stream().noneMatch(a -> a instanceof MiPushActivity));
        assertTrue(Backend.store().rowJson("notices", "n5").contains("\"clicks\":1"));
    }

    @Test
    public void anInAppLinkOpensTheStoryAlbum() {
        AppDriver app = MessageTabTest.messages(AppSession.loggedIn());
        // This item in the message list holds an in-app link to a story album.
        app.tap("故事推荐");
        assertTrue(app.current() instanceof AlbumDetailActivity);
        assertTrue(app.screen().contains("三只小猪"));
    }
}
