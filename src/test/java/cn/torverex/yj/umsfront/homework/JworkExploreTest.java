package cn.torverex.yj.umsfront.homework;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JworkExploreTest {
    static View findIn(View v, String listId, String id, boolean inList, AppDriver app) {
        String n = app.idName(v);
        if (!inList && listId.equals(n)) inList = true;
        else if (inList && id.equals(n) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findIn(g.getChildAt(i), listId, id, inList, app);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void tapIn(AppDriver app, String listId, String id) {
        View v = findIn(app.current().getWindow().getDecorView(), listId, id, false, app);
        System.out.println("tapIn " + listId + "/" + id + " -> " + v);
        v.performClick();
        app.settle();
    }

    static void pick(AppDriver app, File f) {
        Intent req = app.implicitIntents.get(app.implicitIntents.size() - 1);
        System.out.println("picker " + req);
        Shadows.shadowOf(app.current()).receiveResult(req, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        app.settle();
    }

    static File file(String name, int size) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[size]); }
        return f;
    }

    @Test
    public void explore() throws Exception {
        AppDriver app = AppSession.loggedIn();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        app.tap("btn_homework");
        app.tap("看图写话");
        System.out.println(app.screen());
        app.back();
        app.tap("朗读课文 Unit 2");
        System.out.println(app.screen());
        app.back();
        app.tap("21天英语打卡");
        app.tap("Unit 1 单词表.pdf");
        System.out.println(app.screen());
        app.back();
        app.tap("每日作业");
        System.out.println(app.screen());
        app.tap("第2天");
        System.out.println(app.screen());
        app.back();
        app.back();
        app.tap("Unit 3 单词抄写");
        app.tap("btn_upload");
        System.out.println(app.screen());
        app.type("et_input", "Unit 3 words done.");
        tapIn(app, "rv_list", "iv_img");
        System.out.println(app.screen());
        app.tap("从相册选择");
        pick(app, file("photo.png", 100));
        System.out.println(app.screen());
        tapIn(app, "rv_video_list", "iv_img");
        app.tap("从相册选择");
        pick(app, file("clip.mp4", 100));
        tapIn(app, "rv_file_list", "iv_img");
        pick(app, file("notes.pdf", 100));
        tapIn(app, "rv_audio_list", "btn_record_voice");
        System.out.println(app.screen());
        app.tap("录制音频");
        System.out.println(app.screen());
        app.waitMs(2000);
        app.tap("iv_play");
        System.out.println(app.screen());
        app.tap("确定");
        System.out.println(app.screen());
        app.tap("btn_submit");
        System.out.println(app.screen());
    }
}
