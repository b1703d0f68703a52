/*
 * Turns each classes-related request into an RxJava Observable from the ClassesApi Retrofit
 * service. Every method calls createService(Api.ClassesApi.class) again and then applies
 * BaseModel's initNetworkThread transformer. Write calls first pack their fields into a HashMap
 * body, while read calls pass their arguments straight to the service. Nothing here subscribes, so
 * callers must subscribe to the returned Observable for anything to happen.
 */
package cn.torverex.yj.umsfront.model;

import cn.torverex.yj.common.bean.BaseResultListWrapper;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.CircleCommentListBean;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;
import cn.torverex.yj.umsfront.bean.ClassesDetailBean;
import cn.torverex.yj.umsfront.bean.ClassesListBean;
import cn.torverex.yj.umsfront.bean.MemberBean;
import cn.torverex.yj.umsfront.bean.PerformanceFilterBean;
import cn.torverex.yj.umsfront.bean.SchoolPerformanceDetailBean;
import cn.torverex.yj.umsfront.bean.SchoolPerformanceListBean;
import cn.torverex.yj.umsfront.bean.UnreadNumberBean;
import cn.torverex.yj.umsfront.http.Api;
import cn.torverex.yj.umsfront.module.base.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/*******************************************************************
 * <p>
 * 类 名：ClassesModel
 * <p>
 * 类 描 述：Classes
 * <p>
 *******************************************************************/
public class ClassesModel extends BaseModel implements ModelContract.Classes {

    @Override
    public Observable<BaseResultWrapper<ListWrapper<ClassesCircleListBean>>> getClassesCircleList(String classId, int page, int pageSize) {
        return createService(Api.ClassesApi.class).getClassesCircleList(classId, page, pageSize)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> publishClassesCircle(String classId, String dynamicTitle, String dynamicContent, String batchMark) {
        Map<String, Object> dis = new HashMap<>();
        dis.put("classId", classId);
        // dynamicType is fixed at 1 here; callers cannot choose the dynamic type.
        dis.put("dynamicType", 1);
        dis.put("dynamicTitle", dynamicTitle);
        dis.put("dynamicContent", dynamicContent);
        dis.put("batchMark", batchMark);
        return createService(Api.ClassesApi.class).publishClassesCircle(dis)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> publishClassesCircle2(String classId, String dynamicTitle, String dynamicContent, String attachmentIds) {
        Map<String, Object> dis = new HashMap<>();
        dis.put("classId", classId);
        dis.put("dynamicType", 1);
        dis.put("dynamicTitle", dynamicTitle);
        dis.put("dynamicContent", dynamicContent);
        dis.put("attachmentIds", attachmentIds);
        return createService(Api.ClassesApi.class).publishClassesCircle2(dis).compose(initNetworkThread());
    }

    public Observable<BaseResultWrapper<String>> publishHomeworkCircle(String classId, String dynamicTitle, String dynamicContent,
                                                                       String studentWorkId, String detailWorkId,
                                                                       String workResultId, String feedBackContent, String feedBackImageUrl) {
        // The feedback fields are collected in a nested map and serialised with
        // GsonUtils.jsonString, so contentExtend travels as one JSON string rather than as a
        // nested object.
        Map contentExtend = new HashMap();
        contentExtend.put("studentWorkId", studentWorkId);
        contentExtend.put("detailWorkId", detailWorkId);
        contentExtend.put("content", feedBackContent);
        contentExtend.put("imageUrl", feedBackImageUrl);
        Map<String, Object> dis = new HashMap<>();
        dis.put("classId", classId);
        dis.put("dynamicTitle", dynamicTitle);
        dis.put("dynamicContent", dynamicContent);
        dis.put("workResultId", workResultId);
        // Falls back to an empty name when no current student is set; getCurStudent() is called
        // once for the check and again for the read.
        dis.put("studentName", LoginUtils.getCurStudent() != null ? LoginUtils.getCurStudent().getStudentName() : "");
        dis.put("contentExtend", GsonUtils.jsonString(contentExtend));
        return createService(Api.ClassesApi.class).publishHomeworkCircle(dis)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<ClassesCircleListBean>> getClassesCircleDetail(String dynamicId) {
        return createService(Api.ClassesApi.class).getClassesCircleDetail(dynamicId)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> likeCircle(String articleId, int type) {
        Map<String, Object> dis = new HashMap<>();
        dis.put("type", type);
        return createService(Api.ClassesApi.class).likeCircle(articleId, dis)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> unlikeCircle(String articleId, int type) {
        Map<String, Object> dis = new HashMap<>();
        dis.put("type", type);
        return createService(Api.ClassesApi.class).unlikeCircle(articleId, dis)
                .compose(initNetworkThread());
    }

    /**
     * pageNum and pageSize are forwarded unchanged, with no bounds check here.
     */
    @Override
    public Observable<BaseResultWrapper<ListWrapper<CircleCommentListBean>>> getCommentList(String articleId, int type, int pageNum, int pageSize) {
        return createService(Api.ClassesApi.class).getCommentList(articleId, type, pageNum, pageSize)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> submitComment(String articleId, int type, String content) {
        // Unlike likeCircle, the article id is placed in the body together with the type and
        // content.
        Map<String, Object> dis = new HashMap<>();
        dis.put("articleId", articleId);
        dis.put("type", type);
        dis.put("content", content);
        return createService(Api.ClassesApi.class).submitComment(dis)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> likeComment(String commentId, int type) {
        Map<String, Object> dis = new HashMap<>();
        dis.put("type", type);
        return createService(Api.ClassesApi.class).likeComment(commentId, dis)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> unlikeComment(String commentId, int type) {
        Map<String, Object> dis = new HashMap<>();
        dis.put("type", type);
        return createService(Api.ClassesApi.class).unlikeComment(commentId, dis)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<CircleCommentListBean>> getCommentDetail(String commentId) {
        return createService(Api.ClassesApi.class).getCommentDetail(commentId)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<ListWrapper<CircleCommentListBean>>> getCommentReplyList(String commentId, int type, int pageNum, int pageSize) {
        return createService(Api.ClassesApi.class).getCommentReplyList(commentId, type, pageNum, pageSize)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> submitCommentReply(String articleId, String commentId, String replyCommentId,
                                                            String replyUserId, String replyUserName, String content, int type) {
        // HashMap accepts null values, so any null argument is put into the body as a null entry
        // rather than dropped.
        Map<String, Object> dis = new HashMap<>();
        dis.put("articleId", articleId);
        dis.put("commentId", commentId);
        dis.put("replyCommentId", replyCommentId);
        dis.put("replyUserId", replyUserId);
        dis.put("replyUserName", replyUserName);
        dis.put("content", content);
        dis.put("type", type);
        return createService(Api.ClassesApi.class).submitCommentReply(dis)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<MemberBean>> getClassesMember(String classId) {
        return createService(Api.ClassesApi.class).getClassesMember(classId)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<ClassesListBean>> getClassesList(String studentId) {
        return createService(Api.ClassesApi.class).getClassesList(studentId)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<ClassesListBean>> getFilterClassesList(String studentId) {
        return createService(Api.ClassesApi.class).getFilterClassesList(studentId)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<ClassesDetailBean>> getClassesDetail(String studentId, String classId) {
        return createService(Api.ClassesApi.class).getClassesDetail(studentId, classId)
                .compose(initNetworkThread());
    }

    /**
     * The boxed Integer parameters allow callers to pass null for queryType, pageNum or pageSize;
     * they are forwarded as given.
     */
    @Override
    public Observable<BaseResultWrapper<ListWrapper<SchoolPerformanceListBean>>> getSchoolPerformanceList(String studentId, String classId,
                                                                                                          Integer queryType, Integer pageNum,
                                                                                                          Integer pageSize) {
        return createService(Api.ClassesApi.class).getSchoolPerformanceList(studentId, classId, queryType, pageNum, pageSize)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<SchoolPerformanceDetailBean>> getSchoolPerformanceDetail(String id) {
        return createService(Api.ClassesApi.class).getSchoolPerformanceDetail(id)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> replySchoolPerformance(String id, String comment) {
        // Only the comment travels in the body, and the id is passed separately.
        Map<String, Object> dis = new HashMap<>();
        dis.put("comment", comment);
        return createService(Api.ClassesApi.class).replySchoolPerformance(id, dis).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<PerformanceFilterBean>> getPerformanceFilter(String studentId) {
        return createService(Api.ClassesApi.class).getPerformanceFilter(studentId).compose(initNetworkThread());
    }

    public Observable<BaseResultWrapper<String>> getPerformanceShareStar(String id, String studentId, String studentName) {
        return createService(Api.ClassesApi.class).getPerformanceShareStar(id, studentId, studentName).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<ListWrapper<ClassesCircleListBean>>> getUserClassesCircleList(String userId, String classId, int page, int pageSize) {
        return createService(Api.ClassesApi.class).getUserClassesCircleList(userId, classId, page, pageSize).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> deleteClassesCircle(String classesCircleId) {
        // Passes an empty map as the body, so only the id identifies what to delete.
        return createService(Api.ClassesApi.class).deleteClassesCircle(classesCircleId, new HashMap<>()).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<UnreadNumberBean>> getUnreadNumber(String studentId) {
        return createService(Api.ClassesApi.class).getUnreadNumber(studentId).compose(initNetworkThread());
    }
}
