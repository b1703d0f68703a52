/*
 * Opens when Umeng delivers a notification click to this screen. onMessage reads the "body"
 * string, takes its "extra" object and passes it to PushManager.resolveData for navigation, then
 * closes. If reading or handling fails, it opens MainActivity with argument 2 instead.
 */
package cn.torverex.yj.umsfront.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.umsfront.common.R;
import cn.torverex.yj.umsfront.module.main.MainActivity;

import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONObject;

public class MiPushActivity extends UmengNotifyClickActivity {

    private static String TAG = MiPushActivity.class.getName();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.include_list_with_refresh);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        try {
            // Throws if body is missing or has no "extra" object, which sends control to the
            // catch.
            JSONObject jsonObject = new JSONObject(body).getJSONObject("extra");
            PushManager.getInstance().resolveData(this, jsonObject.toString());
            finish();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            // On this path the activity is not finished and the error is only logged.
            MainActivity.start(this, 2);
        }
        Log.i(TAG, body);
    }
}
