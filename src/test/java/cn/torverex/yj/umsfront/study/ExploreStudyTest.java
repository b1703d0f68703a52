package cn.torverex.yj.umsfront.study;

import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExploreStudyTest {
    @Test
    public void explore() {
        AppDriver app = AppSession.loggedIn();
        app.tap("发现");
        System.out.println(app.screen());
        String[] entries = {"微课", "单词闯关", "同步音频", "班级资料", "分级阅读"};
        for (String e : entries) {
            System.out.println("### tap " + e + " -> " + app.tap(e));
            System.out.println(app.screen());
            while (app.activities().size() > 1) app.back();
        }
    }
}
