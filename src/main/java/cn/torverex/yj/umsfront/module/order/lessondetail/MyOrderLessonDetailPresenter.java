/*
 * Loads one lesson order's detail through UserModel and hands the bean to the view. The request
 * runs under a ProgressObserver bound to the view and is subscribed through the presenter's
 * lifecycle helper. Only the success path is handled here.
 */
package cn.torverex.yj.umsfront.module.order.lessondetail;

import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.umsfront.bean.LessonDetailBean;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

public class MyOrderLessonDetailPresenter extends BasePresenter<MyOrderLessonDetailContract.View> implements MyOrderLessonDetailContract.Presenter {
    /**
     * Assigned in initModel; getLessonDetail uses it without a null check.
     */
    private UserModel mModel;

    public MyOrderLessonDetailPresenter(MyOrderLessonDetailContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }

    @Override
    public void getLessonDetail(String orderId, String commodityId, String packageBid) {
        subscribeWithLifecycle(mModel.getLessonDetail(orderId, commodityId, packageBid), new ProgressObserver<LessonDetailBean>(getView()) {
            @Override
            public void onSuccess(LessonDetailBean bean) {
                // The qualified this reaches the presenter's view from inside the anonymous
                // observer.
                MyOrderLessonDetailPresenter.this.getView().getLessonDetail(bean);
            }
        });
    }
}
