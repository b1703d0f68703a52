/*
 * Binds the text, image and button views of ClassSignActivity by id, and releases them on unbind.
 * The constructor calls the base binding and then fills eleven target fields from the source view.
 * These are the date, title, location, teacher, helper, sign state, class name, text, image and
 * make-up views. unbind nulls the same eleven fields and then calls the base unbind, so both
 * levels are released in one call.
 */
package cn.torverex.yj.umsfront.module.home.schedule.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

import com.flyco.roundview.RoundTextView;

public class ClassSignActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ClassSignActivity target;

    @UiThread
    public ClassSignActivity_ViewBinding(ClassSignActivity target) {
        // The decor view is the root of the whole activity window, so ids are found anywhere in
        // the content set on it; any missing id throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassSignActivity_ViewBinding(ClassSignActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
        target.mTvHelper = Utils.findRequiredViewAsType(source, R.id.tv_helper, "field 'mTvHelper'", TextView.class);
        // The helper row is fetched without a class check and is stored as a plain View, so any
        // view type with that id is accepted.
        target.mLlHelper = Utils.findRequiredView(source, R.id.ll_helper, "field 'mLlHelper'");
        target.mTvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'mTvSignState'", TextView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mTvMakeUp = Utils.findRequiredViewAsType(source, R.id.tv_make_up, "field 'mTvMakeUp'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        ClassSignActivity target = this.target;
        // Nulling target first means a repeated unbind throws rather than clearing fields on an
        // already released object.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDate = null;
        target.mTvTitle = null;
        target.mTvLocation = null;
        target.mTvTeacher = null;
        target.mTvHelper = null;
        target.mLlHelper = null;
        target.mTvSignState = null;
        target.mTvClassName = null;
        target.mTvText = null;
        target.mIvImg = null;
        target.mTvMakeUp = null;

        // The base unbind runs only after this class's own fields are cleared, keeping release in
        // reverse order of binding.
        super.unbind();
    }
}
