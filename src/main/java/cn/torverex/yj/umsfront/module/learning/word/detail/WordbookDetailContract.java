/*
 * Contract between the wordbook detail screen and its presenter. The view receives loaded detail,
 * reset completion or a deleted state, and the presenter can also reset the word game.
 */
package cn.torverex.yj.umsfront.module.learning.word.detail;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.WordbookDetailBean;

public interface WordbookDetailContract {

    interface View extends IView {

        void getDetailSuccess(WordbookDetailBean bean);

        void resetSuccess();

        void showDeleteView();
    }

    interface Presenter extends IPresenter {

        void resetWordGame(String id);
    }
}
