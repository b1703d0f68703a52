/*
 * Exposes the views of item_word_game_list under a LinearLayout root. These are a unit frame with
 * an image and label, a level label, a round status label, and a star row of three star images.
 * Inflation always goes through bind. Bind finds nine children by id, stops at the first absent
 * one and throws with its name, and otherwise builds a holder whose fields are final. The root
 * itself is also published as llRoot.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

/** Layout Context: item_word_game_list.xml */
public final class ItemWordGameListBinding implements ViewBinding {
    private final LinearLayout rootView;

  public final FrameLayout flUnit;

  public final ImageView ivStar1;

  public final ImageView ivStar2;

  public final ImageView ivStar3;

  public final ImageView ivUnit;

  /**
   * Same object as rootView and getRoot(). Bind fills it by casting the root rather than by an id
   * lookup, so it can never be reported missing.
   */
  public final LinearLayout llRoot;

  public final LinearLayout llStar;

  public final TextView tvLevel;

  /**
   * Declared as the roundview RoundTextView, so the view under tv_status must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  public final RoundTextView tvStatus;

  public final TextView tvUnit;

  private ItemWordGameListBinding(LinearLayout rootView, FrameLayout flUnit, ImageView ivStar1,
      ImageView ivStar2, ImageView ivStar3, ImageView ivUnit, LinearLayout llRoot,
      LinearLayout llStar, TextView tvLevel, RoundTextView tvStatus, TextView tvUnit) {
    this.rootView = rootView;
    this.flUnit = flUnit;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivUnit = ivUnit;
    this.llRoot = llRoot;
    this.llStar = llStar;
    this.tvLevel = tvLevel;
    this.tvStatus = tvStatus;
    this.tvUnit = tvUnit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWordGameListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWordGameListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWordGameListBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_unit;
      FrameLayout flUnit = ViewBindings.findChildViewById(rootView, id);
      if (flUnit == null) {
        break missingId;
      }

      // The three star images are checked in number order. With iv_star_2 and iv_star_3 both
      // absent, the message names iv_star_2.
      id = R.id.iv_star_1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_unit;
      ImageView ivUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit == null) {
        break missingId;
      }

      // This sits between the lookups without touching id, so a wrong root class here gives a
      // ClassCastException rather than the missing-view exception. The cast in the constructor
      // call later sees the same object.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      RoundTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemWordGameListBinding((LinearLayout) rootView, flUnit, ivStar1, ivStar2, ivStar3,
          ivUnit, llRoot, llStar, tvLevel, tvStatus, tvUnit);
    }
    // id holds the last value assigned before the break. It is never tied to the root, since the
    // root cast assigns none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
