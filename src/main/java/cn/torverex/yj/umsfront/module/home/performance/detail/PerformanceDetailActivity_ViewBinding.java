/*
 * Binds the performance detail screen's views into a PerformanceDetailActivity: info and
 * evaluation sections, the reply input with its text counter, the submit button, the scroll
 * container, the teacher reply area and the audio list. After the base binding runs, each view is
 * found by id under a root view and stored in the activity. unbind nulls the stored reference and
 * every bound field, then calls the base class. A second unbind throws IllegalStateException.
 */
package cn.torverex.yj.umsfront.module.home.performance.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

import com.flyco.roundview.RoundTextView;

public class PerformanceDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PerformanceDetailActivity target;

  @UiThread
  public PerformanceDetailActivity_ViewBinding(PerformanceDetailActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceDetailActivity_ViewBinding(PerformanceDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mLlClassroomInfo = Utils.findRequiredViewAsType(source, R.id.ll_classroom_info, "field 'mLlClassroomInfo'", LinearLayout.class);
    target.mLlEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'mLlEvaluation'", LinearLayout.class);
    target.mTvReviews = Utils.findRequiredViewAsType(source, R.id.tv_reviews, "field 'mTvReviews'", TextView.class);
    target.mEtReply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'mEtReply'", EditText.class);
    target.mTvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'mTvTextNumber'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", RoundTextView.class);
    target.mNsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'mNsvScroll'", NestedScrollView.class);
    // Looked up as a plain View, so any view type with this id is accepted.
    target.mLlTeacherReplay = Utils.findRequiredView(source, R.id.ll_teacher_replay, "field 'mLlTeacherReplay'");
    target.mTvTeacherReply = Utils.findRequiredViewAsType(source, R.id.tv_teacher_reply, "field 'mTvTeacherReply'", TextView.class);
    target.mRvAudioList = Utils.findRequiredViewAsType(source, R.id.rv_audio_list, "field 'mRvAudioList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PerformanceDetailActivity target = this.target;
    // Nulling the reference on the first call is what makes any later call end here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlClassroomInfo = null;
    target.mLlEvaluation = null;
    target.mTvReviews = null;
    target.mEtReply = null;
    target.mTvTextNumber = null;
    target.mBtnSubmit = null;
    target.mNsvScroll = null;
    target.mLlTeacherReplay = null;
    target.mTvTeacherReply = null;
    target.mRvAudioList = null;

    // Base fields are released only after this class's ten fields are cleared.
    super.unbind();
  }
}
