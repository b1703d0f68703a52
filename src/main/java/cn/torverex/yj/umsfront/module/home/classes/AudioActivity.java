/*
 * Plays one audio file from study material. start puts the URL, an optional name and a type flag
 * into the Intent and launches for a result. initView binds the AudioPlayerView and titles the
 * toolbar, and initData hands the URL to that player as a one-item playlist. onPause and onDestroy
 * pause and release the same player.
 */
package cn.torverex.yj.umsfront.module.home.classes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.home.classes.material.detail.MaterialDetailActivity;
import cn.torverex.yj.umsfront.widget.AudioPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放音频的详情，赠送的音频点击跳转
 */
public class AudioActivity extends BaseActivity {


    private AudioPlayerView mAudioPlayer; // 音频播放器

    /**
     * Delegates with a null name, which yields type 1 and leaves the toolbar title unchanged.
     */
    public static void start(Activity activity, String url) {
        start(activity, url, null);
    }

    public static void start(Activity activity, String url, String name) {
        Intent intent = new Intent(activity, AudioActivity.class);
        intent.putExtra("url", url);
        if (name != null) {
            intent.putExtra("name", name);
            // Type 2 marks a named launch and type 1 an unnamed one; this screen only reads the
            // name, not the type.
            intent.putExtra("type", 2);
        } else {
            intent.putExtra("type", 1);
        }
        // Launched for a result under MaterialDetailActivity.REQ_CODE, so the caller handles the
        // return with that request code.
        activity.startActivityForResult(intent, MaterialDetailActivity.REQ_CODE);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_audio;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {

        // Sets mAudioPlayer; initData and both lifecycle hooks work through this field.
        bindView(mRootView);
        String name = getIntent().getStringExtra("name");

        mTbToolbar.setBackgroundColor(ResourcesUtils.getColor(R.color.white));


        if (name != null) {
            mTvToolbarTitle.setText(name);
        }
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // The player takes a playlist plus a start index, so the single URL becomes a one-element
        // list played from index 0.
        List<String> urls = new ArrayList<>();
        urls.add(url);

        mAudioPlayer.setPlayerResource(urls, 0);
    }


    @Override
    protected void onPause() {
        // The null check skips pausing when the player view was never bound.
        if (mAudioPlayer != null) {
            mAudioPlayer.pausePlayer();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base class tears down the activity; skipped when the view
        // was never bound.
        if (mAudioPlayer != null) {
            mAudioPlayer.onDestroy();
        }
        super.onDestroy();
    }

    private void bindView(View v) {
        mAudioPlayer = v.findViewById(R.id.audio_player);
    }
}
