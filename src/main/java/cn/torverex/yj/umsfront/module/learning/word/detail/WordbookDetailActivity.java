/*
 * Shows one wordbook's name, word count and cover, and leads to its introduction, game ranking,
 * study and game screens. The id arrives in the launch intent and initData hands it to the
 * presenter. The presenter answers through getDetailSuccess, showDeleteView or resetSuccess.
 * mDetailBean, filled by getDetailSuccess, is what every navigation passes on, so a tap before it
 * arrives only triggers another load. Starting the game may first need a confirmed reset on the
 * server.
 */
package cn.torverex.yj.umsfront.module.learning.word.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.WordbookDetailBean;
import cn.torverex.yj.umsfront.dialog.TextTipsDialog;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.learning.word.game.WordGameActivity;
import cn.torverex.yj.umsfront.module.learning.word.introduction.WordbookIntroductionActivity;
import cn.torverex.yj.umsfront.module.learning.word.rank.WordGameRankActivity;
import cn.torverex.yj.umsfront.module.learning.word.study.WordStudyActivity;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;

public class WordbookDetailActivity extends
        BaseActivity<WordbookDetailPresenter> implements
        WordbookDetailContract.View, View.OnClickListener {

    private static final String ID = "id";

    private TextView        mTvName;
    private TextView        mTvCount;
    private ImageView       mIvImg;
    private LinearLayout    mTvIntroduction;
    private LinearLayout    mTvGameRank;
    private RoundTextView mBtnGame;
    private RoundTextView mBtnStudy;

    private String             mId;
    private WordbookDetailBean mDetailBean;

    /**
     * The id travels under the same key that initData reads back. Starting an activity from a
     * non-Activity context, such as the application, requires FLAG_ACTIVITY_NEW_TASK, so the flag
     * is added only in that case.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, WordbookDetailActivity.class);
        starter.putExtra(ID, id);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_word_book_detail;
    }

    @Override
    protected String setToolbarTitle() {
        return "我的词书";
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        if (mTbToolbar != null) {
            mTbToolbar.setNavigationIcon(R.drawable.light_toolbar_back_icon);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WordbookDetailPresenter(this);
    }

    @Override
    protected void initView() {
        // Views must be bound before listeners are attached, since bindView assigns every field
        // used below.
        bindView(mRootView);
        mTvIntroduction.setOnClickListener(this);
        mTvGameRank.setOnClickListener(this);
        mBtnGame.setOnClickListener(this);
        mBtnStudy.setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra(ID);
        getDetail();
    }

    private void getDetail() {
        mPresenter.refreshData(mId);
    }

    @Override
    public void getDetailSuccess(WordbookDetailBean bean) {
        // A null bean is ignored, leaving mDetailBean and the views as they were.
        if (bean != null) {
            mDetailBean = bean;
            mTvName.setText(bean.getName());
            mTvCount.setText(mDetailBean.getNumber() + "词");
            GlideUtils.display(this, mDetailBean.getImage(), mIvImg);
            // The game button appears only for books whose game flag is set; GONE also removes its
            // space.
            mBtnGame.setVisibility(bean.isGame() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void resetSuccess() {
        // After a reset the detail is requested again, and the game screen opens right away with
        // mDetailBean as currently held.
        getDetail();
        WordGameActivity.start(WordbookDetailActivity.this, mDetailBean);
    }

    @Override
    public void showDeleteView() {
        showDeletedLayout("内容已删除");
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped so a screen isn't opened twice.
        if (DoubleClickHelper.isOnDoubleClick()) {
            return;
        }
        // Until the detail has loaded there is nothing to pass on, so any tap just retries the
        // request.
        if (mDetailBean == null) {
            getDetail();
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_introduction) {
            WordbookIntroductionActivity.start(WordbookDetailActivity.this, mDetailBean);
        }
        else if (id == R.id.ll_rank) {
            WordGameRankActivity.start(this, mDetailBean);
        }
        else if (id == R.id.btn_game) {
            // When the book's game is flagged for reset, the user must confirm in a dialog. Only
            // confirmation calls the presenter, and the game then opens from resetSuccess rather
            // than here.
            if (!mDetailBean.isReset()) {
                WordGameActivity.start(WordbookDetailActivity.this, mDetailBean);
            }
            else {
                TextTipsDialog dialog = TextTipsDialog
                        .newInstance(getString(R.string.reset_word_game), new TextTipsDialog
                                .OnButtonClickListener() {
                            @Override
                            public void onDefine() {
                                mPresenter.resetWordGame(mDetailBean.getId());
                            }
                        });
                addFragment(dialog);
            }
        }
        else if (id == R.id.btn_study) {
            WordStudyActivity.start(WordbookDetailActivity.this, mDetailBean);
        }
    }

    private void bindView(View rootView) {
        mTvName = rootView.findViewById(R.id.tv_name);
        mTvCount = rootView.findViewById(R.id.tv_count);
        mIvImg = rootView.findViewById(R.id.iv_img);
        mTvIntroduction = rootView.findViewById(R.id.ll_introduction);
        mTvGameRank = rootView.findViewById(R.id.ll_rank);
        mBtnGame = rootView.findViewById(R.id.btn_game);
        mBtnStudy = rootView.findViewById(R.id.btn_study);
    }
}
