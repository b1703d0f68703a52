/*
 * Presenter for the material detail page, backed by one MaterialModel created in initModel. Detail
 * and preview-URL requests are tied to the view's lifecycle and report success back to the view,
 * and loading the detail also sends a home-read record. Reading time is posted against a
 * study-info record. The first post fetches that record for the current student and caches it for
 * later posts.
 */
package cn.torverex.yj.umsfront.module.home.classes.material.detail;

import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.rxjava.function.BaseResultFunction;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.MaterialDetailBean;
import cn.torverex.yj.umsfront.bean.MaterialStudyInfoBean;
import cn.torverex.yj.umsfront.cons.PostHomeReadType;
import cn.torverex.yj.umsfront.model.MaterialModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * 类描述：资料详情页
 */

public class MaterialDetailPresenter extends BasePresenter<MaterialDetailContract.View> implements MaterialDetailContract.Presenter {

    private MaterialModel mModel;
    /**
     * Cached study-info record. It is null until the first successful lookup, after which
     * postMaterialStudyTime posts directly with its id.
     */
    private MaterialStudyInfoBean mStudyInfoBean;

    public MaterialDetailPresenter(MaterialDetailContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new MaterialModel();
    }

    @Override
    public void getMaterialDetail(final String id, final String classId) {
        subscribeWithLifecycle(mModel.getMaterialDetail(id, classId), new ProgressObserver<MaterialDetailBean>(getView()) {
            @Override
            public void onSuccess(MaterialDetailBean bean) {
                // The home-read record is started before the view is filled, and nothing here
                // reads its result.
                subscribe(mModel.postHomeRead(id, PostHomeReadType.MATERIAL));
                getView().getMaterialDetailSucc(bean);
            }
        });
    }

    @Override
    public void postMaterialStudyTime(String id, String classId, final long studyStartTime, final long studyEndTime) {
        Observable observable = null;
        // The first post needs a current student and a non-empty classId. Without either nothing
        // is sent, and the lookup is tried again on the next call.
        if (mStudyInfoBean == null) {
            StudentListBean studentBean = LoginUtils.getCurStudent();
            if (studentBean != null && classId != null && !classId.isEmpty()) {
                observable = mModel.getMaterialStudyInfo(id, classId, studentBean.getStudenNo(), studentBean.getStudentName())
                        .map(new BaseResultFunction<MaterialStudyInfoBean>())
                        .filter(new Predicate<MaterialStudyInfoBean>() {
                            @Override
                            public boolean test(MaterialStudyInfoBean materialStudyInfoBean) throws Exception {
                                return materialStudyInfoBean != null;
                            }
                        })
                        .flatMap(new Function<MaterialStudyInfoBean, ObservableSource<BaseResultWrapper>>() {
                            @Override
                            public ObservableSource<BaseResultWrapper> apply(MaterialStudyInfoBean materialStudyInfoBean) throws Exception {
                                // Cached so that later calls skip the lookup and take the else
                                // branch.
                                mStudyInfoBean = materialStudyInfoBean;
                                return mModel.postMaterialStudyTime(mStudyInfoBean.getId(), studyStartTime, studyEndTime);
                            }
                        });
            }
        } else {
            observable = mModel.postMaterialStudyTime(mStudyInfoBean.getId(), studyStartTime, studyEndTime);
        }

        // observable stays null when the lookup could not be built, and then nothing is
        // subscribed.
        if (observable != null) {
            subscribe(observable);
        }
    }

    @Override
    public void getMaterialPreviewUrl(String url, final String title) {
        // The title passes through unchanged, so the web page opened by the view can show the
        // attachment name.
        subscribeWithLifecycle(mModel.getMaterialPreviewUrl(url), new BaseResultObserver<String>(getView()) {
            @Override
            public void onSuccess(String s) {
                getView().getMaterialPreviewUrlSucc(s, title);
            }
        });
    }
}
