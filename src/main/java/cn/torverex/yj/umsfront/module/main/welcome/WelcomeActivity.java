package cn.torverex.yj.umsfront.module.main.welcome;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.main.MainActivity;
import cn.torverex.yj.umsfront.module.main.login.LoginActivity;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Guide pager over fixed images. It auto-advances every 2 seconds until the user swipes back. The
 * submit button shows only on the last page.
 */
public class WelcomeActivity extends BaseActivity {
    private ViewPager mVpPager;
    private LinearLayout mLlDot;
    private TextView mBtnSubmit;
    private SimplePagerAdapter mPagerAdapter;
    /**
     * The array order sets the page order, and its length sets the page count. The last index is
     * where the button shows and auto-advance stops. The titles in initView are keyed by index, so
     * reordering these needs the switch reordered too.
     */
    private int[] mImgResId = {R.drawable.guide_7, R.drawable.guide_6, R.drawable.guide_2, R.drawable.guide_8};
    private List<View> mViewList; // ViewPager直接填充此容器
    private boolean mIsFirst = true; // 首次进入应用
    private Disposable mSubscribe;
    private int mCurPosition = 0;
    private List<View> mDotList;
    private boolean mAutoScrollEnable = true;

    public static void start(Context context, boolean isFirst) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        LogUtils.d("WelcomeActivity：onStart");
        super.onStart();
        // Re-arms the timer that onStop disposes, so auto-advance resumes when the screen returns,
        // unless it was turned off by a backward swipe.
        startTurnPage();
    }

    @Override
    protected void onStop() {
        LogUtils.d("WelcomeActivity：onStop");
        super.onStop();
        // Cancels the pending advance so the timer does not move the pager while the screen is
        // stopped.
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        bindView(mRootView);
        LogUtils.d("WelcomeActivity：initView");
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                LogUtils.d("WelcomeActivity：进入主页");
                // MainActivity is started first so LoginActivity, started after it, sits on top.
                // finish() then drops this guide from the back stack.
                MainActivity.start(mContext);
                if (!LoginUtils.isLogin()) {
                    LogUtils.d("WelcomeActivity：没有登录，进入登录页");
                    LoginActivity.start(mContext);
                }
                finish();
            }
        });
        mViewList = new ArrayList<>();
        for (int i = 0; i < mImgResId.length; i++) {
            // Inflated without a parent because SimplePagerAdapter adds each view to the pager
            // itself.
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_guide_item, null);
            TextView tvTitle = contentView.findViewById(R.id.tv_title);
            TextView tvDesc = contentView.findViewById(R.id.tv_desc);
            ImageView ivImg = contentView.findViewById(R.id.iv_img);
            switch (i) {
                case 0:
                    tvTitle.setText("服务");
                    tvDesc.setText("学员服务功能多样，做学员的贴心小助手");
                    break;
                case 1:
                    tvTitle.setText("精品微课");
                    tvDesc.setText("海量课程免费提供，精彩内容看不停");
                    break;
                case 2:
                    tvTitle.setText("上课签到");
                    tvDesc.setText("轻松摇一摇，课堂考勤有记录");
                    break;
                case 3:
                    tvTitle.setText("班级圈");
                    tvDesc.setText("打造线下真实班级场景，给学员归属感");
                    break;
                default:
                    break;
            }
            Glide.with(this).load(mImgResId[i]).into(ivImg);
            mViewList.add(contentView);
        }
        mDotList = new ArrayList<>();
        mPagerAdapter = new SimplePagerAdapter(mViewList);
        mVpPager.setAdapter(mPagerAdapter);
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A move to the same or a lower index counts as the user going back. Auto-advance
                // is then switched off for the rest of this screen, since nothing here sets the
                // flag true again.
                if (position <= mCurPosition) {
                    mAutoScrollEnable = false;
                    if (mSubscribe != null) {
                        mSubscribe.dispose();
                    }
                }
                mCurPosition = position;
                // The button is visible only on the last page; leaving that page hides it again.
                if (mIsFirst && position == mImgResId.length - 1) {
                    if (mBtnSubmit.getVisibility() != View.VISIBLE) {
                        mBtnSubmit.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mBtnSubmit.getVisibility() == View.VISIBLE) {
                        mBtnSubmit.setVisibility(View.INVISIBLE);
                    }
                }
                // mDotList is filled by a posted runnable, so a selection before that runs finds
                // it empty and leaves the dots as they are. The selected dot is 16 x 6 dp and the
                // others are 6 x 6 dp. Only RoundTextView children are resized.
                for (int i = 0; i < mDotList.size(); i++) {
                    View dot = mDotList.get(i);
                    if (dot instanceof RoundTextView) {
                        ViewGroup.LayoutParams layoutParams = dot.getLayoutParams();
                        if (i == position) {
                            layoutParams.height = ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_6);
                            layoutParams.width = ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_16);
                        } else {
                            layoutParams.height = ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_6);
                            layoutParams.width = ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_6);
                        }
                        dot.setLayoutParams(layoutParams);
                    }
                }
                // Restarts the 2-second delay from this page change. It returns at once when
                // auto-advance is off.
                startTurnPage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Dot children are collected on a later main-thread pass. Until then mDotList stays empty.
        mLlDot.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mLlDot.getChildCount(); i++) {
                    mDotList.add(mLlDot.getChildAt(i));
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_welcome;
    }

    /**
     * Pages over a fixed list of prebuilt views. A view is added on instantiate and removed on
     * destroy. The view is its own key, so isViewFromObject compares by identity.
     */
    public static class SimplePagerAdapter extends PagerAdapter {
        private List<View> imgList;

        public SimplePagerAdapter(List<View> imgList) {
            this.imgList = imgList;
        }

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View contentView = imgList.get(position);
            container.addView(contentView);
            return contentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imgList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * One-shot timer, not a repeating one. Each advance fires onPageSelected, which calls this
     * again, so it forms a chain. On the last page it does not move, and the chain ends. The
     * previous subscription is disposed first so only one advance is ever pending.
     */
    private void startTurnPage() {
        if (!mAutoScrollEnable) {
            return;
        }
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        mSubscribe = Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                int position = mVpPager.getCurrentItem();
                if (position != mImgResId.length - 1) {
                    mVpPager.setCurrentItem(position + 1, true);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.d(throwable.getMessage());
            }
        });
    }

    private void bindView(View view) {
        mVpPager = view.findViewById(R.id.vp_pager);
        mBtnSubmit = view.findViewById(R.id.btn_submit);
        mLlDot = view.findViewById(R.id.ll_dot);
    }

    @Override
    protected void onDestroy() {
        LogUtils.d("WelcomeActivity：onDestroy");
        super.onDestroy();
    }
}
