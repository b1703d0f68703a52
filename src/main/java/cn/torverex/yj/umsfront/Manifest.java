/*
 * Keeps the app's custom permission string as a named constant.
 */
package cn.torverex.yj.umsfront;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "cn.torverex.yj.umsfront.permission.MIPUSH_RECEIVE";
    }
}
