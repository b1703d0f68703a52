/*
 * Loads the current student's own wordbooks, deletes one, fetches the text shown for an empty
 * list, and shows a share-star message. Each request goes through subscribeWithLifecycle on the
 * model built in initModel. Results return to the view through the contract callbacks. Calls that
 * need a student return silently when LoginUtils reports none.
 */
package cn.torverex.yj.umsfront.module.learning.word;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressListObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.WordbookBean;
import cn.torverex.yj.umsfront.bean.WordbookEmptyTextBean;
import cn.torverex.yj.umsfront.model.WordBookModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.sql.Wrapper;
import java.util.ArrayList;
import java.util.List;

public class WordbookPresenter extends ListPresenter<WordbookContract.View> implements WordbookContract.Presenter {

    /**
     * Set in initModel; every request method below reads it, so it must be set before any of them
     * runs.
     */
    private WordBookModel mModel;

    public WordbookPresenter(BaseQuickAdapter adapter, WordbookContract.View view) {
        super(adapter, view);
    }

    @Override
    protected void initModel() {
        mModel = new WordBookModel();
    }

    @Override
    public void loadData(Object... args) {
        // With no logged-in student, no request is made and the view gets no callback, so the list
        // stays as it was.
        StudentListBean studentListBean = LoginUtils.getCurStudent();
        if (studentListBean == null) {
            return;
        }
        subscribeWithLifecycle(mModel.getMyWordBookList(studentListBean.getStudentId()),
                new ProgressListObserver<WordbookBean>(getView(), isInitPage()) {
                    @Override
                    public void onSuccess(List<WordbookBean> data) {
                        // setData passes the page to the list handling in ListPresenter first. The
                        // view then receives the same list cast to ArrayList, so the model must
                        // deliver an ArrayList.
                        setData(data);
                        getView().getWordBookSuccess((ArrayList<WordbookBean>) data);
                    }
                });

    }

    @Override
    public void deleteWordBook(String id, int position) {
        StudentListBean studentListBean = LoginUtils.getCurStudent();

        if (studentListBean == null) {
            return;
        }
        subscribeWithLifecycle(mModel.deleteWordbook(id, studentListBean.getStudentId()), new BaseResultObserver<Wrapper>() {
            @Override
            public void onSuccess(Wrapper data) {
                // The position is not sent to the server; it is only handed back so the view can
                // remove that row. The response body is ignored.
                getView().deleteSuccess(position);
            }

            @Override
            public void onError(Throwable e) {
                // Every delete failure shows the no-network string, whatever the actual cause.
                toast(getView().getVContext().getString(R.string.no_net));
            }

        });
    }

    @Override
    public void getEmptyText() {
        subscribeWithLifecycle(mModel.getWordbookEmptyText(),
                new BaseResultObserver<WordbookEmptyTextBean>() {
                    @Override
                    public void onSuccess(WordbookEmptyTextBean data) {
                        getView().setEmptyText(data.getContent());
                    }
                });
    }

    @Override
    public void getShareStar(String studentHomeworkId) {
        subscribeWithLifecycle(mModel.getShareStar(studentHomeworkId), new BaseResultObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // The server's message text is toasted after a 1000 ms delay on the global
                // handler, not at once.
                Global.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toast(data);
                    }
                }, 1000);
            }
        });
    }
}
