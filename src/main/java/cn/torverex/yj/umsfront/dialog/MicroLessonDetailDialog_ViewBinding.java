/*
 * Binds the category, title and description text views of a MicroLessonDetailDialog so the dialog
 * can fill them after construction. unbind drops the references.
 */
package cn.torverex.yj.umsfront.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;

public class MicroLessonDetailDialog_ViewBinding implements Unbinder {
  private MicroLessonDetailDialog target;

  @UiThread
  public MicroLessonDetailDialog_ViewBinding(MicroLessonDetailDialog target, View source) {
    this.target = target;

    // Each lookup is required and typed as TextView, so a missing id or a view of another class
    // stops binding with an exception that names the field.
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroLessonDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail at once.
    this.target = null;

    target.mTvCategory = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
  }
}
