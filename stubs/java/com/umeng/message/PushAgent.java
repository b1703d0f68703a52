// Stand-in for Umeng push's PushAgent: registers with a device token kept on the device, keeps the aliases and the handlers; it receives nothing itself: a host or test hands messages to the handlers.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PushAgent {

    private static PushAgent sInstance;

    private Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Set<String>> mAliases = new HashMap<>();
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mNotificationClickHandler;
    private int mDisplayNotificationNumber;

    private PushAgent(Context context) {
        mContext = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        // One agent per process, as the service keeps it; the tests' host starts a new application for each test.
        if (sInstance == null) {
            sInstance = new PushAgent(app);
        }
        sInstance.mContext = app;
        return sInstance;
    }

    /** The service's start statistics; nothing is recorded here. */
    public void onAppStart() {
    }

    /** How many notifications may show at once; 0 for no limit. */
    public void setDisplayNotificationNumber(int number) {
        mDisplayNotificationNumber = number;
    }

    public int getDisplayNotificationNumber() {
        return mDisplayNotificationNumber;
    }

    /** Succeeds with this device's token (made once and kept in its preferences), on the main thread. */
    public void register(final UPushRegisterCallback callback) {
        final String token = getRegistrationId();
        mMainHandler.post(() -> callback.onSuccess(token));
    }

    public String getRegistrationId() {
        SharedPreferences prefs = mContext.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
            prefs.edit().putString("device_token", token).apply();
        }
        return token;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mNotificationClickHandler;
    }

    public void addAlias(String alias, String type, final UTrack.ICallBack callback) {
        synchronized (mAliases) {
            Set<String> set = mAliases.get(type);
            if (set == null) {
                set = new HashSet<>();
                mAliases.put(type, set);
            }
            set.add(alias);
        }
        final String message = "alias added: " + type + "=" + alias;
        mMainHandler.post(() -> callback.onMessage(true, message));
    }

    public void deleteAlias(String alias, String type, final UTrack.ICallBack callback) {
        final boolean removed;
        synchronized (mAliases) {
            Set<String> set = mAliases.get(type);
            removed = set != null && set.remove(alias);
        }
        final String message = (removed ? "alias deleted: " : "no such alias: ") + type + "=" + alias;
        mMainHandler.post(() -> callback.onMessage(removed, message));
    }

    /** The aliases by type. */
    public Map<String, Set<String>> getAliases() {
        synchronized (mAliases) {
            Map<String, Set<String>> copy = new HashMap<>();
            for (Map.Entry<String, Set<String>> e : mAliases.entrySet()) {
                copy.put(e.getKey(), new HashSet<>(e.getValue()));
            }
            return copy;
        }
    }
}
