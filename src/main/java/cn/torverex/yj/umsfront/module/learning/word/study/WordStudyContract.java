/*
 * Defines the calls between the word study screen and its presenter: the screen asks for a unit's
 * words and posts a word's score, and the presenter returns the list through getWordListSuccess.
 */
package cn.torverex.yj.umsfront.module.learning.word.study;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.WordBean;

import java.util.List;

public interface WordStudyContract {

    interface Presenter extends IPresenter {

        void getWordList(String unitId);

        void postWordScore(String wordbookId, String unitId, String wordId, int score);
    }

    interface View extends IView {

        void getWordListSuccess(List<WordBean> list);
    }
}
