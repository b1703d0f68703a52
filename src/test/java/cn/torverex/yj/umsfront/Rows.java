package cn.torverex.yj.umsfront;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.host.AppDriver;

import java.util.HashMap;
import java.util.Map;

/** Taps a button of one list row or card (the one next to the text the row shows); tells whether a view shows. */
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

    /** Shown whole on the screen, a text on one line: not squeezed by a neighbour that takes the row, nor pushed off the screen. */
    public static boolean readable(View v) {
        Rect on = new Rect();
        return v != null && v.isShown() && v.getGlobalVisibleRect(on) && on.width() == v.getWidth() && on.height() == v.getHeight()
                && !(v instanceof TextView && ((TextView) v).getLineCount() > 1);
    }

    /** How many colours cover at least 1/200 of the view drawn over that background: a word on a tile or a button is one more. */
    public static int colours(View v, int background) {
        Bitmap picture = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        picture.eraseColor(background);
        v.draw(new Canvas(picture));
        Map<Integer, Integer> count = new HashMap<>();
        for (int x = 0; x < v.getWidth(); x++) for (int y = 0; y < v.getHeight(); y++) count.merge(picture.getPixel(x, y), 1, Integer::sum);
        return (int) count.values().stream().filter(n -> n * 200 >= v.getWidth() * v.getHeight()).count();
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
