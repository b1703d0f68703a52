package cn.torverex.yj.umsfront.homework;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.torverex.yj.host.AppDriver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** A person's taps into one list of a screen with several, and the gallery or file picker answering with a file. */
final class Picks {
    private Picks() {
    }

    static void grantMediaPermissions() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /** Taps the last shown view with the id inside the list with the id listId (a list's add tile). */
    static void tapIn(AppDriver app, String listId, String id) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        find(app, app.current().getWindow().getDecorView(), listId, id, false).performClick();
        app.settle();
    }

    private static View find(AppDriver app, View v, String listId, String id, boolean inList) {
        String n = app.idName(v);
        if (!inList && listId.equals(n)) inList = true;
        else if (inList && id.equals(n) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = find(app, ((ViewGroup) v).getChildAt(i), listId, id, inList);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The picker the app started last returns the file. */
    static void pick(AppDriver app, File f) throws IOException {
        String before = cn.torverex.yj.backend.Backend.store().tableJson("attachments");
        assertTrue(app.pick(f));
        app.waitUntil(() -> !cn.torverex.yj.backend.Backend.store().tableJson("attachments").equals(before) && app.dialogs().isEmpty(),
                "the upload of " + f.getName()); // the upload runs on the store's own threads

    }

    /** A small media file made by ffmpeg from the given input arguments. */
    static File media(String name, String... args) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(f.getPath());
        new ProcessBuilder(cmd).inheritIO().start().waitFor();
        return f;
    }

    static File photo() throws Exception {
        return media("photo.png", "-f", "lavfi", "-i", "color=c=red:s=32x32", "-frames:v", "1");
    }

    static File video() throws Exception {
        return media("clip.mp4", "-f", "lavfi", "-i", "color=c=blue:s=32x32:d=1", "-pix_fmt", "yuv420p");
    }
}
