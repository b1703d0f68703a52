/*
 * Presenter for the picture-book view whose initModel creates a plain BaseModel; it declares no
 * other members.
 */
package cn.torverex.yj.umsfront.module.picturebook

import cn.torverex.yj.umsfront.module.base.BaseModel
import cn.torverex.yj.umsfront.module.base.BasePresenter

class PictureBookPresenter(view: PictureBookContract.View) :
    BasePresenter<PictureBookContract.View>(view), PictureBookContract.Presenter {

    private lateinit var mModel: BaseModel

    override fun initModel() {
        mModel = BaseModel()
    }
}
