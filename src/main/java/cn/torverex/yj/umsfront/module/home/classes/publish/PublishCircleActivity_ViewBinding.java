/*
 * Binds the two text inputs of the publish screen into a PublishCircleActivity after the base
 * binding runs, and nulls them on unbind before the base class clears its own. Calling unbind a
 * second time throws IllegalStateException.
 */
package cn.torverex.yj.umsfront.module.home.classes.publish;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

public class PublishCircleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishCircleActivity target;

  @UiThread
  public PublishCircleActivity_ViewBinding(PublishCircleActivity target) {
    // Takes the decor view as root, so this constructor works only after the activity's content
    // view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCircleActivity_ViewBinding(PublishCircleActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", EditText.class);
  }

  @Override
  public void unbind() {
    PublishCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mEtDetail = null;

    super.unbind();
  }
}
