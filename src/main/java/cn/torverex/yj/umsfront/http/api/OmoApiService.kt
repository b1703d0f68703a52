/*
 * Keeps one OmoApi proxy built from the shared ApiService Retrofit instance, and adds a commit
 * helper that joins attachment ids into one string.
 */
package cn.torverex.yj.umsfront.http.api

import cn.torverex.yj.common.bean.BaseResultWrapper
import cn.torverex.yj.common.http.ApiService
import cn.torverex.yj.umsfront.bean.request.PostTaskParam

import io.reactivex.Observable

object OmoApiService {

    /**
     * Created once, when the object is first used.
     */
    private val instance: OmoApi = ApiService.getInstance().retrofit.create(OmoApi::class.java)

    fun getInstance(): OmoApi{
        return instance
    }

    fun postTask(id: String, taskResultId: String?, attachmentIds: List<String>): Observable<BaseResultWrapper<Any>> {
        // 附件ID以逗号拼接
        val builder = StringBuilder()
        // For ids a, b and c the loop builds "a,b,c", with no trailing comma.
        attachmentIds.forEachIndexed { index, s ->
            builder.append(s)
            if (index != attachmentIds.size - 1) {
                builder.append(",")
            }
        }
        return instance.postTask(PostTaskParam(id, taskResultId, builder.toString()))
    }
}
