/*
 * Wraps the notify and circle message calls on the MessageApi client, each passed through the
 * initNetworkThread transformer. The list and overview calls add a fixed argument of 1, the same
 * constant the read-marking methods put under appType, so callers choose only type and paging.
 * Read markers are sent as small raw maps.
 */
package cn.torverex.yj.umsfront.model;

import cn.torverex.yj.common.bean.BaseResultListWrapper;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.umsfront.bean.MessageListBean;
import cn.torverex.yj.umsfront.http.Api;
import cn.torverex.yj.umsfront.module.base.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MessageModel extends BaseModel implements ModelContract.Message {

    @Override
    public Observable<BaseResultWrapper<ListWrapper<MessageListBean>>> getNotifyMessageList(int type, int currentPage, int pageSize) {
        // The constant 1 is inserted between type and currentPage, so the caller's paging
        // arguments move one slot to the right in the API call.
        return createService(Api.MessageApi.class)
                .getNotifyMessageList(type, 1, currentPage, pageSize)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<MessageListBean>> getNotifyMessageOverview() {
        return createService(Api.MessageApi.class)
                .getNotifyMessageOverview(1)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> postNotifyMessageRead(int type) {
        // Only type is sent here. Unlike postCircleMessageRead, no appType key is added.
        Map map = new HashMap();
        map.put("type", type);
        return createService(Api.MessageApi.class)
                .postNotifyMessageRead(map).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> postAllNotifyMessageRead() {
        // The body holds only appType and has no type key.
        Map map = new HashMap();
        map.put("appType", 1);
        return createService(Api.MessageApi.class)
                .postAllNotifyMessageRead(map).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<ListWrapper<MessageListBean>>> getCircleMessageList(int type, int currentPage, int pageSize) {
        return createService(Api.MessageApi.class)
                .getCircleMessageList(type, 1, currentPage, pageSize)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> postCircleMessageRead(int type) {
        // Sends both type and appType, with appType fixed at 1.
        Map map = new HashMap();
        map.put("type", type);
        map.put("appType", 1);
        return createService(Api.MessageApi.class)
                .postCircleMessageRead(map).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<MessageListBean>> getCircleMessageOverview() {
        return createService(Api.MessageApi.class)
                .getCircleMessageOverview(1)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> postMessageClicked(String notificationId) {
        // notificationId is passed directly as an argument rather than in a map body.
        return createService(Api.MessageApi.class)
                .postMessageClicked(notificationId)
                .compose(initNetworkThread());
    }

}
