/*
 * Binds the activity_order_detail layout to typed fields: inflate creates the view tree, and bind
 * resolves eight child views by ID in a fixed order before building the object around the
 * FrameLayout root. Because bind stops at the first lookup that returns null, the exception names
 * only the earliest missing view in that order, and no binding ever exists with a null field.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, passing views it has already checked for null, so every public field is
   * non-null for the binding's lifetime.
   */
  private ActivityOrderDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCopy,
      @NonNull ImageView ivState, @NonNull RecyclerView rvList, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPhoneNumber, @NonNull TextView tvState,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivState = ivState;
    this.rvList = rvList;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvState = tvState;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's ID in id.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id pointing at the view
    // that was not found. Example: if btn_copy resolves but iv_state does not, the second break
    // fires with id equal to R.id.iv_state and the six later lookups are skipped.
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout's root to be a
      // FrameLayout.
      return new ActivityOrderDetailBinding((FrameLayout) rootView, btnCopy, ivState, rvList,
          tvOrderDate, tvOrderNumber, tvPhoneNumber, tvState, tvUserName);
    }
    // getResourceName gives the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
