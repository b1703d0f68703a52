/*
 * Declares the HTTP contract of the client as Retrofit service interfaces, one nested interface
 * per feature area, where each method maps a Java call onto one endpoint, verb and set of query,
 * form, path, multipart or body parameters. Retrofit builds an implementation from each nested
 * interface, and the interfaces hold no state, so calls share nothing beyond the Retrofit instance
 * that created them. Every method returns an RxJava Observable that sends its request on
 * subscription, except getSTSToken, get and download, which return a Call the caller must execute
 * or enqueue.
 */
package cn.torverex.yj.umsfront.http;

import cn.torverex.yj.common.bean.BaseResultListWrapper;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.bean.LoginBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.umsfront.bean.AdBean;
import cn.torverex.yj.umsfront.bean.AlbumDetailBean;
import cn.torverex.yj.umsfront.bean.AudioUrlBean;
import cn.torverex.yj.umsfront.bean.CategoryResultBean;
import cn.torverex.yj.umsfront.bean.CdListBean;
import cn.torverex.yj.umsfront.bean.CheckVersionBean;
import cn.torverex.yj.umsfront.bean.CircleCommentListBean;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;
import cn.torverex.yj.umsfront.bean.ClassesDetailBean;
import cn.torverex.yj.umsfront.bean.ClassesListBean;
import cn.torverex.yj.umsfront.bean.CollectListBean;
import cn.torverex.yj.umsfront.bean.CourseListBean;
import cn.torverex.yj.umsfront.bean.DubBookListBean;
import cn.torverex.yj.umsfront.bean.DubDetailBean;
import cn.torverex.yj.umsfront.bean.DubListBean;
import cn.torverex.yj.umsfront.bean.DubSettingBean;
import cn.torverex.yj.umsfront.bean.FeedbackBean;
import cn.torverex.yj.umsfront.bean.FirstCategoryBean;
import cn.torverex.yj.umsfront.bean.GradedReadListBean;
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
import cn.torverex.yj.umsfront.bean.MessageBean;
import cn.torverex.yj.umsfront.bean.MessageListBean;
import cn.torverex.yj.umsfront.bean.MicroLessonDetailBean;
import cn.torverex.yj.umsfront.bean.MicroLessonListBean;
import cn.torverex.yj.umsfront.bean.MyDubDetailBean;
import cn.torverex.yj.umsfront.bean.OrderDetailBean;
import cn.torverex.yj.umsfront.bean.OrderListBean;
import cn.torverex.yj.umsfront.bean.PerformanceFilterBean;
import cn.torverex.yj.umsfront.bean.PictureBookCategoryBean;
import cn.torverex.yj.umsfront.bean.PictureBookDetailBean;
import cn.torverex.yj.umsfront.bean.PictureBookLessonListBean;
import cn.torverex.yj.umsfront.bean.PictureBookListBean;
import cn.torverex.yj.umsfront.bean.PictureBookUnitListBean;
import cn.torverex.yj.umsfront.bean.ResourceBean;
import cn.torverex.yj.umsfront.bean.STSTokenBean;
import cn.torverex.yj.umsfront.bean.SchoolPerformanceDetailBean;
import cn.torverex.yj.umsfront.bean.SchoolPerformanceListBean;
import cn.torverex.yj.umsfront.bean.StarRecordListBean;
import cn.torverex.yj.umsfront.bean.StoryHeaderBean;
import cn.torverex.yj.umsfront.bean.StudyPermissionResultBean;
import cn.torverex.yj.umsfront.bean.SyncAudioDetailBean;
import cn.torverex.yj.umsfront.bean.SyncAudioLessonListBean;
import cn.torverex.yj.umsfront.bean.SyncAudioListBean;
import cn.torverex.yj.umsfront.bean.SyncAudioMaterialDetailBean;
import cn.torverex.yj.umsfront.bean.SyncAudioMaterialListBean;
import cn.torverex.yj.umsfront.bean.UnreadNumberBean;
import cn.torverex.yj.umsfront.bean.UpdateBean;
import cn.torverex.yj.umsfront.bean.UserStarInfoBean;
import cn.torverex.yj.umsfront.bean.VideoInfoBean;
import cn.torverex.yj.umsfront.bean.WordBean;
import cn.torverex.yj.umsfront.bean.WordGameBean;
import cn.torverex.yj.umsfront.bean.WordGameRankBean;
import cn.torverex.yj.umsfront.bean.WordScoreBean;
import cn.torverex.yj.umsfront.bean.WordbookBean;
import cn.torverex.yj.umsfront.bean.WordbookDetailBean;
import cn.torverex.yj.umsfront.bean.WordbookEmptyTextBean;
import cn.torverex.yj.umsfront.bean.request.RequestWordbook;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Api declares no methods of its own and only groups the nested interfaces, so a usable client
 * comes from a nested type such as Api.BaseApi. Paths in the annotations resolve against the base
 * URL given to Retrofit in one of three ways. A path without a leading slash keeps the base URL's
 * own path prefix. A path starting with "/" restarts from the host root. A full URL replaces the
 * base URL entirely. Adding or removing a leading slash can therefore send a call to a different
 * server path even though the endpoint text looks the same.
 */
public interface Api {

    /**
     * Login, session logging, update checks, uploads and downloads. Form-encoded methods leave a
     * null String field out of the body instead of sending it, while primitive fields such as
     * appType are always sent. loginOut sends its recordId argument under the wire name "loginId".
     * getSTSToken returns a Call, so it can run synchronously through execute(), and a Call can be
     * executed only once, so a retry needs clone(). postAdClick and deleteResource put their id
     * into the path, and Retrofit throws IllegalArgumentException when a null path value is
     * supplied. uploadResource turns each PartMap entry into a part named by its key, next to the
     * file part.
     */
    interface BaseApi {

        /**
         * 发送短信验证码
         */
        @GET("token/verification/codeV2")
        Observable<BaseResultWrapper<Integer>> sendCode(@Query("mobileNo") String phoneNum,
                                                        @Query("ticket") String ticket,
                                                        @Query("randStr") String randStr,
                                                        @Query("type") int type);

        /**
         * 登录
         */
        @FormUrlEncoded
        @POST("sale/app/login/checkLoginCode")
        Observable<BaseResultWrapper<LoginBean>> login(@Field("phoneNo") String phoneNum,
                                                       @Field("code") String verificationCode);

        /**
         * 记录登录日志
         */
        @FormUrlEncoded
        @POST("sale/app/userLoginInfo/saveUserLoginLog")
        Observable<BaseResultWrapper<String>> postLoginRecord(@Field("startTime") long systemTime,
                                                              @Field("operatingSystem") int operatingSystem,
                                                              @Field("appType") int appType,
                                                              @Field("province") String province,
                                                              @Field("city") String city,
                                                              @Field("device") String device,
                                                              @Field("systemVersion") String systemVersion,
                                                              @Field("appVersion") String appVersion);

        /**
         * 退出登录
         */
        @FormUrlEncoded
        @POST("sale/app/userLoginInfo/saveUserExitLog")
        Observable<BaseResultWrapper> loginOut(@Field("loginId") String recordId,
                                               @Field("endTime") long systemTime);

        /**
         * 检测更新
         */
        @GET("sale/app/appVersion/checkLastestVersion")
        Observable<BaseResultWrapper<UpdateBean>> checkUpdate(@Query("operatingSystem") int operatingSystem,
                                                              @Query("appType") int appType,
                                                              @Query("versionName") String versionName,
                                                              @Query("versionCode") int versionCode);

        /**
         * 获取STS临时访问令牌
         */
        @GET("token/sts")
        Call<BaseResultWrapper<STSTokenBean>> getSTSToken();

        /**
         * 首页小标记已读
         */
        @GET("teach/app/quickEntranceTips/doRead")
        Observable<BaseResultWrapper> postHomeRead(@Query("studentId") String studentId,
                                                   @Query("recordIds") String recordIds,
                                                   @Query("type") int type);

        /**
         * 获取广告信息
         */
        @GET("teach/app/advertisements/list")
        Observable<BaseResultWrapper<AdBean>> getAdList(@Query("appType") int appType);

        /**
         * 记录广告点击量
         */
        @GET("teach/app/advertisements/{id}/click")
        Observable<BaseResultWrapper> postAdClick(@Path("id") String adId);

        /**
         * 保存播放错误信息
         */
        @GET("verrmsg")
        Observable<BaseResultWrapper> postMediaError(@Query("mediaUrl") String mediaUrl,
                                                     @Query("studentId") String studentId,
                                                     @Query("studentName") String studentName,
                                                     @Query("homeworkId") String homeworkId,
                                                     @Query("homeworkName") String homeworkName,
                                                     @Query("time") String time,
                                                     @Query("machineType") String machineType,
                                                     @Query("appVersion") String appVersion,
                                                     @Query("systemVersion") String systemVersion,
                                                     @Query("screenSize") String screenSize);

        /**
         * 上传文件，以图片为例
         */
        @Multipart
        @POST("teach/app/attachment/upload")
        Observable<BaseResultWrapper<ResourceBean>> uploadResource(@PartMap Map<String, RequestBody> params,
                                                                   @Part MultipartBody.Part file);

        /**
         * 上传文件，以图片为例
         */
        @POST("teach/app/attachment/v2/upload")
        Observable<BaseResultWrapper<ResourceBean>> uploadResource2(@Body Map<String, Object> params);

        /**
         * 删除图片
         */
        @POST("teach/app/attachment/delete/{id}")
        Observable<BaseResultWrapper> deleteResource(@Path("id") String resourceId,
                                                     @Body Map<String, Object> params);

        /**
         * 下载文件
         */
        @GET
        Call<ResponseBody> get(@Url String url);

        /**
         * 下载文件（流式）
         */
        @GET
        @Streaming
        Call<ResponseBody> download(@Url String url);

        /**
         * 发送消息
         */
        @POST("common/message/send")
        Observable<BaseResultWrapper> sendMessage(@Body MessageBean bean);

    }

    /**
     * Account, child binding, orders, star records, help centre and feedback calls. getUserInfo is
     * a POST with no parameters, so Retrofit sends an empty request body. updateUserInfo takes
     * birthday as a boxed Long, and a null birthday, like any null String field, is omitted from
     * the form, so a partial update sends only the non-null fields. getFeedbackList sends its
     * startTime argument as "createTime", and a null value drops that parameter. Page numbers and
     * sizes here are primitives and always go on the query. updateStudentRelationship sends
     * phoneNumber as "phoneNo". The help-centre list comes in a list wrapper, while each detail
     * comes in a single wrapper.
     */
    interface UserApi {

        /**
         * 获取用户信息
         */
        @POST("sale/app/user/viewUserMsg")
        Observable<BaseResultWrapper<UserInfoBean>> getUserInfo();

        /**
         * 更新用户信息
         */
        @FormUrlEncoded
        @POST("sale/app/user/updateUserMsg")
        Observable<BaseResultWrapper> updateUserInfo(@Field("userName") String userName,
                                                     @Field("headImageUrl") String headImageUrl,
                                                     @Field("birthday") Long birthday,
                                                     @Field("country") String country,
                                                     @Field("province") String province,
                                                     @Field("city") String city,
                                                     @Field("district") String district);

        /**
         * 身份验证
         */
        @FormUrlEncoded
        @POST("sale/app/user/changeRelationship")
        Observable<BaseResultWrapper> updateStudentRelationship(@Field("phoneNo") String phoneNumber,
                                                                @Field("studentNo") String studentNo,
                                                                @Field("relationship") String relationship);

        /**
         * 切换学生的当前机构
         */
        @FormUrlEncoded
        @POST("sale/app/user/changeOrg")
        Observable<BaseResultWrapper> switchOrg(@Field("studentNo") String studentNo,
                                                @Field("orgId") String orgId,
                                                @Field("orgName") String orgName);

        /**
         * 绑定孩子
         */
        @FormUrlEncoded
        @POST("sale/app/user/bindStudent")
        Observable<BaseResultWrapper> addStudent(@Field("studentNo") String studentNo,
                                                 @Field("studentName") String studentName);

        /**
         * 解绑孩子
         */
        @FormUrlEncoded
        @POST("sale/app/user/unBindStudent")
        Observable<BaseResultWrapper> unBindStudent(@Field("studentNo") String studentNo,
                                                    @Field("code") String code);

        /**
         * 切换孩子
         */
        @FormUrlEncoded
        @POST("sale/app/user/changeStudent")
        Observable<BaseResultWrapper> switchStudent(@Field("studentNo") String studentNo);

        /**
         * 修改手机号
         */
        @FormUrlEncoded
        @POST("sale/app/user/changePhoneNo")
        Observable<BaseResultWrapper> changePhoneNumber(@Field("newPhoneNo") String newPhoneNo,
                                                        @Field("code") String code);

        /**
         * 获取用户星星/贡献值
         */
        @GET("teach/app/star/getStudentWorksAccount")
        Observable<BaseResultWrapper<UserStarInfoBean>> getUserStarInfo(@Query("studentId") String studentId);

        /**
         * 获取用户贡献星记录
         */
        @GET("teach/app/star/getStudentStarAccountRecordList")
        Observable<BaseResultWrapper<ListWrapper<StarRecordListBean>>> getStarRecordList(@Query("studentId") String studentId,
                                                                                         @Query("pageNum") int pageNum,
                                                                                         @Query("pageSize") int pageSize);

        /**
         * 获取已购买的课程详情
         */
        @GET("finance/app/order/curriculumInfo")
        Observable<BaseResultWrapper<LessonDetailBean>> getLessonDetail(@Query("orderId") String orderId,
                                                                        @Query("commodityId") String commodityId,
                                                                        @Query("packageBid") String packageBid);

        /**
         * 获取订单列表
         */
        @GET("finance/app/order/list")
        Observable<BaseResultWrapper<ListWrapper<OrderListBean>>> getMyOrderList(@Query("studentNo") String studentNo,
                                                                                 @Query("pageNum") int pageNum,
                                                                                 @Query("pageSize") int pageSize);

        /**
         * 查询订单详情
         */
        @GET("finance/app/order/orderInfo")
        Observable<BaseResultWrapper<OrderDetailBean>> getOrderDetail(@Query("orderId") String orderId);

        /**
         * 获取帮助中心列表
         */
        @GET("teach/app/help/center/homepage")
        Observable<BaseResultListWrapper<HelpCenterBean>> getHelpCenterList();

        /**
         * 获取帮助中心详情
         */
        @GET("teach/app/help/center/{id}")
        Observable<BaseResultWrapper<HelpCenterDetailBean>> getHelpCenterDetail(@Path("id") String contentId);

        /**
         * 解决帮助中心问题
         */
        @POST("teach/app/help/center/{id}/solve")
        Observable<BaseResultWrapper> postSolved(@Path("id") String contentId);

        /**
         * 没解决帮助中心问题
         */
        @POST("teach/app/help/center/{id}/unresolved")
        Observable<BaseResultWrapper> postNotResolved(@Path("id") String contentId);

        /**
         * 提交用户反馈
         */
        @POST("teach/app/feedback/create")
        Observable<BaseResultWrapper> submitFeedback(@Body Map params);

        /**
         * 获取用户反馈列表
         */
        @GET("teach/app/feedback/user")
        Observable<BaseResultListWrapper<FeedbackBean>> getFeedbackList(@Query("appType") int appType,
                                                                        @Query("createTime") Long startTime,
                                                                        @Query("pageSize") int pageSize);

    }

    /**
     * deleteClassesCircle, the like and unlike calls, and replySchoolPerformance pair a path id
     * with a raw Map body. The body content is whatever the caller puts in the map.
     * getSchoolPerformanceList takes boxed Integer for queryType, pageNum and pageSize, so a null
     * argument is left off the query instead of being sent. getCommentList sends the dynamic's id
     * under the wire name "articleId". getCommentReplyList sends the parent comment id as
     * "commentId".
     */
    interface ClassesApi {

        /**
         * 获取班级列表
         */
        @GET("teach/app/class/list")
        Observable<BaseResultListWrapper<ClassesListBean>> getClassesList(@Query("studentId") String studentId);

        /**
         * 获取指定学生班级详情
         */
        @GET("teach/app/classStudentRel/detail")
        Observable<BaseResultWrapper<ClassesDetailBean>> getClassesDetail(@Query("studentId") String studentId,
                                                                          @Query("classId") String classId);

        /**
         * 获取全部班级列表
         */
        @GET("teach/app/all/class")
        Observable<BaseResultListWrapper<ClassesListBean>> getFilterClassesList(@Query("studentId") String studentId);

        /**
         * 班级动态分页列表
         */
        @GET("teach/app/class/dynamics/query_page")
        Observable<BaseResultWrapper<ListWrapper<ClassesCircleListBean>>> getClassesCircleList(@Query("classId") String classId,
                                                                                               @Query("pageNum") int pageNum,
                                                                                               @Query("pageSize") int pageSize);

        /**
         * 用户班级动态分页列表
         */
        @GET("teach/app/class/dynamics/query_user")
        Observable<BaseResultWrapper<ListWrapper<ClassesCircleListBean>>> getUserClassesCircleList(@Query("userId") String userId,
                                                                                                   @Query("classId") String classId,
                                                                                                   @Query("pageNum") int pageNum,
                                                                                                   @Query("pageSize") int pageSize);

        /**
         * 班级动态详情
         */
        @GET("teach/app/class/dynamics/get/{id}")
        Observable<BaseResultWrapper<ClassesCircleListBean>> getClassesCircleDetail(@Path("id") String classesCircleId);

        /**
         * 获取未读数
         */
        @GET("teach/app/quickEntranceTips/unreads")
        Observable<BaseResultWrapper<UnreadNumberBean>> getUnreadNumber(@Query("studentId") String studentId);

        /**
         * 获取某一班级的老师及学生
         */
        @GET("teach/app/class/members")
        Observable<BaseResultListWrapper<MemberBean>> getClassesMember(@Query("classId") String classId);

        /**
         * 发布班级动态
         */
        @POST("teach/app/class/dynamics/create")
        Observable<BaseResultWrapper> publishClassesCircle(@Body Map<String, Object> params);

        /**
         * 发布班级动态（v2）
         */
        @POST("teach/app/class/dynamics/v2/create")
        Observable<BaseResultWrapper> publishClassesCircle2(@Body Map<String, Object> params);

        /**
         * 作业推送到班级动态
         */
        @POST("teach/app/class/dynamics/app/work/moments")
        Observable<BaseResultWrapper<String>> publishHomeworkCircle(@Body Map<String, Object> params);

        /**
         * 删除班级动态
         */
        @POST("teach/app/class/dynamics/ubest/app/delete/{id}")
        Observable<BaseResultWrapper> deleteClassesCircle(@Path("id") String classesCircleId,
                                                          @Body Map params);

        /**
         * 班级动态点赞
         */
        @POST("teach/app/class/dynamics/{id}/like")
        Observable<BaseResultWrapper> likeCircle(@Path("id") String classesCircleId,
                                                 @Body Map params);

        /**
         * 班级动态取消点赞
         */
        @POST("teach/app/class/dynamics/{id}/unlike")
        Observable<BaseResultWrapper> unlikeCircle(@Path("id") String classesCircleId,
                                                   @Body Map params);

        /**
         * 获取班级动态评论列表
         */
        @GET("teach/app/comment/query_page")
        Observable<BaseResultWrapper<ListWrapper<CircleCommentListBean>>> getCommentList(@Query("articleId") String classesCircleId,
                                                                                         @Query("type") int commentType,
                                                                                         @Query("pageNum") int pageNum,
                                                                                         @Query("pageSize") int pageSize);

        /**
         * 获取班级动态评论详情
         */
        @GET("teach/app/comment/get/{id}")
        Observable<BaseResultWrapper<CircleCommentListBean>> getCommentDetail(@Path("id") String commentId);

        /**
         * 获取班级动态评论回复列表
         */
        @GET("teach/app/comment/query_page/reply")
        Observable<BaseResultWrapper<ListWrapper<CircleCommentListBean>>> getCommentReplyList(@Query("commentId") String commentId,
                                                                                              @Query("type") int commentType,
                                                                                              @Query("pageNum") int pageNum,
                                                                                              @Query("pageSize") int pageSize);

        /**
         * 提交评论
         */
        @POST("teach/app/comment/create")
        Observable<BaseResultWrapper> submitComment(@Body Map<String, Object> params);

        /**
         * 提交评论回复
         */
        @POST("teach/app/comment/create/reply")
        Observable<BaseResultWrapper> submitCommentReply(@Body Map<String, Object> params);

        /**
         * 评论点赞
         */
        @POST("teach/app/comment/{id}/like")
        Observable<BaseResultWrapper> likeComment(@Path("id") String commentId,
                                                  @Body Map params);

        /**
         * 取消评论点赞
         */
        @POST("teach/app/comment/{id}/unlike")
        Observable<BaseResultWrapper> unlikeComment(@Path("id") String commentId,
                                                    @Body Map params);

        /**
         * 获取课堂表现筛选班级
         */
        @GET("teach/app/classroomPerformance/class")
        Observable<BaseResultListWrapper<PerformanceFilterBean>> getPerformanceFilter(@Query("studentId") String studentId);

        /**
         * 获取课堂表现列表
         */
        @GET("teach/app/performance/page_list")
        Observable<BaseResultWrapper<ListWrapper<SchoolPerformanceListBean>>> getSchoolPerformanceList(@Query("studentId") String studentId,
                                                                                                       @Query("classId") String classId,
                                                                                                       @Query("queryType") Integer queryType,
                                                                                                       @Query("pageNum") Integer pageNum,
                                                                                                       @Query("pageSize") Integer pageSize);

        /**
         * 获取课堂表现详情
         */
        @GET("teach/app/performance/get/{id}")
        Observable<BaseResultWrapper<SchoolPerformanceDetailBean>> getSchoolPerformanceDetail(@Path("id") String id);

        /**
         * 回复课堂表现
         */
        @POST("teach/app/performance/reply/{id}")
        Observable<BaseResultWrapper> replySchoolPerformance(@Path("id") String id,
                                                             @Body Map params);

        /**
         * 课堂表现分享获得星星
         */
        @GET("teach/app/performance/share/addStars")
        Observable<BaseResultWrapper<String>> getPerformanceShareStar(@Query("id") String id,
                                                                      @Query("studentId") String studentId,
                                                                      @Query("studentName") String studentName);

        /**
         * The full URL in the annotation replaces the base URL, so this request goes to a
         * different host from every other call in this interface. Its reply is parsed straight
         * into CheckVersionBean rather than into a result wrapper, so any handling written for
         * BaseResultWrapper replies does not apply to it. The method takes no parameters, so each
         * call fetches the same fixed resource.
         */
        @GET("https://storage.example/pkg/check_version.json")
        Observable<CheckVersionBean> getCheckVersion();

    }

    /**
     * Timetable lookups and attendance sign-in. getWeekCourseList and getMonthCourseList are
     * form-encoded POSTs that take their dates as Strings, so the date format is set entirely by
     * the caller and nothing here checks it. getCourseDetail is a GET with the same studentId plus
     * a scheduleId and a String type. courseSign takes lat and lng as primitive doubles, so both
     * are always sent. A caller without a location fix still has to pass some number, and passing
     * 0.0 sends "0.0" to the server. It also carries the class schedule, student schedule and
     * order ids as form fields.
     */
    interface CourseApi {

        /**
         * 查询某周的课程列表
         */
        @FormUrlEncoded
        @POST("teach/app/studentSchedule/week")
        Observable<BaseResultListWrapper<CourseListBean>> getWeekCourseList(@Field("studentId") String studentId,
                                                                            @Field("startDate") String startDate,
                                                                            @Field("endDate") String endDate);

        /**
         * 查询某月的课程列表
         */
        @FormUrlEncoded
        @POST("teach/app/studentSchedule/month")
        Observable<BaseResultListWrapper<CourseListBean>> getMonthCourseList(@Field("studentId") String studentId,
                                                                             @Field("date") String date);

        /**
         * 查看课程详情
         */
        @GET("teach/app/studentSchedule")
        Observable<BaseResultWrapper<CourseListBean>> getCourseDetail(@Query("scheduleId") String scheduleId,
                                                                      @Query("type") String type,
                                                                      @Query("studentId") String studentId);

        /**
         * 课程签到
         */
        @FormUrlEncoded
        @POST("teach/app/studentAttendance")
        Observable<BaseResultWrapper> courseSign(@Field("classScheduleId") String classScheduleId,
                                                 @Field("studentScheduleId") String studentScheduleId,
                                                 @Field("studentId") String studentId,
                                                 @Field("orderId") String orderId,
                                                 @Field("lat") double lat,
                                                 @Field("lng") double lng);

    }

    /**
     * Homework listing, submission and follow-up. In getHomeworkList, workType is a boxed Integer
     * and workState is a String, so passing null for either removes that filter from the query,
     * while pageNum and pageSize are always sent. submitHomework2 and updateHomework2 use
     * FieldMap, so each map entry becomes one form field with its value converted to a string.
     * Retrofit throws if the map, any key or any value is null. getHomeworkSubmitList sends
     * workStudentId under the name "id", and getWorkShareStar sends studentWorkRelResultId as
     * "workResultId". Both share-star calls return a plain String payload.
     */
    interface HomeworkApi {

        /**
         * 获取作业列表
         */
        @GET("teach/v3/ubest/app/studentWorkList")
        Observable<BaseResultWrapper<ListWrapper<HomeworkListBean>>> getHomeworkList(@Query("workType") Integer workType,
                                                                                     @Query("workState") String workState,
                                                                                     @Query("studentId") String studentId,
                                                                                     @Query("classId") String classId,
                                                                                     @Query("pageNum") int pageNum,
                                                                                     @Query("pageSize") int pageSize);

        /**
         * 提交作业
         */
        @FormUrlEncoded
        @POST("teach/v3/ubest/app/studentWorkCommit")
        Observable<BaseResultWrapper> submitHomework2(@FieldMap Map<String, Object> params);

        /**
         * 更新作业
         */
        @FormUrlEncoded
        @POST("teach/v3/ubest/app/studentWorkUpdate")
        Observable<BaseResultWrapper> updateHomework2(@FieldMap Map<String, Object> params);

        /**
         * 获取作业详情
         */
        @GET("teach/v3/ubest/app/studentWorkDetails/{id}")
        Observable<BaseResultWrapper<HomeworkDetailBean>> getHomeworkDetail(@Path("id") String studentDaysWorkId);

        /**
         * 催作业
         */
        @GET("teach/v3/ubest/app/studentWorkCorrectionReminder")
        Observable<BaseResultWrapper> urgeHomework(@Query("workStudentId") String workStudentId,
                                                   @Query("studentId") String studentId);

        /**
         * 获取历史作业列表
         */
        @GET("teach/v3/ubest/app/studentWorkCommittedList")
        Observable<BaseResultListWrapper<HomeworkSubmitBean>> getHomeworkSubmitList(@Query("id") String workStudentId,
                                                                                    @Query("studentDaysWorkId") String studentDaysWorkId);

        /**
         * 获取用户满星链接
         */
        @GET("teach/v3/ubest/app/addWorkShareStar")
        Observable<BaseResultWrapper<String>> getWorkShareStar(@Query("studentId") String studentId,
                                                               @Query("studentName") String studentName,
                                                               @Query("workResultId") String studentWorkRelResultId);

        /**
         * 获取最近5篇满星作业
         */
        @GET("teach/v3/ubest/app/getLast5StarsWork")
        Observable<BaseResultWrapper<String>> getFullStarWork(@Query("studentId") String studentId);

    }

    /**
     * Learning materials shared by teachers or classes. getMaterialList takes teacherIds and
     * classIds as single Strings, and a null for either leaves it off the query, which lets the
     * caller filter by teacher, by class or by neither. getMaterialDetail combines a path id with
     * a classId query. getMaterialStudyInfo is a POST with a raw Map body, and it returns a
     * MaterialStudyInfoBean despite its name. getMaterialPreviewUrl passes a whole URL as a query
     * value, which Retrofit percent-encodes, so the caller should pass it unencoded to avoid
     * encoding it twice.
     */
    interface MaterialApi {

        /**
         * 首页 - 获取资料列表（老师或班级）
         */
        @GET("teach/app/learn_materials/biz/query_page")
        Observable<BaseResultWrapper<ListWrapper<MaterialListBean>>> getMaterialList(@Query("teacherIds") String teacherIds,
                                                                                     @Query("classIds") String classIds,
                                                                                     @Query("pageNum") int pageNum,
                                                                                     @Query("pageSize") int pageSize);

        /**
         * 首页 - 获取资料老师列表
         */
        @GET("teach/app/learn_materials/biz/create_teacher")
        Observable<BaseResultListWrapper<MaterialListBean>> getMaterialTeacherList();

        /**
         * 首页 - 获取资料班级列表
         */
        @GET("teach/app/learn_materials/biz/classes")
        Observable<BaseResultListWrapper<MaterialListBean>> getMaterialClassesList();

        /**
         * 获取资料详情
         */
        @GET("teach/app/learn_materials/biz/get/{id}")
        Observable<BaseResultWrapper<MaterialDetailBean>> getMaterialDetail(@Path("id") String materialId,
                                                                            @Query("classId") String classId);

        /**
         * 创建学生学习资料关系
         */
        @POST("teach/app/learn_materials/student/create")
        Observable<BaseResultWrapper<MaterialStudyInfoBean>> getMaterialStudyInfo(@Body Map params);

        /**
         * 学习资料时长统计接口
         */
        @POST("teach/app/learn_materials/student/learn_time")
        Observable<BaseResultWrapper> postMaterialStudyTime(@Body Map params);

        /**
         * 获取资料预览地址
         */
        @GET("teach/app/learn_materials/preview")
        Observable<BaseResultWrapper<String>> getMaterialPreviewUrl(@Query("url") String url);

    }

    /**
     * Two parallel message feeds, "moments" and "user" notifications, each with a paged list, an
     * unread overview and read-marking calls. The two list methods have identical signatures and
     * differ only in path, so swapping them compiles without error but reads the other feed. Both
     * overview calls return a list wrapper of MessageListBean rather than a count type. The three
     * read-marking POSTs send a raw Map body built by the caller. postMessageClicked is a POST
     * whose only parameter is a query, so Retrofit sends an empty body, and its path sits under
     * "sale" rather than "teach".
     */
    interface MessageApi {

        /**
         * 获取动态消息列表
         */
        @GET("teach/app/notification/moments/query_page")
        Observable<BaseResultWrapper<ListWrapper<MessageListBean>>> getCircleMessageList(@Query("type") int type,
                                                                                         @Query("appType") int appType,
                                                                                         @Query("pageNum") int pageNum,
                                                                                         @Query("pageSize") int pageSize);

        /**
         * 获取通知消息列表
         */
        @GET("teach/app/notification/user/query_page")
        Observable<BaseResultWrapper<ListWrapper<MessageListBean>>> getNotifyMessageList(@Query("type") int type,
                                                                                         @Query("appType") int appType,
                                                                                         @Query("pageNum") int pageNum,
                                                                                         @Query("pageSize") int pageSize);

        /**
         * 获取动态消息未读统计
         */
        @GET("teach/app/notification/moments/unread_number")
        Observable<BaseResultListWrapper<MessageListBean>> getCircleMessageOverview(@Query("appType") int appType);

        /**
         * 获取通知消息未读统计
         */
        @GET("teach/app/notification/user/unread/number")
        Observable<BaseResultListWrapper<MessageListBean>> getNotifyMessageOverview(@Query("appType") int appType);

        /**
         * 动态消息全部已读
         */
        @POST("teach/app/notification/moments/read/all")
        Observable<BaseResultWrapper> postCircleMessageRead(@Body Map params);

        /**
         * 消息已读（单个消息）
         */
        @POST("teach/app/notification/user/read")
        Observable<BaseResultWrapper> postNotifyMessageRead(@Body Map params);

        /**
         * 通知消息全部已读
         */
        @POST("teach/app/notification/user/read/all")
        Observable<BaseResultWrapper> postAllNotifyMessageRead(@Body Map params);

        /**
         * 消息被点击
         */
        @POST("sale/app/notification/clickLink")
        Observable<BaseResultWrapper> postMessageClicked(@Query("appNotificationId") String notifyId);

    }

    interface LearningApi {

        /**
         * 获取分类列表
         */
        @GET("/cc/category/list")
        Observable<BaseResultWrapper<ListWrapper<CategoryResultBean>>> getCategoryList(
                @Query("optDisable") int optDisable,
                @Query("pageNum") int pageNum,
                @Query("pageSize") int pageSize);

        /**
         * 获取空列表提示文本
         */
        @GET
        Observable<BaseResultWrapper<WordbookEmptyTextBean>> getEmptyText(@Url String url);

        /**
         * 获取我的单词本列表
         */
        @GET("/learning/v1/wordbook/mine")
        Observable<BaseResultListWrapper<WordbookBean>> getMyWordbook(
                @Query("student_id") String studentId);

        /**
         * 首页 - 获取词单列表
         */
        @GET("/learning/v1/wordbooks")
        Observable<BaseResultListWrapper<WordbookBean>> getWordbook(
                @Query("pid") String pid, @Query("id") String id,
                @Query("student_id") String studentId,
                @Query("page") int pageNum,
                @Query("per_page") int pageSize);

        /**
         * 获取单词本详情
         */
        @GET("/learning/v1/wordbook/{id}")
        Observable<BaseResultWrapper<WordbookDetailBean>> getWordbookDetail(@Path("id") String wordbookId,
                                                                            @Query("student_id") String studentId);

        /**
         * 添加到我的单词本
         */
        @POST("/learning/v1/wordbook/mine/{id}")
        Observable<BaseResultWrapper> addWordbook(@Path("id") String wordbookId,
                                                  @Body RequestWordbook requestWordbook);

        /**
         * 从我的单词本删除
         */
        @POST("/learning/v1/wordbook/mine/{id}/delete")
        Observable<BaseResultWrapper> deleteWordbook(@Path("id") String wordbookId,
                                                     @Body RequestWordbook requestWordbook);

        /**
         * 获取单词列表
         */
        @GET("/learning//v1/unit/{id}/word/list")
        Observable<BaseResultListWrapper<WordBean>> getWordList(@Path("id") String wordbookId);

        /**
         * 获得单词消消看列表
         */
        @GET("/learning/v1/wordbook/{id}/ranking")
        Observable<BaseResultListWrapper<WordGameBean>> getWordGameList(@Path("id") String wordbookId,
                                                                        @Query("student_id") String studentId);

        /**
         * 获取单词消消看综合排行榜
         */
        @GET("/learning/v1/wordbook/{id}/ranking/leaderboard")
        Observable<BaseResultListWrapper<WordGameRankBean>> getWordGameRank(@Path("id") String wordbookId,
                                                                            @Query("page") int pageIndex,
                                                                            @Query("per_page") int pageSize);

        /**
         * 获取单词消消看我的排名
         */
        @GET("/learning/v1/wordbook/{id}/ranking/leaderboard/mine")
        Observable<BaseResultWrapper<WordGameRankBean>> getMyRank(@Path("id") String wordbookId,
                                                                  @Query("student_id") String studentId);

        /**
         * 重置单词学习记录
         */
        @GET("/learning/v1/wordbook/{id}/reset/confirm")
        Observable<BaseResultWrapper> resetWordGame(@Path("id") String wordbookId,
                                                    @Query("student_id") String studentId);

        /**
         * 获取分享获得的星星数
         */
        @GET("/teach/app/wordGame/updateShares")
        Observable<BaseResultWrapper<String>> getShareStar(@Query("id") String studentStudyRecordId,
                                                           @Query("studentId") String studentId,
                                                           @Query("studentName") String studentName);

        /**
         * Unlike the other paths in this interface, this path has no leading slash, so it resolves
         * under the base URL's path prefix rather than from the host root. The two forms reach the
         * same place only when the base URL has no path of its own. Its query names are camelCase
         * (studentId, wordbookId), unlike the student_id used by the word-book calls above. The
         * reply is a list wrapper of WordScoreBean.
         */
        @GET("learning/v1/word_student_score")
        Observable<BaseResultListWrapper<WordScoreBean>> getWordScore(@Query("studentId") String studentId,
                                                                      @Query("wordbookId") String wordbookId);

        /**
         * This method shares its path with getWordScore and is told apart only by the POST verb.
         * It sends a raw Map body, so the field names and types are whatever the caller puts in
         * the map. It has the same relative-path resolution as getWordScore, because it also lacks
         * a leading slash.
         */
        @POST("learning/v1/word_student_score")
        Observable<BaseResultWrapper> postWordScore(@Body Map params);


    }

    /**
     * Study content: micro-lessons, synchronised audio, dubbing, picture books and graded reading.
     * getCategoryList here has the same path text as LearningApi.getCategoryList but no leading
     * slash, so the two resolve differently when the base URL has a path. getAudioUrl and
     * getVideoInfo call the same endpoint with the same videoId and read the reply into different
     * beans. Several arguments go out under other wire names: lessonId as "curriculumId",
     * materialId as "folderId", albumId as "folderId", cateId as "category2", workId as "workIds"
     * and sortState as "orderByState". Micro-lesson collecting is a POST with a Map body, while
     * sync-audio collecting is a GET with a studentId query.
     */
    interface StudyApi {

        /**
         * 查询权限
         */
        @GET("teach/app/microlecture/check")
        Observable<BaseResultWrapper<StudyPermissionResultBean>> checkStudyPermission(@Query("studentId") String studentId);

        /**
         * 获取收藏列表
         */
        @GET("teach/app/collect/v2/list_page")
        Observable<BaseResultWrapper<ListWrapper<CollectListBean>>> getCollectList(@Query("studentId") String studentId,
                                                                                   @Query("type") int studyType,
                                                                                   @Query("pageNum") int pageNum,
                                                                                   @Query("pageSize") int pageSize);

        /**
         * 获取分类列表
         */
        @GET("cc/app/category/type/list")
        Observable<BaseResultListWrapper<PictureBookCategoryBean>> getBookCategoryList(@Query("type") int studyType);

        /**
         * 获取分类列表
         */
        @GET("cc/app/category/list")
        Observable<BaseResultListWrapper<FirstCategoryBean>> getAllCategoryList(@Query("studentId") String studentId);

        /**
         * 获取分类列表
         */
        @GET("cc/category/list")
        Observable<BaseResultWrapper<ListWrapper<CategoryResultBean>>> getCategoryList(@Query("optDisable") int optDisable,
                                                                                       @Query("pageNum") int pageNum,
                                                                                       @Query("pageSize") int pageSize);

        /**
         * 获取推荐微课列表
         */
        @GET("teach/app/microlecture/recommend/list_page")
        Observable<BaseResultWrapper<ListWrapper<MicroLessonListBean>>> getRecommendMicroLessonList(@Query("studentId") String studentId,
                                                                                                    @Query("pageNum") int pageNum,
                                                                                                    @Query("pageSize") int pageSize);

        /**
         * 获取同步音频课程列表
         */
        @GET("teach/audio/curriculum/getCurriculumList")
        Observable<BaseResultListWrapper<SyncAudioLessonListBean>> getSyncAudioLessonList(@Query("disableState") int disableState);

        /**
         * 获取同步音频教材列表
         */
        @GET("teach/app/audio/TeachingMaterial/getList")
        Observable<BaseResultWrapper<ListWrapper<SyncAudioMaterialListBean>>> getSyncAudioMaterialList(@Query("curriculumId") String lessonId,
                                                                                                       @Query("pageNum") int pageNum,
                                                                                                       @Query("pageSize") int pageSize,
                                                                                                       @Query("orderByState") int sortState,
                                                                                                       @Query("disableState") int disableState);

        /**
         * 获取同步音频教材信息
         */
        @GET("teach/app/audio/TeachingMaterial/view")
        Observable<BaseResultWrapper<SyncAudioMaterialDetailBean>> getMaterialDetail(@Query("id") String id,
                                                                                     @Query("studentId") String studentId);

        /**
         * 获取同步音频列表
         */
        @GET("teach/audio/getAudioList")
        Observable<BaseResultWrapper<ListWrapper<SyncAudioListBean>>> getSyncAudioList(@Query("folderId") String materialId,
                                                                                       @Query("pageNum") int pageNum,
                                                                                       @Query("pageSize") int pageSize,
                                                                                       @Query("orderByState") int sortState,
                                                                                       @Query("disableState") int disableState);

        /**
         * 获取同步音频详情
         */
        @GET("teach/audio/viewAudio")
        Observable<BaseResultWrapper<SyncAudioDetailBean>> getSyncAudioDetail(@Query("id") String id);

        /**
         * 记录音频播放
         */
        @GET("teach/audio/recordWhenListen")
        Observable<BaseResultWrapper> postAudioPlay(@Query("folderId") String albumId,
                                                    @Query("audioId") String audioId,
                                                    @Query("userId") String userId);

        /**
         * 获取配音列表
         */
        @GET("teach/app/qpybooks/{id}/contents")
        Observable<BaseResultListWrapper<DubListBean>> getDubList(@Path("id") String albumId);

        /**
         * 获取配音详情
         */
        @GET("teach/app/qpybooks/contents/{id}/detail")
        Observable<BaseResultWrapper<DubDetailBean>> getDubDetail(@Path("id") String contentId);

        /**
         * 获取配音书列表
         */
        @GET("teach/app/qpybooks")
        Observable<BaseResultWrapper<ListWrapper<DubBookListBean>>> getDubBookList(@Query("categoryId") String categoryId,
                                                                                   @Query("pageNum") int pageNum,
                                                                                   @Query("pageSize") int pageSize);

        /**
         * 获取我的配音列表
         */
        @GET("teach/app/qpyWorks")
        Observable<BaseResultWrapper<ListWrapper<DubListBean>>> getMyDubList(@Query("studentId") String studentId,
                                                                             @Query("pageNum") int pageNum,
                                                                             @Query("pageSize") int pageSize);

        /**
         * 获取录音配置
         */
        @GET("teach/app/qpySetting/detail")
        Observable<BaseResultWrapper<DubSettingBean>> getDubSetting(@Query("studentId") String studentId);

        /**
         * 录音配置
         */
        @POST("teach/app/qpySetting/update")
        Observable<BaseResultWrapper> postDubSetting(@Body DubSettingBean requestBody);

        /**
         * 生成作品
         */
        @POST("teach/app/qpyWorks/createWorks")
        Observable<BaseResultWrapper<String>> postDub(@Body Map params);

        /**
         * 增加学习时间
         */
        @GET("teach/app/qpybooks/addStudyTime")
        Observable<BaseResultWrapper> postStudentStudyTime(@Query("studentId") String studentId);

        /**
         * 获取我的配音详情
         */
        @GET("teach/app/qpyWorks/detail")
        Observable<BaseResultWrapper<MyDubDetailBean>> getMyDubDetail(@Query("workId") String workId);

        /**
         * 配音作品分享
         */
        @GET("teach/app/qpyWorks/updateShares")
        Observable<BaseResultWrapper> postDubShare(@Query("workId") String workId);

        /**
         * 删除配音
         */
        @GET("teach/app/qpyWorks/delete")
        Observable<BaseResultWrapper> deleteMyDub(@Query("workIds") String workId,
                                                  @Query("studentId") String studentId,
                                                  @Query("studentName") String studentName);

        /**
         * 分页获取绘本列表
         */
        @GET("teach/app/picturebooks")
        Observable<BaseResultWrapper<ListWrapper<PictureBookListBean>>> getPictureBookList(@Query("category2") String cateId,
                                                                                           @Query("pageNum") int pageNum,
                                                                                           @Query("pageSize") int pageSize);

        /**
         * 获取绘本模块列表
         */
        @GET("teach/app/picturebooks/{id}/units")
        Observable<BaseResultListWrapper<PictureBookUnitListBean>> getPictureBookUnitList(@Path("id") String albumId);

        /**
         * 分页获取绘本模块课时列表
         */
        @GET("teach/app/picturebooks/units/{id}/section")
        Observable<BaseResultWrapper<ListWrapper<PictureBookLessonListBean>>> getPictureBookLessonList(@Path("id") String unitId,
                                                                                                       @Query("pageNum") int pageNum,
                                                                                                       @Query("pageSize") int pageSize);

        /**
         * 获取绘本详情
         */
        @GET("teach/app/picturebooks/units/section/{id}/content")
        Observable<BaseResultListWrapper<PictureBookDetailBean>> getPictureBookDetail(@Path("id") String lessonId);

        /**
         * 获取分级阅读列表
         */
        @GET("teach/app/levelReadings")
        Observable<BaseResultWrapper<ListWrapper<PictureBookListBean>>> getGradedReadBookList(@Query("categoryId") String categoryId,
                                                                                              @Query("pageNum") int pageNum,
                                                                                              @Query("pageSize") int pageSize);

        /**
         * 获取分级阅读课时列表
         */
        @GET("teach/app/levelReadings/{id}/section")
        Observable<BaseResultWrapper<ListWrapper<GradedReadListBean>>> getGradedReadList(@Path("id") String bookId,
                                                                                         @Query("pageNum") int pageNum,
                                                                                         @Query("pageSize") int pageSize);

        /**
         * 获取分级阅读详情
         */
        @GET("teach/app/levelReadings/section/{id}/content")
        Observable<BaseResultListWrapper<PictureBookDetailBean>> getGradedReadDetail(@Path("id") String lessonId);

        /**
         * 获取音频播放地址
         */
        @GET("token/getplayInfo")
        Observable<BaseResultWrapper<AudioUrlBean>> getAudioUrl(@Query("videoId") String videoId);

        /**
         * 获取视频播放信息
         */
        @GET("token/getplayInfo")
        Observable<BaseResultWrapper<VideoInfoBean>> getVideoInfo(@Query("videoId") String videoId);

        /**
         * 分页查询微课列表
         */
        @GET("teach/app/microlecture/list_page")
        Observable<BaseResultWrapper<ListWrapper<MicroLessonListBean>>> getMicroLessonList(@Query("categoryId") String categoryId,
                                                                                           @Query("studentId") String studentId,
                                                                                           @Query("pageNum") int pageNum,
                                                                                           @Query("pageSize") int pageSize);

        /**
         * 获取微课详情
         */
        @GET("teach/app/microlecture/get/{id}")
        Observable<BaseResultWrapper<MicroLessonDetailBean>> getLessonDetail(@Path("id") String materialId,
                                                                             @Query("studentId") String studentId);

        /**
         * 微课收藏
         */
        @POST("teach/app/microlecture/collect/{id}")
        Observable<BaseResultWrapper> collectMicroLesson(@Path("id") String id,
                                                         @Body Map params);

        /**
         * 微课取消收藏
         */
        @POST("teach/app/microlecture/uncollect/{id}")
        Observable<BaseResultWrapper> uncollectMicroLesson(@Path("id") String id,
                                                           @Body Map params);

        /**
         * 记录播放时间
         */
        @POST("teach/app/microlecture/play_video_record")
        Observable<BaseResultWrapper> postStudy(@Body Map params);

        /**
         * 同步音频教材收藏
         */
        @GET("teach/app/audio/teachingMaterial/{id}/collect")
        Observable<BaseResultWrapper> collectSyncAudio(@Path("id") String id,
                                                       @Query("studentId") String studentId);

        /**
         * 同步音频教材取消收藏
         */
        @GET("teach/app/audio/teachingMaterial/{id}/uncollect")
        Observable<BaseResultWrapper> uncollectSyncAudio(@Path("id") String id,
                                                         @Query("studentId") String studentId);

        /**
         * 获取CD列表
         */
        @GET("teach/audio/folder/getFolderList")
        Observable<BaseResultWrapper<ListWrapper<CdListBean>>> getCdList(@Query("materialId") String materialId,
                                                                         @Query("pageNum") int pageNum,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("orderByState") int sortState,
                                                                         @Query("disableState") int disableState);

    }

    /**
     * Story albums and single stories. None of these methods takes a student or user id, so the
     * request itself carries only the path id. Three paths embed a fixed "os=android" query
     * string, which goes out with every call to them. The replacement block {id} sits in the path
     * part of each URL, and Retrofit rejects replacement blocks placed inside the query string.
     */
    interface StoryApi {

        /**
         * POST with only a path id, so Retrofit sends an empty request body. A null id makes
         * Retrofit throw IllegalArgumentException when the method is invoked. The interface keeps
         * no collected flag, so the caller has to keep its own state in step with the reply.
         */
        @POST("teach/app/story/album/{id}/collect")
        Observable<BaseResultWrapper> collectAlbum(@Path("id") String id);

        /**
         * Mirror of collectAlbum on the "uncollect" path, with the same empty POST body and the
         * same non-null id rule. Nothing here orders collect and uncollect calls, so if the caller
         * fires both in quick succession, the server's final state depends on which request
         * arrives last.
         */
        @POST("teach/app/story/album/{id}/uncollect")
        Observable<BaseResultWrapper> uncollectAlbum(@Path("id") String id);

        /**
         * The fixed query string is sent on every call. For example, id "42" becomes
         * teach/app/story/42/save/play/info?os=android, relative to the base URL. The body is
         * empty because the method has no body parameter.
         */
        @POST("teach/app/story/{id}/save/play/info?os=android")
        Observable<BaseResultWrapper> postPlayInfo(@Path("id") String id);

        /**
         * The album share path differs from the story share path only by the "album/" segment.
         * Passing a story id here still compiles and is sent to the album endpoint, so the method
         * must be chosen by the kind of id in hand.
         */
        @POST("teach/app/story/album/{id}/share/add?os=android")
        Observable<BaseResultWrapper> postAlbumShare(@Path("id") String id);

        /**
         * Story-level counterpart of postAlbumShare. It uses the same fixed "os=android" query
         * string and sends an empty POST body.
         */
        @POST("teach/app/story/{id}/share/add?os=android")
        Observable<BaseResultWrapper> postStoryShare(@Path("id") String id);

        /**
         * GET by album id. The reply is a single wrapper holding an AlbumDetailBean.
         */
        @GET("teach/app/story/album/{id}/details")
        Observable<BaseResultWrapper<AlbumDetailBean>> getAlbumDetail(@Path("id") String albumId);

        /**
         * Takes no parameters, so every call requests the same homepage resource. The result is a
         * list wrapper of StoryHeaderBean.
         */
        @GET("teach/app/story/homepage")
        Observable<BaseResultListWrapper<StoryHeaderBean>> getStoryList();

    }

}
