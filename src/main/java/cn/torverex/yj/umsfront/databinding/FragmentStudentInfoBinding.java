/*
 * Binds the student info layout: a NestedScrollView root with thirteen required children. They
 * comprise buttons, a circular header image, framed rows and text views for name, English name,
 * birthday, phone number, student number and bound phones. Both inflate overloads inflate the
 * layout and call bind. bind resolves the thirteen ids one after another and creates the binding
 * only when every one is present. The private constructor just stores the root and the views, so
 * instances come only from bind.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentStudentInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every view field is final and non-null once constructed, because bind refuses to build a
   * binding while any lookup has failed.
   */
  @NonNull
  public final TextView btnAddStudent;

  @NonNull
  public final FrameLayout btnBindPhoneList;

  @NonNull
  public final RelativeLayout btnHeader;

  @NonNull
  public final TextView btnSwitchAccount;

  /**
   * CircleImageView comes from an external circular-image widget library. Its lookup below relies
   * on the view with this id actually being of that type.
   */
  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final FrameLayout flStudentNumber;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvBindPhoneList;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvEnglishName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvStudentNumber;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor's parameter order matches the call at the end of bind. Adding or removing a
   * view means changing the field list, this signature and that call together.
   */
  private FragmentStudentInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnAddStudent, @NonNull FrameLayout btnBindPhoneList,
      @NonNull RelativeLayout btnHeader, @NonNull TextView btnSwitchAccount,
      @NonNull CircleImageView civHeader, @NonNull FrameLayout flStudentNumber,
      @NonNull ImageView ivImg, @NonNull TextView tvBindPhoneList, @NonNull TextView tvBirthday,
      @NonNull TextView tvEnglishName, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvStudentNumber, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAddStudent = btnAddStudent;
    this.btnBindPhoneList = btnBindPhoneList;
    this.btnHeader = btnHeader;
    this.btnSwitchAccount = btnSwitchAccount;
    this.civHeader = civHeader;
    this.flStudentNumber = flStudentNumber;
    this.ivImg = ivImg;
    this.tvBindPhoneList = tvBindPhoneList;
    this.tvBirthday = tvBirthday;
    this.tvEnglishName = tvEnglishName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvStudentNumber = tvStudentNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attachment is done separately so that
    // bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_student_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentInfoBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in the order written. If tv_birthday and tv_user_name were both
    // missing, the loop would stop at tv_birthday, the ninth lookup, with id set to
    // R.id.tv_birthday. tv_user_name would never be checked, so only tv_birthday would appear in
    // the exception.
    missingId: {
      id = R.id.btn_add_student;
      TextView btnAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStudent == null) {
        break missingId;
      }

      id = R.id.btn_bind_phone_list;
      FrameLayout btnBindPhoneList = ViewBindings.findChildViewById(rootView, id);
      if (btnBindPhoneList == null) {
        break missingId;
      }

      id = R.id.btn_header;
      RelativeLayout btnHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnHeader == null) {
        break missingId;
      }

      id = R.id.btn_switch_account;
      TextView btnSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchAccount == null) {
        break missingId;
      }

      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.fl_student_number;
      FrameLayout flStudentNumber = ViewBindings.findChildViewById(rootView, id);
      if (flStudentNumber == null) {
        break missingId;
      }

      // Several layouts in this package use the id iv_img. Lookups are made within this root, so
      // only a view inside this layout's tree is matched.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone_list;
      TextView tvBindPhoneList = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneList == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_english_name;
      TextView tvEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_student_number;
      TextView tvStudentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView. Any other root type
      // throws ClassCastException.
      return new FragmentStudentInfoBinding((NestedScrollView) rootView, btnAddStudent,
          btnBindPhoneList, btnHeader, btnSwitchAccount, civHeader, flStudentNumber, ivImg,
          tvBindPhoneList, tvBirthday, tvEnglishName, tvPhoneNumber, tvStudentNumber, tvUserName);
    }
    // This step is reached only through a break. At that point, id holds the resource id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
