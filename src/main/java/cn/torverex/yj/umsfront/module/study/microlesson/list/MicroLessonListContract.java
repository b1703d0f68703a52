/*
 * Pairs the micro-lesson list's view and presenter types, adding nothing to IView and IPresenter.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.list;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

/**
 * 各个微课 列表 contract
 */
public interface MicroLessonListContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter {

    }

}
