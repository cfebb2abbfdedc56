package com.dalrotia.client.ui.module_live.fragment

import com.brineno.guanhuaiclient.entity.ImLiveRoomEntity
import com.brineno.guanhuaiclient.entity.ImTextLiveEntity
import com.brineno.guanhuaiclient.entity.ImageTextLiveEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.IView
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Observable

/**
 * The requests of a live's chat and picture-text tabs: the live's posts, the room's messages page
 * by page, and sending a message. Errors are shown by the view, the live details screen.
 */
class OneNewsLiveRoomPresenter : BasePresenter<IView>() {

    fun getLiveGraphic(liveId: String, success: (ArrayList<ImageTextLiveEntity>) -> Unit) =
        load(getApiService().getLiveGraphicByLiveId(liveId), success)

    fun chatRecord(liveId: String, pageNum: Int, success: (ArrayList<ImLiveRoomEntity>) -> Unit) =
        load(getApiService().chatRecord(liveId, pageNum), success)

    private fun <T : Any> load(request: Observable<T>, success: (T) -> Unit) {
        request.doOnSubscribe { addDisposable(it) }.compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<T>() {
                override fun finished(isFinished: Boolean) {
                }

                override fun onError(e: ApiException) {
                    showError(e)
                }

                override fun onSuccess(data: T) {
                    success(data)
                }
            })
    }

    /** Sends a message; success gets it as the room holds it, only when the server accepts it. */
    fun sendMessage(message: ImTextLiveEntity, success: (ImLiveRoomEntity) -> Unit) =
        load(getApiService().chatRoomSendMessage(message)) { data ->
            val answer = JsonParser().parse(data).asJsonObject
            if (answer.get("code")?.asInt == 0) {
                success(Gson().fromJson(answer.get("data"), ImLiveRoomEntity::class.java))
            } else {
                toastMsg(answer.get("msg")?.asString)
            }
        }
}
