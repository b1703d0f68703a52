/*
 * Turns a clicked file id into a preview URL through BaseModel and opens it in BaseWebActivity,
 * passing the file name along with the URL.
 */
package cn.torverex.yj.umsfront.module.homework.day.content;

import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.umsfront.module.base.BaseModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;
import cn.torverex.yj.umsfront.module.base.BaseWebActivity;

public class HomeworkContentPresenter extends BasePresenter<HomeworkContentContract.View> implements HomeworkContentContract.Presenter {

    private BaseModel mModel;

    public HomeworkContentPresenter(HomeworkContentContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        this.mModel = new BaseModel();
    }

    @Override
    public void getFilePreviewUrl(String fileId, final String fileName) {
        // fileName is final so the anonymous observer can use it once the URL arrives.
        this.subscribeWithLifecycle(this.mModel.getMaterialPreviewUrl(fileId), new BaseResultObserver<String>(this.getView()) {
            @Override
            public void onSuccess(String url) {
                // The view's context starts the web activity, so this runs only while a view is
                // attached.
                BaseWebActivity.start(HomeworkContentPresenter.this.getView().getVContext(), url, fileName);
            }
        });
    }
}
