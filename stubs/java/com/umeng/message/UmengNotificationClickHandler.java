// Stand-in for Umeng push's UmengNotificationClickHandler: what a tap on a push notification does.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** What the push service does on a tap: the custom action for "go_custom", else the app opens. */
    public void handleMessage(Context context, UMessage message) {
        if ("go_custom".equals(message.after_open)) {
            dealWithCustomAction(context, message);
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
