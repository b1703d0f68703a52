package cn.torverex.yj.umsfront.module.home.classes.publish;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.UploadFileListBean;

import java.util.List;

/**
 * 发布班级动态
 */
public interface PublishCircleContract {

    interface View extends IView {
        /**
         * Called once per uploaded file, in list order, with its resource id set.
         */
        void uploadFileSucc(UploadFileListBean file);

        void publishSucc();
    }

    interface Presenter extends IPresenter {
        void uploadFile(List<UploadFileListBean> fileList, int startPosition);

        /**
         * resources are the uploaded resource ids joined by commas, or null for none.
         */
        void publishCircle(String classId, String title, String content, String resources);

        void publishHomeworkCircle(String classId, String title, String content, String attachmentIds,
                                   String homeworkId, String contentType, String coverUrl);
    }
}
