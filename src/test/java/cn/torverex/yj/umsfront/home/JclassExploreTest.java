package cn.torverex.yj.umsfront.home;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JclassExploreTest {

    private static void p(AppDriver app, String step) {
        System.out.println("##### " + step + "\n" + app.screen());
    }

    static void wechat() {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.tencent.mm";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void home() {
        AppDriver app = AppSession.loggedIn();
        app.back();
        p(app, "home");
        View banner = app.find("banner");
        System.out.println("banner children: " + ((ViewGroup) banner).getChildCount());
        app.tap("btn_all_class_schedule");
        p(app, "schedule");
        app.tap("btn_sign");
        p(app, "sign");
        app.tap("iv_img");
        p(app, "signed");
        app.back();
        p(app, "schedule after");
    }

    @Test
    public void circle() {
        wechat();
        AppDriver app = AppSession.loggedIn();
        app.back();
        app.tap("btn_classes");
        app.tap("btn_star");
        p(app, "liked");
        app.tap("今天的课堂");
        app.tap("btn_comment");
        p(app, "comment dialog");
        app.tap("btn_submit");
        p(app, "empty comment");
        app.type("et_input", "写得真好");
        app.tap("btn_submit");
        p(app, "commented");
        app.tap("老师辛苦了！");
        p(app, "comment detail");
        app.back();
        app.tap("btn_share");
        p(app, "share dialog");
        app.tap("btn_share_wx");
        p(app, "shared");
        app.back();
        app.back();
        app.tap("btn_publish");
        p(app, "publish");
        app.type("et_title", "周末作品");
        app.tap("发布");
        p(app, "publish no content");
    }

    @Test
    public void membersAndMine() {
        AppDriver app = AppSession.loggedIn();
        app.back();
        app.tap("btn_classes");
        app.tap("成员");
        app.tap("btn_phone");
        p(app, "dial " + app.implicitIntents);
        app.tap("李子轩");
        p(app, "classmate posts");
        app.back();
        app.back();
        app.tap("我的");
        p(app, "mine");
        app.tap("btn_my_dynamic");
        p(app, "my posts");
    }

    @Test
    public void materials() {
        AppDriver app = AppSession.loggedIn();
        app.back();
        app.tap("btn_study_material");
        app.tap("btn_filter");
        p(app, "filter");
        app.back();
        app.tap("Unit 3 课文录音");
        p(app, "material detail");
    }

    @Test
    public void performance() throws Exception {
        AppDriver app = AppSession.loggedIn();
        app.back();
        JSONObject msg = new JSONObject("{\"body\":{\"after_open\":\"go_custom\"},\"extra\":{\"linkType\":\"3\",\"linkTo\":\"{\\\"type\\\":3,\\\"studentNo\\\":\\\"S2024001\\\",\\\"id\\\":\\\"pf1\\\"}\"}}");
        PushAgent.getInstance(app.current()).getNotificationClickHandler().handleMessage(app.current(), new UMessage(msg));
        app.settle();
        p(app, "performance");
        app.tap("btn_submit");
        app.type("et_reply", "谢谢老师");
        app.tap("btn_submit");
        p(app, "replied");
    }
}
