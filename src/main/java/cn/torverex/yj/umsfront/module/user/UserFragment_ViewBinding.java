/*
 * Wires sixteen views from the user profile layout to fields on UserFragment and later clears
 * them. The constructor runs the parent binding, records the fragment as target, then resolves
 * each id inside the given source view. Unbind drops the target first, nulls the same sixteen
 * fields and finishes with the parent's unbind.
 */
package cn.torverex.yj.umsfront.module.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    super(target, source);

    this.target = target;

    // Typed lookups throw IllegalStateException naming the field if the id is missing from source
    // or the view is not of the stated class.
    target.mCivHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'mCivHeader'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mBtnMyOrder = Utils.findRequiredViewAsType(source, R.id.btn_my_order, "field 'mBtnMyOrder'", FrameLayout.class);
    target.mBtnMyDynamic = Utils.findRequiredViewAsType(source, R.id.btn_my_dynamic, "field 'mBtnMyDynamic'", FrameLayout.class);
    target.mBtnFeedBack = Utils.findRequiredViewAsType(source, R.id.btn_feed_back, "field 'mBtnFeedBack'", FrameLayout.class);
    target.mBtnShareApp = Utils.findRequiredViewAsType(source, R.id.btn_share_app, "field 'mBtnShareApp'", FrameLayout.class);
    target.mBtnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'mBtnSetting'", FrameLayout.class);
    target.mBtnMyCollect = Utils.findRequiredViewAsType(source, R.id.btn_my_collect, "field 'mBtnMyCollect'", FrameLayout.class);
    // The containers, the user-name row, the star row and mBtnMyStar are taken as plain View, so
    // only the id has to match, not a widget class.
    target.mLlContainer = Utils.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mClContainer = Utils.findRequiredView(source, R.id.cl_container, "field 'mClContainer'");
    target.mLlUserName = Utils.findRequiredView(source, R.id.ll_user_name, "field 'mLlUserName'");
    target.mBtnMyDub = Utils.findRequiredViewAsType(source, R.id.btn_my_dub, "field 'mBtnMyDub'", FrameLayout.class);
    target.mTvLikes = Utils.findRequiredViewAsType(source, R.id.tv_likes, "field 'mTvLikes'", TextView.class);
    target.mTvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'mTvStar'", TextView.class);
    target.mLlStar = Utils.findRequiredView(source, R.id.ll_star, "field 'mLlStar'");
    target.mBtnMyStar = Utils.findRequiredView(source, R.id.btn_my_star, "field 'mBtnMyStar'");
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // Because target is cleared right after this check, a second call to unbind ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the fragment's references to the views, so any later access
    // through the fragment sees null.
    target.mCivHeader = null;
    target.mTvUserName = null;
    target.mBtnMyOrder = null;
    target.mBtnMyDynamic = null;
    target.mBtnFeedBack = null;
    target.mBtnShareApp = null;
    target.mBtnSetting = null;
    target.mBtnMyCollect = null;
    target.mLlContainer = null;
    target.mClContainer = null;
    target.mLlUserName = null;
    target.mBtnMyDub = null;
    target.mTvLikes = null;
    target.mTvStar = null;
    target.mLlStar = null;
    target.mBtnMyStar = null;

    // The parent's unbind runs only after this class's own fields are cleared.
    super.unbind();
  }
}
