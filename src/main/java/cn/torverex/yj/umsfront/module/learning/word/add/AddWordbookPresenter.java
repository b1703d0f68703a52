/*
 * Requests behind the add-wordbook screen, made through the model created in initModel.
 * getMyWordBookList stores the owned wordbooks on the list adapter and only then calls
 * getCategoryList, so the view gets categories after the already-added set is known. loadData
 * fetches one page of wordbooks filtered by two category ids, using the page number and size kept
 * in ListPresenter. addWordbook reports success to the view.
 */
package cn.torverex.yj.umsfront.module.learning.word.add;

import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressListObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.CategoryResultBean;
import cn.torverex.yj.umsfront.bean.WordbookBean;
import cn.torverex.yj.umsfront.model.WordBookModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.sql.Wrapper;
import java.util.List;

public class AddWordbookPresenter extends ListPresenter<AddWordbookContract.View> implements AddWordbookContract.Presenter {

    private WordBookModel mModel;
    public AddWordbookPresenter(BaseQuickAdapter adapter, AddWordbookContract.View view) {
        super(adapter, view);
    }

    @Override
    protected void initModel() {
        mModel = new WordBookModel();
    }

    @Override
    public void loadData(Object... objs) {
        // Arguments are positional, first id then second id, and both must be Strings;
        // AddWordbookActivity.getData passes them, possibly empty.
        String firstCategoryId = (String) objs[0];
        String secondCategoryId = (String) objs[1];
        StudentListBean studentListBean = LoginUtils.getCurStudent();
        // With no logged-in student, no page is requested.
        if (studentListBean == null) {
            return;
        }
        subscribeWithLifecycle(mModel.getWordbookList(firstCategoryId, secondCategoryId, studentListBean.getStudentId(), mCurPageNum, mPageSize), new ProgressListObserver<WordbookBean>(getView(), isInitPage()) {
            @Override
            public void onSuccess(List<WordbookBean> data) {
                setData(data);
            }
        });
    }

    @Override
    public void addWordbook(String id) {
        StudentListBean studentListBean = LoginUtils.getCurStudent();

        if (studentListBean == null) {
            return;
        }
        subscribeWithLifecycle(mModel.addWordbook(id, studentListBean.getStudentId()), new BaseResultObserver<Wrapper>(getView()) {
            @Override
            public void onSuccess(Wrapper data) {
                getView().addSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // Every add failure shows the no-network string, whatever the actual cause.
                toast(getView().getVContext().getString(R.string.no_net));
            }

        });
    }

    @Override
    public void getMyWordBookList() {
        subscribeWithLifecycle(mModel.getMyWordBookList(LoginUtils.getStudentId()), new ProgressListObserver<WordbookBean>(getView()) {
            @Override
            public void onSuccess(List<WordbookBean> data) {
                // Only a WordbookListAdapter holds the already-added list that the activity checks
                // before allowing an add.
                if(mAdapter != null && mAdapter instanceof WordbookListAdapter){
                    ((WordbookListAdapter) mAdapter).setAlreadyList(data);
                }
                // Called here so categories are requested only after owned wordbooks arrive; if
                // that call fails, categories are never requested.
                getCategoryList();
            }
        });

    }

    @Override
    public void getCategoryList() {
        subscribeWithLifecycle(mModel.getCategoryList(), new BaseResultObserver<ListWrapper<CategoryResultBean>>(getView()) {
            @Override
            public void onSuccess(ListWrapper<CategoryResultBean> data) {
                getView().showCategoryList(data);
            }
        });

    }
}
