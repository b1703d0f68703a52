package cn.torverex.yj.umsfront.study;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.umsfront.AppSession;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioRecord;

/** The study entries of the discover tab, and taps on one row's picture or button. */
public final class Study {

    private Study() {
    }

    /** Logged in, the discover tab, then the n-th picture entry (1 micro-lessons, 2 word books, 3 textbook audio, 4 picture books, 6 graded reading). */
    static AppDriver open(int entry) {
        AppDriver app = AppSession.loggedIn();
        app.tap("发现");
        AppSession.closeUpdateOffer(app);
        app.tap("iv_img#" + entry);
        return app;
    }

    /** Taps the view of the given id in the row that shows the text. */
    static void tap(AppDriver app, String text, String id) {
        app.waitMs(600); // at a person's pace: the app drops double taps
        near(app, text, id).performClick();
        app.settle();
    }

    /** The view of the given id in the row that shows the text. */
    static View near(AppDriver app, String text, String id) {
        View v = app.find(text);
        int res = v.getResources().getIdentifier(id, "id", v.getContext().getPackageName());
        View target = null;
        while (target == null && v.getParent() instanceof View) {
            v = (View) v.getParent();
            target = v.findViewById(res);
        }
        return target;
    }

    static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    static String row(String table, String id) {
        return Backend.store().rowJson(table, id);
    }

    /** A person speaking at the microphone: a second of voice, then silence. */
    public static void voiceAtMicrophone() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            int read;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, read++) {
                    data[offset + i] = (short) (read < 16000 ? 8000 * Math.sin(read / 8.0) : 0);
                }
                return size;
            }
        });
    }
}
