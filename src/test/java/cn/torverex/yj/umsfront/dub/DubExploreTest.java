package cn.torverex.yj.umsfront.dub;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DubExploreTest {
    static void collect(AppDriver app, View v, String id, List<View> out) {
        if (!v.isShown()) return;
        if (id.equals(app.idName(v))) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(app, ((ViewGroup) v).getChildAt(i), id, out);
    }
    static void tapNth(AppDriver app, String id, int n) {
        List<View> out = new ArrayList<>();
        collect(app, app.current().getWindow().getDecorView(), id, out);
        out.get(n).performClick();
        app.settle();
    }
    @Test
    public void explore() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, "android.permission.MANAGE_EXTERNAL_STORAGE");
        AppDriver app = AppSession.loggedIn();
        System.out.println("UID " + android.os.Process.myUid() + " " + android.os.Binder.getCallingUid() + " " + java.util.Arrays.toString(RuntimeEnvironment.getApplication().getPackageManager().getPackagesForUid(android.os.Binder.getCallingUid())));
        app.tap("发现");
        tapNth(app, "iv_img", 4);
        System.out.println(app.screen());
        app.tap("儿歌");
        app.tap("英文儿歌配音");
        System.out.println(app.screen());
        app.tap("Hello Song");
        System.out.println(app.screen());
        app.waitMs(3000);
        System.out.println(app.screen());
        app.tap("btn_dub");
        System.out.println(app.screen());
        app.waitMs(3000);
        System.out.println(app.screen());
    }
}
