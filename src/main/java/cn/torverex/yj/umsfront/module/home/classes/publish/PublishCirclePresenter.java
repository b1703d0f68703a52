/*
 * Publishes class-circle posts, first uploading their images and videos one at a time. The public
 * uploadFile stores the list in mFileList and resets mUploadPosition. The private uploadFile then
 * uploads the entry at that index, reports it to the view and calls itself for the next entry once
 * the server answers. Each upload first puts the file (and for videos a cover frame) to OSS, then
 * registers it with the server through ClassesModel. The publish methods check title and content
 * before sending the post.
 */
package cn.torverex.yj.umsfront.module.home.classes.publish;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.ResourceBean;
import cn.torverex.yj.umsfront.bean.UploadFileListBean;
import cn.torverex.yj.umsfront.cons.MessageCons;
import cn.torverex.yj.umsfront.event.RefreshClassCircleEvent;
import cn.torverex.yj.umsfront.model.ClassesModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.OSSUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

public class PublishCirclePresenter extends BasePresenter<PublishCircleContract.View> implements PublishCircleContract.Presenter {

    private ClassesModel mModel;
    /**
     * The batch currently being uploaded; each call to the public uploadFile replaces it, and the
     * private uploadFile reads the next entry from it.
     */
    private List<UploadFileListBean> mFileList;
    /**
     * Index in mFileList of the file being uploaded; it is reset to 0 per batch and advanced only
     * after a success, so after a failure it still points at the failed file.
     */
    private int mUploadPosition;

    public PublishCirclePresenter(PublishCircleContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new ClassesModel();
    }

    /**
     * Uploads one file and, on success, the next one, so the batch runs strictly in sequence. The
     * sort value offsets the index by startPosition: with startPosition 2, the third file (index
     * 2) gets 2 + 1 + 2 = 5.
     */
    private void uploadFile(final UploadFileListBean fileListBean, final int startPosition) {
        fileListBean.setSort(mUploadPosition + 1 + startPosition);
        Observable<BaseResultWrapper<ResourceBean>> observable = getUploadObservable(fileListBean);
        // Types other than 3 and 1 get no observable, so nothing is subscribed and the chain stops
        // at this file.
        if (observable != null) {
            subscribeWithLifecycle(observable, new BaseResultObserver<ResourceBean>() {
                @Override
                public void onSuccess(ResourceBean bean) {
                    // The server id and attachment URL replace the local path before the view is
                    // told, so the view receives the remote form of the file.
                    fileListBean.setResourceId(bean.getId());
                    fileListBean.setFilePath(bean.getAttachmentUrl());
                    PublishCirclePresenter.this.getView().uploadFileSucc(fileListBean);
                    // The index is advanced after the view is notified; the next call derives its
                    // sort from the new value.
                    ++mUploadPosition;
                    if (mUploadPosition < mFileList.size()) {
                        UploadFileListBean listBean = mFileList.get(mUploadPosition);
                        // startPosition is passed on unchanged, so sort values stay contiguous
                        // across the batch.
                        uploadFile(listBean, startPosition);
                    } else {
                        // The last success closes the loading state opened in the public
                        // uploadFile.
                        PublishCirclePresenter.this.getView().loadingFinished(false);
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    super.onFailed(errorCode, errorMsg);
                    // A failed file ends the batch: later files are not attempted and loading is
                    // closed.
                    PublishCirclePresenter.this.getView().loadingFinished(false);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    PublishCirclePresenter.this.getView().loadingFinished(false);
                }
            });
        }
    }

    @Override
    public void uploadFile(List<UploadFileListBean> fileListBean, int startPosition) {
        // A null or empty list does nothing and shows no loading state.
        if (fileListBean != null && fileListBean.size() > 0) {
            getView().startLoading(false, ResourcesUtils.getString(R.string.uploading));
            // Reset before the first upload so that sort numbering starts at startPosition + 1.
            mUploadPosition = 0;
            mFileList = fileListBean;
            uploadFile(fileListBean.get(0), startPosition);
        }
    }

    /**
     * Builds a chain that uploads to OSS and then registers the result with the server via
     * uploadResource2. Type 3 is handled as a video and type 1 as an image; any other type yields
     * null. Nothing runs until the caller subscribes.
     */
    private Observable<BaseResultWrapper<ResourceBean>> getUploadObservable(final UploadFileListBean fileListBean) {
        Observable<BaseResultWrapper<ResourceBean>> observable = null;
        if (fileListBean.getType() == 3) {
            // 视频
            Observable<Map> mapObservable = Observable.create(new ObservableOnSubscribe<Map>() {
                @Override
                public void subscribe(ObservableEmitter<Map> emitter) throws Exception {
                    // Collects the metadata that is later sent as JSON: width, height, duration,
                    // optionally coverUrl, and url.
                    Map map = new HashMap();
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    FileOutputStream fos = null;
                    try {
                        retriever.setDataSource(fileListBean.getFilePath());
                        Bitmap frameAtTime = retriever.getFrameAtTime();
                        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // extractMetadata can return null, and parseInt then throws
                        // NumberFormatException. That is a subclass of IllegalArgumentException,
                        // so it reaches the first catch below.
                        map.put("width", Integer.parseInt(width));
                        map.put("height", Integer.parseInt(height));
                        map.put("duration", Integer.parseInt(duration));
                        // The thumbnail is named after the video in the image directory, e.g.
                        // clip.mp4 gives thumb_clip.jpg.
                        File file = FileUtils.createFile(FileUtils.getImagePath(), "thumb_" + FileUtils.getFileNameWithoutSuffix(fileListBean.getFilePath()) + ".jpg");
                        fos = new FileOutputStream(file);
                        // The frame is written at full JPEG quality and then shrunk with Luban; if
                        // writing fails, the code falls through to the error below.
                        if (frameAtTime.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                            File compressFile = Luban.with(PublishCirclePresenter.this.getView().getVContext()).load(file.getPath()).get().get(0);

                            String coverKey = OSSUtils.getObjectKey(compressFile.getPath());
                            String coverUrl = OSSUtils.getUrl(coverKey);

                            // The cover result only decides whether coverUrl goes into the map; a
                            // failed cover upload does not stop the video upload.
                            int statusCode1 = OSSUtils.getOss().putObject(OSSUtils.buildOSSPutObjectRequest(compressFile, coverKey)).getStatusCode();
                            if (statusCode1 == 200) {
                                map.put("coverUrl", coverUrl);
                            }

                            String videoKey = OSSUtils.getObjectKey(fileListBean.getFilePath());
                            String videoUrl = OSSUtils.getUrl(videoKey);
                            // This upload runs on the io thread chosen by subscribeOn below, and
                            // its status is read directly from the returned result.
                            int statusCode2 = OSSUtils.getOss().putObject(OSSUtils.buildOSSPutObjectRequest(new File(fileListBean.getFilePath()), videoKey)).getStatusCode();
                            if (statusCode2 == 200) {
                                map.put("url", videoUrl);
                                emitter.onNext(map);
                                emitter.onComplete();
                                // Returning here skips the error emission that follows.
                                return;
                            }
                        }
                        // Without a matching onNext this ends with an error, and uploadResource2 is
                        // then not called for this file.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new IOException("Video upload failed"));
                        }
                    } catch (IllegalArgumentException ex) {
                        ex.printStackTrace();
                        if (!emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    } finally {
                        // Runs on every path, including the early return, so the retriever is
                        // released and the thumbnail stream is closed.
                        retriever.release();
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).subscribeOn(Schedulers.io());
            // Registers the video using the sort set in uploadFile and the JSON form of the
            // metadata map, with the OSS URL passed separately.
            observable = mapObservable.flatMap(new Function<Map, ObservableSource<BaseResultWrapper<ResourceBean>>>() {
                @Override
                public ObservableSource<BaseResultWrapper<ResourceBean>> apply(Map map) throws Exception {
                    return mModel.uploadResource2(new File(fileListBean.getFilePath()), MessageCons.Channel.ClassesCircle, MessageCons.AssociatedType.Classes_Circle, fileListBean.getSort(), fileListBean.getResourceType(), GsonUtils.jsonString(map), (String) map.get("url"));
                }
            });
        } else if (fileListBean.getType() == 1) {
            // 图片
            Observable<File> fileObservable = compressImage(fileListBean.getFilePath());
            // compressImage delivers on the main thread, so the blocking OSS upload is moved back
            // to an io thread.
            Observable<Map> mapObservable = fileObservable.observeOn(Schedulers.io()).flatMap(new Function<File, ObservableSource<Map>>() {
                @Override
                public ObservableSource<Map> apply(final File file) throws Exception {
                    return Observable.create(new ObservableOnSubscribe<Map>() {
                        @Override
                        public void subscribe(ObservableEmitter<Map> emitter) throws Exception {
                            // The bean now points at the compressed file, so the uploadResource2
                            // call below sends that file rather than the original.
                            fileListBean.setFilePath(file.getPath());
                            String key = OSSUtils.getObjectKey(file.getPath());
                            String url = OSSUtils.getUrl(key);
                            int statusCode = OSSUtils.getOss().putObject(OSSUtils.buildOSSPutObjectRequest(file, key)).getStatusCode();
                            if (statusCode == 200) {
                                // Index 0 holds the width and index 1 the height, as the map keys
                                // show.
                                int[] imageSize = BaseUtils.getImageSize(file);
                                Map map = new HashMap();
                                map.put("width", imageSize[0]);
                                map.put("height", imageSize[1]);
                                map.put("url", url);
                                emitter.onNext(map);
                                emitter.onComplete();
                            } else if (!emitter.isDisposed()) {
                                emitter.onError(new IOException("Image upload failed"));
                            }
                        }
                    });
                }
            });
            observable = mapObservable.flatMap(new Function<Map, ObservableSource<BaseResultWrapper<ResourceBean>>>() {
                @Override
                public ObservableSource<BaseResultWrapper<ResourceBean>> apply(Map map) throws Exception {
                    return mModel.uploadResource2(new File(fileListBean.getFilePath()), MessageCons.Channel.ClassesCircle, MessageCons.AssociatedType.Classes_Circle, fileListBean.getSort(), fileListBean.getResourceType(), GsonUtils.jsonString(map), (String) map.get("url"));
                }
            });
        }
        return observable;
    }

    /**
     * Compresses one image with Luban into the image directory and emits the first resulting file
     * on the main thread; the compression itself runs on io.
     */
    private Observable<File> compressImage(String imgPath) {
        return Observable.just(imgPath)
                .observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        return Luban.with(PublishCirclePresenter.this.getView().getVContext())
                                .load(s)
                                .setTargetDir(FileUtils.getImagePath())
                                .get()
                                .get(0);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void publishCircle(String classesId, String title, String content, String resources) {
        // Title is checked before content, so with both empty only the title message is shown; no
        // request is sent.
        if (title == null || title.isEmpty()) {
            toast(ResourcesUtils.getString(R.string.the_title_can_not_be_blank));
            return;
        }
        if (content == null || content.isEmpty()) {
            toast(ResourcesUtils.getString(R.string.the_content_can_not_be_blank));
            return;
        }
        // Only success is handled here; the server call receives the resources string unchanged.
        subscribeWithLifecycle(mModel.publishClassesCircle2(classesId, title, content, resources), new ProgressObserver(getView()) {
            @Override
            public void onSuccess(Object msg) {
                PublishCirclePresenter.this.toast(ResourcesUtils.getString(R.string.published_successfully));
                PublishCirclePresenter.this.getView().publishSucc();
            }
        });
    }

    @Override
    public void publishHomeworkCircle(String classId, String title, String content, String attachmentIds, String homeworkId, String contentType, String coverUrl) {
        if (title == null || title.isEmpty()) {
            toast(ResourcesUtils.getString(R.string.the_title_can_not_be_blank));
            return;
        }
        if (content == null || content.isEmpty()) {
            toast(ResourcesUtils.getString(R.string.the_content_can_not_be_blank));
            return;
        }
        // Without a current student nothing is sent and no message is shown.
        if (LoginUtils.getCurStudent() != null) {
            subscribeWithLifecycle(mModel.publishHomeworkCircle(classId, title, content, attachmentIds, homeworkId, contentType, "我完成的练习作品，大家快来给我点赞吧", coverUrl), new BaseResultObserver<String>(getView()) {
                @Override
                public void onSuccess(String s) {
                    // The toast shows the string returned by the server. The posted
                    // RefreshClassCircleEvent lets subscribers reload the circle; publishCircle
                    // posts no such event.
                    PublishCirclePresenter.this.toast(s);
                    EventBus.getDefault().post(new RefreshClassCircleEvent());
                    PublishCirclePresenter.this.getView().publishSucc();
                }
            });
        }
    }

}
