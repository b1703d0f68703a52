/*
 * Screen that plays one video. `start` packs the url and an optional title into an intent and
 * launches it for a result using `MaterialDetailActivity`'s request code. `initView` reads those
 * extras back, titles the toolbar and embeds a `VideoFragment` for the url. The player manager is
 * switched to `IjkPlayerManager` before the fragment is added.
 */
package cn.torverex.yj.umsfront.module.home.classes;

import android.app.Activity;
import android.content.Intent;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.home.classes.material.detail.MaterialDetailActivity;
import cn.torverex.yj.umsfront.module.preview.VideoFragment;

import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

/**
 * 视频预览
 */

public class VideoActivity extends BaseActivity {

    public static void start(Activity activity, String url) {
        // Passing a null name means no "name" extra is stored, so `initView` leaves the toolbar
        // title as it is.
        start(activity, url, null);
    }

    public static void start(Activity activity, String url, String name) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("url", url);
        if (name != null) {
            intent.putExtra("name", name);
        }
        // Reuses `MaterialDetailActivity.REQ_CODE`, so the calling screen's `onActivityResult`
        // sees that code when this screen closes.
        activity.startActivityForResult(intent, MaterialDetailActivity.REQ_CODE);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_video;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // This is a global player setting, and it is applied before the fragment below creates its
        // player.
        PlayerFactory.setPlayManager(IjkPlayerManager.class);

        String name = getIntent().getStringExtra("name");

        mTbToolbar.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
        if (name != null) {
            mTvToolbarTitle.setText(name);
        }

        String url = getIntent().getStringExtra("url");
        // The url is not checked here, so a missing extra reaches `VideoFragment` as null.
        addFragment(R.id.fl_container, VideoFragment.newInstance(url));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean initProgressEnableClose() {
        return false;
    }

}
