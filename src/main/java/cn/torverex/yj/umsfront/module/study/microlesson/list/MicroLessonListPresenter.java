/*
 * Loads pages of micro-lessons for a third-level category id from StudyModel and hands the results
 * to the inherited ListPresenter list handling through setData. Paging uses the inherited
 * mCurPageNum and mPageSize, and each request is tied to the view's lifecycle through
 * subscribeWithLifecycle.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.list;

import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.umsfront.bean.MicroLessonListBean;
import cn.torverex.yj.umsfront.model.StudyModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 各个微课 列表 presenter
 */
public class MicroLessonListPresenter extends ListPresenter<MicroLessonListContract.View> implements MicroLessonListContract.Presenter {

    private StudyModel mModel;

    public MicroLessonListPresenter(BaseQuickAdapter adapter, MicroLessonListContract.View view) {
        super(adapter, view);
    }

    /**
     * The model is created in initModel, so the request methods rely on the base class having
     * called it before any load.
     */
    @Override
    protected void initModel() {
        mModel = new StudyModel();
    }

    @Override
    public void loadData(Object... args) {
        String thirdCategoryId = (String) args[0];
        if (thirdCategoryId != null) {
            getMicroLessonList(thirdCategoryId);
        } else {
            setData(new ArrayList<>());
            if (getView() != null) {
                getView().loadingFinished(isInitPage());
            }
        }
    }

    private void getMicroLessonList(String thirdCategoryId) {
        // The observer takes the view and whether this is the first page, so it can report
        // failures and loading state to the view. Success passes the whole wrapper to setData.
        subscribeWithLifecycle(mModel.getMicroLessonList(thirdCategoryId, mCurPageNum, mPageSize),
                new BaseResultObserver<ListWrapper<MicroLessonListBean>>(getView(), isInitPage()) {
                    @Override
                    public void onSuccess(ListWrapper<MicroLessonListBean> data) {
                        setData(data);
                    }
                });
    }

    /**
     * This method has the same shape as getMicroLessonList but calls the model's recommend-list
     * request.
     */
    private void getRecommendMicroLessonList(String thirdCategoryId) {
        subscribeWithLifecycle(mModel.getRecommendMicroLessonList(thirdCategoryId, mCurPageNum, mPageSize),
                new BaseResultObserver<ListWrapper<MicroLessonListBean>>(getView(), isInitPage()) {
                    @Override
                    public void onSuccess(ListWrapper<MicroLessonListBean> data) {
                        setData(data);
                    }
                });
    }
}
