/*
 * Handles the ready-for-review screen's file preview: initModel creates a HomeworkModel, and
 * getFilePreviewUrl fetches a material's preview URL through it and opens the URL in
 * BaseWebActivity, titled with the file name.
 */
package cn.torverex.yj.umsfront.module.homework.detail.readyreview;

import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.umsfront.model.HomeworkModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;
import cn.torverex.yj.umsfront.module.base.BaseWebActivity;

public class HomeworkReadyReviewPresenter extends BasePresenter<HomeworkReadyReviewContract.View> implements HomeworkReadyReviewContract.Presenter {


    private HomeworkModel mModel;

    public HomeworkReadyReviewPresenter(HomeworkReadyReviewContract.View v) {
        super(v);
    }

    @Override
    protected void initModel() {
        mModel = new HomeworkModel();
    }


    @Override
    public void getFilePreviewUrl(String materialId, final String fileName) {
        // The subscription goes through the base class's lifecycle helper. Only onSuccess is
        // overridden here, and fileName is final so the anonymous observer can capture it.
        subscribeWithLifecycle(mModel.getMaterialPreviewUrl(materialId), new BaseResultObserver<String>(getView()) {
            @Override
            public void onSuccess(String url) {
                BaseWebActivity.start(getView().getVContext(), url, fileName);
            }
        });
    }
}
