/*
 * Connects a MicroLessonDetailActivity's fields to views in its layout and releases them again.
 * The constructors run the parent binding, then store the web view, container and back button on
 * the activity; unbind nulls those fields, then hands off to the parent.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;
import cn.torverex.yj.umsfront.widget.CustomWebView;

public class MicroLessonDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MicroLessonDetailActivity target;

  @UiThread
  public MicroLessonDetailActivity_ViewBinding(MicroLessonDetailActivity target) {
    // Searches the window's decor view, so the layout must already be set, or the required lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroLessonDetailActivity_ViewBinding(MicroLessonDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mWvView = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'mWvView'", CustomWebView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    // mBtnBack is fetched as a plain View, so only its id has to match.
    target.mBtnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
  }

  @Override
  public void unbind() {
    MicroLessonDetailActivity target = this.target;
    // Clearing target right after this check makes a second unbind fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvView = null;
    target.mFlContainer = null;
    target.mBtnBack = null;

    super.unbind();
  }
}
