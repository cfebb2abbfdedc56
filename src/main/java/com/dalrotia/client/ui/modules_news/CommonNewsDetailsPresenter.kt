/*
 * Wraps the news-detail network calls for a CommonNewsDetailsView: like and collect toggles, their
 * status queries, and the detail load. The four OkHttpNet calls report back only through the
 * caller's lambda, and only from onSuccess. Each onError is empty, so a failed request or an
 * unparsable status reply never invokes the lambda. like and collect share a 401 branch instead of
 * calling back: it shows the server msg, posts LogoutEvent, opens the login route and clears
 * stored user data. loadNewsDetail goes through the Rx API service and drives the view's content
 * and error states.
 */
package com.dalrotia.client.ui.modules_news

import android.util.ArrayMap

import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.ArticleAndAdDetailEntity
import com.brineno.guanhuaiclient.entity.LogoutEvent
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.OkHttpNet
import com.dalrotia.client.util.LoginUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class CommonNewsDetailsPresenter : BasePresenter<CommonNewsDetailsView>() {
    fun like(contId: String?, objTypeId: String?, likeSuccess: (Boolean) -> Unit) {
        OkHttpNet.getInstance().like(contId, objTypeId, object : OkHttpNet.OkhttpCallback {
            override fun onError(ex: Exception) {
            }

            override fun onSuccess(msg: String) {
                try {
                    val jsonObject = JSONObject(msg)
                    // A JSON parse failure is swallowed, so a non-JSON reply skips the 401 check
                    // and still reaches the like/unlike decision below.
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 401) {
                        if (jsonObject.has("msg")) {
                            toastMsg(jsonObject.getString("msg"))
                        }
                        EventBus.getDefault().post(LogoutEvent())
                        ARouter.getInstance()
                            .build("/MODULE_LOGIN/CodeLoginActivity").navigation()
                        LoginUtils.clearUserInfo()
                        // Returning here keeps likeSuccess from firing after the session has been
                        // dropped.
                        return
                    }
                } catch (e: Exception) {}
                // The state is read from the reply text, not from a field. A reply holding the
                // cancel-like success text gives false, meaning now unliked. Any other non-401
                // reply, including an error message, gives true.
                if (msg.contains("取消点赞成功")) {
                    likeSuccess(false)
                } else {
                    likeSuccess(true)
                }
            }
        })
    }

    fun isLike(contId: String?, objTypeId: String?, likeSuccess: (Boolean) -> Unit) {
        OkHttpNet.getInstance()
            .isLike(contId, objTypeId, object : OkHttpNet.OkhttpCallback {
                override fun onError(ex: Exception) {}
                override fun onSuccess(msg: String) {
                    try {
                        // optBoolean yields false when "data" is missing or not a boolean, so a
                        // reply without it reads as not liked.
                        likeSuccess(JSONObject(msg).optBoolean("data"))
                    } catch (e: Exception) {
                    }
                }
            })
    }

    fun collect(contId: String?, objTypeId: String?, success: (String) -> Unit) {
        OkHttpNet.getInstance()
            .articleCollect(contId, objTypeId, object : OkHttpNet.OkhttpCallback {
                override fun onError(ex: Exception) {}
                override fun onSuccess(msg: String) {
                    try {
                        val jsonObject = JSONObject(msg)
                        if (jsonObject.has("code") && jsonObject.getInt("code") == 401) {
                            if (jsonObject.has("msg")) {
                                toastMsg(jsonObject.getString("msg"))
                            }
                            EventBus.getDefault().post(LogoutEvent())
                            ARouter.getInstance()
                                .build("/MODULE_LOGIN/CodeLoginActivity").navigation()
                            LoginUtils.clearUserInfo()
                            return
                        }
                    } catch (e: Exception) {
                    }
                    // The raw reply text is passed on unparsed, so the caller decides what it
                    // means, including for replies that were not JSON.
                    success.invoke(msg)
                }
            })
    }

    fun isCollect(contId: String?, objTypeId: String?, success: (Boolean) -> Unit) {
        OkHttpNet.getInstance()
            .articleIsCollect(contId, objTypeId, object : OkHttpNet.OkhttpCallback {
                override fun onError(ex: Exception) {}
                override fun onSuccess(msg: String) {
                    try {
                        // Same rule as isLike: a missing "data" field gives false, and a non-JSON
                        // reply gives no callback at all.
                        success(JSONObject(msg).optBoolean("data"))
                    } catch (e: Exception) {
                    }
                }
            })
    }

    fun loadNewsDetail(
        id: String?,
        dataObjId: String?,
        data: (ArticleAndAdDetailEntity) -> Unit = {}
    ) {
        val map = ArrayMap<String, String?>()
        // The same id is sent under both contId and id.
        map["contId"] = id
        map["id"] = id
        map["dataObjId"] = dataObjId
        // The subscription is handed to addDisposable as soon as it starts, so it is tracked with
        // the presenter's other disposables.
        getApiService().getArticleAndAdDetail(map as ArrayMap<String, Any>)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArticleAndAdDetailEntity>() {
                override fun onError(ex: ApiException?) {
                    showError(ex)
                }

                override fun onSuccess(entity: ArticleAndAdDetailEntity) {
                    // showContent runs before the caller's lambda, so the view has left its
                    // loading state when the entity arrives; the default lambda does nothing.
                    showContent()
                    data.invoke(entity)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
