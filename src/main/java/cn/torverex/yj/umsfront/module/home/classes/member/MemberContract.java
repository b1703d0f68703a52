/*
 * Declares the calls between the class member list and its presenter: getClassesMember loads the
 * members for a class id, and getClassesMemberSucc delivers them.
 */
package cn.torverex.yj.umsfront.module.home.classes.member;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.MemberBean;

import java.util.List;

public interface MemberContract {

    interface View extends IView {

        void getClassesMemberSucc(List<MemberBean> list);
    }

    interface Presenter extends IPresenter {

        void getClassesMember(String id);
    }
}
