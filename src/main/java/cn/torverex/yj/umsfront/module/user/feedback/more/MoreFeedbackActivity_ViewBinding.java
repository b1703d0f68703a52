/*
 * Binds the single custom web view of a MoreFeedbackActivity from its view tree to the activity's
 * field and clears it on unbind. The rest of binding and release is left to the base activity
 * binding.
 */
package cn.torverex.yj.umsfront.module.user.feedback.more;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;
import cn.torverex.yj.umsfront.widget.CustomWebView;

public class MoreFeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MoreFeedbackActivity target;

  @UiThread
  public MoreFeedbackActivity_ViewBinding(MoreFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreFeedbackActivity_ViewBinding(MoreFeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing wv_view, or one that is not a CustomWebView, makes construction throw instead of
    // leaving the field null.
    target.mWvView = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'mWvView'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    MoreFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's reference so the web view is not held through this field after
    // unbinding.
    target.mWvView = null;

    super.unbind();
  }
}
