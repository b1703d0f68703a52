/*
 * Reads the app's distribution channel from the UMENG_CHANNEL manifest meta-data entry and caches
 * it in a static field. The first call looks up the package's ApplicationInfo, and later calls
 * return the cached value; if the package cannot be found, the result is CHANNEL_DEFAULT.
 */
package cn.torverex.yj.common.cons;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.torverex.yj.common.Global;

public class Channel {
    private static String sCurChannel;
    public static final String CHANNEL_DEFAULT = "default";
    public static final String CHANNEL_OPPO = "oppo";
    public static final String CHANNEL_HUAWEI = "huawei";
    public static final String CHANNEL_XIAOMI = "xiaomi";
    public static final String CHANNEL_VIVO = "vivo";

    public static String getChannelStr() {
        // A null or empty cached value triggers a fresh lookup, so an empty meta-data value is
        // read again on every call.
        if (sCurChannel == null || sCurChannel.isEmpty()) {
            try {
                PackageManager pm = Global.getContext().getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(Global.getContext().getPackageName(), PackageManager.GET_META_DATA);
                String msg = appInfo.metaData.getString("UMENG_CHANNEL");
                Log.d("Channel", "当前渠道：" + msg);
                sCurChannel = msg;
            } catch (PackageManager.NameNotFoundException e) {
                Log.d("Channel", "获取渠道失败");
                sCurChannel = Channel.CHANNEL_DEFAULT;
            }
        }
        return sCurChannel;
    }
}
