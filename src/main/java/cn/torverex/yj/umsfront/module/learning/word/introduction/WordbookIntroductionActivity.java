/*
 * Shows a wordbook's name, introduction and cover image, all read from a WordbookDetailBean passed
 * as an intent extra. start builds that intent, bindView finds the three views, and initData fills
 * them from the bean.
 */
package cn.torverex.yj.umsfront.module.learning.word.introduction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.WordbookDetailBean;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.utils.GlideUtils;

public class WordbookIntroductionActivity extends BaseActivity {
    private static final String DETAIL = "detail";
    TextView mTvName;
    TextView mTvContent;
    ImageView mIvImg;
    private WordbookDetailBean mDetailBean;

    public static void start(Context context, WordbookDetailBean bean) {
        Intent intent = new Intent(context, WordbookIntroductionActivity.class);
        intent.putExtra(DETAIL, bean);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_word_book_introdution;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected String setToolbarTitle() {
        return "词书介绍";
    }

    @Override
    protected void initView() {
        bindView(mRootView);
    }

    @Override
    protected void initData() {
        // If the extra is absent the bean is null and the views keep their layout defaults;
        // bindView must already have run, since the fields it sets are written here.
        mDetailBean = getIntent().getParcelableExtra(DETAIL);
        if (mDetailBean != null) {
            mTvName.setText(mDetailBean.getName());
            mTvContent.setText(mDetailBean.getIntroduction());
            GlideUtils.display(this, mDetailBean.getImage(), mIvImg);
        }
    }

    private void bindView(View view) {
        mTvName = view.findViewById(R.id.tv_name);
        mTvContent = view.findViewById(R.id.tv_content);
        mIvImg = view.findViewById(R.id.iv_img);
    }
}
