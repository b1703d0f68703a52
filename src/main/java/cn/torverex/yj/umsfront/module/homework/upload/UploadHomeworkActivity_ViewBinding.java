/*
 * Binds UploadHomeworkActivity's title, text counter, input field, submit button and three lists
 * for files, audio and video to views found by id. The base binding runs first, then seven fields
 * are filled. A single unbind clears them and then delegates to the base class, so the target is
 * held only between those calls.
 */
package cn.torverex.yj.umsfront.module.homework.upload;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

import com.flyco.roundview.RoundTextView;

public class UploadHomeworkActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UploadHomeworkActivity target;

    @UiThread
    public UploadHomeworkActivity_ViewBinding(UploadHomeworkActivity target) {
        // This path searches the window's decor view, so the content layout must already hold all
        // seven ids, or binding throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadHomeworkActivity_ViewBinding(UploadHomeworkActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'mTvTextNumber'", TextView.class);
        // The input must be an EditText or a subclass, since the lookup checks the class and
        // throws on a mismatch.
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", RoundTextView.class);
        // Each of the three list ids must be a RecyclerView; they are bound in the order file,
        // audio, video, and the first failure stops the rest.
        target.mRvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'mRvFileList'", RecyclerView.class);
        target.mRvAudioList = Utils.findRequiredViewAsType(source, R.id.rv_audio_list, "field 'mRvAudioList'", RecyclerView.class);
        target.mRvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'mRvVideoList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UploadHomeworkActivity target = this.target;
        // target is nulled before any field, so a repeated unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvTextNumber = null;
        target.mEtInput = null;
        target.mBtnSubmit = null;
        target.mRvFileList = null;
        target.mRvAudioList = null;
        target.mRvVideoList = null;

        // The base unbind runs after this class's own fields have been released.
        super.unbind();
    }
}
