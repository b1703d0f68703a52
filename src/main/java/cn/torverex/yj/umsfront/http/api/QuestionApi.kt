/*
 * Declares Retrofit endpoints for question work. Two GET calls fetch a result detail and a
 * question detail, with the id put into the path. Two POST calls submit answers and request the
 * share star for an id. Each call returns an RxJava Observable of a wrapped response.
 */
package cn.torverex.yj.umsfront.http.api

import cn.torverex.yj.common.bean.BaseResultWrapper
import cn.torverex.yj.umsfront.bean.QuestionDetailBean
import cn.torverex.yj.umsfront.bean.QuestionResultDetailBean
import cn.torverex.yj.umsfront.bean.request.PostAnswerParam

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface QuestionApi {

    @GET("teach/ubest/work/question/result/{id}")
    fun getResultDetail(@Path("id") id: String): Observable<BaseResultWrapper<QuestionResultDetailBean>>

    @GET("teach/ubest/work/question/detail/{id}")
    fun getQuestionDetail(@Path("id") id: String): Observable<BaseResultWrapper<QuestionDetailBean>>

    /**
     * The answer parameter object is sent as the request body, and the response payload is a plain
     * String.
     */
    @POST("teach/ubest/work/question/commit")
    fun postAnswer(@Body param: PostAnswerParam): Observable<BaseResultWrapper<String>>

    /**
     * 获取作业分享星星
     */
    @POST("teach/ubest/work/question/share/{id}")
    fun getWorkShareStar(
        @Path("id") id: String
    ): Observable<BaseResultWrapper<Any>>
}
