/*
 * Presenter for the study fragment; it creates a StudyModel in initModel, keeps it in mModel, and
 * adds nothing else.
 */
package cn.torverex.yj.umsfront.module.study;

import cn.torverex.yj.umsfront.model.StudyModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

public class StudyPresenter extends BasePresenter<StudyContract.View> implements StudyContract.Presenter {

    private StudyModel mModel;

    public StudyPresenter(StudyContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new StudyModel();
    }
}
