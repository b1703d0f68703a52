/*
 * Loads homework pages and class-based filter options for the homework list, and sends urge
 * requests. getClassesList always builds two fixed filter groups: work type and state. It then
 * fetches the student's classes to add a third group, or tells the view there are no classes.
 * loadData turns the activity's three selection lists into request parameters and hands each page
 * to ListPresenter's setData through the shared adapter. urgeHomework updates the matching row in
 * place, so a second tap on the same row only shows a toast.
 */
package cn.torverex.yj.umsfront.module.homework;

import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressListObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.ClassesListBean;
import cn.torverex.yj.umsfront.bean.HomeworkFilterBean;
import cn.torverex.yj.umsfront.bean.HomeworkListBean;
import cn.torverex.yj.umsfront.model.ClassesModel;
import cn.torverex.yj.umsfront.model.HomeworkModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeworkPresenter extends ListPresenter<HomeworkContract.View> implements HomeworkContract.Presenter {
    private HomeworkModel mModel;
    private ClassesModel mClassesModel;

    public HomeworkPresenter(BaseQuickAdapter adapter, HomeworkContract.View view) {
        super(adapter, view);
    }

    @Override
    protected void initModel() {
        mModel = new HomeworkModel();
        mClassesModel = new ClassesModel();
    }

    private String formatString(List<String> list) {
        // Null and empty lists both give null, so the request carries no filter for that field.
        if (list == null || list.size() <= 0) {
            return null;
        }
        String idString = "";
        // Joins with commas and no trailing comma, e.g. ["a","b","c"] becomes "a,b,c" and ["a"]
        // becomes "a".
        for (int i = 0; i < list.size(); i++) {
            idString += list.get(i);
            if (i < list.size() - 1) {
                idString += ",";
            }
        }
        return idString;
    }

    @Override
    public void getClassesList() {
        List<HomeworkFilterBean> filterList = new ArrayList<>();
        // 默认build一个不变的加上全部选项
        HomeworkFilterBean homeworkTypeFilter = new HomeworkFilterBean();
        // Group headers use item type 1 and "all" options item type 3; the activity reads these
        // values when it turns selections into query lists.
        homeworkTypeFilter.setFilterType(1);
        homeworkTypeFilter.setItemType(1);
        List<HomeworkFilterBean> homeworkTypeList = new ArrayList<>();
        HomeworkFilterBean homeworkTypeAll = new HomeworkFilterBean();
        homeworkTypeAll.setItemType(3);
        homeworkTypeAll.setFilterType(1);
        homeworkTypeList.add(homeworkTypeAll);
        HomeworkFilterBean homeworkTypeNormal = new HomeworkFilterBean();
        homeworkTypeNormal.setWorkType(1);
        homeworkTypeNormal.setFilterType(1);
        homeworkTypeList.add(homeworkTypeNormal);
        HomeworkFilterBean homeworkTypeDay = new HomeworkFilterBean();
        homeworkTypeDay.setWorkType(2);
        homeworkTypeDay.setFilterType(1);
        homeworkTypeList.add(homeworkTypeDay);
        homeworkTypeFilter.setDataList(homeworkTypeList);
        filterList.add(homeworkTypeFilter);
        HomeworkFilterBean homeworkStateFilter = new HomeworkFilterBean();
        homeworkStateFilter.setFilterType(2);
        homeworkStateFilter.setItemType(1);
        List<HomeworkFilterBean> homeworkStateList = new ArrayList<>();
        HomeworkFilterBean homeworkStateAll = new HomeworkFilterBean();
        homeworkStateAll.setItemType(3);
        homeworkStateAll.setFilterType(2);
        homeworkStateList.add(homeworkStateAll);
        // State options are added in the order 3, 1, 5, 2, 4, which is the order the dialog lists
        // them.
        HomeworkFilterBean workStateUnStart = new HomeworkFilterBean();
        workStateUnStart.setWorkState(3);
        workStateUnStart.setFilterType(2);
        homeworkStateList.add(workStateUnStart);
        HomeworkFilterBean workStateUnFinish = new HomeworkFilterBean();
        workStateUnFinish.setWorkState(1);
        workStateUnFinish.setFilterType(2);
        homeworkStateList.add(workStateUnFinish);
        HomeworkFilterBean workStateCorrect = new HomeworkFilterBean();
        workStateCorrect.setWorkState(5);
        workStateCorrect.setFilterType(2);
        homeworkStateList.add(workStateCorrect);
        HomeworkFilterBean workStateUnSubmit = new HomeworkFilterBean();
        workStateUnSubmit.setWorkState(2);
        workStateUnSubmit.setFilterType(2);
        homeworkStateList.add(workStateUnSubmit);
        HomeworkFilterBean workStateMarked = new HomeworkFilterBean();
        workStateMarked.setWorkState(4);
        workStateMarked.setFilterType(2);
        homeworkStateList.add(workStateMarked);
        homeworkStateFilter.setDataList(homeworkStateList);
        filterList.add(homeworkStateFilter);
        // 请求网络获取班级列表
        subscribeWithLifecycle(mClassesModel.getFilterClassesList(LoginUtils.getStudentId()), new ProgressListObserver<ClassesListBean>() {
            @Override
            public void onSuccess(List<ClassesListBean> classesList) {
                // A non-empty class list adds a third group: an "all" option plus one option per
                // class, carrying its id and name.
                if (classesList.size() > 0) {
                    HomeworkFilterBean classListFilter = new HomeworkFilterBean();
                    classListFilter.setFilterType(3);
                    classListFilter.setItemType(1);
                    List<HomeworkFilterBean> classList = new ArrayList<>();
                    HomeworkFilterBean classListAll = new HomeworkFilterBean();
                    classListAll.setItemType(3);
                    classListAll.setFilterType(3);
                    classList.add(classListAll);
                    for (ClassesListBean classBean : classesList) {
                        HomeworkFilterBean filterBean = new HomeworkFilterBean();
                        filterBean.setClassId(classBean.getClassId());
                        filterBean.setClassName(classBean.getClassName());
                        filterBean.setFilterType(3);
                        classList.add(filterBean);
                    }
                    classListFilter.setDataList(classList);
                    filterList.add(classListFilter);
                } else {
                    //没有班级
                    filterList.clear();
                    getView().showNoClassesLayout();
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                // The list is published only while the view is attached and the list has groups.
                if (getView() != null && filterList.size() > 0) {
                    getView().setFilterList(filterList);
                }
            }
        });
    }

    @Override
    public void loadData(Object... args) {
        // The args order must match the activity's calls: type list, state list, class id list.
        List<Integer> workTypeList = (List<Integer>) args[0];
        List<String> workStateList = (List<String>) args[1];
        List<String> classIdList = (List<String>) args[2];
        Integer workType = null;
        // A type is sent only when exactly one is selected: [2] sends 2, while [1,2], an empty
        // list or null send none, i.e. all types.
        if (workTypeList != null && workTypeList.size() == 1) {
            workType = workTypeList.get(0);
        }
        // The progress display is only requested for page 1 (mCurPageNum == 1), so loading more
        // does not show it again.
        subscribeWithLifecycle(mModel.getHomeworkList(workType, formatString(workStateList), formatString(classIdList), mCurPageNum, mPageSize), new ProgressObserver<ListWrapper<HomeworkListBean>>(getView(), mCurPageNum == 1) {
            @Override
            public void onSuccess(ListWrapper<HomeworkListBean> wrapper) {
                setData(wrapper);
                // The total from each page updates the header count.
                getView().setTotalCount(wrapper.getTotal());
            }
        });
    }

    @Override
    public void urgeHomework(String workStudentId, int showUrgeButton) {
        // 2 means already urged today, so only a toast is shown; 1 sends the request; any other
        // value does nothing.
        if (showUrgeButton == 2) {
            // 今日已经催促，等明天再来吧
            toast("今日已催促");
        } else if (showUrgeButton == 1) {
            subscribeWithLifecycle(mModel.urgeHomework(workStudentId), new BaseResultObserver<Object>(getView()) {
                @Override
                public void onSuccess(Object result) {
                    toast("提醒成功");
                    // On success the first row whose id matches is switched from 1 to 2, so a
                    // later tap takes the toast branch; the button stays visible because the
                    // adapter shows it for any non-zero value.
                    if (mAdapter != null) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            Object object = mAdapter.getData().get(i);
                            if (object instanceof HomeworkListBean) {
                                HomeworkListBean listBean = (HomeworkListBean) object;
                                if (listBean.getId().equals(workStudentId)) {
                                    if (listBean.getShowUrgeButton() == 1) {
                                        listBean.setShowUrgeButton(2);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
