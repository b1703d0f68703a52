package cn.torverex.yj.umsfront;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.host.AppDriver;

/** Taps a button of one list row or card: the one next to the text the row shows. */
public final class Rows {

    private Rows() {
    }

    public static void tap(AppDriver app, String text, String id) {
        app.waitMs(600); // at a person's pace: the app drops double taps
        find(app, text, id).performClick();
        app.settle();
    }

    public static String text(AppDriver app, String text, String id) {
        return ((TextView) find(app, text, id)).getText().toString();
    }

    public static View find(AppDriver app, String text, String id) {
        View v = app.find(text);
        for (int i = 0; v == null && i < 10; i++) { // a swipe up the list brings the row in
            RecyclerView list = (RecyclerView) app.find("rv_list");
            list.scrollBy(0, list.getHeight() / 2);
            app.settle();
            v = app.find(text);
        }
        int res = v.getResources().getIdentifier(id, "id", v.getContext().getPackageName());
        View target = null;
        while (target == null && v.getParent() instanceof View) {
            v = (View) v.getParent();
            target = v.findViewById(res);
        }
        return target;
    }
}
