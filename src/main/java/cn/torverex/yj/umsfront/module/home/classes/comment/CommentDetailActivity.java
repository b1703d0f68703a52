/*
 * Shows one comment with a paged list of its replies, and lets the user like the comment or any
 * reply and post replies. The screen is started for a result with a comment id and a circle id.
 * initData asks the presenter for the comment and the first reply page, and the presenter answers
 * through the View callbacks, which fill the header and the adapter. Like and reply actions also
 * go through the presenter: successful likes update the local counts and are broadcast as a
 * LikeEvent, and successful replies are broadcast as a CommentEvent. On finish the current reply
 * list is handed back to the caller.
 */
package cn.torverex.yj.umsfront.module.home.classes.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.common.widget.ListDivider;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.CircleCommentListBean;
import cn.torverex.yj.umsfront.dialog.CommentInputDialog;
import cn.torverex.yj.umsfront.event.CommentEvent;
import cn.torverex.yj.umsfront.event.LikeEvent;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论
 */
public class CommentDetailActivity extends BaseActivity<CommentDetailContract.Presenter> implements CommentDetailContract.View, IEmptyView {
    
    /**
     * Request code passed to startActivityForResult; the result set in finish() comes back under
     * it.
     */
    public static final int REQ_CODE = 110;
    
    private CommentDetailListAdapter mAdapter;
    /**
     * Read from the launch intent in initData, used for both presenter requests and returned in
     * finish().
     */
    private String mCommentId;
    /**
     * Only forwarded in the CommentEvent posted after a reply is submitted.
     */
    private String mCircleId;
    
    /**
     * Comment shown in the header; it stays null until getCommentDetailSucc runs, which is why the
     * header actions and showInputDialog return early on null.
     */
    private CircleCommentListBean mDataBean;
    private CircleImageView mCivHeader;
    private TextView mTvUserName;
    private TextView mTvDetail;
    private TextView mTvDate;
    private TextView mBtnStar;
    private CircleImageView mCivBottomHeader;
    private View mBtnComment;
    private ImageView mIvStar;
    
    /**
     * Created on first use and reused for every reply; only its reply target changes between
     * openings.
     */
    private CommentInputDialog mCommentInputDialog;
    
    /**
     * Takes an Activity rather than a plain Context because the screen is started for a result.
     */
    public static void start(Activity context, String commentId, String circleId) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("circleId", circleId);
        context.startActivityForResult(intent, REQ_CODE);
    }
    
    @Override
    protected void initPresenter() {
        // The adapter is built before the presenter because the presenter is constructed around
        // this same instance and fills it with reply pages.
        mAdapter = new CommentDetailListAdapter(new ArrayList<>());
        mPresenter = new CommentDetailPresenter(mAdapter, this);
    }
    
    @Override
    protected String setToolbarTitle() {
        return "";
    }
    
    @Override
    protected boolean initProgressEnableClose() {
        return false;
    }
    
    @Override
    protected void initView() {
        bindView(mRootView);
        mIvStar.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (mDataBean == null) {
                    return;
                }
                // Position -1 marks the header comment for likeCommentSucc. The current like state
                // is passed so the presenter can choose between unlike and like.
                mPresenter.likeComment(-1, 1, mDataBean.getId(), mDataBean.isMyLike());
            }
        });
    
        mBtnComment.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (mDataBean == null) {
                    return;
                }
                // Replying from the bottom bar targets the header comment itself and its author.
                showInputDialog(mDataBean.getId(), mDataBean.getCreateBy(), mDataBean.getCreateByName());
            }
        });
    
        mRvList.setBackgroundColor(ResourcesUtils.getColor(R.color.C_F8F8F8));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new ListDivider.Build()
                .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1)
                .setColor(R.color.C_EDEDED)
                .setMarginLeft(cn.torverex.yj.umsfront.common.R.dimen.dp_15)
                .setMarginRight(cn.torverex.yj.umsfront.common.R.dimen.dp_15)
                .build());
        mRvList.setAdapter(mAdapter);
    
        // Stops the load-more footer from triggering when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter index is passed on so that likeCommentSucc updates this same row.
                CircleCommentListBean item = mAdapter.getData().get(position);
                if (view.getId() == R.id.iv_star) {
                    mPresenter.likeComment(position, 1, item.getId(), item.isMyLike());
                }
            }
        });
    
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that DoubleClickHelper reports as a repeat is ignored.
                if (!DoubleClickHelper.isOnDoubleClick()) {
                    CircleCommentListBean item = mAdapter.getData().get(position);
                    // Tapping a reply makes that reply and its author the reply target.
                    showInputDialog(item.getId(), item.getCreateBy(), item.getCreateByName());
                }
            }
        });
    }
    
    private void showInputDialog(String replyCommentId, String replyUserId, String replyUserName) {
        if (mDataBean == null) {
            return;
        }
        if (mCommentInputDialog == null) {
            // The listener reads mDataBean when the user submits, not when the dialog is built, so
            // the article and parent ids come from the comment shown at that moment.
            mCommentInputDialog = CommentInputDialog.newInstance(new CommentInputDialog.OnCommitSubmitListener() {
                @Override
                public void onSubmit(String replyCommentId, String replyUserId, String replyUserName, String commitMsg) {
                    // Replies are always filed under the header comment's id. The tapped reply
                    // appears only as replyCommentId, which the adapter later compares with
                    // commentId to decide whether to show the reply prefix.
                    mPresenter.submitCommentReply(mDataBean.getArticleId(), mDataBean.getId(), replyCommentId, replyUserId, replyUserName, commitMsg, 1);
                }
            });
        }
        // The target is reset on every opening because one dialog instance serves both header
        // replies and row replies.
        mCommentInputDialog.setReplyCommentId(replyCommentId);
        mCommentInputDialog.setReplyUserId(replyUserId);
        mCommentInputDialog.setReplyUserName(replyUserName);
        addFragment(mCommentInputDialog);
    }
    
    @Override
    protected void initData() {
        mCommentId = getIntent().getStringExtra("commentId");
        mCircleId = getIntent().getStringExtra("circleId");
        // Both requests start together, so the reply list does not wait for the detail. The header
        // actions do nothing until the detail arrives.
        mPresenter.getCommentDetail(mCommentId);
        mPresenter.getCommentReplyList(mCommentId, 1);
    }
    
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public void getCommentDetailSucc(CircleCommentListBean bean) {
        mDataBean = bean;
        // 加载头像
        GlideUtils.displayHeader(mContext, mDataBean.getCreateByImageUrl(), mCivHeader);
        // The bottom bar avatar shows the logged-in student, falling back to the default avatar
        // when there is none.
        StudentListBean student = LoginUtils.getCurStudent();
        if (student != null) {
            GlideUtils.displayHeader(mContext, student.getHeadImageUrl(), mCivBottomHeader);
        } else {
            mCivBottomHeader.setImageResource(R.drawable.default_avatar);
        }
        mTvUserName.setText(mDataBean.getCreateByName());
        mTvDetail.setText(mDataBean.getContent());
        mTvDate.setText(TimeUtils.formatListTime(mDataBean.getCreateTime()));
        mBtnStar.setText(String.valueOf(mDataBean.getLikes()));
        mIvStar.setImageResource(mDataBean.isMyLike() ? R.drawable.class_star : R.drawable.class_not_star);
    }

    @Override
    public void setTitle(String commentNum) {
        if (mTvToolbarTitle != null) {
            // For example, a total of 12 shows as "12" followed by the reply suffix. The title
            // view may be null, hence the guard.
            mTvToolbarTitle.setText(commentNum + "条回复");
        }
    }

    @Override
    public void submitCommentSucc() {
        // The presenter has already reset paging and requested the reply list again before calling
        // this, so here the dialog only needs removing and the event posting.
        removeFragment(mCommentInputDialog);
        EventBus.getDefault().post(new CommentEvent(2, 1, mCircleId, -1));
    }

    @Override
    public void likeCommentSucc(int position, boolean like) {
        // Position -1 means the header comment; any other value is an index into the adapter data.
        if (position == -1) {
            mDataBean.setMyLike(like);
            mIvStar.setImageResource(mDataBean.isMyLike() ? R.drawable.class_star : R.drawable.class_not_star);
            // Counts are adjusted locally instead of being reloaded: with 4 likes, a like makes 5
            // and an unlike makes 3.
            if (like) {
                mDataBean.setLikes(mDataBean.getLikes() + 1);
            } else {
                mDataBean.setLikes(mDataBean.getLikes() - 1);
            }
            mBtnStar.setText(String.valueOf(mDataBean.getLikes()));
            EventBus.getDefault().post(new LikeEvent(2, mDataBean.getId(), mDataBean.isMyLike(), mDataBean.getLikes()));
        } else {
            CircleCommentListBean item = mAdapter.getData().get(position);
            item.setMyLike(like);
            if (like) {
                item.setLikes(item.getLikes() + 1);
            } else {
                item.setLikes(item.getLikes() - 1);
            }
            // Only this row is rebound; the other rows are left as they are.
            mAdapter.notifyItemChanged(position);
            EventBus.getDefault().post(new LikeEvent(2, item.getId(), item.isMyLike(), item.getLikes()));
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Returns the reply list as the adapter now holds it, including local like changes, under
        // "list", and the comment id under "id".
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) mAdapter.getData());
        intent.putExtra("id",mCommentId);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * 设置空布局
     */
    @Override
    public void setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mContext, 11));
    }
    
    /**
     * Looks up the header and bottom bar views; it must run before initView attaches listeners to
     * them.
     */
    private void bindView(View rootView) {
        mCivHeader = rootView.findViewById(R.id.civ_header);
        mTvUserName = rootView.findViewById(R.id.tv_user_name);
        mTvDetail = rootView.findViewById(R.id.tv_detail);
        mTvDate = rootView.findViewById(R.id.tv_date);
        mBtnStar = rootView.findViewById(R.id.btn_star);
        mCivBottomHeader = rootView.findViewById(R.id.civ_bottom_header);
        mBtnComment = rootView.findViewById(R.id.btn_comment);
        mIvStar = rootView.findViewById(R.id.iv_star);
    }
}
