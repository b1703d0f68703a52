/*
 * Suppresses repeated clicks by comparing each call's time with the previous call's.
 */
package cn.torverex.yj.common.utils;

import android.os.SystemClock;
import android.view.View;

public final class DoubleClickHelper {

    private static final int INTERVAL_TIME = 500;
    /**
     * Shared by all callers, so clicks on different views count together.
     */
    private static final long[] TIME_ARRAY = new long[2];

    public static boolean isOnDoubleClick() {
        return isOnDoubleClick(INTERVAL_TIME);
    }

    /**
     * @param time 判定间隔（毫秒）
     * @return 是否快速点击
     */
    public static boolean isOnDoubleClick(int time) {
        System.arraycopy(TIME_ARRAY, 1, TIME_ARRAY, 0, TIME_ARRAY.length - 1);
        TIME_ARRAY[TIME_ARRAY.length - 1] = SystemClock.uptimeMillis();
        // True when the previous call came within time ms: calls at 1000 and 1300 with 500 give
        // 1000 >= 800, so true. A suppressed click still records its time.
        return TIME_ARRAY[0] >= (SystemClock.uptimeMillis() - time);
    }

    public static abstract class OnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            if (!isOnDoubleClick()){
                onClicked(v);
            }
        }


        public abstract void onClicked(View v);
    }
}
