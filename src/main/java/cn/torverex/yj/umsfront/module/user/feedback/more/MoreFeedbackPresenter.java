/*
 * Presenter for the more-feedback screen. It creates a BaseModel in initModel and adds no
 * behaviour beyond BasePresenter.
 */
package cn.torverex.yj.umsfront.module.user.feedback.more;

import cn.torverex.yj.umsfront.module.base.BaseModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

public class MoreFeedbackPresenter extends BasePresenter<MoreFeedbackContract.View> implements MoreFeedbackContract.Presenter {

    private BaseModel mModel;

    public MoreFeedbackPresenter(MoreFeedbackContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new BaseModel();
    }

}
