/*
 * Binds seven views of a WordFollowResultDialog to its fields: the word, score and text views, two
 * linear layouts and two plain container views. unbind sets all seven to null and can run only
 * once per binding. Each lookup is required, so the dialog's layout must contain every id.
 */
package cn.torverex.yj.umsfront.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public class WordFollowResultDialog_ViewBinding implements Unbinder {
  private WordFollowResultDialog target;

  @UiThread
  public WordFollowResultDialog_ViewBinding(WordFollowResultDialog target, View source) {
    this.target = target;

    // The score is bound as a RoundTextView, not a plain TextView, so the layout must use that
    // class at tv_score.
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", RoundTextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    // ll_normal and ll_error are both required and typed as LinearLayout, so both must be present
    // in the layout as linear layouts.
    target.mLlNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'mLlNormal'", LinearLayout.class);
    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
    // fl_container and fl_content are distinct ids bound to distinct fields; both are plain views
    // and must both exist.
    target.mFlContainer = Utils.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mFlContent = Utils.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WordFollowResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields are cleared makes a repeated unbind throw instead
    // of passing without effect.
    this.target = null;

    target.mTvWord = null;
    target.mTvScore = null;
    target.mTvText = null;
    target.mLlNormal = null;
    target.mLlError = null;
    target.mFlContainer = null;
    target.mFlContent = null;
  }
}
