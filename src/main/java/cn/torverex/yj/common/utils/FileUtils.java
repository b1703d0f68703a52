/*
 * Manages the app's file area: a root in the external files directory, or the internal one when
 * that is missing, with named subdirectories created on demand. The class also offers copy, delete
 * and size helpers, a background download writer that reports to a DownloadListener on the main
 * thread, and a daily log writer. Name and suffix parsing feeds getFileType. Every path helper
 * reads Global.getContext, so Global.init must have run first.
 */
package cn.torverex.yj.common.utils;

import android.content.Context;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.http.listener.DownloadListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * desc   : 文件工具，应用文件存放在应用的外部文件目录（没有时为内部文件目录）下
 */
public final class FileUtils {

    private FileUtils() {
    }

    private static String getRootPath() {
        Context context = Global.getContext();
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback
        // to internal storage.
        if (root == null) {
            root = context.getFilesDir();
        }
        return root.getAbsolutePath();
    }

    private static String getDir(String name) {
        File dir = new File(getRootPath(), name);
        // This runs on every getXxxPath call, so a directory deleted between calls is created
        // again.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getFilePath() {
        return getDir("file");
    }

    public static String getDownloadPath() {
        return getDir("download");
    }

    public static String getLogPath() {
        return getDir("log");
    }

    public static String getImagePath() {
        return getDir("image");
    }

    public static String getAudioPath() {
        return getDir("audio");
    }

    public static String getVideoPath() {
        return getDir("video");
    }

    /**
     * 创建上级目录，文件本身不创建
     */
    public static File createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Only the parent directories are created; the file itself appears when it is first
        // written.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    public static File createFile(String dirPath, String name) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    public static boolean copyFile(File src, File dest) {
        // A missing source returns false before dest is touched.
        if (src == null || dest == null || !src.exists()) return false;
        // Makes sure dest's parent exists, because FileOutputStream cannot create directories; an
        // existing dest is truncated and overwritten.
        createFile(dest.getAbsolutePath());
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        if (path == null) return false;
        File file = new File(path);
        // Returns false both for a path that does not exist and for a delete that fails.
        return file.exists() && file.delete();
    }

    /**
     * 删除目录下所有内容，保留目录本身
     */
    public static boolean deleteAllInDir(File dir) {
        if (dir == null || !dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children are removed first because File.delete fails on a non-empty directory.
                if (file.isDirectory()) {
                    deleteAllInDir(file);
                }
                // Failed deletions are ignored; the method returns true whenever dir is a
                // directory.
                file.delete();
            }
        }
        return true;
    }

    /**
     * 在子线程写入文件，进度和结果在主线程回调
     */
    public static void downloadFile(final File file, final Response<ResponseBody> response, final DownloadListener listener) {
        final ResponseBody body = response.body();
        // These checks run on the calling thread, so onError for a bad HTTP status is called
        // directly there rather than posted.
        if (!response.isSuccessful() || body == null) {
            listener.onError("下载失败：" + response.code());
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // contentLength is -1 when the length is unknown; then total > 0 never holds and
                // only success or error is reported.
                long total = body.contentLength();
                long current = 0;
                int lastProgress = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(createFile(file.getAbsolutePath()))) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        current += len;
                        if (total > 0) {
                            // The multiplication is done in long to avoid overflow; 3,000 of
                            // 12,000 bytes gives 25.
                            final int progress = (int) (current * 100 / total);
                            // Posting only when the percentage changes caps progress callbacks at
                            // about 101, instead of one per 8 KB buffer.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                Global.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgress(progress);
                                    }
                                });
                            }
                        }
                    }
                    out.flush();
                    // Success is reported only after all bytes are written and flushed.
                    Global.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(file.getAbsolutePath());
                        }
                    });
                } catch (final IOException e) {
                    // The partly written file is removed so a truncated download is not left
                    // behind.
                    file.delete();
                    Global.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 日志按天写入 log 目录
     */
    public static synchronized void writeLogFile(String content) {
        if (Global.getContext() == null) return;
        // The name follows the pattern yyyy-MM-dd, so each day gets its own file in the log
        // directory.
        File file = createFile(getLogPath(), TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") + ".log");
        // The true flag opens the file in append mode, keeping earlier lines from the same day.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(TimeUtils.formatTime(System.currentTimeMillis()) + " " + content + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 如 "abc.jpg"
     */
    public static String getFileNameWithSuffix(String path) {
        if (path == null) return "";
        // Only '/' is treated as a separator; for example "a/b/c.tar.gz" gives "c.tar.gz".
        int index = path.lastIndexOf('/');
        return index == -1 ? path : path.substring(index + 1);
    }

    /**
     * @return 如 "abc"
     */
    public static String getFileNameWithoutSuffix(String path) {
        String name = getFileNameWithSuffix(path);
        // Cuts at the last dot, so "c.tar.gz" gives "c.tar" and ".nomedia" gives "".
        int index = name.lastIndexOf('.');
        return index == -1 ? name : name.substring(0, index);
    }

    /**
     * @return 带点的后缀，如 ".jpg"，没有时为 ""
     */
    public static String getFileSuffix(String path) {
        String name = getFileNameWithSuffix(path);
        int index = name.lastIndexOf('.');
        // "c.tar.gz" gives ".gz"; a dot inside a directory name is ignored, so "a.b/c" gives "".
        return index == -1 ? "" : name.substring(index);
    }

    /**
     * 文件类型 0:未知 1:图片 2:音频 3:视频 4:文本 5:Word 6:Excel 7:PPT 8:PDF
     */
    public static int getFileType(String path) {
        // Lower-casing with Locale.ROOT makes "PHOTO.JPG" map to 1 regardless of the device
        // locale.
        switch (getFileSuffix(path).toLowerCase(Locale.ROOT)) {
            case ".jpg":
            case ".jpeg":
            case ".png":
            case ".gif":
            case ".bmp":
            case ".webp":
                return 1;
            case ".mp3":
            case ".wma":
            case ".wav":
            case ".aac":
            case ".m4a":
            case ".amr":
                return 2;
            case ".mp4":
            case ".mpg":
            case ".avi":
            case ".rm":
            case ".rmvb":
            case ".flv":
            case ".mov":
            case ".mkv":
            case ".3gp":
                return 3;
            case ".txt":
                return 4;
            case ".doc":
            case ".docx":
                return 5;
            case ".xls":
            case ".xlsx":
                return 6;
            case ".ppt":
            case ".pptx":
                return 7;
            case ".pdf":
                return 8;
            default:
                return 0;
        }
    }

    /**
     * @return 所有路径（文件或目录）的总字节数
     */
    public static long getFileSize(String... paths) {
        long size = 0;
        // A null array returns 0 and null entries are skipped.
        if (paths == null) return 0;
        for (String path : paths) {
            if (path != null) {
                size += getSize(new File(path));
            }
        }
        return size;
    }

    private static long getSize(File file) {
        // Missing paths count as 0; a directory whose listing fails adds nothing.
        if (!file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * @return 如 "0B"、"1.50KB"、"2.00MB"
     */
    public static String getFormatSize(long size) {
        // Sizes below 1024 are shown as whole bytes, with no decimals.
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // unit starts at -1 so the first division selects KB, and it stops at TB; 1536 gives 1.5,
        // shown as "1.50KB", and 1048576 is divided twice to give "1.00MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // new BigDecimal(double) keeps the exact binary value of the double, and HALF_UP then
        // rounds it to two places.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
