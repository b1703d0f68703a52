/*
 * Declares the model layer's calls, split by feature into nested interfaces that classes such as
 * HomeworkModel, MaterialModel and MessageModel implement. Every method except IModel.download and
 * IModel.get returns an RxJava Observable of a result wrapper. BaseResultWrapper with a type
 * argument carries a single payload, BaseResultListWrapper a plain list, and BaseResultWrapper of
 * ListWrapper a paged result. A raw BaseResultWrapper is used where no typed payload is read.
 * Nearly all ListWrapper methods take a page number and a page size after their filters.
 */
package cn.torverex.yj.umsfront.model;

import cn.torverex.yj.common.bean.BaseResultListWrapper;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.bean.LoginBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.http.listener.DownloadListener;
import cn.torverex.yj.umsfront.bean.AudioUrlBean;
import cn.torverex.yj.umsfront.bean.CategoryResultBean;
import cn.torverex.yj.umsfront.bean.CdListBean;
import cn.torverex.yj.umsfront.bean.CircleCommentListBean;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;
import cn.torverex.yj.umsfront.bean.ClassesDetailBean;
import cn.torverex.yj.umsfront.bean.ClassesListBean;
import cn.torverex.yj.umsfront.bean.CollectListBean;
import cn.torverex.yj.umsfront.bean.CourseListBean;
import cn.torverex.yj.umsfront.bean.DubBookListBean;
import cn.torverex.yj.umsfront.bean.DubDetailBean;
import cn.torverex.yj.umsfront.bean.DubListBean;
import cn.torverex.yj.umsfront.bean.FeedbackBean;
import cn.torverex.yj.umsfront.bean.FirstCategoryBean;
import cn.torverex.yj.umsfront.bean.HelpCenterBean;
import cn.torverex.yj.umsfront.bean.HelpCenterDetailBean;
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean;
import cn.torverex.yj.umsfront.bean.HomeworkListBean;
import cn.torverex.yj.umsfront.bean.HomeworkSubmitBean;
import cn.torverex.yj.umsfront.bean.LessonDetailBean;
import cn.torverex.yj.umsfront.bean.MaterialDetailBean;
import cn.torverex.yj.umsfront.bean.MaterialListBean;
import cn.torverex.yj.umsfront.bean.MaterialStudyInfoBean;
import cn.torverex.yj.umsfront.bean.MemberBean;
import cn.torverex.yj.umsfront.bean.MessageListBean;
import cn.torverex.yj.umsfront.bean.MicroLessonDetailBean;
import cn.torverex.yj.umsfront.bean.MicroLessonListBean;
import cn.torverex.yj.umsfront.bean.OrderDetailBean;
import cn.torverex.yj.umsfront.bean.OrderListBean;
import cn.torverex.yj.umsfront.bean.PerformanceFilterBean;
import cn.torverex.yj.umsfront.bean.PictureBookCategoryBean;
import cn.torverex.yj.umsfront.bean.PictureBookDetailBean;
import cn.torverex.yj.umsfront.bean.PictureBookLessonListBean;
import cn.torverex.yj.umsfront.bean.PictureBookListBean;
import cn.torverex.yj.umsfront.bean.PictureBookUnitListBean;
import cn.torverex.yj.umsfront.bean.ResourceBean;
import cn.torverex.yj.umsfront.bean.SchoolPerformanceDetailBean;
import cn.torverex.yj.umsfront.bean.SchoolPerformanceListBean;
import cn.torverex.yj.umsfront.bean.StudyPermissionResultBean;
import cn.torverex.yj.umsfront.bean.SyncAudioDetailBean;
import cn.torverex.yj.umsfront.bean.SyncAudioLessonListBean;
import cn.torverex.yj.umsfront.bean.SyncAudioListBean;
import cn.torverex.yj.umsfront.bean.SyncAudioMaterialDetailBean;
import cn.torverex.yj.umsfront.bean.SyncAudioMaterialListBean;
import cn.torverex.yj.umsfront.bean.UnreadNumberBean;
import cn.torverex.yj.umsfront.bean.UpdateBean;
import cn.torverex.yj.umsfront.bean.VideoInfoBean;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Path;

public interface ModelContract {

    /**
     * Shared file and media calls. download and get are the only methods in the whole contract
     * that return a retrofit2 Call rather than an Observable.
     */
    interface IModel {
        /**
         * Takes the File plus six describing values. associatedType, sort and attachmentType are
         * primitive ints and cannot be null, while channel, attachmentExtended and pathUrl are
         * references.
         */
        Observable<BaseResultWrapper<ResourceBean>> uploadResource2(File file, String channel, int associatedType, int sort, int attachmentType, String attachmentExtended, String pathUrl);

        Observable<BaseResultWrapper> deleteResource(String resourceId, String pathUrl);

        Observable<BaseResultWrapper<String>> getMaterialPreviewUrl(String id);

        Observable<BaseResultWrapper> postMediaError(String url);

        /**
         * The returned Call exposes the raw ResponseBody. Unlike the Observable methods, a
         * Retrofit Call does nothing until the caller executes or enqueues it, and each Call can
         * run only once.
         */
        Call<ResponseBody> download(String url, String path, DownloadListener callback);

        Call<ResponseBody> get(String url);
    }

    /**
     * Account, student binding, order, feedback and help-center calls. Most take no user id, while
     * getMyOrderList and the student binding methods name the student by number.
     */
    interface User {
        Observable<BaseResultWrapper<String>> postLoginRecord();

        Observable<BaseResultWrapper<LoginBean>> login(String phone, String code);

        Observable<BaseResultWrapper> changePhoneNumber(String newPhoneNo, String code);

        /**
         * The payload is an Integer rather than a String, and type is a primitive int that must
         * always be supplied.
         */
        Observable<BaseResultWrapper<Integer>> sendCode(String phone, String ticket, String randStr, int type);

        Observable<BaseResultWrapper<UserInfoBean>> getUserInfo();

        /**
         * endTime is a primitive long, so a value must always be given.
         */
        Observable<BaseResultWrapper> loginOut(long endTime);

        /**
         * birthday is a boxed Long and may be null, unlike loginOut's primitive endTime. The
         * location fields are separate Strings.
         */
        Observable<BaseResultWrapper> updateUserInfo(String userName, String headImageUrl, Long birthday, String country, String province, String city, String district);

        Observable<BaseResultWrapper> addStudent(String studentNo, String studentName);

        Observable<BaseResultWrapper> updateStudentRelationship(String phoneNo, String studentNo, String relationship);

        Observable<BaseResultWrapper> unBindStudent(String studentNo, String code);

        Observable<BaseResultWrapper> switchStudent(String studentNo);

        Observable<BaseResultWrapper<UpdateBean>> checkUpdate();

        Observable<BaseResultWrapper<OrderDetailBean>> getOrderDetail(String orderId);

        Observable<BaseResultWrapper> submitFeedback(String content, String picUrl);

        /**
         * Shares its name with Study.getLessonDetail but takes three Strings and returns
         * LessonDetailBean. A class implementing both interfaces would therefore hold two
         * overloads.
         */
        Observable<BaseResultWrapper<LessonDetailBean>> getLessonDetail(String orderId, String commodityId, String packageBid);

        Observable<BaseResultWrapper<ListWrapper<OrderListBean>>> getMyOrderList(String studentNo, int currentPage, int pageSize);

        /**
         * before is a boxed Long and may be null.
         */
        Observable<BaseResultListWrapper<FeedbackBean>> getFeedbackList(Long before, int pageSize);

        Observable<BaseResultListWrapper<HelpCenterBean>> getHelpCenterList();

        Observable<BaseResultWrapper<HelpCenterDetailBean>> getHelpCenterDetail(String id);

        /**
         * postSolved and postNotResolved take the same id and differ only in which call they make.
         */
        Observable<BaseResultWrapper> postSolved(String id);

        Observable<BaseResultWrapper> postNotResolved(String id);
    }

    /**
     * Schedule calls. Unlike most of the contract, every method here takes the student id from the
     * caller.
     */
    interface Course {
        Observable<BaseResultListWrapper<CourseListBean>> getMonthCourseList(String studentId, String date);

        Observable<BaseResultListWrapper<CourseListBean>> getWeekCourseList(String studentId, String startDate, String endDate);

        Observable<BaseResultWrapper<CourseListBean>> getCourseDetail(String scheduleId, String type, String studentId);

        /**
         * latitude and longitude are primitive doubles, so the caller cannot pass null for an
         * unknown location.
         */
        Observable<BaseResultWrapper> courseSign(String classScheduleId, String studentScheduleId, String studentId, String orderId, double latitude, double longitude);
    }

    /**
     * Class, circle, comment and school-performance requests. Callers supply the int type here
     * themselves: 1 for a class circle, 2 for a micro lesson.
     */
    interface Classes {
        Observable<BaseResultListWrapper<ClassesListBean>> getClassesList(String studentId);

        Observable<BaseResultListWrapper<PerformanceFilterBean>> getPerformanceFilter(String studentId);

        Observable<BaseResultListWrapper<MemberBean>> getClassesMember(String classId);

        Observable<BaseResultWrapper<UnreadNumberBean>> getUnreadNumber(String studentId);

        Observable<BaseResultWrapper<ListWrapper<ClassesCircleListBean>>> getClassesCircleList(String classId, int currentPage, int pageSize);

        /**
         * queryType, pageNum and pageSize are boxed Integers, so null is allowed here,
         * unlike the int paging elsewhere.
         */
        Observable<BaseResultWrapper<ListWrapper<SchoolPerformanceListBean>>> getSchoolPerformanceList(String studentId, String classId, Integer queryType, Integer pageNum, Integer pageSize);

        Observable<BaseResultWrapper<ClassesCircleListBean>> getClassesCircleDetail(String newsId);

        Observable<BaseResultWrapper> publishClassesCircle(String classId, String dynamicTitle, String dynamicContent, String batchMark);

        /**
         * likeCircle and unlikeCircle share one signature, as do likeComment and unlikeComment
         * further down. Swapping the method swaps the action with no change to the arguments.
         */
        Observable<BaseResultWrapper> likeCircle(String articleId, int type);

        Observable<BaseResultWrapper> unlikeCircle(String articleId, int type);

        Observable<BaseResultWrapper> deleteClassesCircle(String classesCircleId);

        Observable<BaseResultWrapper<ListWrapper<CircleCommentListBean>>> getCommentList(String articleId, int type, int pageNum, int pageSize);

        Observable<BaseResultWrapper<ListWrapper<CircleCommentListBean>>> getCommentReplyList(String commentId, int type, int pageNum, int pageSize);

        Observable<BaseResultWrapper> submitComment(String articleId, int type, String content);

        /**
         * Unlike submitComment, type comes last here, after content, so the argument order differs
         * between the two comment submissions.
         */
        Observable<BaseResultWrapper> submitCommentReply(String articleId, String commentId, String replyCommentId, String replyUserId, String replyUserName, String content, int type);

        Observable<BaseResultWrapper> unlikeComment(String commentId, int type);

        Observable<BaseResultWrapper> likeComment(String commentId, int type);

        /**
         * Matches publishClassesCircle in its first three parameters, but ends with attachmentIds
         * where the other ends with batchMark.
         */
        Observable<BaseResultWrapper> publishClassesCircle2(String classId, String dynamicTitle, String dynamicContent, String attachmentIds);

        Observable<BaseResultWrapper<SchoolPerformanceDetailBean>> getSchoolPerformanceDetail(@Path("id") String id);

        Observable<BaseResultWrapper<ClassesDetailBean>> getClassesDetail(String studentId, String classId);

        /**
         * Takes a userId in addition to classId, where getClassesCircleList takes classId alone.
         */
        Observable<BaseResultWrapper<ListWrapper<ClassesCircleListBean>>> getUserClassesCircleList(String userId, String classId, int pageNum, int pageSize);

        Observable<BaseResultWrapper> replySchoolPerformance(String id, String content);

        Observable<BaseResultWrapper<CircleCommentListBean>> getCommentDetail(String commentId);

        /**
         * Has exactly the same signature and return type as getClassesList; only the call made
         * tells them apart.
         */
        Observable<BaseResultListWrapper<ClassesListBean>> getFilterClassesList(String studentId);
    }

    /**
     * HomeworkModel implements all five methods here and adds its urge and star methods outside
     * this interface. No method here takes a student id; HomeworkModel reads it from LoginUtils
     * for the list and submit calls.
     */
    interface Homework {
        /**
         * workType is boxed and may be null, while pageNum and pageSize are primitive.
         */
        Observable<BaseResultWrapper<ListWrapper<HomeworkListBean>>> getHomeworkList(Integer workType, String workState, String classId, int pageNum, int pageSize);

        Observable<BaseResultListWrapper<HomeworkSubmitBean>> getHomeworkSubmitList(String workStudentId, String studentDaysWorkId);

        Observable<BaseResultWrapper<HomeworkDetailBean>> getHomeworkDetail(String id);

        /**
         * urls is optional, and HomeworkModel leaves out the attachment key when it is null.
         */
        Observable<BaseResultWrapper> submitHomework2(String id, String contentText, String urls);

        /**
         * Both attachment arguments are optional, so one call can add new attachments and remove
         * old ones together.
         */
        Observable<BaseResultWrapper> updateHomework2(String studentWorkId, String studentDaysWorkId, String contentText, String newAttachments, String toDeleteAttachmentIds);
    }

    /**
     * Implemented by MaterialModel.
     */
    interface Material {
        Observable<BaseResultWrapper<MaterialDetailBean>> getMaterialDetail(String id, String classId);

        Observable<BaseResultWrapper<ListWrapper<MaterialListBean>>> getMaterialList(String teacherIds, String classIds, int pageNum, int pageSize);

        Observable<BaseResultListWrapper<MaterialListBean>> getMaterialTeacherList();

        Observable<BaseResultListWrapper<MaterialListBean>> getMaterialClassesList();

        /**
         * startTime and endTime are primitive longs, so both must be supplied.
         */
        Observable<BaseResultWrapper> postMaterialStudyTime(String fileId, long startTime, long endTime);

        Observable<BaseResultWrapper<MaterialStudyInfoBean>> getMaterialStudyInfo(String id, String classId, String studentNo, String studentName);
    }

    /**
     * Notification and circle message calls. Only postMessageClicked names a single message; the
     * rest work by type or across all messages.
     */
    interface Message {
        Observable<BaseResultWrapper<ListWrapper<MessageListBean>>> getNotifyMessageList(int type, int currentPage, int pageSize);

        Observable<BaseResultListWrapper<MessageListBean>> getNotifyMessageOverview();

        Observable<BaseResultWrapper> postNotifyMessageRead(int type);

        Observable<BaseResultWrapper> postAllNotifyMessageRead();

        Observable<BaseResultWrapper<ListWrapper<MessageListBean>>> getCircleMessageList(int type, int currentPage, int pageSize);

        Observable<BaseResultWrapper> postCircleMessageRead(int type);

        Observable<BaseResultListWrapper<MessageListBean>> getCircleMessageOverview();

        Observable<BaseResultWrapper> postMessageClicked(String notificationId);
    }

    /**
     * Content browsing for picture books, synced audio, dubbing and micro lessons, plus collecting
     * and study-permission checks. getCategoryList takes no arguments yet returns a ListWrapper.
     * Unpaged lists such as getSyncAudioLessonList use BaseResultListWrapper instead.
     */
    interface Study {

        Observable<BaseResultListWrapper<FirstCategoryBean>> getAllCategoryList(String studentId);

        Observable<BaseResultListWrapper<PictureBookCategoryBean>> getBookCategoryList(int type);

        Observable<BaseResultWrapper<ListWrapper<PictureBookLessonListBean>>> getPictureBookLessonList(String categoryId, int currentPage, int pageSize);

        Observable<BaseResultListWrapper<PictureBookDetailBean>> getPictureBookDetail(String detailId);

        Observable<BaseResultWrapper<ListWrapper<PictureBookListBean>>> getPictureBookList(String categoryId, int currentPage, int pageSize);

        Observable<BaseResultListWrapper<SyncAudioLessonListBean>> getSyncAudioLessonList();

        Observable<BaseResultWrapper<ListWrapper<SyncAudioListBean>>> getSyncAudioList(String cdId, int currentPage, int pageSize);

        Observable<BaseResultListWrapper<PictureBookUnitListBean>> getPictureBookUnitList(String bookId);

        Observable<BaseResultListWrapper<DubListBean>> getDubList(String bookId);

        Observable<BaseResultWrapper<DubDetailBean>> getDubDetail(String id);

        /**
         * Has the same name as Material.getMaterialDetail but takes a single id and returns a
         * SyncAudioMaterialDetailBean. Because the parameter lists differ, one class can implement
         * both.
         */
        Observable<BaseResultWrapper<SyncAudioMaterialDetailBean>> getMaterialDetail(String id);

        Observable<BaseResultWrapper<SyncAudioDetailBean>> getSyncAudioDetail(String id);

        Observable<BaseResultWrapper<ListWrapper<SyncAudioMaterialListBean>>> getSyncAudioMaterialList(String id, int currentPage, int pageSize);

        /**
         * Needs a studentId alongside the lesson id, unlike getVideoInfo and getAudioUrl, which
         * take one id each.
         */
        Observable<BaseResultWrapper<MicroLessonDetailBean>> getLessonDetail(String id, String studentId);

        Observable<BaseResultWrapper<ListWrapper<MicroLessonListBean>>> getMicroLessonList(String categoryId, int currentPage, int pageSize);

        Observable<BaseResultWrapper<ListWrapper<MicroLessonListBean>>> getRecommendMicroLessonList(String categoryId, int currentPage, int pageSize);

        Observable<BaseResultWrapper<ListWrapper<CategoryResultBean>>> getCategoryList();

        Observable<BaseResultWrapper<ListWrapper<CdListBean>>> getCdList(String materialId, int currentPage, int pageSize);

        Observable<BaseResultWrapper<ListWrapper<CollectListBean>>> getCollectList(String studentId, int type, int currentPage, int pageSize);

        Observable<BaseResultWrapper<ListWrapper<DubBookListBean>>> getDubBookList(String categoryId, int currentPage, int pageSize);

        Observable<BaseResultWrapper<AudioUrlBean>> getAudioUrl(String videoId);

        /**
         * collectMicroLesson and uncollectMicroLesson take the same single id and differ only in
         * the call made.
         */
        Observable<BaseResultWrapper> collectMicroLesson(String id);

        Observable<BaseResultWrapper> uncollectMicroLesson(String id);

        Observable<BaseResultWrapper<VideoInfoBean>> getVideoInfo(String id);

        Observable<BaseResultWrapper> postAudioPlay(String albumId, String audioId, String userId);

        /**
         * postStudy and checkStudyPermission take the same cdId; only the permission check returns
         * a typed payload.
         */
        Observable<BaseResultWrapper> postStudy(String cdId);

        Observable<BaseResultWrapper<StudyPermissionResultBean>> checkStudyPermission(String cdId);
    }

}
