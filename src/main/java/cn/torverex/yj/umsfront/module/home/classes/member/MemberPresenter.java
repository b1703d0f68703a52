/*
 * Loads the members of one class through ClassesModel and hands them to the view.
 * subscribeWithLifecycle ties the request to the view's lifecycle. A null result is turned into an
 * empty list, so the view always receives a list.
 */
package cn.torverex.yj.umsfront.module.home.classes.member;

import cn.torverex.yj.common.rxjava.observable.BaseListResultObserver;
import cn.torverex.yj.umsfront.bean.MemberBean;
import cn.torverex.yj.umsfront.model.ClassesModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MemberPresenter extends BasePresenter<MemberContract.View>
        implements MemberContract.Presenter {

    /**
     * Set in initModel and used by every member request.
     */
    private ClassesModel mModel;

    public MemberPresenter(MemberContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new ClassesModel();
    }

    @Override
    public void getClassesMember(String id) {
        subscribeWithLifecycle(mModel.getClassesMember(id), new BaseListResultObserver<MemberBean>(getView(), true) {
            @Override
            public void onSuccess(List<MemberBean> result) {
                if (result != null) {
                    getView().getClassesMemberSucc(result);
                } else {
                    getView().getClassesMemberSucc(new ArrayList<MemberBean>());
                }
            }
        });
    }
}
