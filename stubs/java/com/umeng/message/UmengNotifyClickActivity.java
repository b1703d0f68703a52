// Stand-in for Umeng push's UmengNotifyClickActivity: an activity opened with a push message; the message (extra "body") goes to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent != null && intent.hasExtra("body")) {
            // After the subclass's onCreate has set its content.
            new Handler(Looper.getMainLooper()).post(() -> onMessage(intent));
        }
    }

    public void onMessage(Intent intent) {
    }
}
