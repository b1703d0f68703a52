/*
 * Shows a homework awaiting review together with its submissions, from data put into fields by
 * setters rather than fragment arguments. initView checks the bean, wires the watch-more, title
 * and change or upload buttons, then builds the list through getHomeworkSubmitListSucc. In preview
 * mode, where mShowAll is false, only the first submission is shown and watch-more opens the full
 * detail screen. Each submission is listed after its first correction, if it has one. As on the
 * unfinished screen, a five-second timer refreshes transcoding state and the screen stays on while
 * resumed.
 */
package cn.torverex.yj.umsfront.module.homework.detail.readyreview;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.adapter.HomeworkDetailListAdapter;
import cn.torverex.yj.umsfront.adapter.OnFileClickListener;
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean;
import cn.torverex.yj.umsfront.bean.HomeworkSubmitBean;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.homework.detail.HomeworkDetailActivity;
import cn.torverex.yj.umsfront.module.homework.upload.UploadHomeworkActivity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeworkReadyReviewFragment extends BaseFragment<HomeworkReadyReviewContract.Presenter> implements HomeworkReadyReviewContract.View {

    private HomeworkDetailBean mDataBean;
    private List<HomeworkSubmitBean> mDataList;
    /**
     * When true the title bar is hidden and every submission is listed; when false only the first
     * is shown.
     */
    private boolean mShowAll;

    TextView tvTitle;
    View llTitle, mBtnWatchMore;
    TextView mBtnChangeHomework;

    private HomeworkDetailListAdapter mAdapter;

    /**
     * The data is set directly on the instance, so it exists only if this factory, or the setters,
     * run before initView reads the fields.
     */
    public static HomeworkReadyReviewFragment newInstance(HomeworkDetailBean detailBean, List<HomeworkSubmitBean> beanList, boolean isShowAll) {
        HomeworkReadyReviewFragment fragment = new HomeworkReadyReviewFragment();
        fragment.setDataBean(detailBean);
        fragment.setDataList(beanList);
        fragment.setShowAll(isShowAll);
        return fragment;
    }

    public void setShowAll(boolean showAll) {
        mShowAll = showAll;
    }

    public void setDataList(List<HomeworkSubmitBean> dataList) {
        mDataList = dataList;
    }

    public void setDataBean(HomeworkDetailBean dataBean) {
        mDataBean = dataBean;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeworkReadyReviewPresenter(this);
    }

    @Override
    protected void initView() {
        bindView(mRootView);

        // Besides a bean with day details, mDataList must be non-null, since
        // getHomeworkSubmitListSucc calls size() on it.
        if (mDataBean == null || mDataBean.getDaysDetails() == null || mDataBean.getDaysDetails().size() <= 0) {
            return;
        }

        mBtnWatchMore.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // Opens the detail screen with both the bean and the full submission list, not
                // just the shown part.
                HomeworkDetailActivity.start(mActivity, mDataBean, mDataList);
            }
        });

        if (mShowAll) {
            llTitle.setVisibility(View.GONE);
        } else {
            llTitle.setVisibility(View.VISIBLE);
        }
        HomeworkDetailBean.DaysDetailsBean detailsBean = mDataBean.getDaysDetails().get(0);

        // Work state 5 hides the button; 1 labels it change; any other value labels it upload and
        // shows it.
        int workStates = detailsBean.getWorkState();
        if(workStates ==5){
            mBtnChangeHomework.setVisibility(View.GONE);
        }else{
            if (workStates == 1) {
                mBtnChangeHomework.setText(R.string.change);
            }else{
                mBtnChangeHomework.setText(R.string.upload);
            }
            mBtnChangeHomework.setVisibility(View.VISIBLE);

            mBtnChangeHomework.setOnClickListener(new DoubleClickHelper.OnClickListener() {
                @Override
                public void onClicked(View v) {
                    // Upload opens with the first submission of the full list, not the displayed
                    // sublist, or with none when there are no submissions.
                    UploadHomeworkActivity.start(mActivity, mDataBean, mDataList.isEmpty() ? null : mDataList.get(0));
                }
            });
        }

        tvTitle.setText(mDataBean.getWorkTitle());
        tvTitle.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // The title opens the detail screen with the bean only, unlike the watch-more
                // button.
                HomeworkDetailActivity.start(mActivity, mDataBean);
            }
        });

        // RecyclerView
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HomeworkDetailListAdapter(new OnFileClickListener() {
            @Override
            public void onFileClick(String materialId, String fileName) {
                mPresenter.getFilePreviewUrl(materialId, fileName);
            }
        });
        mRvList.setAdapter(mAdapter);

        // 初始化数据
        getHomeworkSubmitListSucc(mDataList);
    }

    @Override
    public void getHomeworkSubmitListSucc(List<HomeworkSubmitBean> beanList) {
        mDataList = beanList;
        if (!mShowAll && mDataList.size() > 1) {
            mBtnWatchMore.setVisibility(View.VISIBLE);
            // subList is a view backed by mDataList, holding only its first element.
            updateList(mDataList.subList(0, 1));
        } else {
            mBtnWatchMore.setVisibility(View.GONE);
            updateList(mDataList);
        }
    }

    private void updateList(List<HomeworkSubmitBean> beanList) {
        // For example, submissions s1 with corrections [c1, c2] and s2 with none become [c1, s1,
        // s2]: only the first correction is used, and it goes before its submission.
        List<MultiItemEntity> multiList = new ArrayList<>();
        for (HomeworkSubmitBean item : beanList) {
            if(item.getWorkCorrect() != null && item.getWorkCorrect().size() > 0){
                multiList.add(item.getWorkCorrect().get(0));
            }
            multiList.add(item);
        }
        // replaceData swaps the whole adapter content, so each call rebuilds the list instead of
        // adding to it.
        mAdapter.replaceData(multiList);
    }

    @Override
    protected void initData() {
        // Same polling as the unfinished screen: the first tick comes after 5000 ms and then every
        // 5000 ms, moved to the main thread, and it does nothing while the adapter is empty or
        // missing.
        Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
                .compose(initNetLifecycler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if(mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size()>0){
                            mAdapter.refreshTranscodingState();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d(throwable.getMessage());
                    }
                });

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_homework_ready_review;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keep-screen-on flag is on the activity's window, so onPause clears it again.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if(mAdapter != null){
            // Pauses any audio playing from the list when the fragment leaves the foreground.
            mAdapter.pauseAudio();
        }
    }

    @Override
    public void onDestroy() {
        if(mAdapter != null){
            // The adapter is released before the base class's own teardown.
            mAdapter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Only the four views this class uses are looked up, and each id must exist in
     * fragment_homework_ready_review.
     */
    private void bindView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);
        llTitle = v.findViewById(R.id.ll_title);
        mBtnChangeHomework = v.findViewById(R.id.btn_change_homework);
        mBtnWatchMore = v.findViewById(R.id.btn_watch_more);
    }

}
