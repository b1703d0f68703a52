/*
 * Shows one classroom performance record for the current student: basic class info rows, scored
 * evaluation items, the teacher's comment, attachments split into a media grid and an audio list,
 * and a reply box. initPresenter reads the record id from the intent, initView wires the widgets,
 * and initData asks the presenter for the detail. The presenter answers by calling
 * getReplyDetailSucc and then getPerformanceDetailSucc with the same bean. After a reply is
 * submitted, the presenter fetches the record again and passes it to getReplyDetailSucc alone. The
 * menu's share action opens a share dialog, and any share result requests a star reward.
 */
package cn.torverex.yj.umsfront.module.home.performance.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.http.config.URLConfig;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.adapter.UploadAudioListAdapter;
import cn.torverex.yj.umsfront.bean.AttachmentsBean;
import cn.torverex.yj.umsfront.bean.SchoolPerformanceDetailBean;
import cn.torverex.yj.umsfront.bean.UploadFileListBean;
import cn.torverex.yj.umsfront.dialog.AddStudentTipsDialog;
import cn.torverex.yj.umsfront.dialog.ShareDialog;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.homework.upload.UploadMediaListAdapter;
import cn.torverex.yj.umsfront.module.preview.PreviewActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.ShareHelper;
import cn.torverex.yj.umsfront.widget.PerformanceEvaluationView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class PerformanceDetailActivity extends BaseActivity<PerformanceDetailContract.Presenter> implements PerformanceDetailContract.View {
    private LinearLayout mLlClassroomInfo;
    private LinearLayout mLlEvaluation;
    private TextView mTvReviews;
    private EditText mEtReply;
    private TextView mTvTextNumber;
    private RoundTextView mBtnSubmit;
    private NestedScrollView mNsvScroll;
    private View mLlTeacherReplay;
    private TextView mTvTeacherReply;
    /**
     * Grid adapter for attachments of type 1 or 3; the timer in initData also polls its data.
     */
    private UploadMediaListAdapter mAdapter;
    /**
     * Record id from the "id" extra, used for the fetch, the reply, the share link and the
     * share-star request; it is null if the activity was started without that extra.
     */
    private String mId;
    private RecyclerView mRvAudioList;
    /**
     * Audio adapter for type 2 attachments; onPause pauses its current player.
     */
    private UploadAudioListAdapter mAudioAdapter;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PerformanceDetailActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context, so the flag is added only in that
        // case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PerformanceDetailPresenter(this);
        // The id must be read here, before initData passes it to getPerformanceDetail.
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.performance_detail);
    }

    @Override
    protected void initView() {
        // bindView must run first, because every listener below uses the fields it assigns.
        bindView(mRootView);
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // Sends the raw text. The presenter rejects blank content with a toast, and the
                // button is already disabled while the trimmed text is empty.
                String content = mEtReply.getText().toString();
                mPresenter.replySchoolPerformance(mId, content);
            }
        });
        mEtReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the submit button on each edit and shows the length against 500; for
                // example, typing 12 characters shows 12/500.
                initSubmitButton();
                mTvTextNumber.setText(s.toString().length() + "/500");
            }
        });
        mTvTextNumber.setText("0/500");
        mEtReply.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is forced only while the field is enabled, so a locked reply stays
                // unfocusable. Returning false lets the EditText still handle the touch itself.
                if (mEtReply != null && mEtReply.isEnabled()) {
                    mEtReply.setFocusable(true);
                    mEtReply.requestFocus();
                }
                return false;
            }
        });
        // Sets the starting disabled state, since the field begins empty.
        initSubmitButton();
        mRvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new UploadMediaListAdapter(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UploadFileListBean item = mAdapter.getData().get(position);
                // Type 1 items always open the preview; other items open it only when
                // BaseUtils.handleLoadState accepts their load state.
                if (item.getType() == 1 || BaseUtils.handleLoadState(item.getLoadState()))
                    PreviewActivity.start(mContext, item);
            }
        });
        mRvList.setAdapter(mAdapter);
        mAudioAdapter = new UploadAudioListAdapter(false);
        mRvAudioList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvAudioList.setAdapter(mAudioAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen stays on only while the activity is in the foreground; onPause clears the
        // flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any audio that is playing when the user leaves the screen.
        if (mAudioAdapter.getCurrentPlayer() != null) {
            mAudioAdapter.getCurrentPlayer().pause();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initData() {
        mPresenter.getPerformanceDetail(mId);
        // Ticks every 5000 ms after a first 5000 ms delay, is delivered on the main thread and is
        // tied to the base lifecycle transformer. On each tick the grid is redrawn if any type 3
        // item still has load state 103. The break stops at the first match, so there is at most
        // one redraw per tick.
        Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
                .compose(initNetLifecycler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                UploadFileListBean bean = mAdapter.getData().get(i);
                                if (bean.getType() == 3 && bean.getLoadState() == 103) {
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A timer error is only logged, and the polling stops.
                        LogUtils.d(throwable.getMessage());
                    }
                });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_performance_detail;
    }

    @Override
    public void getPerformanceDetailSucc(SchoolPerformanceDetailBean bean) {
        mTvReviews.setText(bean.getComment());
        View itemView;
        TextView tvTitle;
        TextView tvText;
        // Builds seven rows in a fixed order: teacher, assistant, class, course, time, attendance
        // and classroom. Rows are appended to mLlClassroomInfo without clearing it, which is why
        // only the initial fetch calls this method.
        for (int i = 0; i < 7; i++) {
            itemView = View.inflate(mContext, R.layout.item_performance_detail_basic_info, null);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvText = (TextView) itemView.findViewById(R.id.tv_text);
            switch (i) {
                case 0:
                    tvTitle.setText(R.string.teacher);
                    tvText.setText(bean.getTeacherName());
                    break;
                case 1:
                    String assistantName = bean.getAssistantName();
                    if (assistantName != null && !assistantName.isEmpty()) {
                        tvTitle.setText(R.string.assistant);
                        tvText.setText(assistantName);
                    } else {
                        // A null or empty assistant name drops this row, because the null check
                        // after the switch skips adding it, leaving six rows.
                        itemView = null;
                    }
                    break;
                case 2:
                    tvTitle.setText(R.string.class_name);
                    tvText.setText(bean.getClassName());
                    break;
                case 3:
                    tvTitle.setText(R.string.course_title);
                    tvText.setText(bean.getCurriculumName());
                    break;
                case 4:
                    tvTitle.setText(R.string.class_time);
                    tvText.setText(TimeUtils.formatTime(bean.getClassTimeStart()));
                    break;
                case 5:
                    tvTitle.setText(R.string.attendance_status);
                    tvText.setText(BaseUtils.getAttendanceSpan(bean.getAttendanceState(), "").create());
                    break;
                case 6:
                    tvTitle.setText(R.string.classroom);
                    tvText.setText(bean.getClassroomName());
                    break;
            }
            if (itemView != null) mLlClassroomInfo.addView(itemView);
        }
        // Evaluation is a JSON object string mapping each title to a score, and each key gets a
        // row with the title, a colon and a score view. If parsing returns null, no evaluation
        // rows are added and no star toast is shown.
        Map<String, Object> map = GsonUtils.jsonToMap(bean.getEvaluation());
        if (map != null) {
            Set<String> titles = map.keySet();
            for (String title : titles) {
                View view = View.inflate(mContext, R.layout.item_performance_detail_evaluation, null);

                TextView tvEvalTitle = (TextView) view.findViewById(R.id.tv_title);
                PerformanceEvaluationView pvEvaluation = (PerformanceEvaluationView) view.findViewById(R.id.pv_evaluation);

                tvEvalTitle.setText(title + "：");
                try {
                    // Numbers in the map are expected to be Double. Any other value throws, the
                    // error is logged, and the row is still added with no score set.
                    float score = ((Double) map.get(title)).floatValue();
                    pvEvaluation.setScore(score);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                mLlEvaluation.addView(view);
            }
            // The reward toast appears only when the evaluation parsed and the star count is
            // positive.
            if (bean.getStarToastNum() > 0) {
                toast("本次课堂表现奖励" + bean.getStarToastNum() + "颗星");
            }
        }
        List<UploadFileListBean> list = new ArrayList<>();
        List<UploadFileListBean> audioList = new ArrayList<>();
        // UploadFileListBean works out each item's type from its url and name. Types 1 and 3 go to
        // the grid, type 2 goes to the audio list, and any other type is dropped. Each item
        // carries the record id as its resource id.
        for (AttachmentsBean attachmentsBean : bean.getAttachments()) {
            UploadFileListBean item = new UploadFileListBean(attachmentsBean.getAttachmentUrl(), attachmentsBean.getAttachmentName());
            item.setResourceId(bean.getId());
            if (item.getType() == 1 || item.getType() == 3) {
                list.add(item);
            } else if (item.getType() == 2) {
                audioList.add(item);
            }
        }
        // replaceData swaps the whole list, so both adapters hold only this record's attachments.
        mAdapter.replaceData(list);
        mAudioAdapter.replaceData(audioList);
    }

    @Override
    public void getReplyDetailSucc(SchoolPerformanceDetailBean bean) {
        String replyComment = bean.getReplyComment();
        // A blank reply, including one of whitespace only, keeps the box editable and shows the
        // counter and submit button. Otherwise the student's reply is shown locked, the counter
        // and button are hidden, and the teacher's answer panel appears only when that text is not
        // blank.
        if (replyComment == null || replyComment.trim().isEmpty()) {
            mEtReply.setEnabled(true);
            mBtnSubmit.setVisibility(View.VISIBLE);
            mTvTextNumber.setVisibility(View.VISIBLE);
        } else {
            mEtReply.setEnabled(false);
            // Clearing focusability stops the touch listener from refocusing the field; that
            // listener also checks isEnabled.
            mEtReply.setFocusable(false);
            mEtReply.setText(replyComment);
            mTvTextNumber.setVisibility(View.GONE);
            mBtnSubmit.setVisibility(View.GONE);
            String replyCommentTeacher = bean.getReplyCommentTeacher();
            if (replyCommentTeacher == null || replyCommentTeacher.trim().isEmpty()) {
                mLlTeacherReplay.setVisibility(View.GONE);
            } else {
                mLlTeacherReplay.setVisibility(View.VISIBLE);
                mTvTeacherReply.setText(replyCommentTeacher);
            }
        }
    }

    private void initSubmitButton() {
        // The button is enabled only when the trimmed text is not empty; for example, three spaces
        // keep it disabled. The disabled color is the same hue with 0x33 alpha.
        if (!(mEtReply.getText().toString().trim().isEmpty())) {
            mBtnSubmit.setEnabled(true);
            mBtnSubmit.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_FF7429));
        } else {
            mBtnSubmit.setEnabled(false);
            mBtnSubmit.getDelegate().setBackgroundColor(ResourcesUtils.getColor("#33FF7429"));
        }
    }

    @Override
    public void loadFailed(int code, String msg, boolean isNeedOpenError) {
        // A 400 code from any request reported here shows a tips dialog instead of the default
        // error handling. Other codes fall through to the base class.
        if (code == 400) {
            AddStudentTipsDialog dialog = AddStudentTipsDialog.newInstance("您的课堂表现已回复");
            addFragment(dialog);
        } else {
            super.loadFailed(code, msg, isNeedOpenError);
        }
    }

    @Override
    public void replySchoolPerformanceSucc() {
        // The form itself is updated separately, when the presenter's re-fetch reaches
        // getReplyDetailSucc.
        toast("提交成功");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the homework detail menu, which holds the btn_share item checked below.
        getMenuInflater().inflate(R.menu.menu_homework_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_share) {
            StudentListBean curStudent = LoginUtils.getCurStudent();
            // The icon falls back to a default image when there is no current student or the head
            // image URL is null or empty. The link carries the student id from LoginUtils and mId.
            String iconUrl = curStudent == null ? "" : curStudent.getHeadImageUrl();
            ShareDialog shareDialog = ShareDialog.newInstance("我在留学预备的课堂表现，快来看看吧", "一起见证ta的进步吧",
                    URLConfig.H5_UMS_BASE_URL + "/#/class-performance?studentId=" + LoginUtils.getStudentId() + "&id=" + mId + "&isubest=true",
                    null == iconUrl || iconUrl.isEmpty() ? "https://ubestoss.oss-cn-beijing.aliyuncs.com/app/ubestapp_icon/share_default_avatar.png" : iconUrl);
            // Any share result triggers the star reward request for this record.
            shareDialog.setListener(new ShareHelper.SimpleUMShareListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    mPresenter.getShareStar(mId);
                }
            });
            addFragment(shareDialog);
        }
        // Every item, share included, still returns the base class result.
        return super.onOptionsItemSelected(item);
    }

    private void bindView(View rootView) {
        // Casts throw ClassCastException if a layout id belongs to a different widget type.
        mLlClassroomInfo = (LinearLayout) rootView.findViewById(R.id.ll_classroom_info);
        mLlEvaluation = (LinearLayout) rootView.findViewById(R.id.ll_evaluation);
        mTvReviews = (TextView) rootView.findViewById(R.id.tv_reviews);
        mEtReply = (EditText) rootView.findViewById(R.id.et_reply);
        mTvTextNumber = (TextView) rootView.findViewById(R.id.tv_text_number);
        mBtnSubmit = (RoundTextView) rootView.findViewById(R.id.btn_submit);
        mNsvScroll = (NestedScrollView) rootView.findViewById(R.id.nsv_scroll);
        mLlTeacherReplay = rootView.findViewById(R.id.ll_teacher_replay);
        mTvTeacherReply = (TextView) rootView.findViewById(R.id.tv_teacher_reply);
        mRvAudioList = (RecyclerView) rootView.findViewById(R.id.rv_audio_list);
    }
}
