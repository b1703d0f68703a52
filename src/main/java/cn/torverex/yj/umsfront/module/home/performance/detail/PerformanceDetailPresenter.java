/*
 * Runs the network calls for the performance detail screen through ClassesModel and passes the
 * results to the view. Loading hands one bean to both view callbacks. Replying chains the reply
 * request into a fresh detail fetch and then updates only the reply state. A share result requests
 * a star reward, whose message is shown as a toast after a delay. Each request goes through
 * subscribeWithLifecycle.
 */
package cn.torverex.yj.umsfront.module.home.performance.detail;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.SchoolPerformanceDetailBean;
import cn.torverex.yj.umsfront.model.ClassesModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class PerformanceDetailPresenter extends BasePresenter<PerformanceDetailContract.View> implements PerformanceDetailContract.Presenter {
    private ClassesModel mClassesModel;

    public PerformanceDetailPresenter(PerformanceDetailContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mClassesModel = new ClassesModel();
    }

    @Override
    public void getPerformanceDetail(String id) {
        subscribeWithLifecycle(mClassesModel.getSchoolPerformanceDetail(id), new BaseResultObserver<SchoolPerformanceDetailBean>(getView()) {
            @Override
            public void onSuccess(SchoolPerformanceDetailBean bean) {
                // The reply state is applied before the info rows are built, and both use the same
                // bean.
                PerformanceDetailPresenter.this.getView().getReplyDetailSucc(bean);
                PerformanceDetailPresenter.this.getView().getPerformanceDetailSucc(bean);
            }
        });
    }

    @Override
    public void replySchoolPerformance(String id, String content) {
        // Blank or whitespace-only content never reaches the server.
        if (content == null || content.trim().isEmpty()) {
            toast("回复内容不能为空");
            return;
        }
        subscribeWithLifecycle(mClassesModel.replySchoolPerformance(id, content).flatMap(new Function<BaseResultWrapper, ObservableSource<BaseResultWrapper<SchoolPerformanceDetailBean>>>() {
            @Override
            public ObservableSource<BaseResultWrapper<SchoolPerformanceDetailBean>> apply(BaseResultWrapper baseResultWrapper) throws Exception {
                // Code 0 means success: the view is told, and the detail is fetched again so the
                // locked reply can be shown. Any other code goes to loadFailed with
                // isNeedOpenError false. Observable.empty then completes the chain without calling
                // onSuccess.
                if (baseResultWrapper.getCode() == 0) {
                    getView().replySchoolPerformanceSucc();
                    return mClassesModel.getSchoolPerformanceDetail(id);
                } else {
                    getView().loadFailed(baseResultWrapper.getCode(), baseResultWrapper.getMessage(), false);
                }
                return Observable.empty();
            }
        }), new BaseResultObserver<SchoolPerformanceDetailBean>(getView()) {
            @Override
            public void onSuccess(SchoolPerformanceDetailBean bean) {
                // Only the reply area is refreshed, so the info and evaluation rows are not
                // appended a second time.
                PerformanceDetailPresenter.this.getView().getReplyDetailSucc(bean);
            }
        });
    }

    @Override
    public void getShareStar(String performanceId) {
        StudentListBean curStudent = LoginUtils.getCurStudent();
        // No request is made without a current student, because that student's id and name are
        // sent along with the record id.
        if (curStudent != null) {
            subscribeWithLifecycle(mClassesModel.getPerformanceShareStar(performanceId, curStudent.getStudentId(), curStudent.getStudentName()), new BaseResultObserver<String>() {
                @Override
                public void onSuccess(String data) {
                    // Show the reward message shortly after the share dialog closes
                    Global.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The string the server returns is the toast text.
                            PerformanceDetailPresenter.this.toast(data);
                        }
                    }, 1000);
                }
            });
        }
    }
}
