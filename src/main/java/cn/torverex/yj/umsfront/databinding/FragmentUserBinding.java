/*
 * Wraps the fragment_user layout and exposes its LinearLayout root plus sixteen required
 * descendants as final fields, so callers can reach each view without repeated lookups. Callers
 * get an instance from inflate, which inflates the layout and then calls bind, or call bind
 * directly on a hierarchy they already hold. The private constructor only stores what bind found.
 * bind resolves each view by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so a binding that is returned holds every view.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * Top of the hierarchy. bind casts the passed view to LinearLayout, so this is the same object
   * as llContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnFeedBack;

  @NonNull
  public final FrameLayout btnMyCollect;

  @NonNull
  public final FrameLayout btnMyDub;

  @NonNull
  public final FrameLayout btnMyDynamic;

  @NonNull
  public final FrameLayout btnMyOrder;

  @NonNull
  public final FrameLayout btnMyStar;

  @NonNull
  public final FrameLayout btnSetting;

  @NonNull
  public final FrameLayout btnShareApp;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Not found by id like the other fields: bind assigns the root view itself here, so llContainer
   * and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnFeedBack,
      @NonNull FrameLayout btnMyCollect, @NonNull FrameLayout btnMyDub,
      @NonNull FrameLayout btnMyDynamic, @NonNull FrameLayout btnMyOrder,
      @NonNull FrameLayout btnMyStar, @NonNull FrameLayout btnSetting,
      @NonNull FrameLayout btnShareApp, @NonNull CircleImageView civHeader,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llStar, @NonNull LinearLayout llUserName, @NonNull TextView tvLikes,
      @NonNull TextView tvStar, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnFeedBack = btnFeedBack;
    this.btnMyCollect = btnMyCollect;
    this.btnMyDub = btnMyDub;
    this.btnMyDynamic = btnMyDynamic;
    this.btnMyOrder = btnMyOrder;
    this.btnMyStar = btnMyStar;
    this.btnSetting = btnSetting;
    this.btnShareApp = btnShareApp;
    this.civHeader = civHeader;
    this.clContainer = clContainer;
    this.llContainer = llContainer;
    this.llStar = llStar;
    this.llUserName = llUserName;
    this.tvLikes = tvLikes;
    this.tvStar = tvStar;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the exact view that was given to bind, not a copy or a lookup result.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent, if given, only supplies matching layout params; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the casts below throw ClassCastException. Each required
   * view is looked up among the root's descendants, and the labeled block is left at the first
   * miss.
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed, and only
    // that id reaches the message. Lookups run in field order: if both btn_my_dub and tv_likes are
    // missing, only btn_my_dub is reported.
    missingId: {
      id = R.id.btn_feed_back;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has this id. That null is what every check below tests. A view of the wrong class
      // would throw ClassCastException on assignment instead.
      FrameLayout btnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBack == null) {
        break missingId;
      }

      id = R.id.btn_my_collect;
      FrameLayout btnMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCollect == null) {
        break missingId;
      }

      id = R.id.btn_my_dub;
      FrameLayout btnMyDub = ViewBindings.findChildViewById(rootView, id);
      if (btnMyDub == null) {
        break missingId;
      }

      id = R.id.btn_my_dynamic;
      FrameLayout btnMyDynamic = ViewBindings.findChildViewById(rootView, id);
      if (btnMyDynamic == null) {
        break missingId;
      }

      id = R.id.btn_my_order;
      FrameLayout btnMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnMyOrder == null) {
        break missingId;
      }

      id = R.id.btn_my_star;
      FrameLayout btnMyStar = ViewBindings.findChildViewById(rootView, id);
      if (btnMyStar == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      FrameLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_share_app;
      FrameLayout btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The root is reused here rather than looked up, since the descendant search skips the root
      // itself.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentUserBinding((LinearLayout) rootView, btnFeedBack, btnMyCollect, btnMyDub,
          btnMyDynamic, btnMyOrder, btnMyStar, btnSetting, btnShareApp, civHeader, clContainer,
          llContainer, llStar, llUserName, tvLikes, tvStar, tvTitle, tvUserName);
    }
    // getResourceName turns the numeric id into a readable name of the form
    // package:id/btn_my_collect, so the exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
