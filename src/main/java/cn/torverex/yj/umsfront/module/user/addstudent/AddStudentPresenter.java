/*
 * Checks the name, then the number, and shows one toast for the first empty one. Only when both
 * are present does it send them to the user model. On success it toasts and calls the view's
 * addSucc, while the progress observer handles loading and failure display.
 */
package cn.torverex.yj.umsfront.module.user.addstudent;

import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

/**
 * 添加学生 presenter
 */
public class AddStudentPresenter extends BasePresenter<AddStudentContract.View> implements AddStudentContract.Presenter {
    private UserModel mModel;

    public AddStudentPresenter(AddStudentContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }

    @Override
    public void addStudent(String studentName, String studentNumber) {
        // The name is checked first, so with both fields empty only the name toast appears; null
        // is handled the same as empty.
        if(studentName==null || studentName.isEmpty()){
            toast(ResourcesUtils.getString(R.string.student_name_cannot_be_empty));
        }else if(studentNumber==null || studentNumber.isEmpty()) {
            toast(ResourcesUtils.getString(R.string.student_id_cannot_be_empty));
        }else {
            // The model takes the number first and the name second, the reverse of this method's
            // parameters.
            subscribeWithLifecycle(mModel.addStudent(studentNumber,studentName), new ProgressObserver(getView()) {
                @Override
                public void onSuccess(Object result) {
                    toast(ResourcesUtils.getString(R.string.added_successfully));
                    getView().addSucc();
                }
            });
        }
    }
}
