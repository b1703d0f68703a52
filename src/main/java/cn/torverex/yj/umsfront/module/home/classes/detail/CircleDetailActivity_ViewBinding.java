/*
 * Binds the circle detail screen's header, text, counters, media list and homework views into
 * fields of a CircleDetailActivity, and frees them again on unbind. The constructor calls the base
 * binding first and then resolves each id under the given root view. unbind drops the stored
 * activity reference, nulls every field it set, and finally lets the base class release its own
 * bindings. Calling unbind twice throws.
 */
package cn.torverex.yj.umsfront.module.home.classes.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CircleDetailActivity target;

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    // Searches the window's whole decor view, which holds views only once the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.mCivHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'mCivHeader'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mBtnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'mBtnComment'", TextView.class);
    target.mBtnStar = Utils.findRequiredViewAsType(source, R.id.btn_star, "field 'mBtnStar'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mIvStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'mIvStar'", ImageView.class);
    target.mTvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'mTvCommentNumber'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Bound as a plain View with no type check, so only the id must exist.
    target.mLlComment = Utils.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
    target.mRvMediaList = Utils.findRequiredViewAsType(source, R.id.rv_media_list, "field 'mRvMediaList'", RecyclerView.class);
    target.mLlHomework = Utils.findRequiredViewAsType(source, R.id.ll_homework, "field 'mLlHomework'", LinearLayout.class);
    target.mIvHomework = Utils.findRequiredViewAsType(source, R.id.iv_homework, "field 'mIvHomework'", ImageView.class);
    target.mTvHomework = Utils.findRequiredViewAsType(source, R.id.tv_homework, "field 'mTvHomework'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields marks this binding as used, even though the local
    // variable still points at the activity.
    this.target = null;

    target.mCivHeader = null;
    target.mTvUserName = null;
    target.mTvDate = null;
    target.mTvDetail = null;
    target.mBtnComment = null;
    target.mBtnStar = null;
    target.mLlContainer = null;
    target.mIvStar = null;
    target.mTvCommentNumber = null;
    target.mTvTitle = null;
    target.mLlComment = null;
    target.mRvMediaList = null;
    target.mLlHomework = null;
    target.mIvHomework = null;
    target.mTvHomework = null;

    // Runs after this class's fields are cleared, so the base class releases its bindings last.
    super.unbind();
  }
}
