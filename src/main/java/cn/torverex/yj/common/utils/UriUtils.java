/*
 * Converts files into FileProvider URIs and file or content URIs back into readable Files. For
 * content URIs, uri2File first tries the MediaStore DATA path; only if that is missing or
 * unreadable does it copy the stream into FileUtils' file directory under the provider's display
 * name. getFilePath runs this blocking work on the IO scheduler and delivers the result on the
 * main thread. Every entry point reads Global.getContext, so Global.init must run first.
 */
package cn.torverex.yj.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import cn.torverex.yj.common.Global;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * desc   : Uri 工具，FileProvider 的 authority 为 包名 + ".fileprovider"
 */
public final class UriUtils {

    private UriUtils() {
    }

    public static String getAuthority() {
        return Global.getContext().getPackageName() + ".fileprovider";
    }

    public static Uri getUriFromFile(File file) {
        if (file == null) return null;
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        return FileProvider.getUriForFile(Global.getContext(), getAuthority(), file);
    }

    /**
     * 在子线程解析 Uri 对应的文件路径，结果在主线程发出，解析失败时为 ""
     */
    public static Observable<String> getFilePath(final Uri uri) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                File file = uri2File(uri);
                // Returns "" instead of null because RxJava 2 treats a null from fromCallable as
                // an error.
                return file == null ? "" : file.getAbsolutePath();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * content 类型的 Uri 读不到路径时复制到应用的 file 目录
     */
    public static File uri2File(Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // File URIs map straight to their path, with no readability check.
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        // Other schemes, such as http, are not resolved and give null.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        Context context = Global.getContext();
        String path = queryString(context, uri, MediaStore.MediaColumns.DATA);
        // DATA can be null, empty or point to an unreadable path; all three cases fall through to
        // the copy.
        if (path != null && !path.isEmpty() && new File(path).canRead()) {
            return new File(path);
        }
        return copyToFile(context, uri);
    }

    private static String queryString(Context context, Uri uri, String column) {
        // try-with-resources closes the cursor even when query returns null; any exception, such
        // as an unsupported column, makes the method return null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index != -1) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static File copyToFile(Context context, Uri uri) {
        String name = queryString(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null || name.isEmpty()) {
            // Without a display name it uses the last path segment, or the current time in
            // milliseconds when that is also missing.
            name = uri.getLastPathSegment() == null ? String.valueOf(System.currentTimeMillis()) : uri.getLastPathSegment();
        }
        // Keeping only the part after the last '/' stops the name from reaching outside the file
        // directory; an existing file with the same name is overwritten.
        File file = FileUtils.createFile(FileUtils.getFilePath(), FileUtils.getFileNameWithSuffix(name));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (Exception e) {
            // The partly copied file is deleted so no truncated copy is returned later.
            file.delete();
            return null;
        }
    }
}
