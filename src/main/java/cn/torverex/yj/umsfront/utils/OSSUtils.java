/*
 * Uploads images, voice recordings, videos and other files to Alibaba Cloud OSS and hands back
 * their public URLs through RxJava Observables. getUploadObservable chooses a path by file type:
 * images are compressed by compressImage (Luban) before a single PutObjectRequest, video goes up
 * as a multipart upload, and everything else is put as it is. Each upload asks getOss or
 * getVideoOss for a client; each caches one static client and rebuilds it from a blocking STS
 * token request when its expiry is near. The new expiry passes through shared preferences between
 * the token request and the read that follows it. Object keys are random strings, and the returned
 * URL is URLConfig.OSS_URL plus the key.
 */
package cn.torverex.yj.umsfront.utils;

import android.media.MediaMetadataRetriever;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.http.ApiService;
import cn.torverex.yj.common.http.config.URLConfig;
import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.bean.STSTokenBean;
import cn.torverex.yj.umsfront.bean.UploadFileListBean;
import cn.torverex.yj.umsfront.http.Api;
import cn.torverex.yj.umsfront.module.homework.upload.UploadHomeworkContract;
import cn.torverex.yj.umsfront.module.task.TaskContract;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.signer.SignVersion;
import com.luck.picture.lib.tools.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Response;
import retrofit2.Retrofit;

import top.zibin.luban.Luban;

public class OSSUtils {

    /**
     * Preference key holding the STS token expiry in epoch milliseconds. getOss and getVideoOss
     * each keep their own copy of it, taken when their client was built.
     */
    private static final String STS_TOKEN_EXPIRATION = "sso_expire";

    /**
     * Cached client for images, voice and other files. It is null before the first getOss call and
     * after a failed token request, which makes the next call try again.
     */
    private static OSS mOss;
    /**
     * Cached client for multipart video uploads, filled and renewed only by getVideoOss.
     */
    private static OSS mVideoOss;
    /**
     * Expiry in epoch milliseconds, copied from preferences when mOss was last built; isExpireTime
     * treats 0 or less as already expired.
     */
    private static long mOssExpiration;
    /**
     * Expiry copied from preferences when mVideoOss was last built, kept apart from
     * mOssExpiration.
     */
    private static long mVideoOssExpiration;

    /**
     * Returns the Beijing-endpoint client. It rebuilds the client with new STS credentials when
     * none exists or its expiry is within a minute. Rebuilding blocks on a network call, so
     * call this off the main thread. It may return null if the token request fails.
     */
    public static OSS getOss() {
        // A null client always triggers a rebuild, so a failed token fetch is retried on the next
        // call whatever expiry the preferences still hold.
        if (mOss == null || isExpireTime(mOssExpiration)) {
            mOss = getSTSTokenSync(URLConfig.OSS_ENDPOINT);
            // Must run after getSTSTokenSync, which writes the fresh expiry into preferences; if
            // that request failed, this reads the value stored before.
            mOssExpiration = SPUtils.getInstance().getLong(STS_TOKEN_EXPIRATION);
        }
        return mOss;
    }

    /**
     * Same as getOss but for the acceleration endpoint used by video uploads. It keeps its own
     * client and its own expiry.
     */
    public static OSS getVideoOss() {
        if (mVideoOss == null || isExpireTime(mVideoOssExpiration)) {
            mVideoOss = getSTSTokenSync(URLConfig.OSS_ENDPOINT);
            mVideoOssExpiration = SPUtils.getInstance().getLong(STS_TOKEN_EXPIRATION);
        }
        return mVideoOss;
    }

    /**
     * A non-positive expiry counts as expired; otherwise the client is renewed one minute early.
     * Example: an expiry of 10:00:00 gives a cutoff of 09:59:00, so at 09:59:30 this returns true
     * and the caller rebuilds the client.
     */
    private static boolean isExpireTime(long expirationDate) {
        if (expirationDate <= 0) {
            return true;
        }
        return (expirationDate - 60 * 1000) <= System.currentTimeMillis();
    }

    /**
     * Fetches STS credentials with a synchronous Retrofit call on the calling thread and builds an
     * OSSClient for the given endpoint. It returns null when the HTTP code is not 200, the body or
     * its data is null, or anything throws; exceptions are only printed. The expiry string is
     * parsed and written to preferences before the client is built, and getOss and getVideoOss
     * rely on that order.
     */
    private static OSS getSTSTokenSync(String endpoint) {
        try {
            Retrofit retrofit = ApiService.getInstance().getRetrofit();
            Api.BaseApi baseApi = retrofit.create(Api.BaseApi.class);

            Response<BaseResultWrapper<STSTokenBean>> execute = baseApi.getSTSToken().execute();
            int code = execute.code();
            BaseResultWrapper<STSTokenBean> body = execute.body();

            // Only an HTTP 200 whose body carries data yields a client; every other outcome falls
            // through to the null return.
            if (code == 200 && body != null) {
                STSTokenBean resultBean = body.getData();
                if (resultBean != null) {
                    long expirationS = TimeUtils.string2Millis(resultBean.getExpiration(),
                            "yyyy-MM-dd'T'HH:mm:ss'Z'");
                    if (Objects.equals(endpoint, URLConfig.OSS_ENDPOINT)) {
                        // oss 北京的
                        SPUtils.getInstance().put(STS_TOKEN_EXPIRATION, expirationS);
                    } else {
                        SPUtils.getInstance().put(STS_TOKEN_EXPIRATION, expirationS);
                    }

                    // The client holds these credentials until getOss or getVideoOss replaces it
                    // after expiry.
                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                            resultBean.getAccessKeyId(), resultBean.getAccessKeySecret(),
                            resultBean.getSecurityToken());
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setSignVersion(SignVersion.V4);

                    return new OSSClient(Global.getContext(), endpoint, credentialProvider);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a key under resource_capp/ from a random string plus whatever FileUtils.getFileSuffix
     * returns for the local path, so uploading the same file twice gives two keys. File.separator
     * is '/' on Android, the same delimiter OSS uses inside keys.
     */
    public static String getObjectKey(String localFile) {
        return "resource_capp" + File.separator +
                BaseUtils.randomStr() + FileUtils.getFileSuffix(localFile);
    }

    /**
     * Video keys always end in .mp4, whatever the source file's extension.
     */
    public static String getVideoObjectKey() {
        return "video" + File.separator +
                BaseUtils.randomStr() + ".mp4";
    }

    /**
     * Plain concatenation with no network check; the URL only points at something once the put for
     * that key has returned 200.
     */
    public static String getUrl(String objectKey) {
        return URLConfig.OSS_URL + objectKey;
    }

    /**
     * The bucket name is fixed, and the SDK reads the file from this path only when the request is
     * executed.
     */
    public static PutObjectRequest buildOSSPutObjectRequest(File compressFile, String objectKey) {
        String filePath = compressFile.getPath();
        return new PutObjectRequest("example-bucket", objectKey, filePath);
    }

    /**
     * 异步上传图片后返回 URL 的RX Observable
     */
    public static Observable<String> getOSSUploadObservable(File file, final IView view) {
        LogUtils.d("压缩前大小：" + FileUtils.getFormatSize(file.length()));
        // compressImage delivers its file on the main thread, so this observeOn is what moves the
        // blocking getOss and putObject calls below onto the io scheduler.
        return compressImage(file.getAbsolutePath(), view)
                .observeOn(Schedulers.io())
                .flatMap(new Function<File, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(final File newFile) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                LogUtils.d("压缩后大小：" + FileUtils.getFormatSize(newFile.length()));
                                String objectKey = getObjectKey(newFile.getPath());
                                String url = getUrl(objectKey);
                                // getOss may first block on a token request, then the put runs
                                // synchronously. A non-200 status emits nothing and just
                                // completes, so an empty stream means the upload failed; an
                                // exception thrown here reaches the subscriber through onError.
                                boolean flag = getOss().putObject(
                                        buildOSSPutObjectRequest(newFile, objectKey)).getStatusCode() == 200;

                                if (flag) {
                                    emitter.onNext(url);
                                }

                                emitter.onComplete();
                            }
                        });
                    }
                });
    }

    /**
     * Appends an x-oss-process video snapshot query so the URL serves a JPEG frame of the video.
     * The suffix begins with '?', so videoUrl must not already carry a query string.
     */
    public static String getVideoSnapshot(String videoUrl) {
        return videoUrl + "?x-oss-process=video/snapshot,t_2000,f_jpg,w_0,h_0,m_fast,ar_auto";
    }

    /**
     * 按文件类型上传文件
     */
    public static Observable<Map> getUploadObservable(final UploadFileListBean uploadFile,
                                                      final IView view) {
        // Type 3 is video, 1 an image, 2 voice, and any other value a plain file. Each branch
        // emits at most one Map and then completes; a non-200 status gives an empty stream, and
        // exceptions end it with onError.
        if (uploadFile.getType() == 3) {
            // 上传的视频
            return Observable.create(new ObservableOnSubscribe<Map>() {
                @Override
                public void subscribe(ObservableEmitter<Map> emitter) throws Exception {
                    Map<String, String> map = new HashMap<>();

                    LogUtils.d("开始上传时间：" + TimeUtils.formatTime(TimeUtils.getCurrentTimeMs()));

                    final String objectKey = getVideoObjectKey();
                    String url = getUrl(objectKey);

                    // The ACL header makes the uploaded video object publicly readable.
                    ObjectMetadata metadata = new ObjectMetadata();
                    metadata.setHeader("x-oss-object-acl", "public-read");

                    MultipartUploadRequest multipartReq =
                            new MultipartUploadRequest<>("example-video-bucket", objectKey,
                                    uploadFile.getFilePath(), metadata);

                    // Parts of 524288 bytes (512 KiB), so a 5 MiB video goes up in 10 parts.
                    multipartReq.setPartSize(524288);
                    // Both upload view types get progress as a whole percentage, for example
                    // 262144 of 1048576 bytes reports 25; other views get nothing.
                    multipartReq.setProgressCallback(new OSSProgressCallback() {
                        @Override
                        public void onProgress(Object request, long currentSize, long totalSize) {
                            if (view instanceof UploadHomeworkContract.View) {
                                ((UploadHomeworkContract.View) view).changeProgress((int) (currentSize * 100 / totalSize));
                            } else if (view instanceof TaskContract.View) {
                                ((TaskContract.View) view).changeProgress((int) (currentSize * 100 / totalSize));
                            }
                        }
                    });

                    // Blocks until every part is sent and the upload is completed. getVideoOss may
                    // block on a token request first.
                    CompleteMultipartUploadResult multipartUploadResult = getVideoOss().multipartUpload(multipartReq);

                    int code = multipartUploadResult.getStatusCode();
                    if (code == 200) {
                        map.put("url", url);
                        emitter.onNext(map);
                        LogUtils.d("上传完成时间：" + TimeUtils.formatTime(TimeUtils.getCurrentTimeMs()));
                    } else {
                        LogUtils.d("上传失败 code：" + code);
                    }

                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io());
        } else if (uploadFile.getType() == 1) {
            // 上传的图片
            return compressImage(uploadFile.getFilePath(), view)
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<File, ObservableSource<Map>>() {
                        @Override
                        public ObservableSource<Map> apply(final File file)
                                throws Exception {
                            return Observable.create(new ObservableOnSubscribe<Map>() {
                                @Override
                                public void subscribe(ObservableEmitter<Map> emitter)
                                        throws Exception {
                                    // Overwrites the bean's path with the compressed file's path,
                                    // so later reads of uploadFile see the compressed copy, not
                                    // the original.
                                    uploadFile.setFilePath(file.getPath());

                                    String objectKey = getObjectKey(file.getPath());
                                    final String url = getUrl(objectKey);
                                    PutObjectRequest request = buildOSSPutObjectRequest(file, objectKey);
                                    // For images, voice and other files, only
                                    // UploadHomeworkContract.View receives progress.
                                    request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                        @Override
                                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                            if (view instanceof UploadHomeworkContract.View) {
                                                ((UploadHomeworkContract.View) view).changeProgress(
                                                        (int) (currentSize * 100 / totalSize));
                                            }
                                        }
                                    });
                                    boolean flag = getOss().putObject(request).getStatusCode()
                                            == 200;

                                    if (flag) {
                                        // Dimensions are read from the compressed file that was
                                        // uploaded, not from the original, and go into the map
                                        // with the URL.
                                        int[] size = BaseUtils.getImageSize(file);
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("width", size[0]);
                                        map.put("height", size[1]);
                                        map.put("url", url);
                                        emitter.onNext(map);
                                    }

                                    emitter.onComplete();
                                }
                            });
                        }
                    });
        } else if (uploadFile.getType() == 2) {
            // 语音
            return Observable.create(new ObservableOnSubscribe<Map>() {
                @Override
                public void subscribe(ObservableEmitter<Map> emitter) throws Exception {
                    Map<String, Object> map = new HashMap<>();

                    // The retriever is released in finally even when reading fails. A missing or
                    // non-numeric duration makes parseInt throw, which ends the stream with
                    // onError before any upload starts.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    int duration;
                    try {
                        retriever.setDataSource(uploadFile.getFilePath());
                        // 毫秒 -> 秒
                        duration =
                                Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
                    } finally {
                        retriever.release();
                    }
                    // Whole seconds by integer division, for example 2999 ms becomes 2. The bean
                    // gets the duration even if the upload later fails.
                    map.put("duration", duration);
                    uploadFile.setDuration(duration);

                    // Voice files go up as they are, with no compression step.
                    File file = FileUtils.createFile(uploadFile.getFilePath());

                    String objectKey = getObjectKey(file.getPath());
                    final String url = getUrl(objectKey);
                    PutObjectRequest request = buildOSSPutObjectRequest(file, objectKey);
                    request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            if (view instanceof UploadHomeworkContract.View) {
                                ((UploadHomeworkContract.View) view).changeProgress(
                                        (int) (currentSize * 100 / totalSize));
                            }
                        }
                    });
                    boolean flag = getOss().putObject(request).getStatusCode() == 200;

                    if (flag) {
                        map.put("url", url);
                        emitter.onNext(map);
                    }

                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io());
        } else {
            // 其他文件
            return Observable.create(new ObservableOnSubscribe<Map>() {
                @Override
                public void subscribe(ObservableEmitter<Map> emitter) throws Exception {
                    // Unlike the video and voice branches, this Observable sets no subscribeOn, so
                    // the token request and the put run on whichever thread subscribes.
                    File file = FileUtils.createFile(uploadFile.getFilePath());
                    String objectKey = getObjectKey(file.getPath());
                    String url = getUrl(objectKey);
                    PutObjectRequest request = buildOSSPutObjectRequest(file, objectKey);
                    request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            if (view instanceof UploadHomeworkContract.View) {
                                ((UploadHomeworkContract.View) view).changeProgress(
                                        (int) (currentSize * 100 / totalSize));
                            }
                        }
                    });
                    boolean flag = getOss().putObject(request).getStatusCode() == 200;

                    if (flag) {
                        // Only the URL is reported for plain files.
                        Map<String, String> map = new HashMap<>();
                        map.put("url", url);
                        emitter.onNext(map);
                    }

                    emitter.onComplete();
                }
            });
        }
    }

    /**
     * Compresses one image with Luban on the io scheduler and takes the first file it writes to
     * FileUtils.getImagePath(). The result arrives on the main thread, so callers that upload next
     * must switch schedulers again. view must supply a Context through getVContext.
     */
    private static Observable<File> compressImage(final String filePath, final IView view) {
        return Observable.just(filePath)
                .observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        return Luban.with(view.getVContext())
                                .load(s)
                                .setTargetDir(FileUtils.getImagePath())
                                .get()
                                .get(0);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

}
