package cn.torverex.yj.umsfront.module.homework.upload;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.UploadFileListBean;

import java.util.List;

/**
 * 上传作业契约类
 */

public interface UploadHomeworkContract {

    /**
     * Presenter side. The list overload of uploadFile uploads the files one at a time. Deleted
     * resource ids are collected here and sent only with updateHomework.
     */
    interface Presenter extends IPresenter {

        /**
         * 上传文件
         * @param fileBean  文件信息
         * @param position  文件位置
         */
        void uploadFile(UploadFileListBean fileBean, int position);

        /**
         * 上传文件
         * @param fileList 文件列表
         * @param position 文件位置
         */
        void uploadFile(List<UploadFileListBean> fileList, int position);

        /**
         * 删除资源
         * @param resourceBean 资源
         * @param position 位置
         */
        void deleteResource(UploadFileListBean resourceBean, int position);

        /**
         * 提交作业
         * @param homeworkTitle 标题
         * @param homeworkContent 内容
         * @param attachmentIds 资源ID
         */
        void submitHomework(String homeworkTitle, String homeworkContent, String attachmentIds);

        /**
         * 更新作业
         * @param homeworkId 作业ID
         * @param homeworkTitle 标题
         * @param homeworkContent 内容
         * @param attachmentIds 附件id
         */
        void updateHomework(String homeworkId, String homeworkTitle, String homeworkContent, String attachmentIds);

        /**
         * 获取文件预览URL
         * @param materialId 文件id
         * @param materialName 文件名称
         */
        void getFilePreviewUrl(String materialId, String materialName);
    }

    /**
     * View callbacks. uploadFileSucc fires once for each file that finishes uploading, and
     * changeProgress reports the progress of the file being uploaded.
     */
    interface View extends IView {

        /**
         * 上传文件成功
         * @param fileBean 上传的文件基础信息
         */
        void uploadFileSucc(UploadFileListBean fileBean);

        /**
         * 删除资源成功
         * @param itemBean 文件基础信息
         * @param position 位置
         */
        void deleteResourceSucc(UploadFileListBean itemBean, int position);

        /**
         * 提交作业成功
         */
        void submitSucc();

        /**
         * 改变进度
         * @param progress 进度比例
         */
        void changeProgress(int progress);

        /**
         * 成功获取文件预览URL
         * @param materialPreviewUrl 文件预览URL
         * @param materialName 文件名称
         */
        void getMaterialPreviewUrlSucc(String materialPreviewUrl, String materialName);
    }
}
