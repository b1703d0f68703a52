/*
 * Binds the user circle detail screen's avatar, name label and app bar into a
 * UserCircleDetailActivity. The base binding runs first in the constructor and last in unbind, so
 * base fields are bound before these and released after them. unbind is allowed once; a repeat
 * call throws.
 */
package cn.torverex.yj.umsfront.module.home.classes.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCircleDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserCircleDetailActivity target;

  @UiThread
  public UserCircleDetailActivity_ViewBinding(UserCircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCircleDetailActivity_ViewBinding(UserCircleDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    // A missing id or a view of another class makes each of these lookups throw, naming the field
    // by the quoted text.
    target.mCivHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'mCivHeader'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    UserCircleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivHeader = null;
    target.mTvUserName = null;
    target.mAppbarLayout = null;

    // Hands off to the base class only after this class's three fields are nulled.
    super.unbind();
  }
}
