/*
 * Drives the message home screen through a single MessageModel created in initModel. loadData
 * pages notification messages. On the first page it zips them with the position-sorted
 * notification overview, so one merged list reaches setData. getMessageOverview loads that
 * overview on its own, hands it to the view and then calls refreshData. It also fetches the circle
 * overview when a student is logged in. The three post methods send read marks and subscribe
 * without passing any result back to the view.
 */
package cn.torverex.yj.umsfront.module.message;

import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.rxjava.function.BaseResultFunction;
import cn.torverex.yj.common.rxjava.function.BaseResultListFunction;
import cn.torverex.yj.common.rxjava.observable.BaseListResultObserver;
import cn.torverex.yj.common.rxjava.observable.BaseObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.MessageListBean;
import cn.torverex.yj.umsfront.model.MessageModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.Comparator;
import java.util.List;

public class MessagePresenter extends ListPresenter<MessageContract.View> implements MessageContract.Presenter {

    /**
     * Created in initModel and used by every request here; the paging values mCurPageNum and
     * mPageSize are inherited, since they are not declared in this class.
     */
    private MessageModel mModel;

    public MessagePresenter(BaseQuickAdapter adapter, MessageContract.View view) {
        super(adapter, view);
    }

    @Override
    protected void initModel() {
        mModel = new MessageModel();
    }

    @Override
    public void loadData(Object... args) {
        // Requests the notification page for the fixed type 7 and unwraps it twice, first the
        // result wrapper and then the ListWrapper down to its plain list, so it has the same
        // element type as the overview for the zip below.
        Observable<List<MessageListBean>> ins = mModel.getNotifyMessageList(7, mCurPageNum, mPageSize)
                .map(new BaseResultFunction<>())
                .map(new Function<ListWrapper<MessageListBean>, List<MessageListBean>>() {
                    @Override
                    public List<MessageListBean> apply(ListWrapper<MessageListBean> listWrapper) throws Exception {
                        return listWrapper.getList();
                    }
                });
        Observable<List<MessageListBean>> obs;
        // Only the first page carries the overview; later pages emit the notification list alone.
        if (isInitPage()) {
            // Flattens the overview list into single items and gathers them back sorted by
            // ascending position, so positions 3, 1, 2 come out as 1, 2, 3. toSortedList yields
            // one list, which toObservable turns into a single emission.
            Observable<List<MessageListBean>> ob1 = mModel.getNotifyMessageOverview()
                    .map(new BaseResultListFunction<>())
                    .flatMap(new Function<List<MessageListBean>, ObservableSource<MessageListBean>>() {
                        @Override
                        public ObservableSource<MessageListBean> apply(List<MessageListBean> list) throws Exception {
                            return Observable.fromIterable(list);
                        }
                    })
                    .toSortedList(new Comparator<MessageListBean>() {
                        @Override
                        public int compare(MessageListBean o1, MessageListBean o2) {
                            return o1.getPosition() - o2.getPosition();
                        }
                    })
                    .toObservable();
            // zip pairs the overview's single list with the first notification page, so if either
            // request fails the combined stream fails and nothing reaches setData. The view is
            // given the sorted overview, then the page items are appended after it and that merged
            // list is returned.
            obs = Observable.zip(ob1, ins, new BiFunction<List<MessageListBean>, List<MessageListBean>, List<MessageListBean>>() {
                @Override
                public List<MessageListBean> apply(List<MessageListBean> list1, List<MessageListBean> list2) throws Exception {
                    getView().getNotifyMessageOverviewSucc(list1);
                    list1.addAll(list2);
                    return list1;
                }
            });
        } else {
            obs = ins;
        }
        // On the first page the list handed to setData starts with the overview entries, followed
        // by the notifications; later pages hold notifications only.
        subscribeWithLifecycle(obs, new BaseObserver<List<MessageListBean>>(getView(), isInitPage()) {
            @Override
            public void onNext(List<MessageListBean> list) {
                setData(list, true);
            }
        });
    }

    @Override
    public void getMessageOverview() {
        // Same overview query and ascending position sort as in loadData, but run on its own
        // instead of zipped with a notification page.
        Observable<List<MessageListBean>> ob = mModel.getNotifyMessageOverview()
                .map(new BaseResultListFunction<>())
                .flatMap(new Function<List<MessageListBean>, ObservableSource<MessageListBean>>() {
                    @Override
                    public ObservableSource<MessageListBean> apply(List<MessageListBean> list) throws Exception {
                        return Observable.fromIterable(list);
                    }
                })
                .toSortedList(new Comparator<MessageListBean>() {
                    @Override
                    public int compare(MessageListBean o1, MessageListBean o2) {
                        return o1.getPosition() - o2.getPosition();
                    }
                })
                .toObservable();
        subscribeWithLifecycle(ob, new BaseObserver<List<MessageListBean>>(getView(), true) {
            @Override
            public void onNext(List<MessageListBean> list) {
                getView().getNotifyMessageOverviewSucc(list);
                // refreshData runs only after a successful overview, so a failed overview request
                // triggers no list reload.
                refreshData();
            }
        });
        // The circle overview is requested only when a current student is set, and it is
        // subscribed independently of the overview request above.
        if (LoginUtils.getCurStudent() != null) {
            subscribeWithLifecycle(mModel.getCircleMessageOverview(), new BaseListResultObserver<MessageListBean>() {
                @Override
                public void onSuccess(List<MessageListBean> list) {
                    getView().getCircleMessageOverviewSucc(list);
                }
            });
        }
    }

    @Override
    public void postNotifyMessageRead(int linkType) {
        // The response is neither used here nor handed to the view; the same holds for the two
        // read calls below.
        subscribe(mModel.postNotifyMessageRead(linkType));
    }

    @Override
    public void postAllNotifyMessageRead() {
        subscribe(mModel.postAllNotifyMessageRead());
    }

    @Override
    public void postCircleMessageRead(int type) {
        subscribe(mModel.postCircleMessageRead(type));
    }
}
