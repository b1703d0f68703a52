/*
 * Full-screen pager that previews a mix of images and videos, one page per item. Callers pass
 * either a single attachment or upload bean, or a ready-made PreviewBean list. A single bean is
 * filtered down to image (type 1) or video (type 3) and turned into a PreviewBean. Either way the
 * list travels in the Intent as "beanList" together with a start "position". initView builds an
 * ImageFragment or VideoFragment for each bean and keeps them in mFragmentList as the pager's
 * backing list. A page listener pauses the video being left and updates the "n/total" counter,
 * using mCurPosition, which the initial setup also sets.
 */
package cn.torverex.yj.umsfront.module.preview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.AttachmentsBean;
import cn.torverex.yj.umsfront.bean.PreviewBean;
import cn.torverex.yj.umsfront.bean.UploadFileListBean;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.base.BaseFragment;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends BaseActivity {

    private ImageView mBtnBack;
    private ViewPager mVpPager;
    private TextView mTvText;

    /**
     * Read from the Intent in initView; it is only used to build the fragments.
     */
    private ArrayList<PreviewBean> mBeanList; // 资源
    /**
     * The pager's data source; indexes here are page indexes. instantiateItem overwrites entries
     * with the instances the fragment manager actually attaches.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    /**
     * Index of the page on screen. It is seeded from the Intent and afterwards changed only in
     * onPageSelected.
     */
    private int mCurPosition = 0;

    /** 启动方法
     * @param item 单个资源（AttachmentsBean 或 UploadFileListBean）
     */
    public static void start(Context context, Object item) {
        // Wraps the single item so it goes through the same filtering path, starting at page 0.
        List<Object> itemList = new ArrayList<>();
        itemList.add(item);
        start(context, itemList, 0);
    }

    /**
     * 将资源转换为预览数据后启动，只保留图片和视频
     * @param context
     * @param selections 资源数组
     * @param position 初始显示的位置
     */
    private static void start(Context context, List<Object> selections, int position) {
        // Chooses the ijkplayer kernel for the video player library before any VideoFragment
        // builds its player; the public list overload does not set it.
        PlayerFactory.setPlayManager(IjkPlayerManager.class); // 使用ijkplayer内核
        Intent intent = new Intent(context, PreviewActivity.class);
        ArrayList<PreviewBean> beanList = new ArrayList<>();
        // Example: [AttachmentsBean type 2, UploadFileListBean type 3] yields one video
        // PreviewBean, because type 2 fails both checks. Objects of any other class are skipped.
        for(Object object : selections) {
            PreviewBean bean = new PreviewBean();
            if(object instanceof AttachmentsBean) {
                // 只保留图片(1)和视频(3)
                AttachmentsBean item = (AttachmentsBean) object;
                int type = item.getAttachmentType();
                if(type == 1 || type == 3) {
                    bean.setType(type);
                    bean.setUrl(item.getAttachmentUrl());
                    beanList.add(bean);
                }
            } else if(object instanceof UploadFileListBean) {
                UploadFileListBean item = (UploadFileListBean) object;
                int type = item.getType();
                if(type == 1 || type == 3) {
                    bean.setType(type);
                    bean.setUrl(item.getFilePath());
                    beanList.add(bean);
                }
            }
        }

        intent.putExtra("beanList", beanList);
        // position is passed as given and not shifted for dropped items; the only caller passes 0.
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * 传递完整的预览资源启动
     * @param context
     * @param beanList 预览资源
     * @param position 初始显示的位置
     */
    public static void start(Context context, ArrayList<PreviewBean> beanList, int position) {
        // Passes the list through unchanged; beans whose type is neither 1 nor 3 simply get no
        // page in initView.
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("beanList", beanList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        bindView(mRootView);

        // Both extras are written by the start methods; the loop below needs beanList to be
        // present.
        mBeanList = getIntent().getParcelableArrayListExtra("beanList");
        mCurPosition = getIntent().getIntExtra("position", 0);

        mBtnBack.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // Routes the back button through the normal back handling, so it behaves like the
                // system back key.
                PreviewActivity.this.onBackPressed();
            }
        });

        // Only types 1 and 3 produce a page, so with other types in the list mFragmentList is
        // shorter than mBeanList, and the counter uses the page count.
        for(PreviewBean bean : mBeanList) {
            if(bean.getType() == 1) {
                mFragmentList.add(ImageFragment.newInstance(bean.getUrl()));
            } else if(bean.getType() == 3) {
                mFragmentList.add(VideoFragment.newInstance(bean.getUrl()));
            }
        }

        // With this behavior only the current page's fragment is resumed; the others stay at most
        // started, so VideoFragment.onPause runs when its page stops being current.
        mVpPager.setAdapter(new FragmentStatePagerAdapter(mFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Hands back the prebuilt instance instead of creating one.
                return mFragmentList.get(position) ;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super may return a fragment the fragment manager restored rather than the one
                // getItem built. Storing it keeps the list pointing at the attached instance, so
                // pauseVideo reaches the player on screen.
                BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
                mFragmentList.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            // Left empty so pages scrolled out of range are not removed and keep their views and
            // players.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // 重写销毁方法 不销毁已生成的fragment
            }
        });

        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Guards against the same index being reported again, for example after
                // setCurrentItem with the index already stored.
                if(mCurPosition != position) {
                    // mCurPosition still holds the page being left at this point.
                    BaseFragment fragment = mFragmentList.get(mCurPosition);
                    if(fragment instanceof VideoFragment) {
                        ((VideoFragment) fragment).pauseVideo(); // 让离开的视频暂停播放
                    }
                    // Example: moving to index 2 of 5 pages shows "3/5".
                    mTvText.setText((position + 1) + "/" + mFragmentList.size());
                    mCurPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Index 0 is already shown by default, so only a non-zero start needs a jump. Because
        // mCurPosition already equals the target, onPageSelected does nothing for this jump.
        if(mCurPosition != 0) { // 如果不是0就跳转到指定位置
            mVpPager.setCurrentItem(mCurPosition);
        }
        // Example: a start position of 1 with 4 pages shows "2/4".
        mTvText.setText((mCurPosition + 1) + "/" + mFragmentList.size());
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initStatusBar() {
        // Hides both system bars for full-screen preview; VideoFragment applies the same settings
        // again once a video is prepared.
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    protected int attachLayoutRes() {
        // The layout must contain btn_back, vp_pager and tv_text for bindView.
        return R.layout.activity_preview;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void bindView(View root) {
        mBtnBack = root.findViewById(R.id.btn_back);
        mVpPager = root.findViewById(R.id.vp_pager);
        mTvText = root.findViewById(R.id.tv_text);
    }
}
