/*
 * Shows one material's detail: a header with title, uploader, time, summary and class sits above a
 * list of its attachments. initData asks the presenter for the detail, and getMaterialDetailSucc
 * fills the header and the list. Tapping an attachment opens an image, audio or video page; for a
 * document it first fetches a preview URL and then opens a web page. Each opening calls
 * recordStartTime, which saves the start in SpUtils and runs a ten-second timer, and
 * postMaterialReadTime sends elapsed time through the presenter. The timer thread and the main
 * thread share mStartTime and mAutoPost under the activity's monitor.
 */
package cn.torverex.yj.umsfront.module.home.classes.material.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.SpUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.AttachmentsBean;
import cn.torverex.yj.umsfront.bean.MaterialDetailBean;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.base.BaseWebActivity;
import cn.torverex.yj.umsfront.module.home.classes.AudioActivity;
import cn.torverex.yj.umsfront.module.home.classes.ImageActivity;
import cn.torverex.yj.umsfront.module.home.classes.VideoActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 类描述：资料详情页
 */

public class MaterialDetailActivity extends BaseActivity<MaterialDetailContract.Presenter>
        implements MaterialDetailContract.View {

    /**
     * onActivityResult checks this code; a result with it ends the reading session, stops the
     * timer and sends the final reading time.
     */
    public static int REQ_CODE = 106;

    private TextView mTvTitle;
    private TextView mTvUserName;
    private TextView mTvDate;
    private TextView mTvSummary;
    private TextView mTvClassName;

    private MaterialDetailListAdapter mAdapter;
    private Disposable mDisposable;
    /**
     * Set to false on each new start and to true by the first timer tick, so only that first tick
     * can send an interim reading record.
     */
    private boolean mAutoPost = false;
    /**
     * Epoch milliseconds when the current reading began. It stays zero until an attachment has
     * been opened, and postMaterialReadTime sends nothing while it is zero.
     */
    private long mStartTime;

    // 详情数据
    private MaterialDetailBean mDataBean;

    // 启动当前页面
    public static void start(Context context, String id, String classId) {
        Intent intent = new Intent(context, MaterialDetailActivity.class);
        // The id and classId extras are read back in initData. Android needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an Activity.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MaterialDetailPresenter(this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.material_detail);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.include_toolbar_list;
    }

    @Override
    protected void initView() {
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; getMaterialDetailSucc replaces its data once the detail
        // arrives.
        mAdapter = new MaterialDetailListAdapter(new ArrayList<AttachmentsBean>());
        mAdapter.addHeaderView(initHeaderView());
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // Ignores the tap when DoubleClickHelper reports a repeated click, so one
                // attachment is not opened twice.
                if (DoubleClickHelper.isOnDoubleClick())
                    return;
                AttachmentsBean bean = mAdapter.getData().get(pos);
                String path = bean.getAttachmentUrl();
                // Type 1 opens ImageActivity, 2 opens AudioActivity and 3 opens VideoActivity,
                // each after recordStartTime. Type 4 is a document, and any other type does
                // nothing.
                switch (bean.getAttachmentType()) {
                    case 1:
                        recordStartTime();
                        ImageActivity.start(mContext, path, bean.getAttachmentName());
                        break;
                    case 2:
                        recordStartTime();
                        AudioActivity.start(mContext, path, bean.getAttachmentName());
                        break;
                    case 3:
                        recordStartTime();
                        VideoActivity.start(mContext, path, bean.getAttachmentName());
                        break;
                    case 4:
                        // Suffixes containing pdf, doc or ppt, which covers docx and pptx, go to
                        // the presenter for a preview URL, and timing starts only when
                        // getMaterialPreviewUrlSucc arrives. Any other document only shows a
                        // toast.
                        String suffix = FileUtils.getFileSuffix(path);
                        if (suffix.toLowerCase().contains("pdf") || suffix.toLowerCase().contains("doc") || suffix.toLowerCase().contains("docx")
                                || suffix.toLowerCase().contains("ppt") || suffix.toLowerCase().contains("pptx ")) {
                            mPresenter.getMaterialPreviewUrl(path, bean.getAttachmentName());
                        } else {
                            toast(ResourcesUtils.getString(R.string.does_not_support_opening_the_file_format));
                        }
                        break;
                }
            }
        });
    }

    // 初始化头部View
    private View initHeaderView() {
        // Inflated with no parent because the adapter attaches it as a header view. The five
        // TextViews are kept so getMaterialDetailSucc can fill them later.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_material_detail, null);
        mTvTitle = headerView.findViewById(R.id.tv_title);
        mTvUserName = headerView.findViewById(R.id.tv_user_name);
        mTvDate = headerView.findViewById(R.id.tv_date);
        mTvSummary = headerView.findViewById(R.id.tv_summary);
        mTvClassName = headerView.findViewById(R.id.tv_class_name);
        return headerView;
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        String classId = getIntent().getStringExtra("classId");
        mPresenter.getMaterialDetail(id, classId);
    }

    @Override
    public void getMaterialDetailSucc(MaterialDetailBean dataBean) {
        // Kept so recordStartTime and postMaterialReadTime can read the material's id and classId;
        // both skip that material-specific work while it is null.
        mDataBean = dataBean;
        mTvTitle.setText(dataBean.getSubject());
        mTvUserName.setText("上传人：" + dataBean.getCreateByName());
        mTvDate.setText("时间：" + TimeUtils.formatTime(dataBean.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
        mTvSummary.setText(dataBean.getIntroduction());
        // A virtualStatus of 0 shows the class name; any other value shows the student name and
        // curriculum name instead.
        if (dataBean.getVirtualStatus() == 0) {
            mTvClassName.setText("上传班级：" + dataBean.getClassName());
        } else {
            mTvClassName.setText("上传班级：" + dataBean.getStudentName() + " " +
                    dataBean.getCurriculumName());
        }
        mAdapter.replaceData(dataBean.getAttachments());
    }

    @Override
    public void getMaterialPreviewUrlSucc(String previewUrl, String pdfTitle) {
        // Timing starts here rather than at the tap, so a preview request that fails starts no
        // session.
        recordStartTime();
        BaseWebActivity.start(mContext, previewUrl, pdfTitle);
    }

    // 记录开始时间，开启定时器
    private synchronized void recordStartTime() {
        // 记录开始时间
        mStartTime = TimeUtils.getCurrentTimeMs();
        // The method is synchronized, as are postMaterialReadTime and the timer block, so a reset
        // of mStartTime and mAutoPost cannot interleave with a tick.
        mAutoPost = false;
        // The start, id and classId are also saved in SpUtils, so the values outlive this
        // activity; postMaterialReadTime(true) removes them.
        SpUtils.putLong("last_material_start_time", mStartTime);
        if (mDataBean != null) {
            SpUtils.putString("last_material_id", mDataBean.getId());
            SpUtils.putString("last_material_class", mDataBean.getClassId());
        }
        LogUtils.d("资料阅读", "阅读资料开始计时：" + TimeUtils.formatTime(mStartTime));

        // 开启定时器，十秒记录一次结束时间
        if (mDisposable != null)
            mDisposable.dispose();
        // Any earlier timer was disposed just above, so only one runs. The interval first fires
        // after 10 s and then every 10 s on RxJava's computation scheduler, off the main thread.
        mDisposable = Observable.interval(10000, 10000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // 记录结束时间
                        long endTime = TimeUtils.getCurrentTimeMs();
                        // Each tick overwrites the stored end time, so the saved end time trails
                        // the real one by at most about ten seconds.
                        SpUtils.putLong("last_material_end_time", endTime);
                        LogUtils.d("资料阅读", "阅读资料时间记录：" + TimeUtils.formatTime(endTime));
                        synchronized (MaterialDetailActivity.this) {
                            // Only the first tick after a start checks elapsed time. Example: a
                            // start at 1,000,000 and a tick at 1,010,020 give readTime 10,020,
                            // which lies inside 10,000–20,000. An interim record is sent and
                            // mStartTime moves to 1,010,020, and later ticks only store end times.
                            if (!mAutoPost) {
                                mAutoPost = true;
                                long readTime = endTime - mStartTime;
                                // 阅读超过十秒发送阅读记录
                                if (readTime >= 10000 && readTime <= 20000) {
                                    postMaterialReadTime(false);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE) {
            // The timer stops before the final post, so no later tick writes an end time after the
            // stored keys are removed.
            if (mDisposable != null)
                mDisposable.dispose();
            postMaterialReadTime(true);
        }
    }

    // 记录资料阅读时间
    private synchronized void postMaterialReadTime(boolean isFinish) {
        long endTime = TimeUtils.getCurrentTimeMs();
        // An mStartTime of 0 means no attachment was opened yet, so nothing is sent, cleared or
        // moved.
        if (mStartTime > 0) {
            // Spans under 9 s are not sent. Example: a start of 1,000,000 and an end of 1,005,000
            // give 5,000, so nothing goes out, yet the keys below are still cleared or the start
            // is still moved.
            if ((endTime - mStartTime) >= 9000 && mDataBean != null) {
                LogUtils.d("资料阅读", "资料时长上传情况：\n开始时间：" + TimeUtils.formatTime(mStartTime) + "\n结束时间：" + TimeUtils.formatTime(endTime) + "\n资料ID：" + mDataBean.getId());
                mPresenter.postMaterialStudyTime(mDataBean.getId(), mDataBean.getClassId(), mStartTime, endTime);
            }
            // 结束阅读时清除记录，否则以当前时间作为新的开始时间
            if (isFinish) {
                SpUtils.remove("last_material_start_time");
                SpUtils.remove("last_material_end_time");
                SpUtils.remove("last_material_id");
                SpUtils.remove("last_material_class");
            } else {
                // Moving the start to endTime makes the next record cover only the time after this
                // one, so no period is counted twice.
                SpUtils.putLong("last_material_start_time", endTime);
                mStartTime = endTime;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops ticks from writing to SpUtils after the activity is gone.
        if (mDisposable != null)
            mDisposable.dispose();
        super.onDestroy();
    }
}
