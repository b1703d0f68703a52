/*
 * Contract for the level screen: the view receives the fetched level list, and the presenter adds
 * nothing beyond IPresenter.
 */
package cn.torverex.yj.umsfront.module.learning.word.game;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.WordGameBean;

import java.util.List;

public interface WordGameContract {

    interface View extends IView {

        void getSuccess(List<WordGameBean> data);
    }

    interface Presenter extends IPresenter {

    }
}
