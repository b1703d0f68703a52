/*
 * Contract for the homework content page: the view has no callbacks of its own, and the presenter
 * resolves a file's preview URL.
 */
package cn.torverex.yj.umsfront.module.homework.day.content;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

public interface HomeworkContentContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter {
        void getFilePreviewUrl(String fileId, String fileName);
    }

}
