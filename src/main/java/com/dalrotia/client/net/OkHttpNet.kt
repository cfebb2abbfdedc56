package com.dalrotia.client.net

import com.dalrotia.client.PhoneApplication
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Like and collect requests of a content item, answered as raw text on OkHttp's own thread.
 */
class OkHttpNet private constructor() {

    /** Gets the answer's text, or the failure. */
    interface OkhttpCallback {
        fun onError(ex: Exception)
        fun onSuccess(msg: String)
    }

    /** Likes the item, or takes the like back when it is liked ("取消点赞成功"). */
    fun like(contId: String?, objTypeId: String?, callback: OkhttpCallback) =
        post("api/app/ContentOperate/ThumbsUp", contId, objTypeId, callback)

    /** {"data": true} when the user likes the item. */
    fun isLike(contId: String?, objTypeId: String?, callback: OkhttpCallback) =
        post("api/app/ContentOperate/queryThumbsUp", contId, objTypeId, callback)

    /** Collects the item, or takes it back when it is collected. */
    fun articleCollect(contId: String?, objTypeId: String?, callback: OkhttpCallback) =
        post("api/app/ContentOperate/Collection", contId, objTypeId, callback)

    /** {"data": true} when the user collected the item. */
    fun articleIsCollect(contId: String?, objTypeId: String?, callback: OkhttpCallback) =
        post("api/app/ContentOperate/queryCollection", contId, objTypeId, callback)

    private fun post(path: String, contId: String?, objTypeId: String?, callback: OkhttpCallback) {
        val body = JSONObject().put("contId", contId).put("dataObjId", objTypeId).toString()
        val request = Request.Builder().url(PhoneApplication.apiUrl + path)
            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
            .build()
        PhoneApplication.getHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.body()?.string() ?: ""
                callback.onSuccess(text)
            }
        })
    }

    companion object {
        private val INSTANCE = OkHttpNet()

        @JvmStatic
        fun getInstance(): OkHttpNet = INSTANCE
    }
}
