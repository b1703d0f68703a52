/*
 * Builds one shared QuestionApi proxy from the common Retrofit client on first access and returns
 * it.
 */
package cn.torverex.yj.umsfront.http.api

import cn.torverex.yj.common.http.ApiService

object QuestionApiService {

    private val instance: QuestionApi = ApiService.getInstance().retrofit.create(QuestionApi::class.java)

    fun getInstance() = instance
}
