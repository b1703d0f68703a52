/*
 * Defines the rank screen's two sides: the presenter adds resetting a wordbook's game, and the
 * view receives the student's own rank and the reset result.
 */
package cn.torverex.yj.umsfront.module.learning.word.rank;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.WordGameRankBean;

public interface WordGameRankContract {
    interface Presenter extends IPresenter {
        void resetWordGame(String wordbookId);
    }

    interface View extends IView {
        void setMyRank(WordGameRankBean bean);

        void resetSuccess();
    }

}
