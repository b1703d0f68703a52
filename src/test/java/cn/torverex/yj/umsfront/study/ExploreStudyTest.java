package cn.torverex.yj.umsfront.study;

import android.view.View;
import android.view.ViewGroup;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExploreStudyTest {
    static void collect(View v, String id, List<View> out, AppDriver app) {
        if (!v.isShown()) return;
        if (id.equals(app.idName(v))) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out, app);
    }
    static void tile(AppDriver app, int n) {
        List<View> out = new ArrayList<>();
        collect(app.current().getWindow().getDecorView(), "iv_img", out, app);
        out.get(n).performClick();
        app.settle();
    }
    static void p(AppDriver app, String what) {
        System.out.println("### " + what + "\n" + app.screen());
    }
    static void t(AppDriver app, String key) {
        boolean ok;
        try { ok = app.tap(key); } catch (Throwable e) { e.printStackTrace(System.out); ok = false; }
        p(app, "tap " + key + " " + ok);
    }
    static void home(AppDriver app) { while (app.activities().size() > 1) app.back(); }

    @Test
    public void explore() {
        Backend.store().setPurchased("st1");
        AppDriver app = AppSession.loggedIn();
        app.tap("发现");
        AppSession.closeUpdateOffer(app);
        tile(app, 0);
        p(app, "micro");
        t(app, "全部分类");
        app.back();
        t(app, "字母 B 的发音");
        t(app, "btn_collect");
        t(app, "btn_introduction");
        home(app);
        tile(app, 1);
        t(app, "删除");
        t(app, "iv_delete");
        app.back();
        t(app, "添加词书");
        t(app, "四年级上册核心词汇");
        t(app, "确定");
        t(app, "三年级上册核心词汇");
        t(app, "词书简介");
        app.back();
        t(app, "闯关排行");
        app.back();
        t(app, "开始学习");
        t(app, "单词跟读");
        app.waitMs(3000);
        p(app, "after wait");
        app.back();
        t(app, "闯关");
        t(app, "iv_img");
        home(app);
        tile(app, 2);
        t(app, "三年级上册");
        t(app, "CD1");
        home(app);
        tile(app, 3);
        t(app, "小熊的一天");
        t(app, "Good Morning");
        t(app, "Lesson 1 Wake Up");
        app.waitMs(3000);
        p(app, "pb after wait");
        home(app);
        tile(app, 5);
        t(app, "Tom and the Ball");
        t(app, "Chapter 1");
    }
}
