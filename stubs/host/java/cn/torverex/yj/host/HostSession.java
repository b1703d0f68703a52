// Host stand-in: the app as a person uses it from the terminal, under Robolectric. Started by Host.main.
package cn.torverex.yj.host;

import cn.torverex.yj.umsfront.module.home.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HostSession {

    @Test
    public void run() throws Exception {
        String png = System.getProperty("yj.png", "target/screen.png");
        AppDriver app = new AppDriver();
        app.start(StartActivity.class);
        show(app, png);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] parts = line.split("\\s+", 3);
            String cmd = parts[0];
            if (cmd.equals("quit")) break;
            switch (cmd) {
                case "tap":
                    if (parts.length < 2 || !app.tap(line.substring(4).trim())) System.out.println("! nothing to tap");
                    break;
                case "type":
                    if (parts.length < 3 || !app.type(parts[1], parts[2])) System.out.println("! no such text field");
                    break;
                case "back":
                    app.back();
                    break;
                case "wait":
                    app.waitMs(parts.length > 1 ? Long.parseLong(parts[1]) : 1000);
                    break;
                case "screen":
                    break;
                case "push": // a tapped notification: the push service's message (JSON) to the app's click handler
                    android.app.Application context = org.robolectric.RuntimeEnvironment.getApplication();
                    com.umeng.message.PushAgent.getInstance(context).getNotificationClickHandler().handleMessage(context,
                            new com.umeng.message.entity.UMessage(new org.json.JSONObject(line.substring(4).trim())));
                    app.settle();
                    break;
                default:
                    System.out.println("! commands: tap <id|text>, type <id> <text>, back, screen, wait <ms>, push <message json>, quit");
                    continue;
            }
            show(app, png);
        }
    }

    private static void show(AppDriver app, String png) throws Exception {
        System.out.print(app.screen());
        app.savePng(png);
        System.out.println("(picture: " + png + ")");
        System.out.flush();
    }
}
