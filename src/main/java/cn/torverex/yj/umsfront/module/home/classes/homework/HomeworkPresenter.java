/*
 * Pages one class's homework into the adapter and sends urge reminders. loadData takes the class
 * id as params[0] and requests page mCurPageNum of size mPageSize, passing each result to the
 * inherited setData. urgeHomework acts on the showUrgeButton flag: 2 only shows a toast, and 1
 * calls the server and then marks the matching list item as 2, so a later tap does not send again.
 */
package cn.torverex.yj.umsfront.module.home.classes.homework;

import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.umsfront.bean.HomeworkListBean;
import cn.torverex.yj.umsfront.model.HomeworkModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class HomeworkPresenter extends ListPresenter<HomeworkContract.View> implements HomeworkContract.Presenter {

    private HomeworkModel mModel;

    public HomeworkPresenter(BaseQuickAdapter adapter, HomeworkContract.View iView) {
        super(adapter, iView);
    }

    @Override
    protected void initModel() {
        mModel = new HomeworkModel();
    }

    @Override
    public void loadData(Object... params) {
        String classId = (String) params[0];
        getClassesHomeworkList(classId);
    }

    private void getClassesHomeworkList(String classId) {
        subscribeWithLifecycle(mModel.getHomeworkList(null,
                null,
                classId,
                mCurPageNum,
                mPageSize),
                new BaseResultObserver<ListWrapper<HomeworkListBean>>(getView(), isInitPage()) {
                    @Override
                    public void onSuccess(ListWrapper<HomeworkListBean> data) {
                        setData(data);
                    }
                });
    }

    @Override
    public void urgeHomework(String workStudentId, int showUrgeButton) {
        // 2 shows an "already urged today" toast with no request. Any value other than 1 or 2 does
        // nothing.
        if (showUrgeButton == 2) {
            toast("今日已催促");
        } else if (showUrgeButton == 1) {
            subscribeWithLifecycle(mModel.urgeHomework(workStudentId), new BaseResultObserver<Object>(getView()) {
                @Override
                public void onSuccess(Object data) {
                    toast("提醒成功");
                    // Scans the list by id and stops at the first match. Only a flag of 1 is
                    // changed to 2: an item flagged 1 becomes 2, and its next urge tap takes the
                    // toast branch above.
                    if (mAdapter != null) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            Object item = mAdapter.getData().get(i);
                            if (item instanceof HomeworkListBean) {
                                HomeworkListBean bean = (HomeworkListBean) item;
                                if (bean.getId().equals(workStudentId)) {
                                    if (bean.getShowUrgeButton() == 1) {
                                        bean.setShowUrgeButton(2);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
