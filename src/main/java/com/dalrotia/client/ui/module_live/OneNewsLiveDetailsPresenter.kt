/*
 * Makes the live details requests and hands each result back through the caller's callback instead
 * of the view. Each subscription is registered with the presenter's disposables.
 */
package com.dalrotia.client.ui.module_live

import com.brineno.guanhuaiclient.entity.LiveDetailEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.google.gson.JsonParser

/**
 * The live details requests: the detail of one live and booking it.
 */
class OneNewsLiveDetailsPresenter : BasePresenter<OneNewsLiveDetailsView>() {

    /** A live's state, as LiveDetailEntity.status. */
    enum class LiveState(val value: Int) {
        LIVE_PREVIEW(0),
        LIVE_START(1),
        LIVE_END(2),
        LIVE_REPLAY(3)
    }

    fun getLiveDetail(liveId: String?, success: (LiveDetailEntity) -> Unit) {
        // A null liveId is requested as an empty string; a failure goes to showError, and success
        // does not run.
        getApiService().getLiveDetail(liveId ?: "")
            .doOnSubscribe { addDisposable(it) }.compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<LiveDetailEntity>() {
                override fun finished(isFinished: Boolean) {
                }

                override fun onError(e: ApiException) {
                    showError(e)
                }

                override fun onSuccess(data: LiveDetailEntity) {
                    success(data)
                }
            })
    }

    /** Books the live; success runs only when the server accepts the booking. */
    fun bookLive(params: HashMap<String, Any?>, success: () -> Unit) {
        val body = HashMap<String, String>()
        // Null values are dropped and the rest become strings, so {liveId=7, note=null} sends only
        // liveId="7".
        params.forEach { (key, value) -> if (value != null) body[key] = value.toString() }
        getApiService().addLive(body)
            .doOnSubscribe { addDisposable(it) }.compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                override fun finished(isFinished: Boolean) {
                }

                override fun onError(e: ApiException) {
                    toast(e)
                }

                override fun onSuccess(data: String) {
                    // The answer arrives as raw JSON text. success runs only for a "code" of 0; a
                    // missing or other code shows "msg" as a toast.
                    val answer = JsonParser().parse(data).asJsonObject
                    if (answer.get("code")?.asInt == 0) {
                        success()
                    } else {
                        toastMsg(answer.get("msg")?.asString)
                    }
                }
            })
    }
}
