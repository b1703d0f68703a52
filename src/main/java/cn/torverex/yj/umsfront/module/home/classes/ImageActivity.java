/*
 * Shows one study-material image. start puts the URL and an optional name in the Intent and
 * launches for a result under MaterialDetailActivity.REQ_CODE. initView whitens and titles the
 * toolbar, then adds an ImageFragment for that URL into fl_container.
 */
package cn.torverex.yj.umsfront.module.home.classes;

import android.app.Activity;
import android.content.Intent;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.home.classes.material.detail.MaterialDetailActivity;
import cn.torverex.yj.umsfront.module.preview.ImageFragment;

/**
 * 查看大图的详情，显示学习资料图片
 */
public class ImageActivity extends BaseActivity {


    public static void start(Activity activity, String url) {
        start(activity, url, null);
    }

    public static void start(Activity activity, String url, String name) {
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putExtra("url", url);
        if (name != null) {
            intent.putExtra("name", name);
        }
        activity.startActivityForResult(intent, MaterialDetailActivity.REQ_CODE);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_image;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {

        String name = getIntent().getStringExtra("name");
        // The toolbar and title are only touched when present, and the title keeps its default
        // text when no name was passed.
        if (mTbToolbar != null) {
            mTbToolbar.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
        }
        if (mTvToolbarTitle != null && name != null) {

            mTvToolbarTitle.setText(name);
        }

        String url = getIntent().getStringExtra("url");

        // The URL is passed unchanged; a launch without the extra hands null to
        // ImageFragment.newInstance.
        addFragment(R.id.fl_container, ImageFragment.newInstance(url));
    }

    @Override
    protected void initData() {

    }
}
