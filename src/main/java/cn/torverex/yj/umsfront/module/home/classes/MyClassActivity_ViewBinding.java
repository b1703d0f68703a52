/*
 * Binds an activity's text labels, a tab layout with its view pager, and three untyped views, on
 * top of the base refresh layout that the super constructor fills first. All sixteen lookups here
 * are required, so the constructor throws on a missing id or a wrong view type. unbind nulls the
 * same sixteen fields in declaration order and then calls the base unbind; a repeat call throws
 * IllegalStateException.
 */
package cn.torverex.yj.umsfront.module.home.classes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class MyClassActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyClassActivity target;

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target) {
    // With no explicit root, the decor view is searched, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvUsedHour = Utils.findRequiredViewAsType(source, R.id.tv_used_hour, "field 'mTvUsedHour'", TextView.class);
    target.mTvHelper = Utils.findRequiredViewAsType(source, R.id.tv_helper, "field 'mTvHelper'", TextView.class);
    target.mTvTotalHour = Utils.findRequiredViewAsType(source, R.id.tv_total_hour, "field 'mTvTotalHour'", TextView.class);
    target.mTvStudyHour = Utils.findRequiredViewAsType(source, R.id.tv_study_hour, "field 'mTvStudyHour'", TextView.class);
    target.mTvRemainingHour = Utils.findRequiredViewAsType(source, R.id.tv_remaining_hour, "field 'mTvRemainingHour'", TextView.class);
    // The tab layout and the pager are only looked up here; this binding does not connect them.
    target.mTlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTlTab'", TabLayout.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    // mBtnPublish, mViewDivider and mViewRedDot use untyped findRequiredView, so their fields are
    // plain View.
    target.mBtnPublish = Utils.findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish'");
    target.mTvLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title, "field 'mTvLessonTitle'", TextView.class);
    target.mTvClassesNumber = Utils.findRequiredViewAsType(source, R.id.tv_classes_number, "field 'mTvClassesNumber'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mViewRedDot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'mViewRedDot'");
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after the binding's own
    // reference is cleared.
    MyClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTeacher = null;
    target.mTvUsedHour = null;
    target.mTvHelper = null;
    target.mTvTotalHour = null;
    target.mTvStudyHour = null;
    target.mTvRemainingHour = null;
    target.mTlTab = null;
    target.mVpPager = null;
    target.mBtnPublish = null;
    target.mTvLessonTitle = null;
    target.mTvClassesNumber = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mViewDivider = null;
    target.mViewRedDot = null;

    super.unbind();
  }
}
