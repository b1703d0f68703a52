/*
 * Loads a wordbook's detail and resets its word game for the logged-in student through
 * WordBookModel. Both requests run through subscribeWithLifecycle with a ProgressObserver that
 * reports back to the detail view.
 */
package cn.torverex.yj.umsfront.module.learning.word.detail;

import android.text.TextUtils;

import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.WordbookDetailBean;
import cn.torverex.yj.umsfront.model.WordBookModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

public class WordbookDetailPresenter extends BasePresenter<WordbookDetailContract.View>
        implements WordbookDetailContract.Presenter {

    private WordBookModel mModel;

    public WordbookDetailPresenter(WordbookDetailContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new WordBookModel();
    }

    @Override
    public void loadData(Object... args) {
        // args[0] must be the wordbook id String. A null or empty id sends no request and leaves
        // the view unchanged.
        String id = (String) args[0];
        if (!TextUtils.isEmpty(id)) {
            subscribeWithLifecycle(mModel.getWordbookDetail(id, LoginUtils.getStudentId()),
                    new ProgressObserver<WordbookDetailBean>(getView(), true) {
                        @Override
                        public void onSuccess(WordbookDetailBean data) {
                            // A successful response with no body is treated as the book having
                            // been deleted, so getDetailSuccess never receives null from here.
                            if (data == null) {
                                getView().showDeleteView();
                                return;
                            }
                            getView().getDetailSuccess(data);
                        }
                    });
        }
    }

    @Override
    public void resetWordGame(String id) {
        subscribeWithLifecycle(mModel.resetWordGame(id, LoginUtils.getStudentId()), new ProgressObserver(
                getView()) {
            @Override
            public void onSuccess(Object data) {
                getView().resetSuccess();
            }
        });
    }
}
