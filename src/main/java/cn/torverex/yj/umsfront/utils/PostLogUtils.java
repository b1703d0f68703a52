/*
 * Builds a key=value log entry, stores it locally as a PostLogBean through LitePal, then posts it
 * as the form field log. The post goes through the OkHttp call factory behind the shared Retrofit
 * client. Only an HTTP success deletes the stored row; a network failure or error status leaves
 * it.
 */
package cn.torverex.yj.umsfront.utils;

import android.os.Build;

import androidx.annotation.NonNull;

import cn.torverex.yj.common.http.ApiService;
import cn.torverex.yj.common.http.config.URLConfig;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.bean.PostLogBean;

import org.litepal.LitePal;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 日志上报：先存入本地数据库，上报成功后删除
 */
public class PostLogUtils {

    /**
     * 上报语音评测（配音）回调错误日志
     */
    public static void postDubCallbackLog(int code, String message) {
        // Fields are joined as key=value pairs split by semicolons. message is added as given, so
        // a semicolon inside it is not escaped.
        String log = "time=" + TimeUtils.formatTime(TimeUtils.getCurrentTimeMs())
                + ";userId=" + LoginUtils.getUserId()
                + ";studentId=" + LoginUtils.getStudentId()
                + ";device=" + Build.MANUFACTURER + " " + Build.MODEL
                + ";os=Android " + Build.VERSION.RELEASE
                + ";version=1.8.4"
                + ";type=dubCallback"
                + ";code=" + code
                + ";message=" + message;
        new PostLogBean(log).saveOrUpdate();
        postLog(log);
    }

    private static void postLog(final String log) {
        Request request = new Request.Builder()
                .url(URLConfig.POST_LOG)
                .post(new FormBody.Builder().add("log", log).build())
                .build();
        ApiService.getInstance().getRetrofit().callFactory().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // 上报失败，日志留在本地数据库
                LogUtils.d("PostLogUtils", "日志上报失败：" + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (response.isSuccessful()) {
                    // Rows are matched by their full text, so every stored row with identical text
                    // is removed; this callback runs on an OkHttp worker thread.
                    LitePal.deleteAll(PostLogBean.class, "log = ?", log);
                }
                // The response is closed in both branches, as OkHttp requires, to free its
                // connection.
                response.close();
            }
        });
    }
}
