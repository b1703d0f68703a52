/*
 * Shared network base for the app's models. createService builds a Retrofit proxy from
 * ApiService's Retrofit instance, and initNetworkThread subscribes on the IO scheduler and
 * delivers results on the Android main thread; subclasses such as WordBookModel use both on every
 * request. It also implements the common calls: downloading a file through a plain Retrofit
 * callback, a raw GET, resource metadata upload and deletion, material preview URLs, media error
 * reports and read marks. Request bodies are string-keyed maps whose keys are the server's field
 * names.
 */
package cn.torverex.yj.umsfront.module.base;

import android.os.Build;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.http.ApiService;
import cn.torverex.yj.common.http.listener.DownloadListener;
import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.bean.ResourceBean;
import cn.torverex.yj.umsfront.common.BuildConfig;
import cn.torverex.yj.umsfront.http.Api;
import cn.torverex.yj.umsfront.model.ModelContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseModel implements ModelContract.IModel {

    protected <T> T createService(Class<T> clazz)
    {
        // Creates a new proxy on each call. clazz must be a Retrofit service interface.
        return ApiService.getInstance().getRetrofit().create(clazz);
    }

    protected <T> ObservableTransformer<T, T> initNetworkThread()
    {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable)
            {
                // subscribeOn puts the request on the IO pool. observeOn moves onNext and onError
                // to the main thread, so observers may touch views.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    @Override
    public Call<ResponseBody> download(String url, final String path, final DownloadListener downloadListener)
    {
        // Runs asynchronously with enqueue. The Call is returned so the caller can cancel the
        // download.
        Call<ResponseBody> call = createService(Api.BaseApi.class).download(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                // The target file is created only once a response has arrived, and the response
                // and listener are then handed to FileUtils.downloadFile.
                File file = FileUtils.createFile(path);
                FileUtils.downloadFile(file, response, downloadListener);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                // Only the message text reaches the listener, and Throwable.getMessage can be
                // null.
                downloadListener.onError(t.getMessage());
            }
        });
        return call;
    }

    @Override
    public Call<ResponseBody> get(String url)
    {
        // Returns the Call without running it, so the caller must execute or enqueue it.
        return createService(Api.BaseApi.class).get(url);
    }

    @Override
    public Observable<BaseResultWrapper<ResourceBean>> uploadResource2(
            File file,
            String channel,
            int associatedType,
            int sort,
            int attachmentType,
            String attachmentExtended,
            String pathUrl)
    {
        // Only metadata is sent, with pathUrl pointing to the stored file; the file's bytes are
        // not part of this request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", channel);
        map.put("associatedType", associatedType);
        map.put("sort", sort);
        map.put("attachmentType", attachmentType);
        // attachmentExtended is left out entirely when it is null or empty, so the server receives
        // no such key.
        if (attachmentExtended != null && !attachmentExtended.isEmpty()) {
            map.put("attachmentExtended", attachmentExtended);
        }
        map.put("userType", 1);
        map.put("createUserType", 1);
        map.put("updateUserType", 1);
        map.put("fileName", FileUtils.getFileNameWithoutSuffix(file.getPath()));
        // File.length() is the size in bytes, and 0 if the file does not exist.
        map.put("fileSize", file.length());
        map.put("pathUrl", pathUrl);
        return createService(Api.BaseApi.class).uploadResource2(map).compose(initNetworkThread());
    }


    private RequestBody getRequestBody(String value)
    {
        return RequestBody.create(MediaType.parse("form-data"), value.getBytes());
    }

    /**
     * 删除资源
     */
    @Override
    public Observable<BaseResultWrapper> deleteResource(String resourceId, String pathUrl)
    {
        Map<String, Object> params = new HashMap<>();
        // batchMark is sent only for a non-empty pathUrl, and userType is always added.
        if (pathUrl != null && !pathUrl.isEmpty()) {
            params.put("batchMark", pathUrl);
        }
        params.put("userType", 1);
        return createService(Api.BaseApi.class).deleteResource(resourceId, params).compose(initNetworkThread());
    }

    /**
     * 根据材料ID获取预览路径
     */
    @Override
    public Observable<BaseResultWrapper<String>> getMaterialPreviewUrl(String materialId)
    {
        return createService(Api.MaterialApi.class).getMaterialPreviewUrl(materialId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> postMediaError(String url)
    {
        // Without a current student both fields stay as empty strings, so the report is still
        // sent.
        String studentName = "";
        String studentId = "";
        StudentListBean bean = LoginUtils.getCurStudent();
        if (bean != null) {
            studentId = bean.getStudentId();
            studentName = bean.getStudentName();
        }
        // The report carries the formatted current time, the device as "manufacturer model", the
        // app version, the OS release and the screen as "height*width", for example "2340*1080".
        return createService(Api.BaseApi.class).postMediaError(url,
                studentId, studentName,
                Global.mHomeworkId, Global.mHomeworkName,
                TimeUtils.formatTime(TimeUtils.getCurrentTimeMs()),
                Build.MANUFACTURER + " " + Build.MODEL,
                BuildConfig.VERSION_NAME,
                Build.VERSION.RELEASE,
                Global.getScreenHeight() + "*" + Global.getScreenWidth())
                .compose(initNetworkThread());
    }

    public Observable<BaseResultWrapper> postHomeRead(String recordIds, int type)
    {
        // recordIds goes to the server as one string. The student id is read from LoginUtils when
        // the call is made.
        return createService(Api.BaseApi.class).postHomeRead(LoginUtils.getStudentId(), recordIds,
                                                             type).compose(initNetworkThread());
    }
}
