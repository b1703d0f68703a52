/*
 * Contract between the material detail page and its presenter. The view receives the loaded detail
 * and a preview URL, and the presenter loads the detail, resolves document preview URLs and posts
 * reading time.
 */
package cn.torverex.yj.umsfront.module.home.classes.material.detail;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.MaterialDetailBean;

/**
 * 类描述：资料详情页
 */

public interface MaterialDetailContract {

    interface View extends IView {
        // 获取资料详情成功
        void getMaterialDetailSucc(MaterialDetailBean dataBean);

        // 获取预览URL成功
        void getMaterialPreviewUrlSucc(String previewUrl, String title);
    }

    interface Presenter extends IPresenter {
        // 获取资料详情
        void getMaterialDetail(String id, String classId);

        // 获取预览URL
        void getMaterialPreviewUrl(String url, String title);

        // 记录资料阅读时长
        void postMaterialStudyTime(String id, String classId, long studyStartTime, long studyEndTime);
    }
}
