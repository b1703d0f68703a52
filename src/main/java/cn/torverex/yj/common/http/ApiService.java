/*
 * Lazily builds one shared Retrofit instance with fixed timeouts, a header interceptor, Gson
 * conversion and an RxJava2 call adapter. The interceptor reads LoginUtils.getToken on every
 * request, so logging in or out takes effect on the next request without rebuilding the client.
 * Callbacks of enqueued Calls go through the callback executor, which posts them to Global's
 * main-thread Handler.
 */
package cn.torverex.yj.common.http;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.http.config.URLConfig;
import cn.torverex.yj.common.utils.LoginUtils;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能:网络请求，登录后每个请求带上 token 请求头
 */
public class ApiService {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile ApiService sInstance;

    private final Retrofit mRetrofit;

    private ApiService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is read at send time, not when the client is built; it must be
                        // non-null because isEmpty is called on it directly.
                        String token = LoginUtils.getToken();
                        // With an empty token the request goes out without a "token" header.
                        if (!token.isEmpty()) {
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        // Retrofit requires the base URL to end in "/", which URLConfig guarantees by appending
        // one when it is missing.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(URLConfig.BASE_URL)
                .client(client)
                // 回调在主线程执行
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting, rather than running the callback inline, makes it run on the
                        // main thread even when the network result arrives on a background thread.
                        Global.getHandler().post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ApiService getInstance() {
        // The outer check avoids taking the lock once the instance exists; the inner check stops
        // two threads that both saw null from building two instances.
        if (sInstance == null) {
            synchronized (ApiService.class) {
                if (sInstance == null) {
                    sInstance = new ApiService();
                }
            }
        }
        return sInstance;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
