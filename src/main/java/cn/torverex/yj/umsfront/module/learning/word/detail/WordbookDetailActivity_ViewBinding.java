/*
 * Wires seven views of a WordbookDetailActivity into its fields: two TextViews, an ImageView, two
 * LinearLayouts and two RoundTextView buttons. Binding happens once in the constructor against a
 * root view. unbind undoes it once, clearing the fields and then delegating to the superclass.
 */
package cn.torverex.yj.umsfront.module.learning.word.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

import com.flyco.roundview.RoundTextView;

public class WordbookDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WordbookDetailActivity target;

    @UiThread
    public WordbookDetailActivity_ViewBinding(WordbookDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WordbookDetailActivity_ViewBinding(WordbookDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        // Despite the TextView-style name, this is looked up and cast as the LinearLayout with id
        // ll_introduction, so the layout must keep that view a LinearLayout or binding throws.
        target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_introduction, "field 'mTvIntroduction'", LinearLayout.class);
        // Same rule for ll_rank: the view there must be a LinearLayout or the lookup throws.
        target.mTvGameRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'mTvGameRank'", LinearLayout.class);
        target.mBtnGame = Utils.findRequiredViewAsType(source, R.id.btn_game, "field 'mBtnGame'", RoundTextView.class);
        target.mBtnStudy = Utils.findRequiredViewAsType(source, R.id.btn_study, "field 'mBtnStudy'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        WordbookDetailActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvCount = null;
        target.mIvImg = null;
        target.mTvIntroduction = null;
        target.mTvGameRank = null;
        target.mBtnGame = null;
        target.mBtnStudy = null;

        super.unbind();
    }
}
