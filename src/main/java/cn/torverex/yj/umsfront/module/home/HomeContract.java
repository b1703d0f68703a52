/*
 * Pairs the home screen's requests with their result callbacks: the presenter fetches the unread
 * count, the banner and the task-module flag, each answered by the matching View success method,
 * while postAdClick has no callback.
 */
package cn.torverex.yj.umsfront.module.home;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.AdBean;
import cn.torverex.yj.umsfront.bean.UnreadNumberBean;

import java.util.List;

public interface HomeContract {

    interface View extends IView {

        void getUnreadNumberSucc(UnreadNumberBean bean);

        void getBannerSucc(List<String> imageList, List<AdBean.BannerBean> resultBeans);

        void getEnableTaskModuleSucc(boolean isVisible);
    }

    interface Presenter extends IPresenter {

        void getUnreadNumber();

        void getBanner();

        void getEnableTaskModule();

        void postAdClick(String resourceId);
    }
}
