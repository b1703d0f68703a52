/*
 * Binds the comment detail screen's views into fields of a CommentDetailActivity and later
 * releases them. Construction first lets the base binding run, then looks up each view by id under
 * a root view and stores it in the activity. unbind clears those same fields and then hands off to
 * the base class, and it may run only once per binding.
 */
package cn.torverex.yj.umsfront.module.home.classes.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentDetailActivity target;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mCivHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'mCivHeader'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mBtnStar = Utils.findRequiredViewAsType(source, R.id.btn_star, "field 'mBtnStar'", TextView.class);
    target.mCivBottomHeader = Utils.findRequiredViewAsType(source, R.id.civ_bottom_header, "field 'mCivBottomHeader'", CircleImageView.class);
    // Returned as a plain View with no cast, unlike the typed lookups around it.
    target.mBtnComment = Utils.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment'");
    target.mIvStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'mIvStar'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // A second call fails here because the first call already nulled the stored reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivHeader = null;
    target.mTvUserName = null;
    target.mTvDetail = null;
    target.mTvDate = null;
    target.mBtnStar = null;
    target.mCivBottomHeader = null;
    target.mBtnComment = null;
    target.mIvStar = null;

    super.unbind();
  }
}
