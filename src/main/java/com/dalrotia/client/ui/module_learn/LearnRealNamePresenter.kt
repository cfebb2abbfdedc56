/*
 * Registers the user for the activity by name and phone: addActivityUser posts a map to
 * apiService, hands the subscription to addDisposable, applies RxScheduler.sync, and reports
 * success or failure to LearnRealNameView.
 */
package com.dalrotia.client.ui.module_learn

import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack

class LearnRealNamePresenter : BasePresenter<LearnRealNameView>() {

    fun addActivityUser(
        userName: String,
        phone: String
    ) {
        apiService.addActivityUser(
            hashMapOf(
                "userName" to userName,
                "phoneNumber" to phone,
                "appId" to "123"
            )
        )
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {

                override fun onError(ex: ApiException?) {
                    showError(ex)
                    // The view always gets a String; when the exception or its message is null it
                    // receives an empty one.
                    mView?.addRealNameError(ex?.message ?: "")
                }

                override fun onSuccess(data: String) {
                    mView?.addRealNameSuccess(data)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
