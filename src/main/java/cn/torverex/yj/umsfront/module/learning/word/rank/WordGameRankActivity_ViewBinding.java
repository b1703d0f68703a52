/*
 * Binds an ImageView at iv_header and five TextViews at tv_name, tv_mine_rank, tv_mine_round,
 * tv_mine_star and tv_start_game of a WordGameRankActivity into its fields. Setup runs after the
 * superclass constructor on the same root. unbind clears the six fields once and then unbinds the
 * superclass.
 */
package cn.torverex.yj.umsfront.module.learning.word.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

public class WordGameRankActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WordGameRankActivity target;

    @UiThread
    public WordGameRankActivity_ViewBinding(WordGameRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WordGameRankActivity_ViewBinding(WordGameRankActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // Field names and ids differ here: mTvRank, mTvRound and mTvStar read from the tv_mine_*
        // ids, so renaming either side must keep this mapping.
        target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_mine_rank, "field 'mTvRank'", TextView.class);
        target.mTvRound = Utils.findRequiredViewAsType(source, R.id.tv_mine_round, "field 'mTvRound'", TextView.class);
        target.mTvStar = Utils.findRequiredViewAsType(source, R.id.tv_mine_star, "field 'mTvStar'", TextView.class);
        target.mTvStartGame = Utils.findRequiredViewAsType(source, R.id.tv_start_game, "field 'mTvStartGame'", TextView.class);
    }

    @Override
    public void unbind() {
        WordGameRankActivity target = this.target;
        // A repeated unbind throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHeader = null;
        target.mTvName = null;
        target.mTvRank = null;
        target.mTvRound = null;
        target.mTvStar = null;
        target.mTvStartGame = null;

        super.unbind();
    }
}
