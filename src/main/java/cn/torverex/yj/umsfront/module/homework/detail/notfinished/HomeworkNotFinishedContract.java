/*
 * Pairs a view with no methods of its own and a presenter whose one call asks for a material
 * file's preview.
 */
package cn.torverex.yj.umsfront.module.homework.detail.notfinished;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

public interface HomeworkNotFinishedContract {

    interface View extends IView {
    }

    interface Presenter extends IPresenter {
        /**
         * Called with the id and name of a file tapped in the homework list.
         */
        void getFilePreviewUrl(String materialId, String fileName);
    }
}
