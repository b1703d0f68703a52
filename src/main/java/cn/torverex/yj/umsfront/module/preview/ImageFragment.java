/*
 * Shows one image, loaded from the "url" argument, in a zoomable PhotoView. A long press opens a
 * one-item dialog that saves the image to the device gallery. Saving runs in three stages: the
 * base model downloads the URL into the app's image directory, an RxJava chain copies the file
 * into the DCIM folder on an IO thread, and the main thread hides the progress dialog and asks the
 * media scanner to index the copy. The pending download call is kept in a field so onDestroyView
 * can cancel it.
 */
package cn.torverex.yj.umsfront.module.preview;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import cn.torverex.yj.common.http.listener.DownloadListener;
import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.common.utils.RomUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.base.BaseModel;
import cn.torverex.yj.umsfront.utils.DialogUtils;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.luck.picture.lib.photoview.PhotoView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ImageFragment extends BaseFragment {

    /**
     * Stays null until bindView runs at the start of initView, so nothing may touch it earlier.
     */
    PhotoView mIvImg;

    private Call<ResponseBody> mDownloadCall; // 文件下载网络请求
    /**
     * Created in initPresenter; saveImage calls download on it, so a save can only work after the
     * presenter step has run.
     */
    private BaseModel mModel;

    /**
     * The URL is stored under the key "url", which initView reads back. A null URL is accepted and
     * later shows the default avatar instead of a remote image.
     */
    public static ImageFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        ImageFragment fragment = new ImageFragment();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Runs first because every statement below uses mIvImg.
        bindView(mRootView);

        // Without arguments the view stays empty and no long-press handler is installed.
        if(getArguments() != null) {
            final String url = getArguments().getString("url");
            if(url != null) {
                GlideUtils.display(mActivity, url, mIvImg);
            } else {
                // A null URL falls back to the bundled default drawable.
                mIvImg.setImageResource(R.drawable.default_avatar);
            }

            // The handler is installed even for a null URL; saveImage then returns at once, so
            // choosing the menu item does nothing.
            mIvImg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The dialog has a single entry, so the clicked index is ignored and any click
                    // means save.
                    DialogUtils.showItemsDialog(mActivity, new String[]{"保存到相册"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveImage(url);
                        }
                    });

                    // Returning true marks the long press as handled.
                    return true;
                }
            });
        }
    }

    @Override
    protected void initPresenter() {
        mModel = new BaseModel();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_image;
    }

    public void saveImage(String url) {
        if(url == null || url.isEmpty()) {
            return;
        }
        // The target is the app image directory plus the file name FileUtils takes from the URL,
        // so two URLs that yield the same name share this path.
        final String filePath = FileUtils.getImagePath() + File.separator + FileUtils.getFileNameWithSuffix(url);

        // The progress dialog is removed by the download error callback and by both consumers of
        // the copy chain below.
        showProgress(); // 显示加载框
        // 先下载到应用目录，再复制到系统相册
        mDownloadCall = mModel.download(url, filePath, new DownloadListener() {
            @Override
            public void onError(String errorMsg) {
                removeProgress(); // 移除加载框
                toast("保存失败，请重试");
            }

            // Progress is ignored for images, so the dialog shows no percentage.
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(String outputPath) {
                // 复制文件比较耗时，放在子线程操作
                Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        File sysCamera = null;
                        // The RomUtils check picks the folder: the true branch writes into
                        // DCIM/Camera and the other into the DCIM root. Both keep the downloaded
                        // file's name.
                        if(RomUtils.isXiaomi()) {
                            // 小米手机存放在 sdcard/DCIM/Camera
                            sysCamera = FileUtils.createFile(Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera/" + FileUtils.getFileNameWithSuffix(outputPath));
                        } else {
                            // 其他手机存放在 sdcard/DCIM
                            sysCamera = FileUtils.createFile(Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + FileUtils.getFileNameWithSuffix(outputPath));
                        }
                        File appCamera = new File(outputPath);
                        // The copy and the emission happen only if the downloaded file is present
                        // at outputPath.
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
                                // 然后把图片插入android的系统相册 并更新相册数据库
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
    public void onDestroyView() {
        // 退出时取消未完成的下载
        if(mDownloadCall != null) {
            // Stops a download still in flight when the view is torn down.
            mDownloadCall.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only defers to the base class; nothing in this fragment reacts to the new configuration.
        super.onConfigurationChanged(newConfig);
    }

    private void bindView(View root) {
        // The fragment layout must contain a view with id iv_img that is a PhotoView.
        mIvImg = root.findViewById(R.id.iv_img);
    }
}
