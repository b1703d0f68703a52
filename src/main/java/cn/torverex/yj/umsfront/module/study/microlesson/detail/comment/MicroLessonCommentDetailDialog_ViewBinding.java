/*
 * Binds ten views of a comment-detail dialog to fields on MicroLessonCommentDetailDialog and
 * clears them on request. Unlike the other bindings here, it has no parent binding and only one
 * constructor, so the caller must pass the root view that holds the dialog's layout. Unbind nulls
 * every field and succeeds only once.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.detail.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MicroLessonCommentDetailDialog_ViewBinding implements Unbinder {
  private MicroLessonCommentDetailDialog target;

  @UiThread
  public MicroLessonCommentDetailDialog_ViewBinding(MicroLessonCommentDetailDialog target,
      View source) {
    this.target = target;

    // Each call searches source for the id and casts the view to the given class. A missing view
    // or a wrong type raises IllegalStateException with a message naming the quoted field, so the
    // layout and the field types must stay in step.
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCivHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'mCivHeader'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mIvStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'mIvStar'", ImageView.class);
    target.mBtnStar = Utils.findRequiredViewAsType(source, R.id.btn_star, "field 'mBtnStar'", TextView.class);
    target.mBtnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'mBtnComment'", RoundTextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroLessonCommentDetailDialog target = this.target;
    // target is nulled just below, so a repeated unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mTvTitle = null;
    target.mCivHeader = null;
    target.mTvUserName = null;
    target.mTvDetail = null;
    target.mTvDate = null;
    target.mIvStar = null;
    target.mBtnStar = null;
    target.mBtnComment = null;
    target.mRvList = null;
  }
}
