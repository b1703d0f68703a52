package cn.torverex.yj.umsfront.user;

import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExploreMineTest {
    static void p(AppDriver app, String what) {
        System.out.println("#### " + what + "\n" + app.screen());
    }

    @Test
    public void explore() {
        AppDriver app = AppSession.loggedIn();
        app.tap("我的");
        p(app, "mine");
        app.tap("我的星星");
        p(app, "stars");
        app.back();
        app.tap("我的订单");
        p(app, "orders");
        app.back();
        app.tap("我的收藏");
        p(app, "collect");
        app.tap("同步音频");
        p(app, "collect audio");
        app.tap("童时故事");
        p(app, "collect story");
        app.back();
        app.tap("意见反馈");
        p(app, "help");
        app.tap("收不到验证码怎么办？");
        p(app, "help detail");
        app.back();
        app.tap("btn_feed_back");
        p(app, "feedback");
        app.back();
        app.back();
        app.tap("分享应用");
        p(app, "share");
        app.tap("btn_share_wx");
        p(app, "shared");
        app.tap("tv_user_name");
        p(app, "userinfo");
        app.tap("账号信息");
        p(app, "account");
    }
}
