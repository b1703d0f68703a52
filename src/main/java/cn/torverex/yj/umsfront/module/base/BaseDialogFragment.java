/*
 * Empty app-level dialog fragment base; all its behaviour comes from BaseCommonDialogFragment.
 */
package cn.torverex.yj.umsfront.module.base;

import cn.torverex.yj.common.base.BaseCommonDialogFragment;
import cn.torverex.yj.common.base.IPresenter;

public abstract class BaseDialogFragment<P extends IPresenter> extends BaseCommonDialogFragment<P> {

}
