// Stand-in for Umeng push's UMessage: a push message, read from its JSON ({"msg_id", "body": {"title", "text", "after_open", "custom"}, "extra": {...}}).
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

    public final String msg_id;
    public final String title;
    public final String text;
    /** What a tap does: "go_app" opens the app, "go_custom" goes to the click handler's custom action. */
    public final String after_open;
    public final String custom;
    public final Map<String, String> extra = new HashMap<>();
    private final JSONObject mRaw;

    public UMessage(JSONObject raw) {
        mRaw = raw;
        msg_id = raw.optString("msg_id");
        JSONObject body = raw.optJSONObject("body");
        if (body == null) {
            body = new JSONObject();
        }
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open", "go_app");
        custom = body.optString("custom");
        JSONObject extras = raw.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return mRaw;
    }
}
