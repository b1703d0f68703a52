/*
 * Binds the account page's text fields and tap targets from an AccountInfoFragment's view to the
 * fragment's fields, after the base fragment binding has run. Unbind clears the same six fields
 * before calling the base unbind. Construction needs an explicit root view, and one instance
 * unbinds only once.
 */
package cn.torverex.yj.umsfront.module.user.info.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseFragment_ViewBinding;

public class AccountInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AccountInfoFragment target;

  @UiThread
  public AccountInfoFragment_ViewBinding(AccountInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    // Typed lookups cast to the given class and throw if the view is missing or of another type.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mTvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'mTvRelationship'", TextView.class);
    target.mBtnRelationship = Utils.findRequiredViewAsType(source, R.id.btn_relationship, "field 'mBtnRelationship'", FrameLayout.class);
    // These two are fetched without a target type, so any View with the id is accepted and no cast
    // is checked here.
    target.mBtnUserName = Utils.findRequiredView(source, R.id.btn_user_name, "field 'mBtnUserName'");
    target.mBtnBindPhoneNumber = Utils.findRequiredView(source, R.id.btn_bind_phone_number, "field 'mBtnBindPhoneNumber'");
  }

  @Override
  public void unbind() {
    // Reading into a local lets the field be nulled at once while the old target is still used
    // below.
    AccountInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mTvPhoneNumber = null;
    target.mTvRelationship = null;
    target.mBtnRelationship = null;
    target.mBtnUserName = null;
    target.mBtnBindPhoneNumber = null;

    super.unbind();
  }
}
