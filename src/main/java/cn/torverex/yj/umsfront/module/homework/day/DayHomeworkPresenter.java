/*
 * Loads one homework's detail through HomeworkModel and forwards the bean to the view, which then
 * builds the whole page.
 */
package cn.torverex.yj.umsfront.module.homework.day;

import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean;
import cn.torverex.yj.umsfront.model.HomeworkModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

public class DayHomeworkPresenter extends BasePresenter<DayHomeworkContract.View> implements DayHomeworkContract.Presenter {

    private HomeworkModel mModel;

    public DayHomeworkPresenter(DayHomeworkContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        // Uses a HomeworkModel instance; getHomeworkDetail assumes this has run first.
        mModel = new HomeworkModel();
    }

    @Override
    public void getHomeworkDetail(String homeworkId) {
        // The request runs under subscribeWithLifecycle with a ProgressObserver bound to the view.
        // Only the success path is handled here; other outcomes are left to the observer.
        subscribeWithLifecycle(mModel.getHomeworkDetail(homeworkId), new ProgressObserver<HomeworkDetailBean>(getView()) {
            @Override
            public void onSuccess(HomeworkDetailBean data) {
                getView().getHomeworkDetailSucc(data);
            }
        });
    }
}
