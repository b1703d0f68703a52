/*
 * Fetches a wordbook's played levels for the logged-in student and passes the list unchanged to
 * the view, which builds the grid itself.
 */
package cn.torverex.yj.umsfront.module.learning.word.game;

import android.text.TextUtils;

import cn.torverex.yj.common.rxjava.observable.ProgressListObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.WordGameBean;
import cn.torverex.yj.umsfront.model.WordBookModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WordGamePresenter extends ListPresenter<WordGameContract.View>
        implements WordGameContract.Presenter {

    private WordBookModel mModel;

    /**
     * The adapter goes to ListPresenter, while WordGameActivity still fills it through
     * replaceData.
     */
    public WordGamePresenter(BaseQuickAdapter adapter, WordGameContract.View view) {
        super(adapter, view);
    }

    @Override
    protected void initModel() {
        mModel = new WordBookModel();
    }

    @Override
    public void loadData(Object... args) {
        // args[0] must be the wordbook id String. A null or empty id sends no request, so
        // getSuccess is never called.
        String id = (String) args[0];
        if (!TextUtils.isEmpty(id)) {
            subscribeWithLifecycle(mModel.getWordGameList(id, LoginUtils.getStudentId()),
                    new ProgressListObserver<WordGameBean>(getView(), true) {

                        @Override
                        public void onSuccess(List<WordGameBean> list) {
                            getView().getSuccess(list);
                        }
                    });
        }
    }
}
