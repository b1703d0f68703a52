/*
 * Binds the activity_bind_phone layout: phone and code inputs, a clear button, buttons to get a
 * code and to submit, a toolbar with its title, and one more text view. bind looks up the eight
 * required children by id and constructs the binding only when every lookup succeeded. The inflate
 * overloads end in bind, so a layout missing any of these ids fails with a named
 * NullPointerException.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

/**
 * 绑定手机号
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, not a text view; changing the tag in the layout means changing this type
   * and its lookup together.
   */
  @NonNull
  public final ImageView btnClear;

  /**
   * btnGetCode and btnSubmit are both RoundTextView from the flyco roundview library, with
   * separate ids btn_get_code and btn_submit.
   */
  @NonNull
  public final RoundTextView btnGetCode;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, and called only from bind once all eight views were found.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear,
      @NonNull RoundTextView btnGetCode, @NonNull RoundTextView btnSubmit,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull Toolbar tbToolbar,
      @NonNull TextView tvText, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnGetCode = btnGetCode;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tbToolbar = tbToolbar;
    this.tvText = tvText;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this root rather than the parent. Attaching happens only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both et_code and et_phone were absent, the reported id would
    // be et_code, the first one checked.
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      RoundTextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Must be the androidx appcompat Toolbar, matching the import.
      id = R.id.tb_toolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnClear, btnGetCode, btnSubmit,
          etCode, etPhone, tbToolbar, tvText, tvToolbarTitle);
    }
    // Names the missing view through its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
