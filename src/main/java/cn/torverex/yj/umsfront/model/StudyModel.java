/*
 * Implements the study-side model contract as a set of thin pass-throughs. Each method gets the
 * Api.StudyApi endpoint interface from BaseModel.createService, calls the matching endpoint, and
 * applies BaseModel's initNetworkThread transformer before returning the Observable. No method
 * subscribes, so a presenter must subscribe to the returned stream to receive the result. The only
 * shared state is the logged-in student from LoginUtils, and several methods read it at the moment
 * they are called and bake it into the request, so a student switched after that point is not
 * reflected in an already-built Observable. Every method taking pageNum and pageSize returns
 * BaseResultWrapper<ListWrapper<T>>, while several unpaged lists use BaseResultListWrapper<T>
 * instead.
 */
package cn.torverex.yj.umsfront.model;

import cn.torverex.yj.common.bean.BaseResultListWrapper;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.AudioUrlBean;
import cn.torverex.yj.umsfront.bean.CategoryResultBean;
import cn.torverex.yj.umsfront.bean.CdListBean;
import cn.torverex.yj.umsfront.bean.CollectListBean;
import cn.torverex.yj.umsfront.bean.DubBookListBean;
import cn.torverex.yj.umsfront.bean.DubDetailBean;
import cn.torverex.yj.umsfront.bean.DubListBean;
import cn.torverex.yj.umsfront.bean.DubSettingBean;
import cn.torverex.yj.umsfront.bean.FirstCategoryBean;
import cn.torverex.yj.umsfront.bean.GradedReadListBean;
import cn.torverex.yj.umsfront.bean.MicroLessonDetailBean;
import cn.torverex.yj.umsfront.bean.MicroLessonListBean;
import cn.torverex.yj.umsfront.bean.MyDubDetailBean;
import cn.torverex.yj.umsfront.bean.PictureBookCategoryBean;
import cn.torverex.yj.umsfront.bean.PictureBookDetailBean;
import cn.torverex.yj.umsfront.bean.PictureBookLessonListBean;
import cn.torverex.yj.umsfront.bean.PictureBookListBean;
import cn.torverex.yj.umsfront.bean.PictureBookUnitListBean;
import cn.torverex.yj.umsfront.bean.StudyPermissionResultBean;
import cn.torverex.yj.umsfront.bean.SyncAudioDetailBean;
import cn.torverex.yj.umsfront.bean.SyncAudioLessonListBean;
import cn.torverex.yj.umsfront.bean.SyncAudioListBean;
import cn.torverex.yj.umsfront.bean.SyncAudioMaterialDetailBean;
import cn.torverex.yj.umsfront.bean.SyncAudioMaterialListBean;
import cn.torverex.yj.umsfront.bean.VideoInfoBean;
import cn.torverex.yj.umsfront.http.Api;
import cn.torverex.yj.umsfront.module.base.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Path;

/**
 * MVP Model 层：学习
 */

public class StudyModel extends BaseModel implements ModelContract.Study {

    /**
     * The current student id is added from LoginUtils here rather than taken from the caller, so
     * the list is always fetched for whoever is logged in when this method runs.
     */
    @Override
    public Observable<BaseResultWrapper<ListWrapper<MicroLessonListBean>>> getMicroLessonList(String categoryId, int pageNum, int pageSize) {
        return createService(Api.StudyApi.class).getMicroLessonList(categoryId, LoginUtils.getStudentId(), pageNum, pageSize).compose(initNetworkThread());
    }

    /**
     * Unlike getMicroLessonList, no student id is attached, so the same category and page give the
     * same request for every student.
     */
    @Override
    public Observable<BaseResultWrapper<ListWrapper<MicroLessonListBean>>> getRecommendMicroLessonList(String categoryId, int pageNum, int pageSize) {
        return createService(Api.StudyApi.class).getRecommendMicroLessonList(categoryId, pageNum, pageSize).compose(initNetworkThread());
    }

    /**
     * Takes no arguments and always sends the constants 0, 1 and 20, so every call issues an
     * identical request.
     */
    @Override
    public Observable<BaseResultWrapper<ListWrapper<CategoryResultBean>>> getCategoryList() {
        return createService(Api.StudyApi.class).getCategoryList(0, 1, 20).compose(initNetworkThread());
    }

    /**
     * The student id comes from the caller here, so a caller can ask for a student other than the
     * one currently logged in.
     */
    @Override
    public Observable<BaseResultWrapper<ListWrapper<CollectListBean>>> getCollectList(String studentId, int type, int pageNum, int pageSize) {
        return createService(Api.StudyApi.class).getCollectList(studentId, type, pageNum, pageSize).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<StudyPermissionResultBean>> checkStudyPermission(String stage) {
        return createService(Api.StudyApi.class).checkStudyPermission(stage).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<FirstCategoryBean>> getAllCategoryList(String studentId) {
        return createService(Api.StudyApi.class).getAllCategoryList(studentId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<MicroLessonDetailBean>> getLessonDetail(String id, String studentId) {
        return createService(Api.StudyApi.class).getLessonDetail(id, studentId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<VideoInfoBean>> getVideoInfo(String videoId) {
        return createService(Api.StudyApi.class).getVideoInfo(videoId).compose(initNetworkThread());
    }

    /**
     * Wraps the current student id in a one-entry map next to the lesson id; the id stays a
     * separate argument and is not put into the map.
     */
    @Override
    public Observable<BaseResultWrapper> collectMicroLesson(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("studentId", LoginUtils.getStudentId());
        return createService(Api.StudyApi.class).collectMicroLesson(id, params).compose(initNetworkThread());
    }

    /**
     * Mirrors collectMicroLesson with the same one-entry map, so the two requests differ only in
     * the endpoint called.
     */
    @Override
    public Observable<BaseResultWrapper> uncollectMicroLesson(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("studentId", LoginUtils.getStudentId());
        return createService(Api.StudyApi.class).uncollectMicroLesson(id, params).compose(initNetworkThread());
    }

    /**
     * Unlike the micro-lesson variant, the student id is passed as a plain argument instead of
     * inside a map.
     */
    public Observable<BaseResultWrapper> collectSyncAudio(String id) {
        return createService(Api.StudyApi.class).collectSyncAudio(id, LoginUtils.getStudentId()).compose(initNetworkThread());
    }

    public Observable<BaseResultWrapper> uncollectSyncAudio(String id) {
        return createService(Api.StudyApi.class).uncollectSyncAudio(id, LoginUtils.getStudentId()).compose(initNetworkThread());
    }

    /**
     * Here both the content id and the current student id go into the map, so the endpoint
     * receives a single map argument.
     */
    @Override
    public Observable<BaseResultWrapper> postStudy(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("studentId", LoginUtils.getStudentId());
        return createService(Api.StudyApi.class).postStudy(params).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<PictureBookCategoryBean>> getBookCategoryList(int type) {
        return createService(Api.StudyApi.class).getBookCategoryList(type).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<ListWrapper<PictureBookListBean>>> getPictureBookList(String categoryId, int pageNum, int pageSize) {
        return createService(Api.StudyApi.class).getPictureBookList(categoryId, pageNum, pageSize).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<PictureBookUnitListBean>> getPictureBookUnitList(String bookId) {
        return createService(Api.StudyApi.class).getPictureBookUnitList(bookId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<ListWrapper<PictureBookLessonListBean>>> getPictureBookLessonList(String bookId, int pageNum, int pageSize) {
        return createService(Api.StudyApi.class).getPictureBookLessonList(bookId, pageNum, pageSize).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<PictureBookDetailBean>> getPictureBookDetail(String id) {
        return createService(Api.StudyApi.class).getPictureBookDetail(id).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<AudioUrlBean>> getAudioUrl(String videoId) {
        return createService(Api.StudyApi.class).getAudioUrl(videoId).compose(initNetworkThread());
    }

    /**
     * Takes no arguments and always passes the constant 0.
     */
    @Override
    public Observable<BaseResultListWrapper<SyncAudioLessonListBean>> getSyncAudioLessonList() {
        return createService(Api.StudyApi.class).getSyncAudioLessonList(0).compose(initNetworkThread());
    }

    /**
     * The caller's paging values are followed by the fixed values 1 and 0; getCdList and
     * getSyncAudioList append the same pair.
     */
    @Override
    public Observable<BaseResultWrapper<ListWrapper<SyncAudioMaterialListBean>>> getSyncAudioMaterialList(String lessonId, int pageNum, int pageSize) {
        return createService(Api.StudyApi.class).getSyncAudioMaterialList(lessonId, pageNum, pageSize, 1, 0).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<ListWrapper<CdListBean>>> getCdList(String materialId, int pageNum, int pageSize) {
        return createService(Api.StudyApi.class).getCdList(materialId, pageNum, pageSize, 1, 0).compose(initNetworkThread());
    }

    /**
     * Pairs the material id with the current student id, so the detail is fetched for the
     * logged-in student.
     */
    @Override
    public Observable<BaseResultWrapper<SyncAudioMaterialDetailBean>> getMaterialDetail(String id) {
        return createService(Api.StudyApi.class).getMaterialDetail(id, LoginUtils.getStudentId()).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<ListWrapper<SyncAudioListBean>>> getSyncAudioList(String cdId, int pageNum, int pageSize) {
        return createService(Api.StudyApi.class).getSyncAudioList(cdId, pageNum, pageSize, 1, 0).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<SyncAudioDetailBean>> getSyncAudioDetail(String id) {
        return createService(Api.StudyApi.class).getSyncAudioDetail(id).compose(initNetworkThread());
    }

    /**
     * All three ids come from the caller; nothing is read from LoginUtils, so the caller chooses
     * which user the play is recorded for.
     */
    @Override
    public Observable<BaseResultWrapper> postAudioPlay(String albumId, String audioId, String userId) {
        return createService(Api.StudyApi.class).postAudioPlay(albumId, audioId, userId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<ListWrapper<DubBookListBean>>> getDubBookList(String categoryId, int pageNum, int pageSize) {
        return createService(Api.StudyApi.class).getDubBookList(categoryId, pageNum, pageSize).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<DubListBean>> getDubList(String bookId) {
        return createService(Api.StudyApi.class).getDubList(bookId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<DubDetailBean>> getDubDetail(String id) {
        return createService(Api.StudyApi.class).getDubDetail(id).compose(initNetworkThread());
    }

    /**
     * The score and stars ints are boxed into the map alongside the strings. The student id is the
     * caller's argument rather than LoginUtils, and the response payload is typed as a String.
     */
    public Observable<BaseResultWrapper<String>> postDub(String contentId, String studentId, String workVideoUrl, int score, int stars) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        params.put("studentId", studentId);
        params.put("workVideoUrl", workVideoUrl);
        params.put("score", score);
        params.put("stars", stars);
        return createService(Api.StudyApi.class).postDub(params).compose(initNetworkThread());
    }

    public Observable<BaseResultWrapper> postDubShare(String workId) {
        return createService(Api.StudyApi.class).postDubShare(workId).compose(initNetworkThread());
    }

    /**
     * Reads the settings for the student who is logged in when this method is called.
     */
    public Observable<BaseResultWrapper<DubSettingBean>> getDubSetting() {
        return createService(Api.StudyApi.class).getDubSetting(LoginUtils.getStudentId()).compose(initNetworkThread());
    }

    /**
     * Mutates the caller's bean in place, overwriting any student id it already held with the
     * current one before sending it. The caller's object therefore carries the new id afterwards.
     */
    public Observable<BaseResultWrapper> postDubSetting(@Body DubSettingBean dubSettingBean) {
        dubSettingBean.setStudentId(LoginUtils.getStudentId());
        return createService(Api.StudyApi.class).postDubSetting(dubSettingBean).compose(initNetworkThread());
    }

    /**
     * Returns DubListBean items inside a paged ListWrapper, whereas getDubList returns the same
     * item type in a BaseResultListWrapper.
     */
    public Observable<BaseResultWrapper<ListWrapper<DubListBean>>> getMyDubList(String studentId, int pageNum, int pageSize) {
        return createService(Api.StudyApi.class).getMyDubList(studentId, pageNum, pageSize).compose(initNetworkThread());
    }

    public Observable<BaseResultWrapper<MyDubDetailBean>> getMyDubDetail(String workId) {
        return createService(Api.StudyApi.class).getMyDubDetail(workId).compose(initNetworkThread());
    }

    /**
     * Looks up the whole current student object once, so the id and name sent together always come
     * from the same student.
     */
    public Observable<BaseResultWrapper> deleteMyDub(String workId) {
        StudentListBean student = LoginUtils.getCurStudent();
        // When no student is logged in, both the id and the name become null and are still passed
        // to deleteMyDub instead of stopping the call. For example, a null student yields
        // deleteMyDub(workId, null, null).
        String studentId = student == null ? null : student.getStudentId();
        String studentName = student == null ? null : student.getStudentName();
        return createService(Api.StudyApi.class).deleteMyDub(workId, studentId, studentName).compose(initNetworkThread());
    }

    /**
     * Reuses PictureBookListBean as the item type, so graded-reading books are parsed with the
     * same fields as picture books.
     */
    public Observable<BaseResultWrapper<ListWrapper<PictureBookListBean>>> getGradedReadBookList(String categoryId, int pageNum, int pageSize) {
        return createService(Api.StudyApi.class).getGradedReadBookList(categoryId, pageNum, pageSize).compose(initNetworkThread());
    }

    public Observable<BaseResultWrapper<ListWrapper<GradedReadListBean>>> getGradedReadList(String bookId, int pageNum, int pageSize) {
        return createService(Api.StudyApi.class).getGradedReadList(bookId, pageNum, pageSize).compose(initNetworkThread());
    }

    /**
     * Reuses PictureBookDetailBean as the response type, matching the shape of
     * getPictureBookDetail.
     */
    public Observable<BaseResultListWrapper<PictureBookDetailBean>> getGradedReadDetail(@Path("id") String id) {
        return createService(Api.StudyApi.class).getGradedReadDetail(id).compose(initNetworkThread());
    }
}
