package com.dalrotia.client.ui.module_video

import com.dalrotia.client.net.OkHttpNet
import org.json.JSONObject

/**
 * The like request's answer: false when the like was taken back ("取消点赞成功"), true otherwise.
 * An expired login (code 401) logs out instead; a failed request is dropped.
 */
class LikeCallback(private val likeSuccess: (Boolean) -> Unit) : OkHttpNet.OkhttpCallback {
    override fun onError(ex: Exception) {
    }

    override fun onSuccess(msg: String) {
        if (loggedOut(msg)) return
        likeSuccess(!msg.contains("取消点赞成功"))
    }
}

/** The like state the server holds: its "data". */
class IsLikeCallback(private val likeSuccess: (Boolean) -> Unit) : OkHttpNet.OkhttpCallback {
    override fun onError(ex: Exception) {
    }

    override fun onSuccess(msg: String) {
        try {
            likeSuccess(JSONObject(msg).optBoolean("data"))
        } catch (e: Exception) {
        }
    }
}

/** The collect request's answer, passed on as its text; code 401 logs out instead. */
class CollectCallback(private val success: (String) -> Unit) : OkHttpNet.OkhttpCallback {
    override fun onError(ex: Exception) {
    }

    override fun onSuccess(msg: String) {
        if (loggedOut(msg)) return
        success(msg)
    }
}

/** The collect state the server holds: its "data". */
class IsCollectCallback(private val success: (Boolean) -> Unit) : OkHttpNet.OkhttpCallback {
    override fun onError(ex: Exception) {
    }

    override fun onSuccess(msg: String) {
        try {
            success(JSONObject(msg).optBoolean("data"))
        } catch (e: Exception) {
        }
    }
}
