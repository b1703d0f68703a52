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
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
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
                case "tap": // an id or a text, or x y in the picture's pixels
                    boolean tapped = line.matches("tap\\s+\\d+\\s+\\d+") ? app.tapAt(Float.parseFloat(parts[1]), Float.parseFloat(parts[2]))
                            : parts.length >= 2 && app.tap(line.substring(4).trim());
                    if (!tapped) System.out.println("! nothing to tap");
                    break;
                case "hold": // a long press
                    if (parts.length < 2 || !app.hold(line.substring(5).trim())) System.out.println("! nothing to hold");
                    break;
                case "scroll": // scroll <id> down|up
                    if (parts.length < 2 || !app.scroll(parts[1], parts.length < 3 || !parts[2].equals("up"))) System.out.println("! nothing to scroll");
                    break;
                case "type": // with no text, the field is emptied
                    if (parts.length < 2 || !app.type(parts[1], parts.length < 3 ? "" : parts[2])) System.out.println("! no such text field");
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
                case "install": // the phone has this app too (com.tencent.mm: WeChat, which shares go to)
                    android.content.ComponentName launcher = new android.content.ComponentName(parts[1], parts[1] + ".Launcher");
                    android.content.IntentFilter main = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
                    main.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
                    org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                            .addActivityIfNotPresent(launcher);
                    org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                            .addIntentFilterForActivity(launcher, main);
                    break;
                case "allow": // the system's permission dialog, or its page for installing unknown apps, answered "allow"
                    if (!app.allow()) {
                        System.out.println("! nothing asked");
                        continue;
                    }
                    break;
                case "pick": // the system's file picker, camera or crop, answered with this file
                    if (parts.length < 2 || !app.pick(new java.io.File(line.substring(4).trim()))) {
                        System.out.println("! nothing asked");
                        continue;
                    }
                    break;
                default:
                    System.out.println("! commands: tap <id|text|x y>, hold <id|text>, scroll <id> down|up, type <id> [text], back, screen, wait <ms>, push <message json>, install <package>, allow, pick <file>, quit");
                    continue;
            }
            show(app, png);
        }
    }

    private static int shownIntents;

    private static void show(AppDriver app, String png) throws Exception {
        System.out.print(app.screen());
        for (; shownIntents < app.implicitIntents.size(); shownIntents++) { // what the app asked of other apps or the system
            System.out.println("intent: " + app.implicitIntents.get(shownIntents).toUri(0));
        }
        app.savePng(png);
        System.out.println("(picture: " + png + ")");
        System.out.flush();
    }
}
