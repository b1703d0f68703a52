/*
 * Turns each homework operation into one call on the HomeworkApi client from createService, then
 * passes the resulting Observable through the transformer from initNetworkThread before returning
 * it. The list, submit and urge calls read the logged-in student's id from LoginUtils, so their
 * callers never pass it. Submit and update pack their fields into a map body, and optional
 * attachment fields are left out rather than sent as null.
 */
package cn.torverex.yj.umsfront.model;

import cn.torverex.yj.common.bean.BaseResultListWrapper;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean;
import cn.torverex.yj.umsfront.bean.HomeworkListBean;
import cn.torverex.yj.umsfront.bean.HomeworkSubmitBean;
import cn.torverex.yj.umsfront.http.Api;
import cn.torverex.yj.umsfront.module.base.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class HomeworkModel extends BaseModel implements ModelContract.Homework {

    @Override
    public Observable<BaseResultWrapper<ListWrapper<HomeworkListBean>>> getHomeworkList(Integer workType, String workState, String classId, int pageNum, int pageSize) {
        return createService(Api.HomeworkApi.class)
                .getHomeworkList(workType, workState, LoginUtils.getStudentId(), classId, pageNum, pageSize)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<HomeworkDetailBean>> getHomeworkDetail(String id) {
        return createService(Api.HomeworkApi.class)
                .getHomeworkDetail(id)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> submitHomework2(String id, String content, String urls) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentDaysWorkId", id);
        map.put("content", content);
        map.put("studentId", LoginUtils.getStudentId());
        // A null urls leaves the attachmentIds key out entirely. A null content is still stored
        // under its key, because HashMap accepts null values.
        if (urls != null) {
            map.put("attachmentIds", urls);
        }
        return createService(Api.HomeworkApi.class)
                .submitHomework2(map)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> updateHomework2(String studentWorkId, String studentDaysWorkId, String content, String newAttachments, String toDeleteAttachmentIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", studentWorkId);
        map.put("studentDaysWorkId", studentDaysWorkId);
        map.put("content", content);
        // Each attachment key is added only when its value is non-null. Passing null for both
        // sends just id, studentDaysWorkId and content, and no student id goes into this body.
        if (newAttachments != null) {
            map.put("attachmentIds", newAttachments);
        }
        if (toDeleteAttachmentIds != null) {
            map.put("delAttachmentIds", toDeleteAttachmentIds);
        }
        return createService(Api.HomeworkApi.class)
                .updateHomework2(map)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<HomeworkSubmitBean>> getHomeworkSubmitList(String workStudentId, String studentDaysWorkId) {
        return createService(Api.HomeworkApi.class)
                .getHomeworkSubmitList(workStudentId, studentDaysWorkId)
                .compose(initNetworkThread());
    }

    /**
     * This method is not declared in ModelContract.Homework, and neither are the two below, so
     * callers must hold a HomeworkModel rather than the interface to reach them. The student id
     * again comes from LoginUtils.
     */
    public Observable<BaseResultWrapper> urgeHomework(String id) {
        return createService(Api.HomeworkApi.class)
                .urgeHomework(id, LoginUtils.getStudentId())
                .compose(initNetworkThread());
    }

    /**
     * Unlike urgeHomework, this takes the student id and name from the caller instead of from
     * LoginUtils.
     */
    public Observable<BaseResultWrapper<String>> getWorkShareStar(String studentId, String studentName,String workResultId) {
        return createService(Api.HomeworkApi.class)
                .getWorkShareStar(studentId, studentName, workResultId)
                .compose(initNetworkThread());
    }

    public Observable<BaseResultWrapper<String>> getFullStarWork(String studentId) {
        return createService(Api.HomeworkApi.class)
                .getFullStarWork(studentId)
                .compose(initNetworkThread());
    }

}
