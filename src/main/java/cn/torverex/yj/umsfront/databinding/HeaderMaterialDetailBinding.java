/*
 * Binds the header_material_detail layout: a LinearLayout root holding five required TextViews for
 * class name, date, summary, title and user name. inflate inflates the layout and calls bind,
 * which finds the five views by id in order. A missing one ends bind with a NullPointerException
 * naming that id. The binding only stores the references and writes no text into them.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class HeaderMaterialDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private HeaderMaterialDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClassName,
      @NonNull TextView tvDate, @NonNull TextView tvSummary, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
    this.tvDate = tvDate;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back; parent only supplies matching layout
    // params.
    View root = inflater.inflate(R.layout.header_material_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMaterialDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run tv_class_name, tv_date, tv_summary, tv_title, tv_user_name. id always holds the
    // one being tried, so a layout lacking tv_date and tv_title reports only tv_date.
    missingId: {
      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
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

      // Reached only after all five lookups found a view; the root must also be a LinearLayout, or
      // this cast throws ClassCastException.
      return new HeaderMaterialDetailBinding((LinearLayout) rootView, tvClassName, tvDate, tvSummary,
          tvTitle, tvUserName);
    }
    // getResourceName converts the failed id into a name like package:id/tv_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
