/*
 * Drives the upload homework screen: uploads a batch of files one after another, records deletions
 * locally, then submits or updates the homework with attachment ids. The list overload stores the
 * batch and resets a shared index; each success advances that index and starts the next file, and
 * the first failure or the end of the list ends the loading state. Each upload first runs the
 * OSSUtils observable and then registers the result with HomeworkModel. Deleted resource ids build
 * up in a string that only updateHomework sends.
 */
package cn.torverex.yj.umsfront.module.homework.upload;

import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.ResourceBean;
import cn.torverex.yj.umsfront.bean.UploadFileListBean;
import cn.torverex.yj.umsfront.cons.MessageCons;
import cn.torverex.yj.umsfront.model.HomeworkModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;
import cn.torverex.yj.umsfront.utils.OSSUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 上传作业
 */

public class UploadHomeworkPresenter extends BasePresenter<UploadHomeworkContract.View> implements UploadHomeworkContract.Presenter {

    private HomeworkModel mModel;//model
    private List<UploadFileListBean> mFileList;//文件列表
    /**
     * Index into mFileList of the file being uploaded; reset to 0 by the list overload and
     * advanced after each success.
     */
    private int mUploadPosition;//当前上传位置
    /**
     * Comma-terminated ids collected by deleteResource, e.g. deleting 7 then 9 gives "7,9,"; only
     * updateHomework sends it.
     */
    private String mDelAttachmentIds = "";//要删除的ID

    public UploadHomeworkPresenter(UploadHomeworkContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new HomeworkModel();
    }

    @Override
    public void uploadFile(final UploadFileListBean file, final int position) {
        // Sort order counts from position: with position 2, the third file of a batch
        // (mUploadPosition 2) gets 2 + 1 + 2 = 5.
        file.setSort(position + 1 + mUploadPosition);
        BaseResultObserver<ResourceBean> observer = new BaseResultObserver<ResourceBean>() {
            @Override
            public void onSuccess(ResourceBean result) {
                // Replaces the bean's local path with the attachment URL; the upload observable
                // has already read the local path by this point.
                file.setResourceId(result.getId());
                file.setFilePath(result.getAttachmentUrl());
                getView().uploadFileSucc(file);
                // Ends loading when there is no batch or the pre-incremented index reaches its
                // size; otherwise the next file goes up with the same position, its sort growing
                // with the index.
                if (mFileList == null || mFileList.size() <= 0 || ++mUploadPosition >= mFileList.size()) {
                    getView().loadingFinished(false);
                } else {
                    UploadFileListBean fileListBean = mFileList.get(mUploadPosition);
                    uploadFile(fileListBean, position);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // A failure stops the chain, so files after this one are not uploaded.
                getView().loadingFinished(false);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                getView().loadingFinished(false);
            }
        };
        subscribeWithLifecycle(getUploadObservable(file), observer);
    }

    @Override
    public void uploadFile(List<UploadFileListBean> fileList, int position) {
        // A null or empty list, or a missing view, does nothing and shows no loading state.
        if (fileList != null && fileList.size() > 0 && getView() != null) {
            getView().startLoading(false);
            mUploadPosition = 0;
            mFileList = fileList;
            uploadFile(fileList.get(0), position);
        }
    }

    // 获取上传文件的流
    private Observable<BaseResultWrapper<ResourceBean>> getUploadObservable(final UploadFileListBean uploadFile) {
        Observable<Map> observable = OSSUtils.getUploadObservable(uploadFile, getView());
        // When OSSUtils returns an observable, its result map is passed to uploadResource2 as
        // JSON, with its url entry passed separately.
        if (observable != null) {
            return observable.flatMap(new Function<Map, ObservableSource<BaseResultWrapper<ResourceBean>>>() {
                @Override
                public ObservableSource<BaseResultWrapper<ResourceBean>> apply(Map map) throws Exception {
                    return mModel.uploadResource2(new File(uploadFile.getFilePath()),
                            MessageCons.Channel.Homework,
                            MessageCons.AssociatedType.Submit_Homework,
                            uploadFile.getSort(),
                            uploadFile.getResourceType(),
                            GsonUtils.jsonString(map),
                            (String) map.get("url"));
                }
            });
        }
        // Without an upload observable, this error reaches the observer's onError, which ends the
        // loading state.
        return Observable.error(new IllegalStateException("upload observable unavailable"));
    }

    @Override
    public void deleteResource(UploadFileListBean resourceBean, int position) {
        // The view updates at once; the server learns of the deletion only through updateHomework.
        getView().deleteResourceSucc(resourceBean, position);
        mDelAttachmentIds += (resourceBean.getResourceId() + ",");
    }

    @Override
    public void submitHomework(String homeworkTitle, String homeworkContent, String attachmentIds) {
        subscribeWithLifecycle(mModel.submitHomework2(homeworkTitle, homeworkContent, attachmentIds), new ProgressObserver(getView()) {
            @Override
            public void onSuccess(Object o) {
                toast(ResourcesUtils.getString(R.string.published_successfully));
                getView().submitSucc();
            }
        });
    }

    @Override
    public void updateHomework(String homeworkId, String homeworkTitle, String homeworkContent, String attachmentIds) {
        // Unlike submitHomework, this also sends the collected deleted ids.
        subscribeWithLifecycle(mModel.updateHomework2(homeworkId, homeworkTitle, homeworkContent, attachmentIds, mDelAttachmentIds), new ProgressObserver(getView()) {
            @Override
            public void onSuccess(Object o) {
                toast(ResourcesUtils.getString(R.string.change_successfully));
                getView().submitSucc();
            }
        });
    }

    @Override
    public void getFilePreviewUrl(String materialId, final String fileName) {
        subscribeWithLifecycle(mModel.getMaterialPreviewUrl(materialId), new BaseResultObserver<String>(getView()) {
            @Override
            public void onSuccess(String materialPreviewUrl) {
                getView().getMaterialPreviewUrlSucc(materialPreviewUrl, fileName);
            }
        });
    }
}
