/*
 * Wraps Umeng's PushAgent in a lazily created singleton. initPush creates the agent, registers the
 * device and installs the message and click handlers. A successful registration binds the
 * logged-in user's id as an alias. Each arriving message posts a MessageEvent, while notification
 * clicks and MiPushActivity both send the "extra" JSON to resolveData. resolveData records clicks
 * for linkType 2 and then navigates through BaseUtils.messageJump. setAlias and deleteAlias do
 * nothing until initPush has created the agent.
 */
package cn.torverex.yj.umsfront.push;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.util.Log;

import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.event.MessageEvent;
import cn.torverex.yj.umsfront.model.MessageModel;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {
    private static final String TAG = "PushManager";
    private static PushManager mInstance;

    private PushAgent mPushAgent;

    private MessageModel mModel;

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static PushManager getInstance() {
        if (mInstance == null) {
            synchronized (PushManager.class) {
                if (mInstance == null) {
                    mInstance = new PushManager();
                }
            }
        }
        return mInstance;
    }

    public void initPush(Application app) {
        registerListener(app);
    }

    private void registerListener(Application app) {
        // The agent is created once, but each call registers again and replaces both handlers.
        if (mPushAgent == null) {
            mPushAgent = PushAgent.getInstance(app);
        }
        //设置要在通知栏显示的通知条数
        mPushAgent.setDisplayNotificationNumber(0);
        //注册推送服务
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
                //实现指定user_id 关联 deviceToken
                setAlias();
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
        //处理推送消息
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                //收到消息后刷新消息列表
                EventBus.getDefault().post(new MessageEvent());
                // The event is posted before the default notification is built, once for each
                // message that reaches this handler.
                return super.getNotification(context, uMessage);
            }
        });
        //处理通知栏消息
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                try {
                    // Any missing field or thrown error is only logged, so the click then leads
                    // nowhere.
                    JSONObject jsonObject = uMessage.getRaw().getJSONObject("extra");
                    resolveData(context, jsonObject.toString());
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });
    }

    /**
     * user_id 关联 deviceToken
     */
    public void setAlias() {
        // Both guards are needed: no agent before initPush, and no user id while logged out.
        if (mPushAgent != null && LoginUtils.getUserInfoBean() != null) {
            mPushAgent.addAlias(LoginUtils.getUserInfoBean().getUserId(), "user_id", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    Log.i(TAG, "添加成功：-------->  " + message);
                }
            });
        }
    }

    /**
     * 删除 user_id 关联 deviceToken
     */
    public void deleteAlias() {
        // Has the same guards as setAlias, so it must run while the user info is still stored.
        if (mPushAgent != null && LoginUtils.getUserInfoBean() != null) {
            mPushAgent.deleteAlias(LoginUtils.getUserInfoBean().getUserId(), "user_id", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    Log.i(TAG, "删除成功：-------->  " + message);
                }
            });
        }
    }

    /**
     * Expects a "linkType" string holding an integer and a "linkTo" string. A missing key throws
     * JSONException, and a non-numeric linkType throws NumberFormatException; both callers catch
     * Exception. For example, linkType "2" with linkTo {"appNotificationId":"15"} first reports a
     * click for "15" and then jumps.
     */
    public void resolveData(Context context, String data) throws JSONException {
        // The model is created on first use rather than in the constructor.
        if (mModel == null) {
            mModel = new MessageModel();
        }
        //解析处理数据
        JSONObject jsonObject = new JSONObject(data);
        //链接跳转类型
        int linkType = Integer.parseInt(jsonObject.getString("linkType"));
        //链接地址
        String linkTo = jsonObject.getString("linkTo");
        //消息统计
        if (linkType == 2) {
            try {
                // linkTo is parsed as JSON only for type 2. A parse failure is only logged, and
                // navigation still happens.
                String msgId = (String) GsonUtils.jsonToMap(linkTo).get("appNotificationId");
                //上传统计
                mModel.postMessageClicked(msgId).subscribe();
            } catch (Exception e) {
                LogUtils.d(e.getMessage());
            }
        }

        //根据type和link跳转
        BaseUtils.messageJump(context, linkType, linkTo);
    }
}
