package cn.torverex.yj.umsfront.module.user.setname;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

/**
 * Links the name screen's two sides: the view asks postNewName, the presenter answers through
 * changeNameSucc.
 */
public interface SetNameContract {
    interface View extends IView {
        void changeNameSucc(String newName);
    }

    interface Presenter extends IPresenter {
        void postNewName(String name);
    }
}
