/*
 * Shows one comment and its replies in a full-width, full-height dialog that slides in from the
 * bottom. initPresenter creates the reply adapter and hands it to CommentDetailPresenter; initData
 * asks that presenter for the comment and its replies. The presenter answers through the View
 * callbacks to fill the header, mark likes, confirm submitted replies, set the title and set the
 * empty view. Likes on the header comment use position -1 and likes on replies use the list index.
 * Both paths change the count locally and post a LikeEvent. Replies go through one reused
 * MicroLessonCommentInputDialog whose draft survives reopening until a submit succeeds, and
 * closing reports the comment id and current reply list to the listener.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.detail.comment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.common.widget.ListDivider;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.CircleCommentListBean;
import cn.torverex.yj.umsfront.dialog.MicroLessonCommentInputDialog;
import cn.torverex.yj.umsfront.event.LikeEvent;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;
import cn.torverex.yj.umsfront.module.home.classes.comment.CommentDetailContract;
import cn.torverex.yj.umsfront.module.home.classes.comment.CommentDetailListAdapter;
import cn.torverex.yj.umsfront.module.home.classes.comment.CommentDetailPresenter;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description：微课评论回复界面
 */
public class MicroLessonCommentDetailDialog extends BaseDialogFragment<CommentDetailContract.Presenter> implements CommentDetailContract.View, IEmptyView {

    private ImageView mBtnCancel;
    private TextView mTvTitle;
    private CircleImageView mCivHeader;
    private TextView mTvUserName;
    private TextView mTvDetail;
    private TextView mTvDate;
    private ImageView mIvStar;
    private TextView mBtnStar;
    private RoundTextView mBtnComment;
    private RecyclerView mRvList;

    /**
     * Shared with the presenter, which fills it with replies; initView attaches the same instance
     * to mRvList.
     */
    private CommentDetailListAdapter mAdapter;
    private String mCommentId;
    /**
     * The header comment; null until getCommentDetailSucc, so the star and comment buttons ignore
     * taps until then.
     */
    private CircleCommentListBean mDataBean;
    private CommentDetailListListener mListener;
    /**
     * Created on the first showInputDialog and reused for every later reply.
     */
    private MicroLessonCommentInputDialog mCommentInputDialog;

    /**
     * Unsent draft: saved through onEdit, put back into the input dialog each time it opens, and
     * cleared in submitCommentSucc.
     */
    private String mInputText = "";

    /**
     * The commentId argument is read in initData; the listener is set directly on the new
     * instance.
     */
    public static MicroLessonCommentDetailDialog newInstance(String commentId, CommentDetailListListener listener) {
        Bundle args = new Bundle();
        args.putString("commentId", commentId);
        MicroLessonCommentDetailDialog fragment = new MicroLessonCommentDetailDialog();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(CommentDetailListListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void initPresenter() {
        // The adapter must exist before the presenter, which is built with it.
        mAdapter = new CommentDetailListAdapter(new ArrayList<>());
        mPresenter = new CommentDetailPresenter(mAdapter, this);
    }

    @Override
    protected int initDialogAnimation() {
        return R.style.BottomInBottomOutAnim;
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_micro_lesson_comment_detail;
    }

    @Override
    protected void initData() {
        mCommentId = getArguments().getString("commentId");
        mPresenter.getCommentDetail(mCommentId);
        // The same value 2 is also passed to likeComment, submitCommentReply and LikeEvent in this
        // class.
        mPresenter.getCommentReplyList(mCommentId, 2);
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        prohibitCancel(dialog);
    }

    @Override
    protected void initView() {
        bindView(mRootView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 添加点击事件
        mBtnCancel.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // 回调关闭事件，关闭弹窗
                if (mListener != null) {
                    // Returns the adapter's current reply list, including local like changes, so
                    // the caller can update its own copy.
                    mListener.onClosed(mCommentId, mAdapter.getData());
                }
                MicroLessonCommentDetailDialog.this.finishSelf();
            }
        });
        // 点赞事件
        mIvStar.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (mDataBean == null) {
                    return;
                }
                // Position -1 marks the header comment for likeCommentSucc; the current isMyLike
                // is passed along with it.
                mPresenter.likeComment(-1, 2, mDataBean.getId(), mDataBean.isMyLike());
            }
        });
        // 输入框点击事件
        mBtnComment.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (mDataBean == null) {
                    return;
                }
                // Opens the input dialog to reply to the header comment's author.
                showInputDialog(mDataBean.getId(), mDataBean.getCreateBy(), mDataBean.getCreateByName());
            }
        });
        // 添加列表布局
        mRvList.setBackgroundColor(ResourcesUtils.getColor(R.color.C_F8F8F8));
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.addItemDecoration(new ListDivider.Build()
                .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1).setColor(R.color.C_EDEDED)
                .setMarginLeft(cn.torverex.yj.umsfront.common.R.dimen.dp_15).setMarginRight(cn.torverex.yj.umsfront.common.R.dimen.dp_15)
                .build());
        mRvList.setAdapter(mAdapter);
        // Stops load-more from firing when the first page does not fill the list.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(
                    @NonNull BaseQuickAdapter adapter,
                    @NonNull View view, int position) {
                CircleCommentListBean bean = mAdapter.getData().get(position);
                // Only the star inside a row likes that reply, identified by its row position.
                if (view.getId() == R.id.iv_star) {
                    mPresenter.likeComment(position, 2, bean.getId(), bean.isMyLike());
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(
                    @NonNull BaseQuickAdapter adapter,
                    @NonNull View view, int position) {
                // Row taps pass the DoubleClickHelper check and then open a reply to that reply's
                // author.
                if (!DoubleClickHelper.isOnDoubleClick()) {
                    CircleCommentListBean bean = mAdapter.getData().get(position);
                    showInputDialog(bean.getId(), bean.getCreateBy(), bean.getCreateByName());
                }
            }
        });
    }

    private void showInputDialog(String commentId, String userId, String userName) {
        // Built once. Its submit callback always posts under the header comment's article and id,
        // while the reply target is set by the calls below.
        if (mCommentInputDialog == null) {
            mCommentInputDialog = MicroLessonCommentInputDialog.newInstance(new MicroLessonCommentInputDialog.OnCommitSubmitListener() {
                @Override
                public void onSubmit(String msg, String imgUrl, String videoUrl, String audioUrl) {
                    mPresenter.submitCommentReply(mDataBean.getArticleId(),
                            mDataBean.getId(), msg, imgUrl, videoUrl, audioUrl, 2);
                }

                @Override
                public void onEdit(String msg) {
                    mInputText = msg;
                }
            });
        }
        // Because the dialog instance is reused, the draft and reply target are reset before every
        // show.
        mCommentInputDialog.setText(mInputText);
        mCommentInputDialog.setReplyCommentId(commentId);
        mCommentInputDialog.setReplyUserId(userId);
        mCommentInputDialog.setReplyUserName(userName);
        mActivity.addFragment(mCommentInputDialog);
    }

    @Override
    public void getCommentDetailSucc(CircleCommentListBean dataBean) {
        // Kept for the like and reply handlers; the star icon follows isMyLike.
        this.mDataBean = dataBean;
        GlideUtils.displayHeader(mActivity, dataBean.getCreateByImageUrl(), mCivHeader);
        mTvUserName.setText(dataBean.getCreateByName());
        mTvDetail.setText(dataBean.getContent());
        mTvDate.setText(TimeUtils.formatListTime(dataBean.getCreateTime()));
        mBtnStar.setText(String.valueOf(dataBean.getLikes()));
        mIvStar.setImageResource(dataBean.isMyLike() ? R.drawable.class_star : R.drawable.class_not_star);
    }

    @Override
    public void likeCommentSucc(int position, boolean isLike) {
        // Header branch: with 5 likes and isLike true the count becomes 6 and the text shows "6";
        // unliking takes it back to 5.
        if (position == -1) {
            mDataBean.setMyLike(isLike);
            mIvStar.setImageResource(mDataBean.isMyLike() ? R.drawable.class_star : R.drawable.class_not_star);
            if (isLike) {
                mDataBean.setLikes(mDataBean.getLikes() + 1);
            } else {
                mDataBean.setLikes(mDataBean.getLikes() - 1);
            }
            mBtnStar.setText(String.valueOf(mDataBean.getLikes()));
            // Posts the new state so other screens holding this comment can update.
            EventBus.getDefault().post(new LikeEvent(2, mDataBean.getId(), mDataBean.isMyLike(), mDataBean.getLikes()));
        } else {
            // Reply branch: updates the bean held by the adapter, then rebinds only that row.
            CircleCommentListBean bean = mAdapter.getData().get(position);
            bean.setMyLike(isLike);
            if (isLike) {
                bean.setLikes(bean.getLikes() + 1);
            } else {
                bean.setLikes(bean.getLikes() - 1);
            }
            mAdapter.notifyItemChanged(position);
            EventBus.getDefault().post(new LikeEvent(2, bean.getId(), bean.isMyLike(), bean.getLikes()));
        }
    }

    @Override
    public void submitCommentSucc() {
        // 重置输入内容
        mInputText = "";
        // The draft was cleared first, so the next opening starts empty; then the input dialog is
        // closed.
        mActivity.removeFragment(mCommentInputDialog);
    }

    @Override
    public void setTitle(String title) {
        // Appends the reply suffix, so "3" becomes "3条回复".
        title += "条回复";
        mTvTitle.setText(title);
    }

    @Override
    public void setEmptyView() {
        // BaseQuickAdapter shows this placeholder whenever its data list is empty.
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mActivity, 19, false));
    }

    @Override
    public void bindView(View view) {
        // 标题
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);
        // 内容
        mCivHeader = view.findViewById(R.id.civ_header);
        mTvUserName = view.findViewById(R.id.tv_user_name);
        mTvDetail = view.findViewById(R.id.tv_detail);
        mTvDate = view.findViewById(R.id.tv_date);
        mIvStar = view.findViewById(R.id.iv_star);
        mBtnStar = view.findViewById(R.id.btn_star);
        mBtnComment = view.findViewById(R.id.btn_comment);
        // The reply list that mAdapter fills.
        mRvList = view.findViewById(R.id.rv_list);
    }

    public interface CommentDetailListListener {
        /**
         * 监听页面关闭，将对象进行回调到Activity进行绑定
         *
         * @param commentId 列表项Id
         * @param data      总列表数据
         */
        void onClosed(String commentId, List<CircleCommentListBean> data);
    }
}
