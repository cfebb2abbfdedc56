package com.dalrotia.client.ui.module_main.my

import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.ext.toMyRequestBody
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.LoginUtils

/**
 * Sends the user's name and ID number for the real-name check.
 */
class RealNameAuthenticationPresenter : BasePresenter<RealNameAuthenticationView>() {

    /** success runs when the server accepts the name and ID; otherwise its message is shown. */
    fun realNameAuthentication(name: String, idNo: String, success: () -> Unit) {
        apiService.realNameAuthentication(
            toMyRequestBody(mapOf("userId" to LoginUtils.getUserId(), "name" to name, "idNo" to idNo))
        )
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<Any>() {
                override fun onError(ex: ApiException) {
                    toast(ex)
                }

                override fun onSuccess(data: Any) {
                    success()
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
