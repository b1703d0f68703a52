/*
 * Pages notification messages of one type for ClassNotifyActivity. loadData takes the type from
 * its first argument, and getMessageList fetches the current page using the inherited page number
 * and size. The whole ListWrapper, not just its list, is passed to setData.
 */
package cn.torverex.yj.umsfront.module.message.classes;

import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.umsfront.bean.MessageListBean;
import cn.torverex.yj.umsfront.model.MessageModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;

public class ClassNotifyPresenter extends ListPresenter<ClassNotifyContract.View> implements
        ClassNotifyContract.Presenter {

    private MessageModel mModel;

    public ClassNotifyPresenter(BaseQuickAdapter adapter, ClassNotifyContract.View view) {
        super(adapter, view);
    }

    @Override
    protected void initModel() {
        mModel = new MessageModel();
    }

    @Override
    public void loadData(Object... args) {
        // args[0] must be an Integer; an empty array or a value of another type throws here.
        getMessageList((int) args[0]);
    }

    private void getMessageList(int type) {
        Observable<BaseResultWrapper<ListWrapper<MessageListBean>>> ob = mModel.getNotifyMessageList(type, mCurPageNum, mPageSize);
        subscribeWithLifecycle(ob, new ProgressObserver<ListWrapper<MessageListBean>>(getView(), isInitPage()) {
            @Override
            public void onSuccess(ListWrapper<MessageListBean> data) {
                setData(data);
            }
        });
    }
}
