/*
 * Binds the activity_about layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up each required child by id and hands them all to a private
 * constructor. A binding therefore exists only when every view was found. Callers reach the views
 * through public final fields, and the LinearLayout root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

/**
 * 关于UMS
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to LinearLayout, so the layout's
   * top element must stay a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCheckUpdate;

  /**
   * Typed as FrameLayout, not TextView; changing the tag in the layout means changing this type
   * and its lookup in bind together.
   */
  @NonNull
  public final FrameLayout btnClearCache;

  @NonNull
  public final TextView btnDeviceInfo;

  /**
   * btnLoginOut and btnLogout are two distinct views, with ids btn_login_out and btn_logout, and
   * both must exist in the layout.
   */
  @NonNull
  public final TextView btnLoginOut;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnSwitchEnvironment;

  @NonNull
  public final TextView btnWelcome;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCheckUpdate,
      @NonNull FrameLayout btnClearCache, @NonNull TextView btnDeviceInfo,
      @NonNull TextView btnLoginOut, @NonNull TextView btnLogout, @NonNull TextView btnPrivacy,
      @NonNull TextView btnSwitchEnvironment, @NonNull TextView btnWelcome,
      @NonNull TextView tvCache, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnCheckUpdate = btnCheckUpdate;
    this.btnClearCache = btnClearCache;
    this.btnDeviceInfo = btnDeviceInfo;
    this.btnLoginOut = btnLoginOut;
    this.btnLogout = btnLogout;
    this.btnPrivacy = btnPrivacy;
    this.btnSwitchEnvironment = btnSwitchEnvironment;
    this.btnWelcome = btnWelcome;
    this.tvCache = tvCache;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. With true, the inflater would return the parent rather than the
    // new root, and bind would then search the wrong view. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_check_update;
      TextView btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        // Leaving the labeled block skips construction and falls through to the error path.
        // Lookups run in the listed order, so the first missing id is the one reported.
        break missingId;
      }

      id = R.id.btn_clear_cache;
      FrameLayout btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btn_device_info;
      TextView btnDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceInfo == null) {
        break missingId;
      }

      id = R.id.btn_login_out;
      TextView btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_switch_environment;
      TextView btnSwitchEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchEnvironment == null) {
        break missingId;
      }

      id = R.id.btn_welcome;
      TextView btnWelcome = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcome == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, btnCheckUpdate, btnClearCache,
          btnDeviceInfo, btnLoginOut, btnLogout, btnPrivacy, btnSwitchEnvironment, btnWelcome,
          tvCache, tvVersion);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_version yields a
    // message ending in id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
