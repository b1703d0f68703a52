/*
 * Loads a wordbook's game leaderboard in pages of up to 100 entries, and on the first page also
 * the current student's own rank. The list goes to the adapter through ListPresenter.setData, and
 * the own rank goes to the view. It also resets the student's game for a wordbook. Both operations
 * take the logged-in student from LoginUtils and do nothing when there is none.
 */
package cn.torverex.yj.umsfront.module.learning.word.rank;

import cn.torverex.yj.common.bean.BaseResultListWrapper;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.rxjava.observable.ProgressListObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.WordGameRankBean;
import cn.torverex.yj.umsfront.model.WordBookModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;

public class WordGameRankPresenter extends ListPresenter<WordGameRankContract.View> implements WordGameRankContract.Presenter {
    /**
     * Page size sent with every ranking request.
     */
    public static final int MAX_SIZE = 100;

    private WordBookModel mModel;

    public WordGameRankPresenter(BaseQuickAdapter adapter, WordGameRankContract.View view) {
        super(adapter, view);
    }

    @Override
    protected void initModel() {
        mModel = new WordBookModel();
    }

    @Override
    public void loadData(Object... params) {
        // params[0] must be the wordbook id as a String, or the cast throws.
        String wordbookId = (String) params[0];
        StudentListBean student = LoginUtils.getCurStudent();
        if (student != null) {
            // Both requests are built on every call, but the own-rank one only joins the
            // subscribed chain on the first page.
            Observable<BaseResultListWrapper<WordGameRankBean>> wordGameRank = mModel.getWordGameRank(wordbookId, mCurPageNum, MAX_SIZE);
            Observable<BaseResultWrapper<WordGameRankBean>> mineRank = mModel.getMyRank(wordbookId, student.getStudentId());
            Observable<BaseResultListWrapper<WordGameRankBean>> observable;
            // On the first page the student's own rank is fetched together with the list
            if (isInitPage()) {
                // zip waits for one result from each request. The own rank is pushed to the view
                // only when both codes are 0. The list wrapper passes through unchanged, so the
                // list observer sees the same type as on later pages. If either request errors,
                // the combined one errors too.
                observable = Observable.zip(mineRank, wordGameRank, new BiFunction<BaseResultWrapper<WordGameRankBean>,
                        BaseResultListWrapper<WordGameRankBean>, BaseResultListWrapper<WordGameRankBean>>() {
                    @Override
                    public BaseResultListWrapper<WordGameRankBean> apply(BaseResultWrapper<WordGameRankBean> mineWrapper,
                                                                         BaseResultListWrapper<WordGameRankBean> wrapper) {
                        if (mineWrapper.getCode() == 0 && wrapper.getCode() == 0) {
                            WordGameRankBean data = mineWrapper.getData();
                            getView().setMyRank(data);
                        }
                        return wrapper;
                    }
                });
            } else {
                observable = wordGameRank;
            }
            subscribeWithLifecycle(observable, new ProgressListObserver<WordGameRankBean>(getView(), isInitPage()) {
                @Override
                public void onSuccess(List<WordGameRankBean> data) {
                    setData(data);
                }
            });
        }
    }

    @Override
    public void resetWordGame(String wordbookId) {
        StudentListBean student = LoginUtils.getCurStudent();
        if (student != null) {
            // The response body is ignored; any success triggers the view's resetSuccess.
            Observable observable = mModel.resetWordGame(wordbookId, student.getStudentId());
            subscribeWithLifecycle(observable, new ProgressObserver() {
                @Override
                public void onSuccess(Object o) {
                    getView().resetSuccess();
                }
            });
        }
    }
}
