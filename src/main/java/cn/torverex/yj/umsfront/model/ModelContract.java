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

/**
 * Per-feature contracts for the model layer. Requests return an Observable of the server result,
 * and calls whose result has no data use the raw BaseResultWrapper type.
 */
public interface ModelContract {

    /**
     * Shared file and raw HTTP operations.
     */
    interface IModel {
        /**
         * md5 and originalFileName accompany the file. type, shareEnabled and uploadWay are plain
         * ints with no range checked at this level.
         */
        Observable<BaseResultWrapper<ResourceBean>> uploadResource2(File file, String name, int type, int shareEnabled, int uploadWay, String md5, String originalFileName);

        Observable<BaseResultWrapper> deleteResource(String id, String name);

        Observable<BaseResultWrapper<String>> getMaterialPreviewUrl(String id);

        Observable<BaseResultWrapper> postMediaError(String path);

        /**
         * These two return a Retrofit Call instead of an Observable, so the caller decides when to
         * execute, enqueue or cancel it, and must close the ResponseBody it receives.
         */
        Call<ResponseBody> download(String url, String path, DownloadListener callback);

        Call<ResponseBody> get(String url);
    }

    /**
     * Account, profile, order and help-center requests.
     */
    interface User {
        Observable<BaseResultWrapper<String>> postLoginRecord();

        Observable<BaseResultWrapper<LoginBean>> login(String username, String password);

        Observable<BaseResultWrapper> changePhoneNumber(String phone, String capText);

        /**
         * The endpoint url is supplied by the caller, unlike the rest of this interface.
         */
        Observable<BaseResultWrapper<Integer>> sendCode(String url, String phone, String type, int appType);

        Observable<BaseResultWrapper<UserInfoBean>> getUserInfo();

        /**
         * loginId is a primitive long, so there is no way to pass an absent id.
         */
        Observable<BaseResultWrapper> loginOut(long loginId);

        /**
         * birthday is a boxed Long, so null is allowed. The String fields are not checked at this
         * level.
         */
        Observable<BaseResultWrapper> updateUserInfo(String realName, String eCardNum, Long birthday, String sex, String avatar, String nickname, String email);

        Observable<BaseResultWrapper> addStudent(String studentNo, String studentName);

        Observable<BaseResultWrapper> updateStudentRelationship(String studentId, String studentName, String relations);

        Observable<BaseResultWrapper> unBindStudent(String studentId, String studentName);

        Observable<BaseResultWrapper> switchStudent(String studentId);

        Observable<BaseResultWrapper<UpdateBean>> checkUpdate();

        Observable<BaseResultWrapper<OrderDetailBean>> getOrderDetail(String orderNo);

        Observable<BaseResultWrapper> submitFeedback(String content, String title);

        Observable<BaseResultWrapper<LessonDetailBean>> getLessonDetail(String id, String productLineType, String schoolId);

        Observable<BaseResultWrapper<ListWrapper<OrderListBean>>> getMyOrderList(String studentId, int currentPage, int pageSize);

        /**
         * startTime is a boxed Long and may be null. Only currentPage is given, with no page size.
         */
        Observable<BaseResultListWrapper<FeedbackBean>> getFeedbackList(Long startTime, int currentPage);

        Observable<BaseResultListWrapper<HelpCenterBean>> getHelpCenterList();

        Observable<BaseResultWrapper<HelpCenterDetailBean>> getHelpCenterDetail(String id);

        Observable<BaseResultWrapper> postSolved(String id);

        Observable<BaseResultWrapper> postNotResolved(String id);
    }

    interface Course {
        Observable<BaseResultListWrapper<CourseListBean>> getMonthCourseList(String studentId, String date);

        Observable<BaseResultListWrapper<CourseListBean>> getWeekCourseList(String startDate, String endDate, String studentId);

        Observable<BaseResultWrapper<CourseListBean>> getCourseDetail(String id, String classType, String termType);

        /**
         * latitude and longitude are primitive doubles, so every sign call must supply numbers
         * even without a location.
         */
        Observable<BaseResultWrapper> courseSign(String signId, String signType, String address, String signCode, double latitude, double longitude);
    }

    /**
     * Class, circle, comment and school-performance requests. Callers supply the int appType here
     * themselves, whereas MessageModel sets appType itself.
     */
    interface Classes {
        Observable<BaseResultListWrapper<ClassesListBean>> getClassesList(String studentId);

        Observable<BaseResultListWrapper<PerformanceFilterBean>> getPerformanceFilter(String studentId);

        Observable<BaseResultListWrapper<MemberBean>> getClassesMember(String classId);

        Observable<BaseResultWrapper<UnreadNumberBean>> getUnreadNumber(String studentId);

        Observable<BaseResultWrapper<ListWrapper<ClassesCircleListBean>>> getClassesCircleList(String classId, int currentPage, int pageSize);

        /**
         * semesterType, currentPage and pageSize are boxed Integers, so null is allowed here,
         * unlike the int paging elsewhere.
         */
        Observable<BaseResultWrapper<ListWrapper<SchoolPerformanceListBean>>> getSchoolPerformanceList(String studentId, String reportType, Integer semesterType, Integer currentPage, Integer pageSize);

        Observable<BaseResultWrapper<ClassesCircleListBean>> getClassesCircleDetail(String newsId);

        Observable<BaseResultWrapper> publishClassesCircle(String circleImg, String studentId, String newsContent, String classId);

        Observable<BaseResultWrapper> likeCircle(String classId, int appType);

        Observable<BaseResultWrapper> unlikeCircle(String classId, int appType);

        Observable<BaseResultWrapper> deleteClassesCircle(String classId);

        Observable<BaseResultWrapper<ListWrapper<CircleCommentListBean>>> getCommentList(String newsId, int appType, int currentPage, int pageSize);

        Observable<BaseResultWrapper<ListWrapper<CircleCommentListBean>>> getCommentReplyList(String replyId, int appType, int currentPage, int pageSize);

        Observable<BaseResultWrapper> submitComment(String newsId, int appType, String commentContent);

        /**
         * This call takes seven arguments, six of them Strings, and a swapped pair still compiles,
         * so keep call sites in this order.
         */
        Observable<BaseResultWrapper> submitCommentReply(String newsId, String commentId, String replyId, String content, String replyType, String replyStudentWatchId, int appType);

        Observable<BaseResultWrapper> unlikeComment(String commentId, int appType);

        Observable<BaseResultWrapper> likeComment(String commentId, int appType);

        Observable<BaseResultWrapper> publishClassesCircle2(String classId, String content, String attachments, String studentId);

        Observable<BaseResultWrapper<SchoolPerformanceDetailBean>> getSchoolPerformanceDetail(@Path("id") String id);

        Observable<BaseResultWrapper<ClassesDetailBean>> getClassesDetail(String member, String studentId);

        Observable<BaseResultWrapper<ListWrapper<ClassesCircleListBean>>> getUserClassesCircleList(String classId, String name, int currentPage, int pageSize);

        Observable<BaseResultWrapper> replaySchoolPerformance(String id, String content);

        Observable<BaseResultWrapper<CircleCommentListBean>> getCommentDetail(String commentId);

        Observable<BaseResultListWrapper<ClassesListBean>> getFilterClassesList(String studentId);
    }

    /**
     * Implemented by HomeworkModel, which adds the current student id itself where the request
     * carries one.
     */
    interface Homework {
        Observable<BaseResultWrapper<ListWrapper<HomeworkListBean>>> getHomeworkList(Integer type, String classId, String query, int currentPage, int pageSize);

        Observable<BaseResultListWrapper<HomeworkSubmitBean>> getHomeworkSubmitList(String id, String classId);

        Observable<BaseResultWrapper<HomeworkDetailBean>> getHomeworkDetail(String id);

        /**
         * urls may be null; HomeworkModel then omits attachmentIds from the request.
         */
        Observable<BaseResultWrapper> submitHomework2(String id, String contentText, String urls);

        /**
         * Either attachment argument may be null; HomeworkModel then omits that key.
         */
        Observable<BaseResultWrapper> updateHomework2(String studentWorkId, String studentDaysWorkId, String contentText, String newAttachments, String toDeleteAttachmentIds);
    }

    /**
     * Implemented by MaterialModel. The parameter names here are not what is sent, because
     * MaterialModel chooses the request keys.
     */
    interface Material {
        Observable<BaseResultWrapper<MaterialDetailBean>> getMaterialDetail(String fileId, String cdId);

        Observable<BaseResultWrapper<ListWrapper<MaterialListBean>>> getMaterialList(String typeId, String query, int currentPage, int pageSize);

        Observable<BaseResultListWrapper<MaterialListBean>> getMaterialTeacherList();

        Observable<BaseResultListWrapper<MaterialListBean>> getMaterialClassesList();

        Observable<BaseResultWrapper> postMaterialStudyTime(String fileId, long startTime, long endTime);

        Observable<BaseResultWrapper<MaterialStudyInfoBean>> getMaterialStudyInfo(String workId, String classId, String sortType, String sortField);
    }

    /**
     * Implemented by MessageModel, which adds the fixed 1 argument, so callers pass only type,
     * paging or an id.
     */
    interface Message {
        Observable<BaseResultWrapper<ListWrapper<MessageListBean>>> getNotifyMessageList(int type, int currentPage, int pageSize);

        Observable<BaseResultListWrapper<MessageListBean>> getNotifyMessageOverview();

        Observable<BaseResultWrapper> postNotifyMessageRead(int type);

        Observable<BaseResultWrapper> postAllNotifyMessageRead();

        Observable<BaseResultWrapper<ListWrapper<MessageListBean>>> getCircleMessageList(int type, int currentPage, int pageSize);

        Observable<BaseResultWrapper> postCircleMessageRead(int type);

        Observable<BaseResultListWrapper<MessageListBean>> getCircleMessageOverview();

        Observable<BaseResultWrapper> postMessageClicked(String id);
    }

    /**
     * Picture book, sync audio, dub, micro-lesson and CD requests. Most paged lists take
     * currentPage and pageSize and return a ListWrapper inside BaseResultWrapper.
     */
    interface Study {

        Observable<BaseResultListWrapper<FirstCategoryBean>> getAllCategoryList(String schoolId);

        Observable<BaseResultListWrapper<PictureBookCategoryBean>> getBookCategoryList(int type);

        Observable<BaseResultWrapper<ListWrapper<PictureBookLessonListBean>>> getPictureBookLessonList(String categoryId, int currentPage, int pageSize);

        /**
         * This returns a list wrapper, so one detailId can yield several PictureBookDetailBean
         * entries.
         */
        Observable<BaseResultListWrapper<PictureBookDetailBean>> getPictureBookDetail(String detailId);

        Observable<BaseResultWrapper<ListWrapper<PictureBookListBean>>> getPictureBookList(String categoryId, int currentPage, int pageSize);

        Observable<BaseResultListWrapper<SyncAudioLessonListBean>> getSyncAudioLessonList();

        Observable<BaseResultWrapper<ListWrapper<SyncAudioListBean>>> getSyncAudioList(String categoryId, int currentPage, int pageSize);

        Observable<BaseResultListWrapper<PictureBookUnitListBean>> getPictureBookUnitList(String unitId);

        Observable<BaseResultListWrapper<DubListBean>> getDubList(String categoryId);

        Observable<BaseResultWrapper<DubDetailBean>> getDubDetail(String id);

        Observable<BaseResultWrapper<SyncAudioMaterialDetailBean>> getMaterialDetail(String id);

        Observable<BaseResultWrapper<SyncAudioDetailBean>> getSyncAudioDetail(String id);

        Observable<BaseResultWrapper<ListWrapper<SyncAudioMaterialListBean>>> getSyncAudioMaterialList(String id, int currentPage, int pageSize);

        Observable<BaseResultWrapper<MicroLessonDetailBean>> getLessonDetail(String id, String schoolId);

        Observable<BaseResultWrapper<ListWrapper<MicroLessonListBean>>> getMicroLessonList(String classId, int currentPage, int pageSize);

        Observable<BaseResultWrapper<ListWrapper<MicroLessonListBean>>> getRecommendMicroLessonList(String classId, int currentPage, int pageSize);

        /**
         * This is the only list here with no arguments at all that still returns a ListWrapper.
         */
        Observable<BaseResultWrapper<ListWrapper<CategoryResultBean>>> getCategoryList();

        Observable<BaseResultWrapper<ListWrapper<CdListBean>>> getCdList(String typeId, int currentPage, int pageSize);

        Observable<BaseResultWrapper<ListWrapper<CollectListBean>>> getCollectList(String koArticleId, int type, int currentPage, int pageSize);

        Observable<BaseResultWrapper<ListWrapper<DubBookListBean>>> getDubBookList(String contentId, int currentPage, int pageSize);

        Observable<BaseResultWrapper<AudioUrlBean>> getAudioUrl(String koArticleId);

        Observable<BaseResultWrapper> collectMicroLesson(String id);

        Observable<BaseResultWrapper> uncollectMicroLesson(String id);

        Observable<BaseResultWrapper<VideoInfoBean>> getVideoInfo(String id);

        /**
         * All three ids are Strings and a swap still compiles, so call sites must keep this order.
         */
        Observable<BaseResultWrapper> postAudioPlay(String masterRecordingId, String id, String fileRecordingId);

        Observable<BaseResultWrapper> postStudy(String cdId);

        Observable<BaseResultWrapper<StudyPermissionResultBean>> checkStudyPermission(String cdId);
    }

}
