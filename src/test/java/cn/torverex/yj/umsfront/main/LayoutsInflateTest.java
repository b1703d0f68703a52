/*
 * Inflates every XML file in the layout folder with the app theme, inside a running AppCompat
 * activity. Each failure is collected with its innermost cause, so one run reports every broken
 * layout at once.
 */
package cn.torverex.yj.umsfront.main;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each layout the app ships inflates with the app's theme. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContextThemeWrapper context = new ContextThemeWrapper(activity, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        File[] files = new File("src/main/res/layout").listFiles((dir, name) -> name.endsWith(".xml"));
        // listFiles gives null when the folder is missing, and the count check also fails a run
        // from a directory where the relative path finds no layouts, which would otherwise pass
        // with nothing tried.
        assertTrue(files != null && files.length > 200);
        List<String> failed = new ArrayList<>();
        for (File file : files) {
            // Drops the four characters of .xml to get the resource name, e.g. activity_main.xml
            // gives activity_main.
            String name = file.getName().substring(0, file.getName().length() - 4);
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            // A merge root can only be inflated when attached to a parent, so such files pass true
            // as attachToRoot.
            boolean merge = new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("<merge");
            try {
                FrameLayout parent = new FrameLayout(context);
                if (id == 0 || inflater.inflate(id, parent, merge) == null) failed.add(name + ": nothing inflated");
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(name + ": " + cause);
            }
        }
        // Comparing with an empty list makes a failure print every failing layout with its cause.
        assertEquals(new ArrayList<String>(), failed);
    }
}
