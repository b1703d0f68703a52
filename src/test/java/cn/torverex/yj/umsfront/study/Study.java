package cn.torverex.yj.umsfront.study;

import android.Manifest;
import android.widget.TextView;

import cn.torverex.yj.backend.Backend;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.umsfront.AppSession;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioRecord;

/** The study entries of the discover tab. */
public final class Study {

    private Study() {
    }

    /** Logged in, the discover tab, then the n-th picture entry (1 micro-lessons, 2 word books, 3 textbook audio, 4 picture books, 5 dubbing, 6 graded reading). */
    public static AppDriver open(int entry) {
        AppDriver app = AppSession.loggedIn();
        app.tap("发现");
        AppSession.closeUpdateOffer(app);
        app.tap("iv_img#" + entry);
        return app;
    }

    public static String text(AppDriver app, String id) {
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
