package cn.torverex.yj.umsfront.module.homework.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean;
import cn.torverex.yj.umsfront.bean.HomeworkSubmitBean;
import cn.torverex.yj.umsfront.event.HomeworkNotFoundEvent;
import cn.torverex.yj.umsfront.event.HomeworkStateChangeEvent;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.homework.detail.notfinished.HomeworkNotFinishedFragment;
import cn.torverex.yj.umsfront.module.homework.detail.readyreview.HomeworkReadyReviewFragment;
import cn.torverex.yj.umsfront.module.homework.upload.UploadHomeworkActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作业详情：未提交时显示作业要求和上传入口，已提交时显示提交记录和点评
 */
@BindEventBus
public class HomeworkDetailActivity extends BaseActivity<HomeworkDetailContract.Presenter> implements HomeworkDetailContract.View {

    private String mWorkId;
    private int mPosition;
    private boolean mUploaded;

    /**
     * Loads the homework and its first day.
     */
    public static void start(Context context, String workId) {
        start(context, workId, null);
    }

    /**
     * Loads the homework and the day whose id is workDetailId.
     */
    public static void start(Context context, String workId, String workDetailId) {
        Intent intent = new Intent(context, HomeworkDetailActivity.class);
        intent.putExtra("workId", workId);
        intent.putExtra("workDetailId", workDetailId);
        startIntent(context, intent);
    }

    /**
     * Shows only the requirements of the given homework, without the upload button.
     */
    public static void start(Context context, HomeworkDetailBean bean) {
        Intent intent = new Intent(context, HomeworkDetailActivity.class);
        intent.putExtra("bean", bean);
        startIntent(context, intent);
    }

    /**
     * Shows every submission of the given homework.
     */
    public static void start(Context context, HomeworkDetailBean bean, List<HomeworkSubmitBean> submitList) {
        Intent intent = new Intent(context, HomeworkDetailActivity.class);
        intent.putExtra("bean", bean);
        intent.putParcelableArrayListExtra("submitList", new ArrayList<>(submitList));
        startIntent(context, intent);
    }

    private static void startIntent(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeworkDetailPresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_normal_homework_detail;
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.homework_detail);
    }

    @Override
    protected void initData() {
        mWorkId = getIntent().getStringExtra("workId");
        if (mWorkId != null) {
            mPresenter.getHomeworkDetail(mWorkId, getIntent().getStringExtra("workDetailId"));
        } else {
            HomeworkDetailBean bean = getIntent().getParcelableExtra("bean");
            ArrayList<HomeworkSubmitBean> submitList = getIntent().getParcelableArrayListExtra("submitList");
            if (submitList != null) {
                addFragment(R.id.fl_container, HomeworkReadyReviewFragment.newInstance(bean, submitList, true));
            } else {
                // -2 hides the upload button of the requirements page.
                addFragment(R.id.fl_container, HomeworkNotFinishedFragment.newInstance(bean, -2));
            }
        }
    }

    @Override
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void getDataSucc(HomeworkDetailBean bean, List<HomeworkSubmitBean> dataList) {
        Global.mHomeworkId = mWorkId;
        Global.mHomeworkName = bean.getWorkTitle();
        // After an upload the lists learn the homework's and the day's new state.
        if (mUploaded) {
            List<HomeworkDetailBean.DaysDetailsBean> days = bean.getDaysDetails();
            if (days != null && !days.isEmpty()) {
                HomeworkDetailBean.DaysDetailsBean day = days.get(0);
                EventBus.getDefault().post(new HomeworkStateChangeEvent(mWorkId, bean.getWorkState(),
                        day.getId(), day.getWorkState()));
            }
        }
        // Nothing handed in yet: the requirements and the upload button. Otherwise the latest
        // submission with its review.
        if (dataList.isEmpty()) {
            addFragment(R.id.fl_container, HomeworkNotFinishedFragment.newInstance(bean, mPosition));
        } else {
            addFragment(R.id.fl_container, HomeworkReadyReviewFragment.newInstance(bean, dataList, false));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After an upload the homework is loaded again; a page opened from a passed bean has
        // nothing to reload, so it closes.
        if (requestCode == UploadHomeworkActivity.REQ_CODE && resultCode == RESULT_OK) {
            if (mWorkId != null) {
                mUploaded = true;
                initData();
            } else {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof HomeworkNotFoundEvent) {
            finish();
        }
    }
}
