/*
 * Loads a wordbook's word scores once, then loads a unit's word list and passes it to the view.
 * loadData fetches the scores and then the words, while later unit switches call getWordList
 * directly. Posting a score sends the request and ignores the response.
 */
package cn.torverex.yj.umsfront.module.learning.word.study;

import cn.torverex.yj.common.rxjava.observable.BaseListResultObserver;
import cn.torverex.yj.umsfront.bean.WordBean;
import cn.torverex.yj.umsfront.bean.WordScoreBean;
import cn.torverex.yj.umsfront.model.WordBookModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordStudyPresenter extends BasePresenter<WordStudyContract.View> implements WordStudyContract.Presenter {

    private WordBookModel mModel;
    //单词得分
    private Map<String, WordScoreBean> mWordScoreBeanMap;

    public WordStudyPresenter(WordStudyContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new WordBookModel();
    }

    @Override
    public void loadData(Object... params) {
        // Expects the wordbook id and then the unit id, both strings. Fewer parameters or other
        // types throw.
        final String wordBookId = (String) params[0];
        final String unitId = (String) params[1];

        // The word list request is made inside onSuccess so that words load only after the scores
        // have arrived.
        if (mWordScoreBeanMap == null) {
            subscribeWithLifecycle(mModel.getWordScore(wordBookId), new BaseListResultObserver<WordScoreBean>() {
                @Override
                public void onSuccess(List<WordScoreBean> list) {
                    mWordScoreBeanMap = new HashMap<>();
                    for (WordScoreBean bean : list) {
                        // If two scores share a word id, the later one replaces the earlier one.
                        mWordScoreBeanMap.put(bean.getWordId(), bean);
                    }
                    getWordList(unitId);
                }
            });
        } else {
            getWordList(unitId);
        }

    }

    @Override
    public void getWordList(String unitId) {
        subscribeWithLifecycle(mModel.getWordList(unitId), new BaseListResultObserver<WordBean>(getView(), false) {
            @Override
            public void onSuccess(List<WordBean> list) {
                getView().getWordListSuccess(list);
            }
        });
    }

    @Override
    public void postWordScore(String wordBookId, String unitId, String wordId, int score) {
        // No observer is given, so the view hears nothing back from this request.
        subscribe(mModel.postWordScore(wordBookId, unitId, wordId, score));
    }
}
