/*
 * Declares the Retrofit endpoints for a student's micro-lesson tasks, each returning an RxJava
 * Observable whose result is wrapped in BaseResultWrapper. Tasks are fetched as pages for a
 * student, optionally filtered by state; the detail and like calls put the task id into the URL
 * path, the commit call sends a PostTaskParam as the request body, and the switch call returns a
 * Boolean for the student.
 */
package cn.torverex.yj.umsfront.http.api

import cn.torverex.yj.common.bean.BaseResultWrapper
import cn.torverex.yj.common.bean.ListWrapper
import cn.torverex.yj.umsfront.bean.TaskDetailBean
import cn.torverex.yj.umsfront.bean.TaskListBean
import cn.torverex.yj.umsfront.bean.request.PostTaskParam

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, as OmoApiService does; a null state is left out
 * of the list query.
 */
interface OmoApi {

    /*
    * **************************以下为微课任务接口******************************
    */

    /**
     * 获取微课任务列表
     */
    @GET("omo/student/tasks")
    fun getTaskList(
        @Query("studentId") studentId: String,
        @Query("state") state: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseResultWrapper<ListWrapper<TaskListBean>>>

    /**
     * 提交任务
     * @param param 提交任务参数
     */
    @POST("omo/student/tasks/commit")
    fun postTask(@Body param: PostTaskParam): Observable<BaseResultWrapper<Any>>

    /**
     * 获取任务详情
     */
    @GET("omo/student/tasks/{id}")
    fun getTaskDetail(@Path("id") id: String): Observable<BaseResultWrapper<TaskDetailBean>>

    /**
     * 任务详情点赞
     */
    @POST("omo/student/tasks/{id}/like")
    fun sendRedFlower(@Path("id") id: String): Observable<BaseResultWrapper<Any>>

    /**
     * 获取微课任务开关
     * @param studentId 学生id
     */
    @GET("omo/student/tasks/switch")
    fun getEnableTaskModule(
        @Query("studentId") studentId: String
    ): Observable<BaseResultWrapper<Boolean>>

}
