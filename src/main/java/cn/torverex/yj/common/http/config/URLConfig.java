/*
 * Derives every server, H5, download, log and storage address from one base address, read once
 * when the class loads; changing the yj.server property afterwards has no effect.
 */
package cn.torverex.yj.common.http.config;

/**
 * 功能:接口及H5地址配置。服务器地址取自系统属性 yj.server，默认 http://127.0.0.1:8765/
 */
public final class URLConfig {

    /**
     * Must stay above the constants that use it: static fields initialise in source order, and
     * SERVER is not a compile-time constant.
     */
    private static final String SERVER = initServer();

    /**
     * 接口地址
     */
    public static final String BASE_URL = SERVER;

    /**
     * H5地址，使用时拼接 "/#/页面"
     */
    public static final String H5_QS_BASE_URL = SERVER + "qs";
    public static final String H5_UMS_BASE_URL = SERVER + "ums";

    /**
     * 单词闯关游戏
     */
    public static final String WORD_GAME = SERVER + "word-game/index.html";

    /**
     * 安装包下载地址
     */
    public static final String APK_DOWNLOAD_URL = SERVER + "pkg/umsfront.apk";

    /**
     * 日志上报
     */
    public static final String POST_LOG = SERVER + "log/post";

    /**
     * 文件存储（OSS）地址，上传后的文件地址为 OSS_URL + 文件名
     */
    public static final String OSS_ENDPOINT = SERVER;
    public static final String OSS_URL = SERVER + "example-bucket/";

    private URLConfig() {
    }

    private static String initServer() {
        String server = System.getProperty("yj.server", "http://127.0.0.1:8765/");
        return server.endsWith("/") ? server : server + "/";
    }

    /**
     * 图片缩放后缀
     *
     * @param width 宽度
     */
    public static String getImageUrlSuffix(int width) {
        // For example, a width of 200 gives "?x-oss-process=image/resize,w_200"; it starts with
        // "?", so the URL it is appended to must not already have a query.
        return "?x-oss-process=image/resize,w_" + width;
    }
}
