/*
 * Loads pages of study materials and builds the teacher and class filter groups for the view.
 * loadData joins the two id lists into comma-separated strings and requests one page using the
 * paging fields of ListPresenter. It hands the result to setData and the total to the view.
 * getFilterList zips the teacher list and the student's class list into one result of two groups,
 * each led by an "all" entry, and passes it to setFilterList. When there are no classes, it asks
 * the view for the no-class page and leaves out the class group.
 */
package cn.torverex.yj.umsfront.module.home.classes.material;

import cn.torverex.yj.common.bean.BaseResultListWrapper;
import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.rxjava.observable.BaseListResultObserver;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.ClassesListBean;
import cn.torverex.yj.umsfront.bean.MaterialListBean;
import cn.torverex.yj.umsfront.model.ClassesModel;
import cn.torverex.yj.umsfront.model.MaterialModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class StudyMaterialPresenter extends ListPresenter<StudyMaterialContract.View> implements StudyMaterialContract.Presenter {
    private MaterialModel mModel;
    private ClassesModel mClassesModel;

    public StudyMaterialPresenter(BaseQuickAdapter adapter, StudyMaterialContract.View view) {
        super(adapter, view);
    }

    @Override
    protected void initModel() {
        mModel = new MaterialModel();
        mClassesModel = new ClassesModel();
    }

    @Override
    public void loadData(Object... objects) {
        // Callers must pass two arguments, the teacher id list first and the class id list second;
        // either may be null.
        List<String> teacherIdList = (List<String>) objects[0];
        List<String> classIdList = (List<String>) objects[1];
        String teacherIds = formatString(teacherIdList);
        String classIds = formatString(classIdList);
        subscribeWithLifecycle(mModel.getMaterialList(teacherIds, classIds, mCurPageNum, mPageSize),
                new BaseResultObserver<ListWrapper<MaterialListBean>>(getView(), isInitPage()) {
                    @Override
                    public void onSuccess(ListWrapper<MaterialListBean> listWrapper) {
                        // A null wrapper leaves both the list and the total untouched.
                        if (listWrapper != null) {
                            StudyMaterialPresenter.this.setData(listWrapper);
                            // 设置列表总数
                            StudyMaterialPresenter.this.getView().setTotalCount(listWrapper.getTotal());
                        }
                    }
                });
    }

    /**
     * List转为用逗号隔开的String
     */
    private String formatString(List<String> list) {
        // Null and empty lists both give null, so "nothing selected" and "all" send the same
        // request. Example: [a, b, c] becomes "a,b,c", and [a] becomes "a" with no comma.
        if (list != null && list.size() > 0) {
            String temp = "";
            for (int i = 0; i < list.size(); i++) {
                temp += list.get(i);
                if (i < list.size() - 1)
                    temp += ",";
            }
            return temp;
        }
        return null;
    }

    @Override
    public void getFilterList() {
        // zip waits for both requests and combines one response from each.
        Observable<BaseResultListWrapper<MaterialListBean>> obService = Observable.zip(mModel.getMaterialTeacherList(),
                mClassesModel.getFilterClassesList(LoginUtils.getStudentId()),
                new BiFunction<BaseResultListWrapper<MaterialListBean>, BaseResultListWrapper<ClassesListBean>,
                        BaseResultListWrapper<MaterialListBean>>() {
                    @Override
                    public BaseResultListWrapper<MaterialListBean> apply(BaseResultListWrapper<MaterialListBean> teacherListHttpResult,
                                                                         BaseResultListWrapper<ClassesListBean> classesListHttpResult) throws Exception {
                        List<MaterialListBean> list = new ArrayList<>();
                        // Both responses must carry code 0 before the groups are built.
                        if (teacherListHttpResult.getCode() != 0
                                || classesListHttpResult.getCode() != 0) {
                            return null;
                        }
                        List<MaterialListBean> teacherList = teacherListHttpResult.getData();
                        List<ClassesListBean> classesList = classesListHttpResult.getData();

                        // 老师组
                        MaterialListBean teacherGroup = new MaterialListBean();
                        // Item type 1 is a group header. filterType 2 marks the teacher group,
                        // which the activity treats as any type other than 1.
                        teacherGroup.setItemType(1);
                        teacherGroup.setFilterType(2);
                        List<BaseNode> teacherNodeList = new ArrayList<>();
                        // 全部老师
                        MaterialListBean total = new MaterialListBean();
                        // The "all" entry (item type 3) always comes first in its group, so once
                        // it is selected the activity ignores the rest.
                        total.setItemType(3);
                        total.setFilterType(2);
                        teacherNodeList.add(total);
                        // 老师列表
                        if (teacherList.size() > 0) {
                            teacherNodeList.addAll(teacherList);
                        }
                        // The teacher group is added even when there are no teachers, leaving only
                        // its "all" entry.
                        teacherGroup.setDataList(teacherNodeList);
                        list.add(teacherGroup);

                        // 班级组
                        MaterialListBean classesGroup = new MaterialListBean();
                        classesGroup.setItemType(1);
                        classesGroup.setFilterType(1);
                        List<BaseNode> classesNodeList = new ArrayList<>();
                        // 全部班级
                        MaterialListBean totalClass = new MaterialListBean();
                        totalClass.setItemType(3);
                        totalClass.setFilterType(1);
                        classesNodeList.add(totalClass);
                        // 班级列表
                        if (classesList.size() > 0) {
                            for (ClassesListBean bean : classesList) {
                                // Each class is copied into a MaterialListBean node carrying only
                                // the filter type, name and id, so both groups hold the same bean
                                // type the filter dialog receives.
                                MaterialListBean node = new MaterialListBean();
                                node.setFilterType(1);
                                node.setClassName(bean.getClassName());
                                node.setClassId(bean.getClassId());
                                classesNodeList.add(node);
                            }
                            classesGroup.setDataList(classesNodeList);
                            list.add(classesGroup);
                        } else {
                            // With no classes, the class group is dropped and the view covers
                            // itself with the no-class page, but the teacher group is still
                            // returned.
                            getView().showNoClassesLayout();
                        }
                        BaseResultListWrapper<MaterialListBean> result = new BaseResultListWrapper<>();
                        result.setData(list);
                        // Code 0 matches the success code checked above.
                        result.setCode(0);
                        return result;
                    }
                });
        subscribeWithLifecycle(obService, new BaseListResultObserver<MaterialListBean>() {
            @Override
            public void onSuccess(List<MaterialListBean> list) {
                StudyMaterialPresenter.this.getView().setFilterList(list);
            }
        });
    }
}
