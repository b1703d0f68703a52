/*
 * Loads a homework's details and then the submissions for one of its days. The second request runs
 * inside the success of the first, so the view gets both results together. The requested day is
 * found by id and moved to the front of the bean's day list. Its original index reaches the view
 * through setPosition before the submission list arrives. A separate call turns an attachment
 * reference into a preview address and opens it in the web screen.
 */
package cn.torverex.yj.umsfront.module.homework.detail;

import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressListObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean;
import cn.torverex.yj.umsfront.bean.HomeworkSubmitBean;
import cn.torverex.yj.umsfront.model.HomeworkModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;
import cn.torverex.yj.umsfront.module.base.BaseWebActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeworkDetailPresenter extends BasePresenter<HomeworkDetailContract.View> implements HomeworkDetailContract.Presenter {

    private HomeworkModel mModel;

    public HomeworkDetailPresenter(HomeworkDetailContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new HomeworkModel();
    }

    @Override
    public void getHomeworkDetail(final String workId, final String dayWorkId) {
        subscribeWithLifecycle(mModel.getHomeworkDetail(workId), new ProgressObserver<HomeworkDetailBean>(getView(), true) {
            @Override
            public void onSuccess(final HomeworkDetailBean bean) {
                // The screens read the first day of the list, so the day asked for is moved there.
                List<HomeworkDetailBean.DaysDetailsBean> days = bean.getDaysDetails();
                // Stays 0 when dayWorkId is null, when the list is null or when no day's id
                // matches, so the list is left in its original order.
                int position = 0;
                if (dayWorkId != null && days != null) {
                    for (int i = 0; i < days.size(); i++) {
                        if (dayWorkId.equals(days.get(i).getId())) {
                            position = i;
                            break;
                        }
                    }
                }
                // Example: days [A, B, C] with dayWorkId matching C gives position 2; remove(2)
                // returns C and add(0, C) leaves [C, A, B]. A position of 0 moves nothing.
                if (position > 0) {
                    days.add(0, days.remove(position));
                }
                // After the move the front day's id is used. With a null or empty day list, the
                // dayWorkId passed in goes to the submission request unchanged, null included.
                String daysWorkId = days != null && !days.isEmpty() ? days.get(0).getId() : dayWorkId;
                // Runs before the submission request starts, so the view has the index before
                // getDataSucc is called.
                getView().setPosition(position);
                subscribeWithLifecycle(mModel.getHomeworkSubmitList(workId, daysWorkId), new ProgressListObserver<HomeworkSubmitBean>(getView()) {
                    @Override
                    public void onSuccess(List<HomeworkSubmitBean> list) {
                        // A null list is replaced by an empty one, so getDataSucc gets a non-null
                        // list on this path.
                        getView().getDataSucc(bean, list != null ? list : new ArrayList<HomeworkSubmitBean>());
                    }
                });
            }
        });
    }

    @Override
    public void getFilePreviewUrl(String url, final String name) {
        // The url argument is sent as the material reference, and name goes to the web screen
        // together with the returned address.
        subscribeWithLifecycle(mModel.getMaterialPreviewUrl(url), new BaseResultObserver<String>(getView()) {
            @Override
            public void onSuccess(String previewUrl) {
                BaseWebActivity.start(getView().getVContext(), previewUrl, name);
            }
        });
    }
}
