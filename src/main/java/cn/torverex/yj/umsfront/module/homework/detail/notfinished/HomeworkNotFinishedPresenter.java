/*
 * Handles the unfinished-homework screen's one request: initModel creates a BaseModel, and
 * getFilePreviewUrl fetches a material's preview URL through it and opens that URL in
 * BaseWebActivity, titled with the file name.
 */
package cn.torverex.yj.umsfront.module.homework.detail.notfinished;

import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.umsfront.module.base.BaseModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;
import cn.torverex.yj.umsfront.module.base.BaseWebActivity;

public class HomeworkNotFinishedPresenter extends BasePresenter<HomeworkNotFinishedContract.View> implements HomeworkNotFinishedContract.Presenter {


    private BaseModel mModel;

    public HomeworkNotFinishedPresenter(HomeworkNotFinishedContract.View v) {
        super(v);
    }

    @Override
    protected void initModel() {
        mModel = new BaseModel();
    }

    @Override
    public void getFilePreviewUrl(String materialId,  final String fileName) {
        // The request is subscribed through the base class's lifecycle helper. Only success is
        // handled here, and fileName is final so the anonymous observer can capture it.
        subscribeWithLifecycle(mModel.getMaterialPreviewUrl(materialId), new BaseResultObserver<String>(getView()) {
            @Override
            public void onSuccess(String url) {
                BaseWebActivity.start(getView().getVContext(), url, fileName);
            }
        });
    }
}
