/*
 * Hosts one CustomVideoPlayer page for the URL passed in "url". GSYVideoOptionBuilder sets it up
 * with touch gestures, looping and auto-rotation off and with caching while playing. Player
 * callbacks drive a loading indicator, stop the music service when preparation starts and restore
 * full screen once prepared. On a play error they report the URL to the server when a homework id
 * and name are set globally. A long press saves the video the same way ImageFragment saves images,
 * but with percentage progress: download into the app's video directory, copy into DCIM on an IO
 * thread, then a media scan on the main thread. Playback pauses on onPause, on a pauseVideo call
 * from the pager and when saving; onDestroyView cancels the download and releases the player.
 */
package cn.torverex.yj.umsfront.module.preview;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.http.listener.DownloadListener;
import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.RomUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.base.BaseModel;
import cn.torverex.yj.umsfront.service.MusicPlayService;
import cn.torverex.yj.umsfront.utils.DialogUtils;
import cn.torverex.yj.umsfront.widget.CustomVideoPlayer;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class VideoFragment extends BaseFragment {

    /**
     * Set by bindView at the start of initView; the null checks elsewhere cover calls made before
     * that or after the view is gone.
     */
    private CustomVideoPlayer mVideoPlayer;

    private Call<ResponseBody> mDownloadCall; // 文件下载网络请求
    /**
     * Created in initPresenter; used by saveVideo for the download and by the play-error callback
     * for the report.
     */
    private BaseModel mModel;

    /**
     * The URL goes under "url", the key initView reads; PreviewActivity creates one instance per
     * type-3 bean.
     */
    public static VideoFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        bindView(mRootView);

        // Without arguments the player is never configured and no long-press handler is installed.
        if(getArguments() != null) {
            final String url = getArguments().getString("url");
            // The options are applied to mVideoPlayer by build at the end of the chain; settings
            // made after build would not be included.
            final GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
            builder.setRotateViewAuto(false) // 不自动旋转
                    .setIsTouchWiget(false)
                    .setLooping(false)
                    .setAutoFullWithSize(false)
                    .setIsTouchWiget(false)
                    .setIsTouchWigetFull(false)
                    .setShowFullAnimation(false)
                    .setUrl(url)
                    .setCacheWithPlay(true) // 边播边缓存
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onStartPrepared(String url, Object... objects) {
                            // Shows a non-cancelable loading text while the stream prepares;
                            // onPrepared or onPlayError hides it.
                            startLoading(false, ResourcesUtils.getString(R.string.video_loading));
                            // Stops the background music service so its audio does not overlap the
                            // video.
                            MusicPlayService.Companion.finish(); // 开始播放视频销毁音乐播放服务
                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            loadingFinished(false);
                            // Applies the immersive full-screen bars again once playback is ready,
                            // matching the activity's own status-bar setup.
                            ImmersionBar.with(VideoFragment.this.getActivity())
                                    .fullScreen(true)
                                    .hideBar(BarHide.FLAG_HIDE_BAR)
                                    .init();
                        }

                        @Override
                        public void onPlayError(String url, Object... objects) {
                            // Calls the base callback first, then clears the loading state and
                            // tells the user.
                            super.onPlayError(url, objects);
                            loadingFinished(false);
                            toast("加载失败");
                            // Reports only when both global homework fields are non-null and
                            // non-empty; otherwise the error is only shown locally.
                            if(Global.mHomeworkId != null && !Global.mHomeworkId.isEmpty()
                                    && Global.mHomeworkName != null && !Global.mHomeworkName.isEmpty()) {
                                // 作业id和名字都存在时才上报播放错误
                                mModel.postMediaError(url).subscribe(new Consumer<BaseResultWrapper>() {
                                    @Override
                                    public void accept(BaseResultWrapper baseResultWrapper) throws Exception {
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                    }
                                });
                            }
                        }
                    })
                    .build(mVideoPlayer);
            // Loads the cover image before playback starts.
            mVideoPlayer.loadThumb(); // 加载封面

            // 长按保存到相册
            mVideoPlayer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogUtils.showItemsDialog(mActivity, new String[]{"保存到相册"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The save starts first; the player is then paused so playback does
                            // not continue while the progress dialog is up.
                            saveVideo(url);
                            if(mVideoPlayer != null) {
                                // 保存时暂停播放
                                mVideoPlayer.getCurrentPlayer().onVideoPause();
                            }
                        }
                    });

                    return true; // 消费长按事件
                }
            });
        }
    }

    /**
     * Called by PreviewActivity when the user pages away from this video. It is a no-op before the
     * view is bound.
     */
    public void pauseVideo() {
        if(mVideoPlayer != null) {
            mVideoPlayer.getCurrentPlayer().onVideoPause();
        }
    }

    @Override
    public void onPause() {
        // Also fires when the pager stops treating this page as current, because only the current
        // fragment is resumed.
        super.onPause();
        // 离开页面时暂停播放
        if(mVideoPlayer != null) {
            mVideoPlayer.getCurrentPlayer().onVideoPause();
        }
    }

    @Override
    protected void initPresenter() {
        // Must run before any save or error report, since both use mModel.
        mModel = new BaseModel();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_video;
    }

    @Override
    public void onDestroyView() {
        // 退出时取消未完成的下载
        if(mDownloadCall != null) {
            mDownloadCall.cancel();
        }
        if(mVideoPlayer != null && mVideoPlayer.getCurrentPlayer() != null) {
            mVideoPlayer.getCurrentPlayer().release(); // 释放播放器
        }
        // super runs last, after this fragment's own cleanup.
        super.onDestroyView();
    }

    public void saveVideo(String url) {
        // A null or empty URL does nothing and shows no progress.
        if(url == null || url.isEmpty()) {
            return;
        }

        // The error callback and both consumers of the copy chain close this indicator with
        // removeProgress.
        startLoading(false); // 显示进度条
        // The file lands in the app video directory under the name FileUtils takes from the URL.
        final String filePath = FileUtils.getVideoPath() + File.separator + FileUtils.getFileNameWithSuffix(url);

        // 先下载到应用目录，再复制到系统相册
        mDownloadCall = mModel.download(url, filePath, new DownloadListener() {
            @Override
            public void onError(String errorMsg) {
                removeProgress(); // 移除加载框
                toast("保存失败，请重试");
            }

            @Override
            public void onProgress(int progress) {
                // Re-shows the loader with the current percentage text, for example "42%".
                startLoading(false, progress + "%"); // 更新加载进度条
            }

            @Override
            public void onSuccess(String outputPath) {
                // 复制文件比较耗时，放在子线程操作
                Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        File sysCamera = null;
                        // The RomUtils check picks DCIM/Camera on the true branch and the DCIM
                        // root otherwise; the file name matches the downloaded one.
                        if(RomUtils.isXiaomi()) {
                            // 小米手机存放在 sdcard/DCIM/Camera
                            sysCamera = FileUtils.createFile(Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera/" + FileUtils.getFileNameWithSuffix(outputPath));
                        } else {
                            // 其他手机存放在 sdcard/DCIM
                            sysCamera = FileUtils.createFile(Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + FileUtils.getFileNameWithSuffix(outputPath));
                        }
                        File appCamera = new File(outputPath);
                        // The copy and the emission happen only when the downloaded file exists.
                        if(appCamera.exists()) {
                            // 将文件复制到系统相机文件夹
                            FileUtils.copyFile(appCamera, sysCamera);
                            emitter.onNext(sysCamera);
                            emitter.onComplete();
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(initNetLifecycler())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                removeProgress(); // 移除加载框
                                // 然后把视频插入android的系统相册 并更新相册数据库
                                MediaScannerConnection.scanFile(mActivity, new String[]{file.getAbsolutePath()}, null, null);
                                toast("保存成功：" + outputPath);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                removeProgress(); // 移除加载框
                                toast("保存失败，请重试");
                            }
                        });
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only defers to the base class; rotation handling in the player is turned off by the
        // builder.
        super.onConfigurationChanged(newConfig);
    }

    private void bindView(View root) {
        // The layout fragment_video must contain a CustomVideoPlayer with id video_player.
        mVideoPlayer = root.findViewById(R.id.video_player);
    }
}
