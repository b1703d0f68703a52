/*
 * Shows one homework that is not yet finished, read from a Parcelable bean and a position passed
 * in the fragment arguments. initView binds the header views, fills them from the bean and the
 * first entry of its day details, and hands the bean to a list adapter as its only item. File taps
 * in the list go to the presenter, which opens a preview, and the upload button opens the upload
 * screen for this homework. While the fragment lives, a timer refreshes the adapter's transcoding
 * state every five seconds. The screen is kept on while the fragment is resumed, and the adapter's
 * audio and resources are released on pause and destroy.
 */
package cn.torverex.yj.umsfront.module.homework.detail.notfinished;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.SpanUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.adapter.HomeworkDetailListAdapter;
import cn.torverex.yj.umsfront.adapter.OnFileClickListener;
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.homework.upload.UploadHomeworkActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.flyco.roundview.RoundTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeworkNotFinishedFragment extends BaseFragment<HomeworkNotFinishedContract.Presenter> implements HomeworkNotFinishedContract.View {

    /**
     * Position from the arguments; only the value -2 changes behaviour, by hiding the upload
     * button.
     */
    private int mPosition;
    private HomeworkDetailBean mDataBean;

    TextView mTvTitle,mTvClassName, mTvTeacher, mTvPublishDate, mTvFinishedDate, mTvState;
    LinearLayout mLlContainer;
    NestedScrollView mNsvScroll;
    FrameLayout mFlContainer;
    RoundTextView mBtnUpload;

    private boolean mIsExpansion = false;

    private HomeworkDetailListAdapter mAdapter;

    /**
     * Both values go into the argument Bundle, so the fragment can read them back in initView even
     * after the system recreates it.
     */
    public static HomeworkNotFinishedFragment newInstance(HomeworkDetailBean dataBean, int position) {
        Bundle bundle = new Bundle();
        HomeworkNotFinishedFragment fragment = new HomeworkNotFinishedFragment();
        bundle.putParcelable("bean", dataBean);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeworkNotFinishedPresenter(this);
    }

    @Override
    protected void initView() {
        bindView(mRootView);

        // With no arguments the views are bound but nothing is filled and no adapter is made,
        // which is why the later mAdapter null checks in initData, onPause and onDestroy are
        // needed.
        if (getArguments() == null) {
            return;
        }
        mPosition = getArguments().getInt("position");
        mDataBean = getArguments().getParcelable("bean");

        // The header reads only index 0 of the day details, so an empty or missing list stops
        // here, before any text is set or the adapter is created.
        if (mDataBean == null || mDataBean.getDaysDetails() == null || mDataBean.getDaysDetails().size() <= 0) {
            return;
        }

        mTvTitle.setText(new SpanUtils().append(mDataBean.getWorkTitle()).setBold().create());

        // INVISIBLE hides the button but keeps its space in the layout, so the rest of the views
        // do not shift.
        if (mPosition == -2) {
            mBtnUpload.setVisibility(View.INVISIBLE);
        }

        final HomeworkDetailBean.DaysDetailsBean daysDetailsBean = mDataBean.getDaysDetails().get(0);
        mTvClassName.setText("班级名称：" + mDataBean.getClassName());

        if(mDataBean.getTeacherName() != null && !mDataBean.getTeacherName().isEmpty()){
            mTvTeacher.setText("教师：" + mDataBean.getTeacherName());
        }else{
            mTvTeacher.setText("教师：未安排");
        }
        // createTime arrives as a String and is parsed as a long, so a null or non-numeric value
        // throws NumberFormatException here and the rest of initView does not run.
        mTvPublishDate.setText("发布时间：" + TimeUtils.formatClassesCircleTime(Long.parseLong(mDataBean.getCreateTime())));
        mTvFinishedDate.setText("截止时间：" + TimeUtils.formatClassesCircleTime(daysDetailsBean.getEndTime()));
        // The state label's look is chosen by BaseUtils from the first day entry's work state.
        BaseUtils.setHomeworkItemState(mTvState, daysDetailsBean.getWorkState());

        // RecyclerView
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // A tapped file's id and name are passed straight to the presenter, which looks up its
        // preview URL.
        mAdapter = new HomeworkDetailListAdapter(new OnFileClickListener() {
            @Override
            public void onFileClick(String materialId, String fileName) {
                mPresenter.getFilePreviewUrl(materialId, fileName);
            }
        });
        mRvList.setAdapter(mAdapter);

        // The adapter takes a list, so the single homework bean is wrapped as a one-item list.
        List<HomeworkDetailBean> list = new ArrayList<>();
        list.add(mDataBean);
        mAdapter.replaceData(list);

        // 上传文件
        mBtnUpload.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // The third argument is null: this screen starts an upload with no earlier
                // submission.
                UploadHomeworkActivity.start(mActivity, mDataBean, null);
            }
        });
    }

    @Override
    protected void initData() {
        // The first tick comes after 5000 ms and then every 5000 ms. interval emits on a
        // background scheduler, so observeOn moves each tick to the main thread before the adapter
        // is touched.
        Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
                .compose(initNetLifecycler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks before the adapter exists or while it is empty do nothing.
                        if(mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size()>0){
                            mAdapter.refreshTranscodingState();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends the interval stream, so after it is logged no more
                        // refreshes run.
                        LogUtils.d(throwable.getMessage());
                    }
                });

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_homework_not_finished;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keep-screen-on flag is set on the host activity's window, so onPause must clear it
        // or it would stay set for other screens in the same activity.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if(mAdapter != null){
            // Audio played from the list is paused whenever the fragment leaves the foreground.
            mAdapter.pauseAudio();
        }
    }

    @Override
    public void onDestroy() {
        // The adapter is released before the base class tears the fragment down.
        if(mAdapter != null){
            mAdapter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * findViewById returns null for an id that is missing from the layout, so every id here must
     * exist in the layout named in attachLayoutRes.
     */
    private void bindView(View v) {
        mTvTitle = v.findViewById(R.id.tv_title);
        mTvClassName = v.findViewById(R.id.tv_class_name);
        mTvTeacher = v.findViewById(R.id.tv_teacher);
        mTvPublishDate = v.findViewById(R.id.tv_publish_date);
        mTvFinishedDate = v.findViewById(R.id.tv_finished_date);

        mLlContainer = v.findViewById(R.id.ll_container);
        mNsvScroll = v.findViewById(R.id.nsv_scroll);
        mFlContainer = v.findViewById(R.id.fl_container);
        mBtnUpload = v.findViewById(R.id.btn_upload);
        mTvState = v.findViewById(R.id.tv_state);
    }
}
