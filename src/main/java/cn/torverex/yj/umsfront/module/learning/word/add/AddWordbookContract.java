/*
 * Contract for the add-wordbook screen: the presenter fetches owned wordbooks, then categories,
 * and adds a chosen wordbook; the view receives the category list and the add result.
 */
package cn.torverex.yj.umsfront.module.learning.word.add;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.umsfront.bean.CategoryResultBean;

public interface AddWordbookContract {

    interface View extends IView {

        void addSuccess();

        void showCategoryList(ListWrapper<CategoryResultBean> wrapper);
    }

    interface Presenter extends IPresenter {

        void addWordbook(String id);

        void getMyWordBookList();

        void getCategoryList();

    }
}
