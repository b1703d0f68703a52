/*
 * Loads pages of like messages for StarNotifyActivity through MessageModel, using the inherited
 * mCurPageNum and mPageSize. Each page is handed to ListPresenter.setData.
 */
package cn.torverex.yj.umsfront.module.message.star;

import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.umsfront.bean.MessageListBean;
import cn.torverex.yj.umsfront.model.MessageModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class StarNotifyPresenter extends ListPresenter<StarNotifyContract.View> implements StarNotifyContract.Presenter {

    private MessageModel mModel;

    public StarNotifyPresenter(BaseQuickAdapter adapter, StarNotifyContract.View view) {
        super(adapter, view);
    }

    @Override
    protected void initModel() {
        mModel = new MessageModel();
    }

    @Override
    public void loadData(Object... args) {
        // args[0] must be an Integer. Calling loadData with no arguments, or with another type
        // first, throws before any request is made.
        getCircleMessageList((Integer) args[0]);
    }

    /**
     * 获取点赞消息列表
     */
    private void getCircleMessageList(int type) {
        // mModel must already be set by initModel. isInitPage() decides how ProgressObserver
        // treats this request.
        subscribeWithLifecycle(mModel.getCircleMessageList(type, mCurPageNum, mPageSize), new ProgressObserver<ListWrapper<MessageListBean>>(getView(), isInitPage()) {
            @Override
            public void onSuccess(ListWrapper<MessageListBean> wrapper) {
                StarNotifyPresenter.this.setData(wrapper);
            }
        });
    }
}
