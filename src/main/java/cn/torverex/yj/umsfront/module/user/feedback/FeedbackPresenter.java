/*
 * Loads feedback in pages and submits new text or image feedback. The createTime of the last item
 * in the adapter is the cursor for the next page, and each page is sorted newest first before
 * setData receives it. Image feedback is uploaded through OSSUtils first, and the key it emits is
 * submitted as the image URL. Both kinds of feedback go through submitFeedback. On success it
 * builds a FeedbackBean locally from the submitted values and hands it to the view. mModel is
 * created in initModel, while mAdapter and mPageSize come from ListPresenter.
 */
package cn.torverex.yj.umsfront.module.user.feedback;

import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.rxjava.observable.BaseObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressListObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.FeedbackBean;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;
import cn.torverex.yj.umsfront.utils.OSSUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class FeedbackPresenter extends ListPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    private UserModel mModel;

    public FeedbackPresenter(BaseQuickAdapter adapter, FeedbackContract.View view) {
        super(adapter, view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }

    @Override
    public void getFeedbackList() {
        // A value of 0 means there is no cursor yet. With an empty adapter this stays 0, so the
        // first page is requested.
        long lastFeedbackTime = 0;
        List data = mAdapter.getData();
        if (data.size() > 0) {
            // The adapter's data is assumed to hold FeedbackBean items. Its last element supplies
            // the cursor; for example, if the last item has createTime 5000, the request passes
            // time 5000.
            lastFeedbackTime = ((FeedbackBean) mAdapter.getData().get(mAdapter.getData().size() - 1)).getCreateTime();
        }
        Long time = null;
        // Only a positive time becomes the boxed cursor. An empty list, or a last item whose
        // createTime is 0, sends null to the model.
        if (lastFeedbackTime > 0) {
            time = lastFeedbackTime;
        }
        subscribeWithLifecycle(mModel.getFeedbackList(time, mPageSize), new ProgressListObserver<FeedbackBean>(getView()) {
            @Override
            public void onSuccess(List<FeedbackBean> data) {
                //排序
                Observable.fromIterable(data)
                        .toSortedList(new Comparator<FeedbackBean>() {
                            @Override
                            public int compare(FeedbackBean o1, FeedbackBean o2) {
                                return Long.compare(o2.getCreateTime(), o1.getCreateTime());
                            }
                        })
                        .subscribe(new Consumer<List<FeedbackBean>>() {
                            @Override
                            public void accept(List<FeedbackBean> feedbackBeans) throws Exception {
                                setData(feedbackBeans, true);
                            }
                        });
            }
        });
    }

    @Override
    public void sendText(String text) {
        // Text that is empty or only whitespace is rejected with a toast. Accepted text is
        // submitted untrimmed.
        if (text != null && !text.trim().isEmpty()) {
            submitFeedback(text, null);
        } else {
            toast(ResourcesUtils.getString(R.string.the_content_can_not_be_blank));
        }
    }

    /**
     * Exactly one of text or imageUrl is expected to be non-null. Whether text is null decides the
     * feedback type.
     */
    private void submitFeedback(String text, String imageUrl) {
        subscribeWithLifecycle(mModel.submitFeedback(text, imageUrl), new Consumer<BaseResultWrapper>() {
            @Override
            public void accept(BaseResultWrapper baseResultWrapper) throws Exception {
                toast(ResourcesUtils.getString(R.string.submit_successfully));

                FeedbackBean feedbackBean = new FeedbackBean();
                // type 1: text, type 2: image
                if (text != null) {
                    feedbackBean.setType(1);
                    feedbackBean.setText(text);
                } else {
                    feedbackBean.setType(2);
                    feedbackBean.setImageUrl(imageUrl);
                }
                // The id and createTime are generated on the device, not taken from the server
                // response.
                feedbackBean.setId(UUID.randomUUID().toString());
                feedbackBean.setCreateTime(TimeUtils.getCurrentTimeMs());
                // The avatar is filled in only when a current student exists; otherwise it is left
                // unset.
                if (LoginUtils.getCurStudent() != null) {
                    feedbackBean.setAvatarUrl(LoginUtils.getCurStudent().getHeadImageUrl());
                }

                getView().submitFeedbackSucc(feedbackBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the user only sees a toast, and the view's submitFeedbackSucc is not
                // called.
                toast(ResourcesUtils.getString(R.string.empty_net_error_text));
            }
        });
    }

    @Override
    public void sendImage(final File imageFile) {
        Observable<String> observable = OSSUtils.getOSSUploadObservable(imageFile, getView());
        // The upload and the submit are chained. Each key emitted by the upload observable
        // triggers one submitFeedback call.
        subscribeWithLifecycle(observable, new BaseObserver<String>(getView()) {
            @Override
            protected void onStart() {
                getView().startLoading(false, ResourcesUtils.getString(R.string.uploading));
            }

            @Override
            public void onNext(String ossObjectKey) {
                submitFeedback(null, ossObjectKey);
            }
        });
    }

}
